/*
 * Adapts the generic model editor to users documents. The constructor binds it to the plugin and
 * adds a viewer filter, and the overrides return the diagnostic source, domain name and file
 * extension.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

import java.util.Set;

import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.users.editor.UsersEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersEditor extends LcoModelEditor {

	public UsersEditor() {
		super(UsersEditorPlugin.getPlugin());
		// The filter is built from the Contact and RuntimeEnvironment classes of the users
		// metamodel; what it shows or hides depends on EClassViewerFilter.
		filters.add(new EClassViewerFilter(
				Set.of(UsersPackage.eINSTANCE.getContact(), UsersPackage.eINSTANCE.getRuntimeEnvironment())));
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.users.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "users"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		// The extension comes from the Users.xmi constant.
		return Users.xmi.id();
	}

}
