/*
 * Binds the generic model creation wizard to the agreements edit plug-in and the agreements EMF
 * package, so the base wizard creates models of that package.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.agreements.edit.AgreementsEditPlugin;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

public final class AgreementsModelWizard extends BaseModelWizard {

	public AgreementsModelWizard() {
		super(AgreementsEditPlugin.INSTANCE, AgreementsPackage.eINSTANCE);
	}
}
