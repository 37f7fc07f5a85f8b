/*
 * Serializes a composite parsed expression into one string by marshalling each delegate protocol's
 * fragment with its registered marshalling service. content joins the marshalled fragments in
 * delegate order with the '+' separator. full additionally prefixes the outer protocol identifier
 * and "!!". For example, with outer identifier "multi" and fragments "x=1" and "y=2", full yields
 * "multi!!x=1+y=2". MultiExpressionParsing splits on the same character and drops empty tokens, so
 * fragments that contain '+' or are empty will not split back into the same pieces.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingService;

public final class MultiExpressionMarshaller {

	private final ExpressionProtocol protocol;
	private final List<ExpressionProtocol> delegates;
	private final ExpressionMarshallingRegistry registry;

	public MultiExpressionMarshaller(ExpressionProtocol protocol, List<ExpressionProtocol> delegates,
			ExpressionMarshallingRegistry registry) {
		this.protocol = protocol;
		this.delegates = delegates;
		this.registry = registry;
	}

	/**
	 * Only the prefix is added here; all type checks and fragment lookups happen in content.
	 */
	public final String full(ParsedExpression expression) throws LicensingException {
		return protocol.identifier() + "!!" + content(expression); //$NON-NLS-1$
	}

	public final String content(ParsedExpression expression) throws LicensingException {
		if (expression instanceof MultiExpressionParsed parsed) {
			// Joining an empty list gives an empty string, which happens only when the delegate
			// list is empty.
			return pieces(parsed).stream().collect(Collectors.joining(Character.toString(MultiEnvironmentSeparators.expression)));
		} else {
			throw unkownExpression(expression.getClass());
		}
	}

	private List<String> pieces(MultiExpressionParsed parsed) throws LicensingException {
		List<String> pieces = new ArrayList<>();
		// Iteration order matches the delegate list so pieces line up positionally with the
		// protocols MultiExpressionParsing pairs them with.
		for (ExpressionProtocol protocol : delegates) {
			Optional<ParsedExpression> fragment;
			if ((fragment = parsed.parsedFragment(protocol)).isEmpty()) {
				throw noFragment(protocol);
			}
			if (!registry.get().hasService(protocol)) {
				throw noService(protocol);
			}
			ExpressionMarshallingService marshaller = registry.get().service(protocol);
			// A marshaller of this class would feed the fragment back into composite marshalling,
			// so the lookup is refused.
			if (getClass().isInstance(marshaller)) {
				throw loop(protocol);
			}
			pieces.add(marshaller.marshalledContent(fragment.get()));
		}
		return pieces;
	}

	private LicensingException noService(ExpressionProtocol protocol) {
		return new LicensingException(
				"No ExpressionMarshallingService has been registered for expression protocol " + protocol.identifier()); //$NON-NLS-1$
	}

	private LicensingException loop(ExpressionProtocol protocol) {
		return new LicensingException(
				"MultiExpressionMarshaller cannot be registered fo single protocol " + protocol.identifier()); //$NON-NLS-1$
	}

	private LicensingException unkownExpression(Class<?> type) {
		return new LicensingException(
				String.format("%s is unknown type for ParsedExpression (expected %s)", type.getName(), MultiExpressionParsed.class.getName())); //$NON-NLS-1$
	}

	private LicensingException noFragment(ExpressionProtocol protocol) {
		return new LicensingException("No expression fragment for protocol " + protocol); //$NON-NLS-1$
	}

}
