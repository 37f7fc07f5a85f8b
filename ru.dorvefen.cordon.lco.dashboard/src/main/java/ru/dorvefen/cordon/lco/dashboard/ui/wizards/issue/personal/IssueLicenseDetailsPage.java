/*
 * Shows a read-only, human-readable description of a personal license pack on a wizard page.
 * createControl builds one scrolling, wrapping text field that fills the page. init later fills
 * that field by asking the pack supplier for the pack and turning it into text through
 * DescribedPersonalLicense.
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

final class IssueLicenseDetailsPage extends StateRelyingPage {

	/**
	 * Evaluated on each init, so the text reflects the pack the supplier yields at that moment,
	 * not one captured at construction.
	 */
	private final Supplier<PersonalLicensePack> pack;
	private Text info;

	IssueLicenseDetailsPage(Supplier<PersonalLicensePack> pack) {
		super(IssueLicenseDetailsPage.class.getSimpleName());
		this.pack = pack;
		setTitle(IssueLicensePageMessages.IssueLicenseDetailsPage_page_title);
		setDescription(IssueLicensePageMessages.IssueLicenseDetailsPage_page_description);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		composite.setLayout(new GridLayout());
		info = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
		info.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setControl(composite);
		Dialog.applyDialogFont(composite);
	}

	@Override
	public void init() {
		// Needs createControl to have run first, since info is only assigned there and is null
		// before that.
		info.setText(new DescribedPersonalLicense(pack.get()).get());
	}
}
