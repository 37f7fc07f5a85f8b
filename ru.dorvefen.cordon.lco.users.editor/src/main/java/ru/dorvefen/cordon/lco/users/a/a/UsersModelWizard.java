/*
 * Binds the generic model wizard to the users edit plugin and the users EMF package.
 */
package ru.dorvefen.cordon.lco.users.a.a;

import ru.dorvefen.cordon.lco.workbench.viewers.BaseModelWizard;
import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersModelWizard extends BaseModelWizard {

	public UsersModelWizard() {
		super(UsersEditPlugin.INSTANCE, UsersPackage.eINSTANCE);
	}
}
