package ru.dorvefen.cordon.ltk.yars.api;

import java.util.function.Consumer;

/**
 * Handles report failures by printing the stack trace.
 */
public final class DefaultDosHandler implements Consumer<ReportException> {

	/**
	 * Reports the failure to standard error and returns, so the build that raised it is not
	 * stopped by this handler.
	 */
	@Override
	public void accept(ReportException t) {
		t.printStackTrace();
	}
}
