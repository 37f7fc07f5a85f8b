/*
 * Queries the RuntimeEnvironmentHostGenerals OSGi service through the WithOsgiService base, each
 * nested subclass asking it one question about a host: its type, the name an assessment gives it,
 * or whether an assessment fits it. Subclasses supply resultFromService; the base's get() runs it
 * and reports problems through failure().
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Optional;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.etc.equinox.common.service.WithOsgiService;

public abstract class RuntimeEnvironmentHostCommon<R>
		extends WithOsgiService<RuntimeEnvironmentHostGenerals, R, LicensingException> {

	protected final RuntimeEnvironmentHost host;

	public static final class Type extends RuntimeEnvironmentHostCommon<String> {

		public Type(RuntimeEnvironmentHost host) {
			super(host);
		}

		@Override
		protected final String resultFromService(RuntimeEnvironmentHostGenerals generals) {
			// The host's environment name selects the type.
			return generals.type(host.getEnvironment().getName());
		}

		public final String basic() {
			return "Host"; //$NON-NLS-1$
		}

	}

	public static final class Name extends RuntimeEnvironmentHostCommon<Optional<String>> {

		private final RuntimeEnvironmentAssessment assessment;

		public Name(RuntimeEnvironmentAssessment assessment) {
			super(assessment.getHost());
			this.assessment = assessment;
		}

		@Override
		protected final Optional<String> resultFromService(RuntimeEnvironmentHostGenerals generals) {
			return generals.name(assessment);
		}

		public final String safeGetOrDefault() {
			try {
				// An empty answer and a failed lookup both fall back to a generated name, so
				// callers always get a string.
				return get().orElseGet(this::generated);
			} catch (LicensingException failure) {
				failure.printStackTrace();
				return generated();
			}
		}

		private String generated() {
			// The current time in milliseconds written as hex, e.g. 255 becomes "ff"; two calls
			// within the same millisecond give the same name.
			return Long.toHexString(System.currentTimeMillis());
		}

	}

	public static final class Fits extends RuntimeEnvironmentHostCommon<Boolean> {

		private final RuntimeEnvironmentAssessment assessment;

		public Fits(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentHost host) {
			super(host);
			this.assessment = assessment;
		}

		@Override
		protected final Boolean resultFromService(RuntimeEnvironmentHostGenerals generals) {
			return generals.fits(assessment, host);
		}

		public final boolean safeGet() {
			try {
				return get();
			} catch (LicensingException failure) {
				failure.printStackTrace();
				// A failed lookup counts as not fitting.
				return false;
			}
		}
	}

	protected RuntimeEnvironmentHostCommon(RuntimeEnvironmentHost host) {
		super(RuntimeEnvironmentHostGenerals.class);
		this.host = host;
	}

	@Override
	protected final LicensingException failure(String cause) {
		// The message starts with the concrete subclass name, e.g. "Fits failed to get information
		// from service: " followed by the cause.
		return new LicensingException(getClass().getSimpleName() + " failed to get information from service: " + cause); //$NON-NLS-1$
	}
}
