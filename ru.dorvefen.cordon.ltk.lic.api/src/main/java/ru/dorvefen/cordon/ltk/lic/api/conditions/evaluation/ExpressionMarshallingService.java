/*
 * Marshalling services turn parsed expressions into strings, each bound to one expression
 * protocol. Base fixes the outer format in marshalled, checks the protocol and the expression
 * class first, and leaves only marshalledContent to subclasses.
 */
package ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.api.registry.Service;

public interface ExpressionMarshallingService extends Service<ExpressionProtocol> {

	String marshalled(ParsedExpression expression) throws LicensingException;

	String marshalledContent(ParsedExpression expression) throws LicensingException;

	interface Separators {
		/**
		 * Joins protocol identifier and content; identifier p and content c give p!!c.
		 */
		String protocol = "!!"; //$NON-NLS-1$
	}

	abstract class Base<E extends ParsedExpression> implements ExpressionMarshallingService {

		private final Class<E> expected;

		protected Base(Class<E> expected) {
			this.expected = expected;
		}

		/**
		 * Rejects an expression whose protocol differs from this service's id, then one that is
		 * not an instance of the expected class, and only then prefixes the content with the
		 * identifier and separator.
		 */
		@Override
		public final String marshalled(ParsedExpression expression) throws LicensingException {
			if (!id().equals(expression.protocol())) {
				throw unexpectedProtocol(expression.protocol());
			}
			if (!expected.isInstance(expression)) {
				throw unexpectedExpression(expression.getClass());
			}
			return id().identifier() + Separators.protocol + marshalledContent(expression);
		}

		protected final LicensingException unexpectedProtocol(ExpressionProtocol protocol) {
			return new LicensingException(String.format(
					"ExpressionProtocol [%s] is unkown to this marshaller, [%s] is expected", //$NON-NLS-1$
					protocol, id()));
		}

		protected final LicensingException unexpectedExpression(Class<?> type) {
			return new LicensingException(String.format(
					"ParsedExpression type [%s] is unkown to this marshaller, [%s] is expected", //$NON-NLS-1$
					type.getName(), expected.getName()));
		}

	}

}
