// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.core.services.databinding;

import java.util.Optional;

import org.eclipse.emfforms.spi.common.report.AbstractReport;

public final class DatabindingFailedReport extends AbstractReport {

	public DatabindingFailedReport(DatabindingFailedException exception) {
		super(exception.getMessage(), Optional.of(exception));
	}

}
