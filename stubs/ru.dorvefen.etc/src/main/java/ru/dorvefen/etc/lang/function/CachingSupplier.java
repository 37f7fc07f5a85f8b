// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang.function;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * Computes the value of the delegate once and keeps it until {@link #wipe()}.
 */
public final class CachingSupplier<T> implements Supplier<T> {

	private final Supplier<T> delegate;
	private Optional<T> cached = Optional.empty();

	public CachingSupplier(Supplier<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public synchronized T get() {
		if (cached.isEmpty()) {
			cached = Optional.ofNullable(delegate.get());
		}
		return cached.orElse(null);
	}

	public synchronized void wipe() {
		cached = Optional.empty();
	}

}
