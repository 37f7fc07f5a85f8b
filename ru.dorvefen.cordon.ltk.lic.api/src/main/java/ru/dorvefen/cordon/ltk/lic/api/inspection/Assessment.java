/*
 * Assessment made on an environment host, with reporting dates, collected tokens and an
 * authentication expression.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.Date;
import java.util.List;

public interface Assessment {

	EnvironmentHost getHost();

	List<Date> getReported();

	List<? extends AssessmentToken> getTokens();

	AuthExpression getExpression();

}
