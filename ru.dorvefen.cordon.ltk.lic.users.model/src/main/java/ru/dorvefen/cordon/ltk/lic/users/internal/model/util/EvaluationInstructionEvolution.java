/*
 * Migrates older user documents in which an environment was given as a type attribute plus an
 * expression string, rebuilding each such entry as a RuntimeEnvironment. register ties both old
 * type keys to the user's environments feature. convert then reads the expression from the unknown
 * attributes, parses it with the Berlin protocol parser and builds the model. The model holds one
 * property per expression key, a single host with one assessment, one token per key, and an
 * authentication expression holding those tokens. A classifier other than runtime environment, a
 * missing expression or a parse failure yields null.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.util;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xml.type.AnyType;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingException;
import org.eclipse.passage.lic.base.conditions.evaluation.BerlinProtocolExpressionParseService;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Disk;
import org.eclipse.passage.lic.internal.base.inspection.hardware.NetworkInterface;

import ru.dorvefen.cordon.ltk.lic.users.model.DefaultExpressionProtocol;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.emf.migration.MigrationConfiguration;

final class EvaluationInstructionEvolution implements MigrationConfiguration.AttributeEvolution {

	/**
	 * Two spellings of each attribute are accepted. The type keys decide which attributes get
	 * evolved; the expression keys are where the expression string is read from.
	 */
	private final Set<String> evaluationTypeKeys = Set.of("preferredEvaluationType", "preferredConditionType");
	private final Set<String> expressionKeys = Set.of("preferredEvaluationExpression", "preferredConditionExpression");

	void register(MigrationConfiguration config) {
		evaluationTypeKeys.forEach(type -> config.evolve(type, UsersPackage.eINSTANCE.getUser_Environments(), this));
	}

	@Override
	public Object convert(String environment, EClassifier type, AnyType context) {
		// Only the runtime environment classifier is converted; any other type returns null.
		if (!UsersPackage.eINSTANCE.getRuntimeEnvironment().equals(type)) {
			return null;
		}
		Optional<SimpleMapExpression> expression = expression(context).flatMap(this::parsed);
		if (expression.isEmpty()) {
			return null;
		}
		return convertToRuntimeEnvironment(environment, expression.get());

	}

	private Optional<SimpleMapExpression> parsed(String expression) {
		try {
			// The result is cast to SimpleMapExpression. A parse failure is printed and becomes an
			// empty result, so convert returns null instead of throwing.
			return Optional.of((SimpleMapExpression) new BerlinProtocolExpressionParseService().parsed(expression));
		} catch (ExpressionParsingException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}

	private RuntimeEnvironment convertToRuntimeEnvironment(String environment, SimpleMapExpression expression) {
		RuntimeEnvironment env = UsersFactory.eINSTANCE.createRuntimeEnvironment();
		env.setName(environment);
		// Properties are made first and kept by raw key, so each token made later can point at the
		// same property object the environment holds.
		Map<String, RuntimeEnvironmentProperty> characteristics = withCharacteristics(env, expression.keys());
		withAssessment(env, expression, characteristics);
		return env;
	}

	private Optional<String> expression(AnyType unknowns) {
		// findAny picks one entry, so if both old expression keys are present either value may be
		// taken. The value is cast to String.
		return unknowns.getAnyAttribute().stream().filter(this::expressionAttribute).map(FeatureMap.Entry::getValue)
				.findAny().map(String.class::cast);
	}

	private boolean expressionAttribute(FeatureMap.Entry e) {
		return expressionKeys.contains(e.getEStructuralFeature().getName());
	}

	private void withAssessment(RuntimeEnvironment env, SimpleMapExpression expression,
			Map<String, RuntimeEnvironmentProperty> characteristics) {
		RuntimeEnvironmentHost host = UsersFactory.eINSTANCE.createRuntimeEnvironmentHost();
		// The host name is fixed, and the opened and reported dates are the time of migration.
		host.setName("WorkstationR1");
		host.setOpened(new Date());
		host.setEnvironment(env);
		// The host is linked both ways: it points at the environment and sits in the environment's
		// host list.
		env.getHosts().add(host);
		RuntimeEnvironmentAssessment assessment = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessment();
		host.getAssessments().add(assessment);
		assessment.getReported().add(new Date());
		withTokens(assessment, expression, characteristics);
		// Tokens must be in the assessment before withExpression runs, because it copies the
		// assessment's token list at that moment.
		withExpression(assessment);
	}

	private void withExpression(RuntimeEnvironmentAssessment assessment) {
		AuthenticationExpression expression = UsersFactory.eINSTANCE.createAuthenticationExpression();
		expression.setProtocol(new DefaultExpressionProtocol().get().identifier());
		assessment.setExpression(expression);
		// The expression gets the same token objects the assessment has, not new ones.
		expression.getTokens().addAll(assessment.getTokens());
	}

	private void withTokens(RuntimeEnvironmentAssessment assessment, SimpleMapExpression expression,
			Map<String, RuntimeEnvironmentProperty> characteristics) {
		for (String characteristic : expression.keys()) {
			RuntimeEnvironmentAssessmentToken token = UsersFactory.eINSTANCE
					.createRuntimeEnvironmentAssessmentToken();
			assessment.getTokens().add(token);
			// The lookup uses the same raw keys that withCharacteristics stored, so every key of
			// this expression finds its property.
			token.setProperty(characteristics.get(characteristic));
			token.setValue(expression.expected(characteristic));
		}
	}

	private Map<String, RuntimeEnvironmentProperty> withCharacteristics(RuntimeEnvironment env,
			Collection<String> keys) {
		Map<String, RuntimeEnvironmentProperty> characteristics = new HashMap<>();
		for (String characteristic : keys) {
			RuntimeEnvironmentProperty property = property(characteristic);
			env.getCharacteristics().add(property);
			characteristics.put(characteristic, property);
		}
		return characteristics;
	}

	private RuntimeEnvironmentProperty property(String raw) {
		RuntimeEnvironmentProperty property = UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty();
		// The split is at the first dot: "a.b.c" gives family "a" and name "b.c". No dot (-1) or a
		// leading dot (0) keeps the whole string as the name, with no family, and leaves the
		// multiple flag unset.
		int dot = raw.indexOf('.');
		if (dot <= 0) {
			property.setName(raw);
		} else {
			String family = raw.substring(0, dot);
			property.setFamily(family);
			property.setName(raw.substring(dot + 1));
			// Only the disk serial and network MAC families are flagged multiple, since a host may
			// have several values of those.
			property.setMultiple(diskOrNet(family));
		}
		return property;
	}

	private boolean diskOrNet(String family) {
		// New instances are made on each call only to read their family strings.
		return family.equals(new Disk.Serial().family()) || family.equals(new NetworkInterface.MacAddress().family());
	}

}
