/*
 * EMF model interface that narrows Assessment to this package's types: a settable host and
 * expression, and lists of reported dates and tokens that have no setters and are changed through
 * the returned EList.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;

public interface RuntimeEnvironmentAssessment extends EObject, Assessment {

	@Override
	RuntimeEnvironmentHost getHost();

	void setHost(RuntimeEnvironmentHost value);

	@Override
	EList<Date> getReported();

	@Override
	EList<RuntimeEnvironmentAssessmentToken> getTokens();

	@Override
	AuthenticationExpression getExpression();

	void setExpression(AuthenticationExpression value);
}
