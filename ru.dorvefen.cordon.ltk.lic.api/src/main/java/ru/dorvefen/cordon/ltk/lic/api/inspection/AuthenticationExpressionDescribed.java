/*
 * Renders an authentication expression as readable text with one entry per token, joined by a
 * separator that each subclass fixes: " + " for a single line, CRLF for several lines.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public abstract class AuthenticationExpressionDescribed implements Supplier<String> {

	private final AuthExpression expression;
	private final String separator;

	public AuthenticationExpressionDescribed(AuthExpression expression, String separator) {
		this.separator = separator;
		this.expression = Objects.requireNonNull(expression);
	}

	@Override
	public final String get() {
		// No tokens give an empty string.
		return expression.getTokens().stream().map(this::representation).collect(Collectors.joining(separator));
	}

	/**
	 * Each entry is the attribute description, a tilde, then the value; attribute os.name marked
	 * multiple with value linux gives os.name*~linux.
	 */
	private String representation(AssessmentToken token) {
		return new EnvironmentAttributeDescribed(token.getProperty()).get() + "~" + token.getValue(); //$NON-NLS-1$
	}

	public static final class SingleLine extends AuthenticationExpressionDescribed {

		public SingleLine(AuthExpression expression) {
			super(expression, " + "); //$NON-NLS-1$
		}

	}

	public static final class MultiLine extends AuthenticationExpressionDescribed {

		public MultiLine(AuthExpression expression) {
			super(expression, "\r\n"); //$NON-NLS-1$
		}

	}
}
