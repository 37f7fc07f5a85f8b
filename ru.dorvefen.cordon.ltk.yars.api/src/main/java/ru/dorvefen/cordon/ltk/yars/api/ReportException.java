package ru.dorvefen.cordon.ltk.yars.api;

/**
 * The fail of any sort while building the report is reported with this exception type
 *
 */
public final class ReportException extends Exception {

	/**
	 * The cause is kept so the handler can show the underlying failure with its own stack trace.
	 */
	public ReportException(String message, Throwable cause) {
		super(message, cause);
	}

}
