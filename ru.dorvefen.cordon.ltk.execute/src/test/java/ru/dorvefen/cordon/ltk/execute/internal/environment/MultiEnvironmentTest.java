/*
 * Exercises the multi protocol end to end with two sub-protocols, berlin and office. Text is
 * parsed into one expression, evaluated against two assessors, marshalled back, and rebuilt from
 * auth expressions. The office side is served by small records that reuse the berlin key=value
 * handling under the office id. The token assessors answer from fixed maps, so only the desk value
 * decides the evaluation. A second test checks that the fragment count must match the protocol
 * count.
 */
package ru.dorvefen.cordon.ltk.execute.internal.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.base.conditions.evaluation.BerlinProtocolExpressionParseService;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpressionEvaluationService;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.execute.environment.MultiAuthExpression;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionEvaluationService;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionParsingService;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionTokenAssessmentService;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingService;
import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpressionConverter;
import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentAttribute;
import ru.dorvefen.cordon.ltk.lic.api.inspection.PropertyFullName;

final class MultiEnvironmentTest {

	private final ExpressionProtocol berlin = new ExpressionProtocol.Berlin();
	private final ExpressionProtocol office = new ExpressionProtocol.Of("office"); //$NON-NLS-1$
	private final EvaluationType room = new EvaluationType.Of("room"); //$NON-NLS-1$
	private final List<ExpressionProtocol> protocols = List.of(berlin, office);
	/**
	 * The parsing registry holds parsers for both protocols of the list: the stock berlin parser
	 * and an office Parser.
	 */
	private final MultiExpressionParsingService parsing = new MultiExpressionParsingService(protocols,
			() -> new ReadOnlyRegistry<ExpressionProtocol, ExpressionParsingService>(
					new BerlinProtocolExpressionParseService(), new Parser(office)));

