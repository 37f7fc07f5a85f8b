/*
 * Turns an authentication expression into its marshalled string. It resolves the expression's
 * protocol from its identifier, finds the marshalling service for it in the registry, and passes
 * that service a SimpleMapExpression mapping property keys to token values. The keys rebuild the
 * family-dot-name form.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;

import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.etc.lang.function.ThrowingFunction;

public final class AuthenticationExpressionMarshalled //
		implements ThrowingFunction<AuthenticationExpression, String, LicensingException> {

	private final ExpressionMarshallingRegistry marshallers;

	public AuthenticationExpressionMarshalled(ExpressionMarshallingRegistry marshallers) {
		this.marshallers = marshallers;
	}

	@Override
	public String apply(AuthenticationExpression expression) throws LicensingException {
		ExpressionProtocol protocol = new ExpressionProtocol.Of(expression.getProtocol());
		// The check comes first, so a missing service fails with a LicensingException that names
		// the protocol.
		if (!marshallers.get().hasService(protocol)) {
			throw new LicensingException(String.format(
					"No marshalling service is configured for authentication expression protocol %s",
					protocol.identifier()));
		}
		return marshallers.get().service(protocol).marshalled(new SimpleMapExpression(protocol, tokens(expression)));
	}

	/**
	 * Collectors.toMap promises no order, so the keys need not follow the order of the tokens.
	 */
	private Map<String, String> tokens(AuthenticationExpression expression) {
		// A property of several values (two disks, say) keeps its first: the host has each of them.
		return expression.getTokens().stream()
				.collect(Collectors.toMap(this::property, RuntimeEnvironmentAssessmentToken::getValue, (first, next) -> first));
	}

	private String property(RuntimeEnvironmentAssessmentToken token) {
		// Example: family "a" with name "b" gives "a.b"; a null family gives just "b".
		String family = Optional.ofNullable(token.getProperty().getFamily()).map(s -> s + ".").orElse("");
		return family + token.getProperty().getName();
	}

}
