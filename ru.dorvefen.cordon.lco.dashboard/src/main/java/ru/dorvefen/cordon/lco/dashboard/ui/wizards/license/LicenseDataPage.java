/*
 * Builds a wizard page whose content is a three-column grid filled by a supplied callback. Once
 * the callback has added the field controls, the dialog font is applied, the grid becomes the
 * page's control, and the update callback runs once so the page reflects the fields' initial
 * values.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.function.Consumer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page a composed page builds: its fields in a three-column grid.
 */
public final class LicenseDataPage extends WizardPage {

	private final Consumer<Composite> fields;
	private final Runnable update;

	LicenseDataPage(String name, String title, String description, Consumer<Composite> fields, Runnable update) {
		super(name);
		setTitle(title);
		setDescription(description);
		this.fields = fields;
		this.update = update;
	}

	@Override
	public void createControl(Composite parent) {
		Composite content = new Composite(parent, SWT.NONE);
		// The three columns may differ in width; each field lays its row out across them.
		content.setLayout(new GridLayout(3, false));
		content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fields.accept(content);
		Dialog.applyDialogFont(content);
		setControl(content);
		update.run();
	}

}
