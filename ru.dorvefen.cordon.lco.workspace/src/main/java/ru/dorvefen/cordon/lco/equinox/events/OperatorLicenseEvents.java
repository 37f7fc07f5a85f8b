package ru.dorvefen.cordon.lco.equinox.events;

import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Events of licence issuing, posted through the event admin; the issued licence travels as the
 * event's data.
 */
public final class OperatorLicenseEvents {

	/**
	 * Topic of a licence issued with success.
	 */
	public static final String ISSUING_SUCCEEDED = "ru/dorvefen/cordon/lco/licenses/issued"; //$NON-NLS-1$

	/**
	 * The property the workbench's event broker reads the data from.
	 */
	public static final String DATA = "org.eclipse.e4.data"; //$NON-NLS-1$

	/**
	 * The data must not be null, since Map.of rejects null values with NullPointerException.
	 */
	public Event issuingSucceded(Object data) {
		return new Event(ISSUING_SUCCEEDED, Map.of(DATA, data));
	}

}
