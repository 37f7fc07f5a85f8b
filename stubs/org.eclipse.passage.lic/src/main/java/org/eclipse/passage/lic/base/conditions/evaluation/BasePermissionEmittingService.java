// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.evaluation;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.conditions.Condition;
import org.eclipse.passage.lic.api.conditions.ConditionPack;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluatorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionPasringRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.Permission;
import org.eclipse.passage.lic.api.conditions.evaluation.PermissionEmittingService;
import org.eclipse.passage.lic.api.diagnostic.Trouble;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.BaseDiagnostic;

/**
 * Emits a permission for each condition that is valid now and whose expression the runtime
 * environment of its evaluation type satisfies. An expression reads {@code protocol!!content};
 * without the {@code !!} it is content of the default protocol.
 */
public final class BasePermissionEmittingService implements PermissionEmittingService {

	private final ExpressionPasringRegistry parsers;
	private final ExpressionTokenAssessorsRegistry assessors;
	private final ExpressionEvaluatorsRegistry evaluators;

	public BasePermissionEmittingService(ExpressionPasringRegistry parsers, ExpressionTokenAssessorsRegistry assessors,
			ExpressionEvaluatorsRegistry evaluators) {
		this.parsers = parsers;
		this.assessors = assessors;
		this.evaluators = evaluators;
	}

	@Override
	public StringServiceId id() {
		return new StringServiceId("base-permission-emitter"); //$NON-NLS-1$
	}

	@Override
	public ServiceInvocationResult<Collection<Permission>> emit(ConditionPack pack, LicensedProduct product) {
		List<Permission> permissions = new ArrayList<>();
		List<Trouble> troubles = new ArrayList<>();
		ZonedDateTime now = ZonedDateTime.now();
		for (Condition condition : pack.conditions()) {
			if (!condition.validAt(now)) {
				troubles.add(new Trouble(String.format("Condition %s of %s is not valid now", condition.identifier(), pack.origin()))); //$NON-NLS-1$
				continue;
			}
			try {
				evaluate(condition);
				permissions.add(new Permission(product, condition, now, condition.until()));
			} catch (Exception e) {
				troubles.add(new Trouble(String.format("Condition %s of %s is not satisfied", condition.identifier(), pack.origin()), e)); //$NON-NLS-1$
			}
		}
		return new BaseServiceInvocationResult<>(new BaseDiagnostic(Collections.emptyList(), troubles), permissions);
	}

	private void evaluate(Condition condition) throws Exception {
		int split = condition.expression().indexOf("!!"); //$NON-NLS-1$
		ExpressionProtocol protocol = split < 0 ? new ExpressionProtocol.Default()
				: new ExpressionProtocol.Of(condition.expression().substring(0, split));
		String content = condition.expression().substring(split < 0 ? 0 : split + 2);
		evaluators.get().service(protocol).evaluate( //
				parsers.get().service(protocol).parsed(content), //
				assessors.get().service(condition.type()));
	}

}
