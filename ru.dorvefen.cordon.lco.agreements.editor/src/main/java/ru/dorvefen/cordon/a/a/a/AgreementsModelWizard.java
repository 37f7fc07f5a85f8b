/*
 * Sets up the base model wizard for agreements by giving it the agreements edit plugin instance
 * and the agreements package singleton.
 */
package ru.dorvefen.cordon.a.a.a;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.agreements.edit.AgreementsEditPlugin;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

public final class AgreementsModelWizard extends BaseModelWizard {

	public AgreementsModelWizard() {
		super(AgreementsEditPlugin.INSTANCE, AgreementsPackage.eINSTANCE);
	}

}
