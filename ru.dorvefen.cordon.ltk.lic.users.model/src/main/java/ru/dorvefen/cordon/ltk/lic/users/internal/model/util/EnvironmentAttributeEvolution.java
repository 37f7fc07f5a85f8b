/*
 * Turns a legacy user attribute that held a preferred evaluation or condition expression into a
 * RuntimeEnvironment during model migration. evolveConfiguration registers this object as the
 * converter for each legacy type key, targeting the user's environments feature. The migration
 * then calls convert. convert finds the expression text among the legacy arguments and parses it
 * with the Berlin protocol parser. It then builds an environment with one property per expression
 * key and one host holding one assessment. That assessment has one token per key, which links the
 * property to its expected value, plus an authentication expression that reuses those tokens.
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
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.base.conditions.evaluation.BerlinProtocolExpressionParseService;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpression;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Disk;
import org.eclipse.passage.lic.internal.base.inspection.hardware.NetworkInterface;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.emf.migration.MigrationConfiguration;

final class EnvironmentAttributeEvolution implements MigrationConfiguration.AttributeEvolution {

	/**
	 * Legacy attribute names that stored the preferred evaluation type. Each one is registered as
	 * a key to evolve, so either name is routed here.
	 */
	private final Set<String> evaluationTypeKeys = Set.of( //
			"preferredEvaluationType", //
			"preferredConditionType");

	/**
	 * Legacy attribute names whose value is the expression text itself. Only these are read in
	 * convert.
	 */
	private final Set<String> expressionKeys = Set.of( //
			"preferredEvaluationExpression", //
			"preferredConditionExpression");

	/**
	 * Registers this converter once per name in evaluationTypeKeys, all against the user's
	 * environments feature.
	 */
	final void evolveConfiguration(MigrationConfiguration configuration) {
		for (String key : evaluationTypeKeys) {
			configuration.evolve( //
					key, //
					UsersPackage.eINSTANCE.getUser_Environments(), //
					this);
		}
	}

	@Override
	public Object convert(String name, EClassifier classifier, AnyType arguments) {
		// Returns null for any classifier other than RuntimeEnvironment. It also returns null when
		// no expression attribute is present or the text fails to parse.
		if (!UsersPackage.eINSTANCE.getRuntimeEnvironment().equals(classifier)) {
			return null;
		}
		// findAny picks some matching attribute, so if both legacy expression names are present,
		// which one is used is not fixed. The String cast throws if the value is not text.
		Optional<SimpleMapExpression> parsed = arguments.getAnyAttribute().stream() //
				.filter(this::isExpressionEntry) //
				.map(FeatureMap.Entry::getValue) //
				.findAny() //
				.map(String.class::cast) //
				.flatMap(this::parseExpression);
		if (parsed.isEmpty()) {
			return null;
		}
		return createEnvironment(name, parsed.get());
	}

	private Optional<SimpleMapExpression> parseExpression(String expression) {
		try {
			// The cast assumes the Berlin parser returns a SimpleMapExpression. A parse failure is
			// printed and becomes an empty Optional, so convert yields null instead of propagating
			// the exception.
			return Optional.of((SimpleMapExpression) new BerlinProtocolExpressionParseService().parsed(expression));
		} catch (ExpressionParsingException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}

	private RuntimeEnvironment createEnvironment(String name, SimpleMapExpression expression) {
		RuntimeEnvironment environment = UsersFactory.eINSTANCE.createRuntimeEnvironment();
		environment.setName(name);
		// Properties are created first and kept by key, so the tokens built next point at the same
		// property objects stored in the environment's characteristics.
		Map<String, RuntimeEnvironmentProperty> properties = createProperties(environment, expression.keys());
		addHostAssessment(environment, expression, properties);
		return environment;
	}

	private Optional<String> findExpressionString(AnyType arguments) {
		return arguments.getAnyAttribute().stream() //
				.filter(this::isExpressionEntry) //
				.map(FeatureMap.Entry::getValue) //
				.findAny() //
				.map(String.class::cast);
	}

	private boolean isExpressionEntry(FeatureMap.Entry entry) {
		return expressionKeys.contains(entry.getEStructuralFeature().getName());
	}

	private void addHostAssessment(
			RuntimeEnvironment environment, //
			SimpleMapExpression expression, //
			Map<String, RuntimeEnvironmentProperty> properties) {
		RuntimeEnvironmentHost host = UsersFactory.eINSTANCE.createRuntimeEnvironmentHost();
		// Every converted environment gets exactly one host with this fixed name, opened at the
		// moment of migration.
		host.setName("WorkstationR1");
		host.setOpened(new Date());
		host.setEnvironment(environment);
		environment.getHosts().add(host);
		RuntimeEnvironmentAssessment assessment = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessment();
		host.getAssessments().add(assessment);
		assessment.getReported().add(new Date());
		addTokens(assessment, expression, properties);
		// Must run after addTokens, because it takes the assessment's tokens as they are at that
		// moment. Called earlier, it would pick up no tokens.
		attachAuthentication(assessment);
	}

	private static void attachAuthentication(RuntimeEnvironmentAssessment assessment) {
		AuthenticationExpression expression = UsersFactory.eINSTANCE.createAuthenticationExpression();
		expression.setProtocol(new ExpressionProtocol.Berlin().identifier());
		assessment.setExpression(expression);
		expression.getTokens().addAll(assessment.getTokens());
	}

	private static void addTokens(
			RuntimeEnvironmentAssessment assessment, //
			SimpleMapExpression expression, //
			Map<String, RuntimeEnvironmentProperty> properties) {
		// One token per expression key. properties.get always finds a property here, since
		// createProperties was built from the same expression's keys.
		for (String key : expression.keys()) {
			RuntimeEnvironmentAssessmentToken token = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken();
			assessment.getTokens().add(token);
			token.setProperty(properties.get(key));
			token.setValue(expression.expected(key));
		}
	}

	private Map<String, RuntimeEnvironmentProperty> createProperties(
			RuntimeEnvironment environment, Collection<String> keys) {
		Map<String, RuntimeEnvironmentProperty> properties = new HashMap<>();
		for (String key : keys) {
			RuntimeEnvironmentProperty property = createProperty(key);
			environment.getCharacteristics().add(property);
			properties.put(key, property);
		}
		return properties;
	}

	private RuntimeEnvironmentProperty createProperty(String featuredName) {
		RuntimeEnvironmentProperty property = UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty();
		// Splits at the first dot, so "a.b.c" gives family "a" and name "b.c". A key with no dot
		// (index -1) or a leading dot (index 0) keeps the whole text as its name with no family
		// and leaves multiple unset.
		int dotIndex = featuredName.indexOf('.');
		if (dotIndex <= 0) {
			property.setName(featuredName);
			return property;
		}
		String family = featuredName.substring(0, dotIndex);
		property.setFamily(family);
		property.setName(featuredName.substring(dotIndex + 1));
		property.setMultiple(isMultipleFamily(family));
		return property;
	}

	/**
	 * True only when the family equals that of the disk serial or the network interface MAC
	 * address inspection properties.
	 */
	private static boolean isMultipleFamily(String family) {
		return family.equals(new Disk.Serial().family()) //
				|| family.equals(new NetworkInterface.MacAddress().family());
	}

}
