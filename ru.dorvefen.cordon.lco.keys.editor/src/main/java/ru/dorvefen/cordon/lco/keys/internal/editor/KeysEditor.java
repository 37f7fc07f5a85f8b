/*
 * Adapts the generic model editor to keys documents by passing it this plugin, adding a viewer
 * filter keyed on the product reference class, and supplying the diagnostic source, domain name
 * and file extension.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

import java.util.Set;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.keys.editor.KeysEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

public final class KeysEditor extends LcoModelEditor {

	public KeysEditor() {
		super(KeysEditorPlugin.getPlugin());
		// Filter matches only the product reference EClass, taken from the package's singleton
		// metadata.
		filters.add(new EClassViewerFilter(Set.of(KeysPackage.eINSTANCE.getProductRef())));
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.keys.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "keys"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		// Extension comes from the shared Keys xmi constant rather than a literal.
		return Keys.xmi.id();
	}
}
