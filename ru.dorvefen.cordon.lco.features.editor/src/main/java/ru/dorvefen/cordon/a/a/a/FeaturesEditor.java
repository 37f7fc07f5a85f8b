/*
 * Configures the shared model editor base for the features domain, giving it the plugin handle, a
 * diagnostic source id, the domain name and the Features.xmi file extension.
 */
package ru.dorvefen.cordon.a.a.a;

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
