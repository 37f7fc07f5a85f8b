/*
 * Marshals a parsed expression to a string by finding the service registered for the expression's
 * own protocol and delegating to it. The registry supplier is queried again on each check and
 * lookup.
 */
package ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.etc.lang.function.ThrowingFunction;

public final class ExpressionMarshalled implements ThrowingFunction<ParsedExpression, String, LicensingException> {

	private final ExpressionMarshallingRegistry marshallers;

	public ExpressionMarshalled(ExpressionMarshallingRegistry marshallers) {
		this.marshallers = marshallers;
	}

	@Override
	public final String apply(ParsedExpression expression) throws LicensingException {
		ExpressionProtocol protocol = protocol(expression);
		ExpressionMarshallingService service = marshallers.get().service(protocol);
		return service.marshalled(expression);
	}

	/**
	 * Throws LicensingException naming the protocol identifier when nothing is registered for it,
	 * so apply only asks the registry for a service it holds.
	 */
	private ExpressionProtocol protocol(ParsedExpression expression) throws LicensingException {
		ExpressionProtocol protocol = expression.protocol();
		if (marshallers.get().hasService(protocol)) {
			return protocol;
		}
		throw new LicensingException(
				String.format("No marshalling service is configured for ExpressionProtocol %s", protocol.identifier())); //$NON-NLS-1$
	}

}
