/*
 * Wizard for new users models; all its behavior comes from BaseModelWizard, given the users edit
 * plugin and metamodel package.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersModelWizard extends BaseModelWizard {

	public UsersModelWizard() {
		super(UsersEditPlugin.INSTANCE, UsersPackage.eINSTANCE);
	}

}
