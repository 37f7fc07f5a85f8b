/*
 * A field whose value is picked in a dialog rather than typed. A read-only text shows the value's
 * label, and a Select button calls choose with the shell from the service and the current value. A
 * pick is stored as the text's data, shown, and reported through modified. A cancelled pick
 * changes nothing and does not run modified.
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;

/**
 * A read-only text showing the chosen value and a button to choose it in a dialog over the shell of
 * the context.
 */
abstract class ChoiceField<T> extends AbstractLicenseField {

	private Text text;
	private Button select;

	ChoiceField(Optional<Object> initial, Runnable modified, LabelProvider labels, MandatoryService service) {
		super(initial, modified, labels, service);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Optional<T> data() {
		// Unchecked cast; callers rely on the initial value and every pick being a T.
		return (Optional<T>) super.data();
	}

	@Override
	public Optional<String> error() {
		// An empty value is the only error, and its text comes from missing().
		return data().isPresent() ? Optional.empty() : Optional.of(missing());
	}

	protected abstract String missing();

	/**
	 * Empty when the choice is cancelled.
	 */
	protected abstract Optional<T> choose(Shell shell, Optional<T> current);

	@Override
	protected void enableAuxiliaryControls(boolean status) {
		// Only the button is switched here; the base class already switches the label and the
		// text.
		select.setEnabled(status);
	}

	@Override
	protected void reflectData(Object value) {
		text.setText(labels.getText(value));
	}

	@Override
	protected Control control(Composite parent) {
		text = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		select = new Button(parent, SWT.PUSH);
		select.setText(IssueLicensePageMessages.PageFields_select);
		select.addSelectionListener(SelectionListener
				.widgetSelectedAdapter(e -> choose(service.get(Shell.class), data()).ifPresent(this::chosen)));
		// The text, not the button, is returned, so the text is the control whose data holds the
		// value.
		return text;
	}

	private void chosen(T value) {
		text.setData(value);
		reflectData(value);
		modified.run();
	}

}
