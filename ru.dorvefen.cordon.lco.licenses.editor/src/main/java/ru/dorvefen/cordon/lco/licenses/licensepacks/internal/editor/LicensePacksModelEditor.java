/*
 * Configures the shared LCO model editor for decrypted license pack files. It reuses the licenses
 * UI plug-in and domain name but reports under its own diagnostic source.
 */
package ru.dorvefen.cordon.lco.licenses.licensepacks.internal.editor;

import java.util.Set;

import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

import ru.dorvefen.cordon.lco.licenses.editor.LicensesEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.jface.filters.EClassViewerFilter;

public final class LicensePacksModelEditor extends LcoModelEditor {

	public LicensePacksModelEditor() {
		super(LicensesEditorPlugin.getPlugin());
		// Same filtered classes as the licenses editor except FloatingServer, which is left out
		// here.
		filters.add(new EClassViewerFilter(Set.of(//
				LicensesPackage.eINSTANCE.getPersonalLicenseRequisites(), //
				LicensesPackage.eINSTANCE.getFloatingLicenseRequisites(), //
				LicensesPackage.eINSTANCE.getFeatureRef(), //
				LicensesPackage.eINSTANCE.getValidityPeriodClosed(), //
				LicensesPackage.eINSTANCE.getEvaluationInstructions())));
	}

	@Override
	protected String diagnosticSource() {
		return "ru.dorvefen.cordon.lco.licenses.licensepacks.editor"; //$NON-NLS-1$
	}

	@Override
	protected String domainName() {
		return "licenses"; //$NON-NLS-1$
	}

	@Override
	protected String fileExtension() {
		// The supplied value must start with the dot and be non-empty, because substring(1) throws
		// on an empty string; for example, ".abc" becomes "abc".
		String fullExtension = new PassageFileExtension.LicenseDecrypted().get();
		return fullExtension.substring(1); // drop initial dot because we need an extension here
	}

}
