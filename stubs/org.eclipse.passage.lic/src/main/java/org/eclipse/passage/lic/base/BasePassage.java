// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.conditions.ConditionPack;
import org.eclipse.passage.lic.api.conditions.evaluation.Permission;
import org.eclipse.passage.lic.api.conditions.evaluation.PermissionEmittingService;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.requirements.FeatureIdentifier;
import org.eclipse.passage.lic.api.requirements.Requirement;
import org.eclipse.passage.lic.api.requirements.ResolvedRequirements;
import org.eclipse.passage.lic.api.restrictions.PermissionsExaminationService;
import org.eclipse.passage.lic.api.restrictions.Restriction;

/**
 * Runs the access cycle of the supplied framework for a feature: its requirements, the conditions
 * mined for the product, the permissions they emit on this environment, their examination. A
 * feature can be used when no restriction of level error or fatal remains on it. A feature that no
 * requirement names is not under licence. With no framework, or on any failure, it cannot be used.
 */
public final class BasePassage {

	private final FrameworkAware aware;

	public BasePassage(FrameworkAware aware) {
		this.aware = aware;
	}

	public boolean canUse(String feature) {
		return canUse(new BaseFeatureIdentifier(feature));
	}

	public boolean canUse(FeatureIdentifier feature) {
		return aware.withFramework(framework -> restrictions(framework, feature.identifier())).flatMap(found -> found)
				.map(restrictions -> restrictions.stream().noneMatch(r -> r.requirement().restrictionLevel().blocks()))
				.orElse(false);
	}

	private Optional<List<Restriction>> restrictions(Framework framework, String feature) {
		try {
			AccessCycleConfiguration configuration = framework.accessCycleConfiguration();
			LicensedProduct product = framework.product();
			List<Requirement> requirements = new ArrayList<>();
			for (ResolvedRequirements resolved : configuration.requirementResolvers().get().services()) {
				resolved.all().data().orElseThrow().stream()
						.filter(requirement -> requirement.feature().identifier().identifier().equals(feature))
						.forEach(requirements::add);
			}
			List<Restriction> restrictions = new ArrayList<>();
			if (requirements.isEmpty()) {
				return Optional.of(restrictions);
			}
			List<Permission> permissions = new ArrayList<>();
			for (MinedConditions miner : configuration.conditionMiners().get().services()) {
				for (ConditionPack pack : miner.all(product).data().orElseThrow()) {
					for (PermissionEmittingService emitter : configuration.permissionEmitters().get().services()) {
						permissions.addAll(emitter.emit(pack, product).data().orElseThrow());
					}
				}
			}
			Collection<PermissionsExaminationService> examinators = configuration.examinators().get().services();
			if (examinators.isEmpty()) {
				return Optional.empty();
			}
			for (PermissionsExaminationService examinator : examinators) {
				restrictions.addAll(examinator.examine(requirements, permissions).restrictions());
			}
			return Optional.of(restrictions);
		} catch (RuntimeException e) {
			return Optional.empty();
		}
	}

}
