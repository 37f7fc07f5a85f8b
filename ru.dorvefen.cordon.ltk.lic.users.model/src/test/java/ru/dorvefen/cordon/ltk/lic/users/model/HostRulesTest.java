/*
 * Tests three host rules on graphs built by UsersTestData. HostIsActive is judged by a host's
 * opened and closed dates. LatestReasonableAssessment picks the assessment reported last among
 * those whose expression has tokens. HostsReadyForLicensing keeps a user's active hosts that have
 * such an assessment and gives that assessment's expression.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

final class HostRulesTest {

	private final UsersTestData data = new UsersTestData();
	/**
	 * The time is taken once per test instance, and past and future sit 100 000 ms, that is 100
	 * seconds, on either side of it.
	 */
	private final long now = System.currentTimeMillis();
	private final Date past = new Date(now - 100_000);
	private final Date future = new Date(now + 100_000);

	@Test
	void hostIsActiveOnlyBetweenOpenedAndClosed() {
		RuntimeEnvironment environment = data.environment();
		HostIsActive active = new HostIsActive();
		// A null closed date counts as still open.
		assertTrue(active.test(data.host(environment, past, null)));
		assertTrue(active.test(data.host(environment, past, future)));
		// A host closed in the past is inactive, and so is one that opens in the future.
		assertFalse(active.test(data.host(environment, past, past)));
		assertFalse(active.test(data.host(environment, future, null)));
	}

	@Test
	void latestReasonableAssessmentSkipsNewerOnesWithoutTokens() {
		RuntimeEnvironmentHost host = data.host(data.environment(), past, null);
		// Reports at 1000, 3000 and 2000 ms are added out of order. The one at 3000 has no
		// expression tokens, so it is passed over and 2000 wins.
		RuntimeEnvironmentAssessment older = data.assessment(host, new Date(1000), "S-1", true); //$NON-NLS-1$
		data.assessment(host, new Date(3000), "S-3", false); //$NON-NLS-1$
		RuntimeEnvironmentAssessment latest = data.assessment(host, new Date(2000), "S-2", true); //$NON-NLS-1$
		assertEquals(Optional.of(latest), new LatestReasonableAssessment(host).get());
		// Once the newest usable expression is emptied, the rule falls back to the report at 1000.
		latest.getExpression().getTokens().clear();
		assertEquals(Optional.of(older), new LatestReasonableAssessment(host).get());
		// A null expression is skipped like an empty one, leaving no assessment at all.
		older.setExpression(null);
		assertEquals(Optional.empty(), new LatestReasonableAssessment(host).get());
	}

	@Test
	void readyForLicensingAreActiveHostsWithUsableExpression() {
		User user = UsersFactory.eINSTANCE.createUser();
		RuntimeEnvironment environment = data.environment();
		user.getEnvironments().add(environment);
		RuntimeEnvironmentHost ready = data.host(environment, past, null);
		RuntimeEnvironmentAssessment assessment = data.assessment(ready, past, "S-1", true); //$NON-NLS-1$
		// This host was closed in the past, so it is inactive and left out.
		data.assessment(data.host(environment, past, past), past, "S-2", true); //$NON-NLS-1$
		// This host is active, but its expression has no tokens, so it is left out.
		data.assessment(data.host(environment, past, null), past, "S-3", false); //$NON-NLS-1$
		HostsReadyForLicensing licensable = new HostsReadyForLicensing(user);
		assertEquals(List.of(ready), licensable.hosts());
		assertEquals(assessment.getExpression(), licensable.expression(ready));
	}

}
