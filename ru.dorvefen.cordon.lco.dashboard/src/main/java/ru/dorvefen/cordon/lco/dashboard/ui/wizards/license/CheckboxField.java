/*
 * A license-wizard field shown as a checkbox whose Boolean state is its data. It starts from the
 * constructor's flag, and each toggle goes into the widget data and then the modified callback.
 * Values given to reflectData are shown as the checked state, and error never reports a problem.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

final class CheckboxField extends AbstractLicenseField {

	private final String labelText;
	private Button checkbox;

	protected CheckboxField(String label, boolean initial, Runnable modified, LabelProvider labels,
			MandatoryService mandatoryService) {
		super(Optional.of(Boolean.valueOf(initial)), modified, labels, mandatoryService);
		this.labelText = label;
	}

	@Override
	public final Optional<String> error() {
		// checkboxes are never mandatory because they always provide
		// corresponding Boolean value
		return Optional.empty();
	}

	@Override
	protected final void enableAuxiliaryControls(boolean status) {
		// there are no additional controls there
	}

	@Override
	protected final void reflectData(Object data) {
		// Data must be a Boolean: any other type fails the cast, and null fails on booleanValue.
		Boolean licValue = Boolean.class.cast(data);
		checkbox.setSelection(licValue.booleanValue());
	}

	@Override
	protected final String label() {
		return labelText;
	}

	@Override
	protected final Control control(Composite parent) {
		checkbox = new Button(parent, SWT.CHECK);
		checkbox.addSelectionListener(SelectionListener.widgetSelectedAdapter(se -> {
			checkbox.setData(Boolean.valueOf(checkbox.getSelection()));
			modified.run();
		}));
		checkbox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// The empty filler label takes the second grid cell, so the checkbox row covers the same
		// two columns that a text field spans.
		new Label(parent, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return checkbox;
	}

}
