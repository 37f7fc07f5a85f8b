package ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.etc.lang.function.ThrowingSupplier;

/**
 * A value chosen on a page, read at the moment it is asked for; a page that has none either gives
 * nothing or throws NoSuchElementException.
 */
final class Chosen<T> implements ThrowingSupplier<T, LicensingException> {

	private final Supplier<Optional<T>> value;
	private final String missing;

	Chosen(Supplier<Optional<T>> value, String missing) {
		this.value = value;
		this.missing = missing;
	}

	/**
	 * Nothing is read until this call, so the page's current value is used.
	 */
	@Override
	public T get() throws LicensingException {
		try {
			// An empty result and a NoSuchElementException from the page both end as the same
			// LicensingException, and the latter is kept as its cause.
			return value.get().orElseThrow(() -> new LicensingException(missing));
		} catch (NoSuchElementException e) {
			throw new LicensingException(missing, e);
		}
	}

}