	@Test
	void multiExpressionIsParsedEvaluatedMarshalledAndConverted() throws Exception {
		// The '+' splits the text into a berlin fragment with two keys and an office fragment with
		// desk=7.
		ParsedExpression parsed = parsing.parsed("os.family=linux;disk.serial=S1+desk=7"); //$NON-NLS-1$

		// Both hardware keys match the fixed map, so desk alone decides: 7 passes silently and 8
		// throws.
		evaluation().evaluate(parsed, assessment(Map.of("desk", "7"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertThrows(ExpressionEvaluationException.class,
				() -> evaluation().evaluate(parsed, assessment(Map.of("desk", "8")))); //$NON-NLS-1$ //$NON-NLS-2$

		MultiExpressionMarshaller marshaller = new MultiExpressionMarshaller(parsing.id(), protocols,
				() -> new ReadOnlyRegistry<>(new Marshaller(berlin), new Marshaller(office)));
		// Keys inside a fragment are sorted, so disk.serial comes before os.family whatever order
		// Map.of iterates in. Fragments keep protocol order, and the prefix is the multi
		// protocol's.
		assertEquals("multi!!disk.serial=S1;os.family=linux+desk=7", marshaller.full(parsed)); //$NON-NLS-1$

		// Tokens are given as family and name per protocol. Converting them must give the same
		// expression as the parsed text, and the two are compared through their marshalled text.
		ParsedExpression converted = new MultiAuthExpressionConverter(parsing.id(), protocols,
				() -> new ReadOnlyRegistry<>(new Converter(berlin), new Converter(office)))
				.apply(new MultiAuthExpression(null, Map.of( //
						berlin, auth(token("os", "family", "linux"), token("disk", "serial", "S1")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
						office, auth(token(null, "desk", "7"))))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(marshaller.full(parsed), marshaller.full(converted));
	}

	@Test
	void expressionOfWrongFragmentCountIsRefused() {
		// Two protocols need exactly two fragments, so one fragment and three fragments are both
		// refused at parse time.
		assertThrows(ExpressionParsingException.class, () -> parsing.parsed("os.family=linux")); //$NON-NLS-1$
		assertThrows(ExpressionParsingException.class, () -> parsing.parsed("os.family=linux+desk=7+desk=8")); //$NON-NLS-1$
	}

	private MultiExpressionEvaluationService evaluation() {
		return new MultiExpressionEvaluationService(protocols,
				() -> new ReadOnlyRegistry<ExpressionProtocol, ExpressionEvaluationService>(
						new SimpleMapExpressionEvaluationService(), new Evaluator(office)));
	}

	/**
	 * Types are listed in the same order as the protocols: hardware beside berlin and room beside
	 * office. The hardware assessor always knows os.family=linux and disk.serial=S1, while the
	 * room map comes from the test.
	 */
	private MultiExpressionTokenAssessmentService assessment(Map<String, String> desk) {
		EvaluationType hardware = new EvaluationType.Hardware();
		return new MultiExpressionTokenAssessmentService(List.of(hardware, room), protocols,
				() -> new ReadOnlyRegistry<EvaluationType, ExpressionTokenAssessmentService>(
						new Assessor(hardware, Map.of("os.family", "linux", "disk.serial", "S1")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						new Assessor(room, desk)));
	}

	/**
	 * The assessment is null and the protocol is empty; the Converter reads only the tokens.
	 */
	private AuthExpression auth(AssessmentToken... tokens) {
		return new Auth(null, "", List.of(tokens)); //$NON-NLS-1$
	}

	/**
	 * Family may be null, as it is for desk; the attribute is never multiple and its environment
	 * is None.
	 */
	private AssessmentToken token(String family, String name, String value) {
		return new Token(null, new Attribute(new Environment.None(), family, name, false), value);
	}

	/**
	 * Parses with the stock berlin parser, then copies every key and expected value into a new
	 * SimpleMapExpression tagged with this record's protocol, so office text is read like berlin
	 * text.
	 */
	private record Parser(ExpressionProtocol id) implements ExpressionParsingService {

		@Override
		public ParsedExpression parsed(String expression) throws ExpressionParsingException {
			SimpleMapExpression map = (SimpleMapExpression) new BerlinProtocolExpressionParseService().parsed(expression);
			return new SimpleMapExpression(id, map.keys().stream().collect(Collectors.toMap(k -> k, map::expected)));
		}

	}

	/**
	 * Delegates to the stock map evaluation; only the protocol it is registered under differs.
	 */
	private record Evaluator(ExpressionProtocol id) implements ExpressionEvaluationService {

		@Override
		public void evaluate(ParsedExpression expression, ExpressionTokenAssessmentService assessor)
				throws ExpressionEvaluationException {
			new SimpleMapExpressionEvaluationService().evaluate(expression, assessor);
		}

	}

	private record Assessor(EvaluationType id, Map<String, String> environment) implements ExpressionTokenAssessmentService {

		@Override
		public boolean equal(String key, String value) {
			// A key absent from the map gives null, and value.equals(null) is false, so unknown
			// keys never match.
			return value.equals(environment.get(key));
		}

	}

	/**
	 * Writes a fragment as key=value pairs joined by ';' in sorted key order, e.g. os.family and
	 * disk.serial give disk.serial=S1;os.family=linux.
	 */
	private static final class Marshaller extends ExpressionMarshallingService.Base<SimpleMapExpression> {

		private final ExpressionProtocol protocol;

		Marshaller(ExpressionProtocol protocol) {
			super(SimpleMapExpression.class);
			this.protocol = protocol;
		}

		@Override
		public ExpressionProtocol id() {
			return protocol;
		}

		@Override
		public String marshalledContent(ParsedExpression expression) {
			SimpleMapExpression map = (SimpleMapExpression) expression;
			return map.keys().stream().sorted().map(key -> key + '=' + map.expected(key)).collect(Collectors.joining(";")); //$NON-NLS-1$
		}

	}

	private record Converter(ExpressionProtocol id) implements AuthExpressionConverter {

		@Override
		public ParsedExpression convert(AuthExpression expression) {
			// The key is the bare name when the family is null, and otherwise PropertyFullName of
			// family and name. toMap throws IllegalStateException on a duplicate key.
			return new SimpleMapExpression(id, expression.getTokens().stream().collect(Collectors.toMap(
					token -> token.getProperty().getFamily() == null ? token.getProperty().getName()
							: new PropertyFullName().get(token.getProperty().getFamily(), token.getProperty().getName()),
					AssessmentToken::getValue)));
		}

	}

	/**
	 * Component names match the interface getters, so each record accessor implements the
	 * interface method.
	 */
	private record Auth(Assessment getAssessment, String getProtocol, List<AssessmentToken> getTokens)
			implements AuthExpression {
	}

	private record Token(Assessment getAssessment, EnvironmentAttribute getProperty, String getValue)
			implements AssessmentToken {
	}

	private record Attribute(Environment getEnvironment, String getFamily, String getName, boolean isMultiple)
			implements EnvironmentAttribute {
	}

}
