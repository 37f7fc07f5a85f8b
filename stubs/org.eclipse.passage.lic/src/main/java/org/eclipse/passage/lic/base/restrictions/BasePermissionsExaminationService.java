// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.restrictions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.agreements.AgreementAcceptanceService;
import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.eclipse.passage.lic.api.conditions.Condition;
import org.eclipse.passage.lic.api.conditions.evaluation.Permission;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.api.requirements.Requirement;
import org.eclipse.passage.lic.api.restrictions.ExaminationCertificate;
import org.eclipse.passage.lic.api.restrictions.PermissionsExaminationService;
import org.eclipse.passage.lic.api.restrictions.Restriction;

/**
 * A requirement is restricted when no permission of the product covers its feature and version,
 * and for each of its agreements not accepted.
 */
public final class BasePermissionsExaminationService implements PermissionsExaminationService {

	private final AgreementAcceptanceService acceptance;
	private final Supplier<LicensedProduct> product;

	public BasePermissionsExaminationService(AgreementAcceptanceService acceptance, Supplier<LicensedProduct> product) {
		this.acceptance = acceptance;
		this.product = product;
	}

	@Override
	public StringServiceId id() {
		return new StringServiceId("base-examination"); //$NON-NLS-1$
	}

	@Override
	public ExaminationCertificate examine(Collection<Requirement> requirements, Collection<Permission> permissions) {
		List<Restriction> restrictions = new ArrayList<>();
		for (Requirement requirement : requirements) {
			if (permissions.stream().noneMatch(permission -> covers(permission, requirement))) {
				restrictions.add(new Restriction(requirement, String.format("No licence grants %s %s", //$NON-NLS-1$
						requirement.feature().identifier().identifier(), requirement.feature().version())));
			}
			for (ResolvedAgreement agreement : requirement.agreements()) {
				if (!acceptance.accepted(agreement)) {
					restrictions.add(new Restriction(requirement,
							String.format("Agreement %s is not accepted", agreement.path()))); //$NON-NLS-1$
				}
			}
		}
		return new ExaminationCertificate(restrictions);
	}

	private boolean covers(Permission permission, Requirement requirement) {
		Condition condition = permission.condition();
		return permission.product().identifier().equals(product.get().identifier())
				&& permission.product().version().equals(product.get().version())
				&& condition.feature().equals(requirement.feature().identifier().identifier())
				&& condition.rule().matches(condition.version(), requirement.feature().version());
	}

}
