/*
 * Base for license-wizard fields edited in one bordered text box: subclasses supply the label and
 * the error message. This class builds the box and stores its trimmed text as widget data on every
 * edit. It shows incoming values through the label provider and reports an error whenever the
 * field's data is absent or blank.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

abstract class AbstractTextField extends AbstractLicenseField {

	private Text text;

	protected AbstractTextField(Optional<Object> initialValue, Runnable modified, LabelProvider labels,
			MandatoryService mandatoryService) {
		super(initialValue, modified, labels, mandatoryService);
	}

	@Override
	public Optional<String> error() {
		// Data such as "   " counts as not committed, because it is trimmed before the emptiness
		// test; the cast assumes the data is a String.
		boolean commited = !data().isEmpty() && !((String) data().get()).trim().isEmpty();
		if (!commited) {
			return Optional.of(errorMessage());
		}
		return Optional.empty();
	}

	@Override
	protected void enableAuxiliaryControls(boolean status) {
		// there are no additional controls there
	}

	@Override
	protected void reflectData(Object data) {
		String licValue = String.class.cast(data);
		text.setText(labels.getText(licValue));
	}

	@Override
	protected abstract String label();

	protected abstract String errorMessage();

	@Override
	protected Control control(Composite parent) {
		text = new Text(parent, SWT.BORDER);
		text.addModifyListener(event -> {
			text.setData(text.getText().trim());
			modified.run();
		});
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return text;
	}

}
