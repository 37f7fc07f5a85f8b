/*
 * Base for the fields of licence forms. A subclass supplies the label text, the control and how a
 * value is shown. This class creates both widgets, seeds the initial value and switches them on or
 * off. The value lives in the control's data, so once the control exists data() reads it from
 * there.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A field of a licence form: a label and a control taking three grid columns; the value is kept as
 * the control's data.
 */
public abstract class AbstractLicenseField {

	protected final Runnable modified;
	protected final LabelProvider labels;
	protected final MandatoryService service;
	private final Optional<Object> initial;
	private Label label;
	private Control control;

	protected AbstractLicenseField(Optional<Object> initialValue, Runnable modified, LabelProvider labels,
			MandatoryService service) {
		this.initial = initialValue;
		this.modified = modified;
		this.labels = labels;
		this.service = service;
	}

	/**
	 * The initial value until the control is installed.
	 */
	public Optional<?> data() {
		if (control == null || control.isDisposed()) {
			return initial;
		}
		// ofNullable makes a control without data read as empty; after disposal the initial value
		// is returned again.
		return Optional.ofNullable(control.getData());
	}

	public abstract Optional<String> error();

	public void installControll(Composite parent) {
		label = new Label(parent, SWT.NONE);
		// The label is created before the control so it comes first among the parent's children.
		label.setText(label());
		control = control(parent);
		initial.ifPresent(value -> {
			control.setData(value);
			reflectData(value);
		});
	}

	public void enable(boolean enabled) {
		// Before installation, or once disposed, there are no widgets to change, so the call does
		// nothing.
		if (control == null || control.isDisposed()) {
			return;
		}
		label.setEnabled(enabled);
		control.setEnabled(enabled);
		enableAuxiliaryControls(enabled);
	}

	protected abstract void enableAuxiliaryControls(boolean status);

	protected abstract void reflectData(Object data);

	protected abstract String label();

	protected abstract Control control(Composite parent);

}
