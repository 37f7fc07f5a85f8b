/*
 * Adapts the shared model editor to features models by giving it the features editor plugin, a
 * diagnostic source id, the domain "features" and the file extension from Features.xmi.
 */
package ru.dorvefen.cordon.features.internal.editor;

import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.features.editor.FeaturesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;

public final class FeaturesEditor extends LcoModelEditor {

	public FeaturesEditor() {
		super(FeaturesEditorPlugin.getPlugin());
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.features.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "features"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		return Features.xmi.id();
	}

}
