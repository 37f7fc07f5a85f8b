/*
 * Authentication expression of an assessment: a protocol name plus the tokens it combines.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.List;

public interface AuthExpression {

	Assessment getAssessment();

	String getProtocol();

	List<? extends AssessmentToken> getTokens();

}
