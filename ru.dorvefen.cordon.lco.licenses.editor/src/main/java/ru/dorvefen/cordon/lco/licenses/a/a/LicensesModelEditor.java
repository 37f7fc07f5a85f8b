/*
 * Configures the shared LCO model editor for licenses files. It binds the editor to the UI
 * plug-in, names its diagnostic source and domain, and takes its file extension from Licenses.xmi.
 */
package ru.dorvefen.cordon.lco.licenses.a.a;

import java.util.Set;

import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.licenses.editor.LicensesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;

public final class LicensesModelEditor extends LcoModelEditor {

	public LicensesModelEditor() {
		super(LicensesEditorPlugin.getPlugin());
		// Six EClasses from the licenses metamodel go to one viewer filter; EClassViewerFilter
		// decides how matching elements are treated.
		filters.add(new EClassViewerFilter(Set.of(//
				LicensesPackage.eINSTANCE.getPersonalLicenseRequisites(), //
				LicensesPackage.eINSTANCE.getFloatingLicenseRequisites(), //
				LicensesPackage.eINSTANCE.getFeatureRef(), //
				LicensesPackage.eINSTANCE.getValidityPeriodClosed(), //
				LicensesPackage.eINSTANCE.getEvaluationInstructions(), //
				LicensesPackage.eINSTANCE.getFloatingServer())));
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.lco.licenses.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "licenses"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		return Licenses.xmi.id();
	}

}
