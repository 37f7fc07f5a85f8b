/*
 * Token assessment service that only reports the evaluation type it was built with; comparing
 * tokens is not supported.
 */
package ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;

public final class NoneExpressionTokenAssessmentService implements ExpressionTokenAssessmentService {

	private final EvaluationType type;

	public NoneExpressionTokenAssessmentService(EvaluationType type) {
		this.type = type;
	}

	@Override
	public final EvaluationType id() {
		return type;
	}

	/**
	 * Always throws UnsupportedOperationException, whatever the arguments.
	 */
	public final boolean equal(String expected, String actual) throws ExpressionEvaluationException {
		throw new UnsupportedOperationException("is not supposed to be invoked"); //$NON-NLS-1$
	}

}
