/*
 * Specializes the shared model wizard with the features edit plugin and the features EMF package
 * as its settings.
 */
package ru.dorvefen.cordon.a.a.a;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.features.edit.FeaturesEditPlugin;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

public final class FeaturesModelWizard extends BaseModelWizard {

	public FeaturesModelWizard() {
		super(FeaturesEditPlugin.INSTANCE, FeaturesPackage.eINSTANCE);
	}

}
