/*
 * Base for suppliers of assessment reports: subclasses start each report from blank(), which
 * stamps the current time and a random identifier, and turn a LicensingException into a failure
 * record via failure(), pairing the given environment with the exception's message and described
 * stack trace.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Date;
import java.util.UUID;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.etc.lang.StackTraceDescribed;

abstract class AbstractAssessmentReportSupplier implements Supplier<AssessmentReport> {

	protected final AssessmentReport blank() {
		AssessmentReport report = UsersFactory.eINSTANCE.createAssessmentReport();
		report.setCreated(new Date());
		// A random UUID string keeps identifiers distinct even for reports created within the same
		// millisecond.
		report.setIdentifier(UUID.randomUUID().toString());
		return report;
	}

	protected final AssessmentFailure failure(LicensingException exception, String environment) {
		AssessmentFailure failure = UsersFactory.eINSTANCE.createAssessmentFailure();
		failure.setEnvironment(environment);
		// Copied as returned by getMessage, so this can be null when the exception carries no
		// message.
		failure.setMessage(exception.getMessage());
		failure.setTrace(new StackTraceDescribed(exception).get());
		return failure;
	}

}
