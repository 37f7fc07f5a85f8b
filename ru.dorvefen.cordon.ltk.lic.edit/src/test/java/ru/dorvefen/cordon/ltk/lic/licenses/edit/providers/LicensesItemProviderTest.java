/*
 * Checks that a new plan feature offered for a license plan already carries a feature reference
 * with a version match.
 */
package ru.dorvefen.cordon.ltk.lic.licenses.edit.providers;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.junit.jupiter.api.Test;

final class LicensesItemProviderTest {

	@Test
	void newPlanFeatureComesWithFeatureReferenceAndVersionMatch() {
		// The domain uses the licenses adapter factory alone, so the plan's new-child descriptors
		// come from LicensesItemProvider.
		EditingDomain domain = new AdapterFactoryEditingDomain(new LicensesItemProviderAdapterFactory(),
				new BasicCommandStack());
		// Takes the first descriptor value that is a LicensePlanFeature; orElseThrow fails the
		// test if none is offered.
		LicensePlanFeature feature = domain.getNewChildDescriptors(LicensesFactory.eINSTANCE.createLicensePlan(), null)
				.stream().map(child -> ((CommandParameter) child).getValue()).filter(LicensePlanFeature.class::isInstance)
				.map(LicensePlanFeature.class::cast).findFirst().orElseThrow();
		assertNotNull(feature.getFeature().getVersionMatch());
	}

}
