/*
 * Models the floating-server settings as either an enabled variant that carries an IP and port or
 * a disabled variant whose IP and port accessors throw UnsupportedOperationException. The builder
 * holds three suppliers of optional values. On each build it reads the enabled flag first and
 * reads the IP and port suppliers only when that flag is true. Callers should check isEnabled
 * before calling getIp or getPort.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Optional;
import java.util.function.Supplier;

abstract class FloatingConfigs {

	final boolean enabled;

	static final class FloatingConfigsBuilder implements Supplier<FloatingConfigs> {

		private final Supplier<Optional<Boolean>> enabledSupplier;
		private final Supplier<Optional<String>> ipSupplier;
		private final Supplier<Optional<Integer>> portSupplier;

		FloatingConfigsBuilder(Supplier<Optional<Boolean>> enabledSupplier, Supplier<Optional<String>> ipSupplier,
				Supplier<Optional<Integer>> portSupplier) {
			this.enabledSupplier = enabledSupplier;
			this.ipSupplier = ipSupplier;
			this.portSupplier = portSupplier;
		}

		public FloatingConfigs build() {
			// Each Optional is unwrapped with get, so an empty enabled flag, or an empty IP or
			// port while enabled, throws NoSuchElementException.
			if (enabledSupplier.get().get()) {
				return new EnabledConfigs(ipSupplier.get().get(), portSupplier.get().get());
			} else {
				return new DisabledConfigs();
			}
		}

		@Override
		public FloatingConfigs get() {
			// Delegates to build, so every get returns a new instance made from the suppliers'
			// current values.
			return build();
		}
	}

	protected FloatingConfigs(boolean enabled) {
		this.enabled = enabled;
	}

	final boolean isEnabled() {
		return enabled;
	}

	abstract String getIp();

	abstract int getPort();

	static final class DisabledConfigs extends FloatingConfigs {

		DisabledConfigs() {
			super(false);
		}

		@Override
		final String getIp() {
			throw new UnsupportedOperationException();
		}

		@Override
		final int getPort() {
			throw new UnsupportedOperationException();
		}

	}

	static final class EnabledConfigs extends FloatingConfigs {

		private final String ip;
		private final int port;

		EnabledConfigs(String ip, int port) {
			super(true);
			this.ip = ip;
			this.port = port;
		}

		@Override
		final String getIp() {
			return ip;
		}

		@Override
		final int getPort() {
			return port;
		}

	}
}
