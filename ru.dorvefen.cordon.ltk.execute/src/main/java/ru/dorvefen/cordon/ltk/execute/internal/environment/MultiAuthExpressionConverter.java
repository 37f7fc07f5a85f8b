/*
 * Converts a composite authorization expression into a composite parsed expression by handing each
 * delegate protocol's fragment to the converter registered for that protocol. apply accepts only
 * MultiAuthExpression and throws ExpressionParsingException for any other type. convert walks the
 * delegate protocols in list order and collects each converted fragment into a
 * MultiExpressionParsed tagged with the outer protocol. The walk stops at the first protocol that
 * has no fragment, has no registered converter, or resolves to an instance of this class. Such a
 * failure means no partial result is returned.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

import ru.dorvefen.cordon.ltk.execute.environment.MultiAuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpressionConverter;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpressionConvertersRegistry;
import ru.dorvefen.etc.lang.function.ThrowingFunction;

public final class MultiAuthExpressionConverter
		implements ThrowingFunction<AuthExpression, ParsedExpression, ExpressionParsingException> {

	/**
	 * Outer protocol stamped on the composite result; fragments are keyed by the delegate
	 * protocols instead.
	 */
	private final ExpressionProtocol protocol;
	/**
	 * Fixes both which fragments must be present and the order they are converted in.
	 */
	private final List<ExpressionProtocol> delegates;
	private final AuthExpressionConvertersRegistry registry;

	public MultiAuthExpressionConverter(ExpressionProtocol protocol, List<ExpressionProtocol> delegates,
			AuthExpressionConvertersRegistry registry) {
		this.protocol = protocol;
		this.delegates = delegates;
		this.registry = registry;
	}

	@Override
	public final ParsedExpression apply(AuthExpression expression) throws ExpressionParsingException {
		if (expression instanceof MultiAuthExpression multi) {
			return convert(multi);
		} else {
			throw unkownAuth(expression.getClass());
		}
	}

	private ParsedExpression convert(MultiAuthExpression expression) throws ExpressionParsingException {
		MultiExpressionParsed parsed = new MultiExpressionParsed(protocol);
		for (ExpressionProtocol protocol : delegates) {
			Optional<AuthExpression> fragment;
			// An empty Optional means the composite expression does not cover this protocol, which
			// is fatal rather than skipped.
			if ((fragment = expression.covered(protocol)).isEmpty()) {
				throw noFragment(protocol);
			}
			if (!registry.get().hasService(protocol)) {
				throw noService(protocol);
			}
			AuthExpressionConverter converter = registry.get().service(protocol);
			// Delegating to another instance of this class would route a fragment back into
			// composite conversion, so it is refused.
			if (getClass().isInstance(converter)) {
				throw loop(protocol);
			}
			// withParsedFragment throws an unchecked IllegalArgumentException if the converter
			// itself returns a MultiExpressionParsed, so nested composites escape as that
			// exception rather than ExpressionParsingException.
			parsed.withParsedFragment(protocol, converter.convert(fragment.get()));
		}
		// With an empty delegate list this returns a composite holding no fragments.
		return parsed;
	}

	private ExpressionParsingException unkownAuth(Class<?> type) {
		return new ExpressionParsingException(
				String.format("%s is unknown type for AuthExpression (expected %s)", type.getName(), MultiAuthExpression.class.getName())); //$NON-NLS-1$
	}

	private ExpressionParsingException noFragment(ExpressionProtocol protocol) {
		return new ExpressionParsingException("No AuthExpression fragment for protocol " + protocol); //$NON-NLS-1$
	}

	private ExpressionParsingException noService(ExpressionProtocol protocol) {
		return new ExpressionParsingException(
				"No AuthExpressionConverter service has been registered for expression protocol " + protocol.identifier()); //$NON-NLS-1$
	}

	private ExpressionParsingException loop(ExpressionProtocol protocol) {
		return new ExpressionParsingException(
				"MultiAuthExpressionConverterService cannot be registered for single protocol " + protocol.identifier()); //$NON-NLS-1$
	}

}
