/*
 * Configures the shared model editor for keys models. It hands over the UI plugin implementation,
 * adds a viewer filter built from the ProductRef EClass, and supplies the keys XMI extension, the
 * domain name and a diagnostic source id.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

import java.util.Set;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.keys.editor.KeysEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

public final class KeysModelEditor extends LcoModelEditor {

	public KeysModelEditor() {
		super(KeysEditorPlugin.getPlugin());
		filters.add(new EClassViewerFilter(Set.of(KeysPackage.eINSTANCE.getProductRef())));
	}

	@Override
	protected final String fileExtension() {
		return Keys.xmi.id();
	}

	@Override
	protected final String domainName() {
		// Matches the domain name property declared on KeyDomainRegistry.
		return "keys"; //$NON-NLS-1$
	}

	@Override
	protected final String diagnosticSource() {
		return "ru.dorvefen.cordon.keys.editor"; //$NON-NLS-1$
	}
}
