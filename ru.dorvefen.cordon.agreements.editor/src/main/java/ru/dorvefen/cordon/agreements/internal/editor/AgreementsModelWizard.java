/*
 * Configures the base model creation wizard for agreements models by passing the agreements edit
 * plugin and the agreements package singleton.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import org.eclipse.passage.lic.agreements.edit.AgreementsEditPlugin;
import org.eclipse.passage.lic.agreements.model.meta.AgreementsPackage;

import ru.dorvefen.cordon.ui.workbench.wizards.BaseModelWizard;

public final class AgreementsModelWizard extends BaseModelWizard {

	public AgreementsModelWizard() {
		super(AgreementsEditPlugin.INSTANCE, AgreementsPackage.eINSTANCE);
	}

}
