/*
 * Checks both described forms of an auth expression over three tokens. The single-line form joins
 * tokens with ' + ' and the multi-line form with CRLF. Each token reads family.name~value, a
 * multiple attribute gets '*' before '~', and a null family leaves the bare name, as desk~7 shows.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

final class AuthenticationExpressionDescribedTest {

	@Test
	void tokensAreDescribedInOrder() {
		AuthExpression expression = new Auth(List.of( //
				new Token(new Attribute("os", "family", false), "linux"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new Token(new Attribute("disk", "serial", true), "S1"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new Token(new Attribute(null, "desk", false), "7"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("os.family~linux + disk.serial*~S1 + desk~7", //$NON-NLS-1$
				new AuthenticationExpressionDescribed.SingleLine(expression).get());
		assertEquals("os.family~linux\r\ndisk.serial*~S1\r\ndesk~7", //$NON-NLS-1$
				new AuthenticationExpressionDescribed.MultiLine(expression).get());
	}

	/**
	 * In these records the assessment is null, the environment is None and the protocol is fixed
	 * to berlin.
	 */
	private record Auth(List<AssessmentToken> getTokens) implements AuthExpression {

		@Override
		public Assessment getAssessment() {
			return null;
		}

		@Override
		public String getProtocol() {
			return "berlin"; //$NON-NLS-1$
		}

	}

	private record Token(EnvironmentAttribute getProperty, String getValue) implements AssessmentToken {

		@Override
		public Assessment getAssessment() {
			return null;
		}

	}

	private record Attribute(String getFamily, String getName, boolean isMultiple) implements EnvironmentAttribute {

		@Override
		public Environment getEnvironment() {
			return new Environment.None();
		}

	}

}
