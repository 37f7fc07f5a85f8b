/*
 * Renders an authentication expression as readable text. Each token becomes its property's
 * description, a tilde and its value, and tokens are joined by a separator set by the subclass: "
 * + " for one line, CRLF for several.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;

public abstract class AuthenticationExpressionDescribed implements Supplier<String> {

	private final AuthenticationExpression expression;
	private final String separator;

	public AuthenticationExpressionDescribed(AuthenticationExpression expression, String separator) {
		this.separator = separator;
		this.expression = Objects.requireNonNull(expression);
	}

	@Override
	public final String get() {
		// Example: one token with property family "a", name "b" and value "v" gives "a.b~v", and a
		// second token adds " + " and its own pair. With no tokens the result is an empty string.
		return expression.getTokens().stream().map(this::representation).collect(Collectors.joining(separator));
	}

	private String representation(RuntimeEnvironmentAssessmentToken token) {
		return new RuntimeEnvironmentPropertyDescribed(token.getProperty()).get() //
				+ "~" //
				+ token.getValue();
	}

	public static final class SingleLine extends AuthenticationExpressionDescribed {

		public SingleLine(AuthenticationExpression expression) {
			super(expression, " + ");
		}

	}

	public static final class MultiLine extends AuthenticationExpressionDescribed {

		public MultiLine(AuthenticationExpression expression) {
			super(expression, "\r\n");
		}

	}

}
