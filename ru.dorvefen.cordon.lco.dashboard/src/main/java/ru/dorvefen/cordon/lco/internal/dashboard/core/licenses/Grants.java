package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

/**
 * The feature grants of a plan, valid for the licence's period.
 */
final class Grants {

	private final LicensePlan plan;
	private final ValidityPeriod period;

	Grants(LicensePlan plan, ValidityPeriod period) {
		this.plan = plan;
		this.period = period;
	}

	/**
	 * A grant of capacity 1 per feature and host, so the licence serves on any of the hosts.
	 */
	List<FeatureGrant> personal(List<EvaluationInstructions> hosts) {
		List<FeatureGrant> grants = new ArrayList<>();
		for (LicensePlanFeature feature : plan.getFeatures()) {
			for (EvaluationInstructions host : hosts) {
				// This yields features times hosts grants, for example 3 features and 2 hosts give
				// 6. An empty host list yields no grants at all. Each grant gets its own copy of
				// the host, so no two grants share one object.
				grants.add(grant(feature, 1, EcoreUtil.copy(host)));
			}
		}
		return grants;
	}

	/**
	 * A grant per feature; the server counts the capacity out to the users.
	 */
	List<FeatureGrant> floating(int capacity) {
		List<FeatureGrant> grants = new ArrayList<>();
		for (LicensePlanFeature feature : plan.getFeatures()) {
			// A null authentication ties the grant to no host. Every feature gets the same
			// capacity.
			grants.add(grant(feature, capacity, null));
		}
		return grants;
	}

	private FeatureGrant grant(LicensePlanFeature feature, int capacity, EvaluationInstructions authentication) {
		FeatureGrant grant = LicensesFactory.eINSTANCE.createFeatureGrant();
		// The feature is copied, so the grant never takes the plan's own feature object.
		grant.setFeature(EcoreUtil.copy(feature.getFeature()));
		grant.setValid(period.closed());
		grant.setCapacity(capacity);
		grant.setAuthentication(authentication);
		return grant;
	}

}
