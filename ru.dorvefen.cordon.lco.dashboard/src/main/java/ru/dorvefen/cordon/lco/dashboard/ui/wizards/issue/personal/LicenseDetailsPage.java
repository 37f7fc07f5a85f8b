/*
 * Read-only wizard page that shows a text description of the license pack. The pack comes from a
 * supplier, which the wizard points at its shared template. The description is regenerated on
 * every init, so it reflects the latest edits. createControl must run first, since init writes
 * into the text widget it creates.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.function.Supplier;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.described.DescribedPersonalLicense;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;

final class LicenseDetailsPage extends StateRelyingPage {

	/**
	 * Null until createControl runs; an init before that would throw NullPointerException.
	 */
	private Text detailsText;
	private final Supplier<PersonalLicensePack> licenseSupplier;

	LicenseDetailsPage(Supplier<PersonalLicensePack> licenseSupplier) {
		super(LicenseDetailsPage.class.getSimpleName());
		this.licenseSupplier = licenseSupplier;
		setTitle(IssueLicensePageMessages.IssueLicenseDetailsPage_page_title);
		setDescription(IssueLicensePageMessages.IssueLicenseDetailsPage_page_description);
	}

	@Override
	public final void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		container.setLayout(new GridLayout());
		detailsText = new Text(container, SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		detailsText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setControl(container);
		Dialog.applyDialogFont(container);
	}

	@Override
	public final void init() {
		// Builds the description from whatever state the supplied pack has right now, replacing
		// any earlier text.
		detailsText.setText(new DescribedPersonalLicense(licenseSupplier.get()).get());
	}

}
