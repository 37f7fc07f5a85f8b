/*
 * Builds small model graphs through UsersFactory for the tests in this package. It makes an
 * environment with one property, hosts placed in an environment, and assessments placed on a host.
 * Each helper adds what it makes to its parent before returning it. The assessment helper then
 * takes its token's property from host.getEnvironment() and the first characteristic there, so its
 * host should come from host() on an environment from environment().
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Date;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

/**
 * A hardware environment with one multiple property "disk.serial", and hosts holding assessments
 * of that property.
 */
final class UsersTestData {

	private final UsersFactory factory = UsersFactory.eINSTANCE;

	RuntimeEnvironment environment() {
		RuntimeEnvironment environment = factory.createRuntimeEnvironment();
		environment.setName("hardware"); //$NON-NLS-1$
		RuntimeEnvironmentProperty property = factory.createRuntimeEnvironmentProperty();
		property.setFamily("disk"); //$NON-NLS-1$
		property.setName("serial"); //$NON-NLS-1$
		// The property allows several values.
		property.setMultiple(true);
		environment.getCharacteristics().add(property);
		return environment;
	}

	/**
	 * A null closed date is how the tests make a host that is still open.
	 */
	RuntimeEnvironmentHost host(RuntimeEnvironment environment, Date opened, Date closed) {
		RuntimeEnvironmentHost host = factory.createRuntimeEnvironmentHost();
		host.setName("workstation"); //$NON-NLS-1$
		host.setOpened(opened);
		host.setClosed(closed);
		environment.getHosts().add(host);
		return host;
	}

	/**
	 * An assessment reporting the serial, with an expression of that token when asked.
	 */
	RuntimeEnvironmentAssessment assessment(RuntimeEnvironmentHost host, Date reported, String serial,
			boolean expressed) {
		RuntimeEnvironmentAssessment assessment = factory.createRuntimeEnvironmentAssessment();
		// Reported is a list, and the helper adds a single date to it.
		assessment.getReported().add(reported);
		RuntimeEnvironmentAssessmentToken token = factory.createRuntimeEnvironmentAssessmentToken();
		// The token always takes the environment's first characteristic, so properties added later
		// by a test do not change it.
		token.setProperty(host.getEnvironment().getCharacteristics().get(0));
		token.setValue(serial);
		assessment.getTokens().add(token);
		host.getAssessments().add(assessment);
		// An expression with protocol "berlin" is always attached. When expressed is false, its
		// token list stays empty, which the rule tests use for an assessment with no usable
		// expression.
		assessment.setExpression(factory.createAuthenticationExpression());
		assessment.getExpression().setProtocol("berlin"); //$NON-NLS-1$
		if (expressed) {
			// The same token object is listed both in the assessment's tokens and in its
			// expression.
			assessment.getExpression().getTokens().add(token);
		}
		return assessment;
	}

}
