// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.common.report;

import org.eclipse.core.runtime.ILog;

@FunctionalInterface
public interface ReportService {

	/**
	 * Writes reports to the platform log (standard error outside of OSGi).
	 */
	ReportService LOG = report -> ILog.of(ReportService.class).log(report.status());

	void report(AbstractReport report);

}
