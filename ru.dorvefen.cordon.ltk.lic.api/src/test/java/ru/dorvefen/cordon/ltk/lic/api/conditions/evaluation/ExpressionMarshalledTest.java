/*
 * Checks ExpressionMarshalled over a registry that holds one marshaller, for berlin map
 * expressions. A berlin map is written as its protocol, then '!!', then the content. An
 * unregistered protocol and a berlin expression of another type both end in LicensingException.
 */
package ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.junit.jupiter.api.Test;

final class ExpressionMarshalledTest {

	private final ExpressionMarshalled marshalled = new ExpressionMarshalled(
			() -> new ReadOnlyRegistry<>(new BerlinMarshaller()));

	@Test
	void expressionIsMarshalledWithItsProtocol() throws Exception {
		assertEquals("berlin!!os.family=linux", marshalled.apply( //$NON-NLS-1$
				new SimpleMapExpression(new ExpressionProtocol.Berlin(), Map.of("os.family", "linux")))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void unknownProtocolOrTypeIsRefused() {
		// No marshaller is registered for the protocol other.
		assertThrows(LicensingException.class, () -> marshalled.apply(
				new SimpleMapExpression(new ExpressionProtocol.Of("other"), Map.of("os.family", "linux")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The lambda is a ParsedExpression with protocol berlin, but it is not a
		// SimpleMapExpression, the class the marshaller was built for.
		assertThrows(LicensingException.class, () -> marshalled.apply(() -> new ExpressionProtocol.Berlin()));
	}

	/**
	 * Joins key=value pairs with ';' in the map's own iteration order, which is enough with one
	 * key.
	 */
	private static final class BerlinMarshaller extends ExpressionMarshallingService.Base<SimpleMapExpression> {

		BerlinMarshaller() {
			super(SimpleMapExpression.class);
		}

		@Override
		public ExpressionProtocol id() {
			return new ExpressionProtocol.Berlin();
		}

		@Override
		public String marshalledContent(ParsedExpression expression) {
			SimpleMapExpression map = (SimpleMapExpression) expression;
			return map.keys().stream().map(key -> key + '=' + map.expected(key)).collect(Collectors.joining(";")); //$NON-NLS-1$
		}

	}

}
