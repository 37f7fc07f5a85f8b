package ru.dorvefen.cordon.lco.report.model.util;

import java.util.function.Supplier;

/**
 * The file extension of a saved report, without the dot.
 */
public final class ReportFileExtension implements Supplier<String> {

	/**
	 * Returns the extension without a leading dot, so a saved report is named like q1.lir.
	 */
	@Override
	public String get() {
		return "lir"; //$NON-NLS-1$
	}

}
