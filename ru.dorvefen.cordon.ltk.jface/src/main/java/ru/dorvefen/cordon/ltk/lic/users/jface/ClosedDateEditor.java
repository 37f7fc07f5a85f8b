/*
 * Shows whether a RuntimeEnvironmentHost is active or closed, and offers a button that toggles
 * this. install builds the read-only text and the button, and show binds the host and editing
 * domain and refreshes both labels. The button writes the closed date through an EMF SetCommand on
 * the domain's command stack, so the change can be undone there. Until show has run, update and
 * the button handler do nothing.
 */
package ru.dorvefen.cordon.ltk.lic.users.jface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class ClosedDateEditor {

	private final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy"); //$NON-NLS-1$

	/**
	 * Stays empty until show, which is what the early returns in update and switchClosedState
	 * check.
	 */
	private Optional<RuntimeEnvironmentHost> input = Optional.empty();
	private EditingDomain edit;
	private Text info;
	private Button act;

	public final Composite install(Composite parent) {
		var result = owner(parent);
		info = new Text(result, SWT.READ_ONLY);
		info.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		info.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		act = new Button(result, SWT.PUSH);
		act.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		act.addSelectionListener(SelectionListener.widgetSelectedAdapter(this::switchClosedState));
		return result;
	}

	public final void show(RuntimeEnvironmentHost input, EditingDomain edit) {
		this.edit = edit;
		this.input = Optional.of(input);
		update();
	}

	private void update() {
		if (input.isEmpty()) {
			return;
		}
		// A null closed date means the host is active, and the button then offers to deactivate
		// it.
		var closed = input.get().getClosed();
		if (closed == null) {
			info.setText(Messages.getString("ClosedDateEditor.TextActive")); //$NON-NLS-1$
			act.setText(Messages.getString("ClosedDateEditor.ActDeactivate")); //$NON-NLS-1$
		} else {
			// The closed message is a format pattern that takes the formatted date as its single
			// argument.
			info.setText(String.format(Messages.getString("ClosedDateEditor.TextClosed"), format.format(closed))); //$NON-NLS-1$
			act.setText(Messages.getString("ClosedDateEditor.ActActivate")); //$NON-NLS-1$
		}
		// The label texts change length, so the row is laid out again to resize the text and the
		// button.
		info.getParent().layout();
	}

	private void switchClosedState(SelectionEvent e) {
		if (input.isEmpty()) {
			return;
		}
		var closed = input.get().getClosed();
		// The toggle works like this: an active host (null date) gets the current time, and a
		// closed host gets null, which reopens it.
		Date tobe = null;
		if (closed == null) {
			tobe = new Date();
		}
		var stack = edit.getCommandStack();
		// The host is changed through the command stack rather than its setter, so undo and redo
		// cover the change. This depends on show having set edit.
		stack.execute(SetCommand.create(edit, input.get(), UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Closed(), tobe));
		// The labels are refreshed right away from the model, which the command has already
		// changed.
		update();
	}

	private Composite owner(Composite parent) {
		Composite result;
		(result = new Composite(parent, SWT.BORDER)).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout layout;
		(layout = new GridLayout(2, false)).marginHeight = 1;
		layout.marginWidth = 1;
		result.setLayout(layout);
		return result;
	}

}
