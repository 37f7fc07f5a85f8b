/*
 * Model wizard given the licenses edit plug-in and the licenses EMF package; all other behaviour
 * comes from BaseModelWizard.
 */
package ru.dorvefen.cordon.lco.licenses.a.a;

import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.licenses.edit.LicensesEditPlugin;

public final class LicensesModelWizard extends BaseModelWizard {

	public LicensesModelWizard() {
		super(LicensesEditPlugin.INSTANCE, LicensesPackage.eINSTANCE);
	}

}
