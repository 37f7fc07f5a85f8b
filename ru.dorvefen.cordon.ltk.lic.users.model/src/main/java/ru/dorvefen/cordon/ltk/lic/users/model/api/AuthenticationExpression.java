/*
 * EMF model interface that narrows AuthExpression to this package's assessment and token types,
 * and adds a settable protocol string.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;

public interface AuthenticationExpression extends EObject, AuthExpression {

	@Override
	RuntimeEnvironmentAssessment getAssessment();

	void setAssessment(RuntimeEnvironmentAssessment value);

	String getProtocol();

	void setProtocol(String value);

	@Override
	EList<RuntimeEnvironmentAssessmentToken> getTokens();
}
