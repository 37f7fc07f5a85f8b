/*
 * Binds BaseModelWizard to the users edit plug-in and the users model package, both given once
 * through the constructor.
 */
package ru.dorvefen.cordon.users.internal.editor;

import org.eclipse.passage.lic.users.edit.UsersEditPlugin;
import org.eclipse.passage.lic.users.model.meta.UsersPackage;

import ru.dorvefen.cordon.ui.workbench.wizards.BaseModelWizard;

public final class UsersModelWizard extends BaseModelWizard {
	
	public UsersModelWizard() {
		super(UsersEditPlugin.INSTANCE, UsersPackage.eINSTANCE);
	}

}
