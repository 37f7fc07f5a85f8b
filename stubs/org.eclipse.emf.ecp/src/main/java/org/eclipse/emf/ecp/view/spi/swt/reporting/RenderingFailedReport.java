// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.swt.reporting;

import java.util.Optional;

import org.eclipse.emfforms.spi.common.report.AbstractReport;

public final class RenderingFailedReport extends AbstractReport {

	public RenderingFailedReport(Exception exception) {
		super(String.valueOf(exception.getMessage()), Optional.of(exception));
	}

}
