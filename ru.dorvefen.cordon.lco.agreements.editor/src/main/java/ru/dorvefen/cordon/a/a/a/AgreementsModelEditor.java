/*
 * Fits the generic LcoModelEditor to the agreements domain. It hands the base class the editor
 * plugin's UI implementation and gives the diagnostic source, domain name and file extension the
 * base class asks for.
 */
package ru.dorvefen.cordon.a.a.a;

import ru.dorvefen.cordon.lco.agreements.editor.AgreementsEditorPlugin;
import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;

public final class AgreementsModelEditor extends LcoModelEditor {

	public AgreementsModelEditor() {
		// getPlugin() returns null until the nested Implementation has been constructed.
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
