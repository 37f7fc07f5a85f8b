/*
 * Sets up BaseModelEditor for the users model with the editor plug-in passed to super, the users
 * item providers for showing model objects, and fixed diagnostic source and domain name strings.
 */
package ru.dorvefen.cordon.users.internal.editor;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.passage.lic.users.edit.providers.UsersItemProviderAdapterFactory;

import ru.dorvefen.cordon.ui.workbench.editors.BaseModelEditor;
import ru.dorvefen.cordon.users.editor.UsersEditorPlugin;

public final class UsersEditor extends BaseModelEditor {

	public UsersEditor() {
		super(UsersEditorPlugin.getPlugin());
	}

	@Override
	protected void addDomainAdapterFactories(ComposedAdapterFactory composed) {
		composed.addAdapterFactory(new UsersItemProviderAdapterFactory());
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.users.editor";
	}

	@Override
	protected String domainName() {
		return "users";
	}
	
}
