/*
 * Specialises the base model editor for agreements models by giving it the plugin, the item
 * provider factory for agreement objects, and the names used for diagnostics and the editing
 * domain.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.passage.lic.agreements.edit.providers.AgreementsItemProviderAdapterFactory;

import ru.dorvefen.cordon.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.ui.workbench.editors.BaseModelEditor;

public final class AgreementsEditor extends BaseModelEditor {

	public AgreementsEditor() {
		super(AgreementsEditorPlugin.getPlugin());
	}

	@Override
	protected void addDomainAdapterFactories(ComposedAdapterFactory composed) {
		// Lets the composed factory adapt agreement model objects to their item providers.
		composed.addAdapterFactory(new AgreementsItemProviderAdapterFactory());
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.agreements.editor";
	}

	@Override
	protected String domainName() {
		return "agreements";
	}

}
