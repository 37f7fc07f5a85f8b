/*
 * Checks the one-line text of an authentication expression that holds two tokens. The first token
 * comes from UsersTestData, and the second is added here. The expected text joins the tokens with
 * " + " and writes each one as its property, "~" and its value. The data's property, with family
 * disk and multiple set, reads "disk.serial*". The plain property "model" has no family and is not
 * multiple, and it appears bare.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

final class AuthenticationExpressionDescribedTest {

	@Test
	void describesEachTokenAsPropertyAndValue() {
		UsersTestData data = new UsersTestData();
		RuntimeEnvironment environment = data.environment();
		// The new property goes in after the disk serial, so characteristics.get(0), which the
		// assessment helper uses for its token, still gives the disk serial.
		RuntimeEnvironmentProperty model = UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty();
		model.setName("model"); //$NON-NLS-1$
		environment.getCharacteristics().add(model);
		AuthenticationExpression expression = data
				.assessment(data.host(environment, new Date(), null), new Date(), "S-1", true).getExpression(); //$NON-NLS-1$
		// The helper's expression already holds the serial token at index 0 because expressed is
		// true, so the token added here sits at index 1.
		expression.getTokens().add(UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken());
		expression.getTokens().get(1).setProperty(model);
		expression.getTokens().get(1).setValue("X1"); //$NON-NLS-1$
		assertEquals("disk.serial*~S-1 + model~X1", //$NON-NLS-1$
				new AuthenticationExpressionDescribed.SingleLine(expression).get());
	}

}
