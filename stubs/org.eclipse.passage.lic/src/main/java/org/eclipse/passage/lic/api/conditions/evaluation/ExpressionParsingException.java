// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.evaluation;

public final class ExpressionParsingException extends Exception {

	private static final long serialVersionUID = 1L;

	public ExpressionParsingException(String message) {
		super(message);
	}

}
