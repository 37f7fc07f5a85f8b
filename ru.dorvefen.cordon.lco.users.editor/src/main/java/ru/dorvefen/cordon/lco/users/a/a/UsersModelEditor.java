/*
 * Configures the generic model editor for users models. It supplies a diagnostic source, the
 * domain name "users" and the file extension. It also registers a viewer filter built from two
 * EClasses of the users package.
 */
package ru.dorvefen.cordon.lco.users.a.a;

import java.util.Set;

import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.users.editor.UsersEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersModelEditor extends LcoModelEditor {

	public UsersModelEditor() {
		super(UsersEditorPlugin.getPlugin());
		// Set.of throws if either EClass were null, or if both were the same object. So this
		// constructor depends on the package exposing two distinct classes.
		filters.add(//
				new EClassViewerFilter(//
						Set.of(//
								UsersPackage.eINSTANCE.getContact(),
								UsersPackage.eINSTANCE.getRuntimeEnvironment())));
	}

	@Override
	protected final String diagnosticSource() {
		return "ru.dorvefen.cordon.users.editor";
	}

	@Override
	protected final String domainName() {
		return "users";
	}

	@Override
	protected final String fileExtension() {
		// The extension is taken from the Users.xmi constant rather than written as a literal.
		return Users.xmi.id();
	}
}
