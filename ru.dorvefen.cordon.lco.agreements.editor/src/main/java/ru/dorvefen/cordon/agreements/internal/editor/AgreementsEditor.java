/*
 * Configures the shared model editor for agreements files by passing it the plug-in and by
 * supplying a diagnostic source id, a domain name and a file extension taken from the Agreements
 * xmi constant.
 */
package ru.dorvefen.cordon.agreements.internal.editor;

import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;

public final class AgreementsEditor extends LcoModelEditor {

	public AgreementsEditor() {
		super(AgreementsEditorPlugin.getPlugin());
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.agreements.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "agreements"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		return Agreements.xmi.id();
	}
}
