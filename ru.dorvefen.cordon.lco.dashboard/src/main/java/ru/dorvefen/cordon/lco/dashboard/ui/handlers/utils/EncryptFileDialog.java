/*
 * Collects a source file and a product version and turns them into an encryption request. The
 * caller gets the request back only when the user confirms. Every edit of the path text and every
 * change reported by the version field rebuild the request. Each rebuild then enables the OK
 * button exactly when a request could be built. The request sits in a field shared by these
 * callbacks and openRequest, and it stays empty until a valid combination is entered.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils;

import java.io.File;
import java.util.Optional;

import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptFileRequest;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.ProductVersionField;
import ru.dorvefen.cordon.lco.workbench.MandatoryEclipseContext;
import ru.dorvefen.cordon.lco.workbench.viewers.DomainRegistryLabelProvider;
import ru.dorvefen.etc.swt.control.SelectFileFieldGroup;
import ru.dorvefen.etc.swt.control.VerticalFiller;

final class EncryptFileDialog extends TitleAreaDialog {

	EncryptFileDialog(Shell shell) {
		super(shell);
	}

	/**
	 * Empty until updateRequest finds a chosen version, a readable regular file and a writable
	 * folder. It is replaced as a whole on each rebuild, never patched.
	 */
	Optional<EncryptFileRequest> request = Optional.empty();
	private ProductVersionField versionField;
	private SelectFileFieldGroup fileField;

	/**
	 * open() blocks until the dialog closes. On Cancel or window close, the last built request is
	 * dropped, so only OK yields it.
	 */
	final Optional<EncryptFileRequest> openRequest() {
		return open() == Window.OK ? request : Optional.empty();
	}

	@Override
	public final void create() {
		// super.create() builds the title area, dialog area and buttons, so the title and message
		// can only be set after it returns.
		super.create();
		setTitle(Messages.EncryptFileDialog_title);
		initMessage();
	}

	@Override
	protected final boolean isResizable() {
		return true;
	}

	@Override
	protected final Control createDialogArea(Composite superParent) {
		Composite parent = new Composite(superParent, SWT.NONE);
		parent.setLayout(new GridLayout(3, false));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createFileField(parent);
		createVersionField(parent);
		new VerticalFiller().install(parent);
		return parent;
	}

	@Override
	protected final void createButtonsForButtonBar(Composite parent) {
		// The OK button exists only after the super call. Updating here disables it at start,
		// because no request has been built yet.
		super.createButtonsForButtonBar(parent);
		updateButtons();
	}

	private void createFileField(Composite parent) {
		fileField = new SelectFileFieldGroup.Default(Messages.EncryptFileDialog_dialog).install(parent);
		// Each keystroke in the path field re-validates, so the OK state follows the text as it is
		// typed.
		fileField.text().addModifyListener(this::onModify);
	}

	private void createVersionField(Composite superParent) {
		// The dialog's own child of the shared workbench context holds the shell while it is open.
		IEclipseContext context = PlatformUI.getWorkbench().getService(IEclipseContext.class).createChild();
		// Disposing the dialog area also disposes the child context, so the context does not
		// outlive the dialog.
		superParent.addDisposeListener(e -> context.dispose());
		// the version field looks up the dialog shell from the context
		context.set(Shell.class.getName(), getShell());
		// updateRequest is the field's change callback, so picking a version rebuilds the request
		// the same way a path edit does.
		versionField = new ProductVersionField(Optional.empty(), this::updateRequest,
				new DomainRegistryLabelProvider(), new MandatoryEclipseContext(context));
		versionField.installControll(superParent);
	}

	private static Composite createGrid(Composite superParent) {
		Composite grid = new Composite(superParent, SWT.NONE);
		grid.setLayout(new GridLayout(3, false));
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return grid;

	}

	private void initMessage() {
		// Clears any earlier error so the title area shows the instruction message instead.
		setErrorMessage(null);
		setMessage(Messages.EncryptFileDialog_message);
	}

	private void updateRequest() {
		// Optional.map turns a null from the lambda into an empty result, so either failed check
		// leaves the request empty. With no version chosen, the lambda does not run at all.
		this.request = versionField.data().map(version -> {
			// Surrounding blanks are trimmed, so " a.bin " names a.bin. An empty text names
			// nothing that exists and fails the next check.
			File file = new File(fileField.text().getText().trim());
			if (!(file.exists() && file.canRead() && file.isFile())) {
				Platform.getLog(getClass()).error(
						String.format("[%s] is expected to be existing readable file", fileField.text().getText().trim())); //$NON-NLS-1$
				return null;
			}
			// getAbsoluteFile comes first because a bare name such as a.bin has no parent of its
			// own. Resolved against the working folder it gets one, and that folder must accept
			// writes.
			File parentFile = file.getAbsoluteFile().getParentFile();
			if (!parentFile.canWrite()) {
				Platform.getLog(getClass())
						.error(String.format("[%s] folder must be writable", parentFile.getAbsolutePath())); //$NON-NLS-1$
				return null;
			}
			return new EncryptFileRequest(file, version);
		});
		updateButtons();
	}

	private void updateButtons() {
		// getButton gives null until the button bar is built, so a rebuild triggered earlier
		// changes no button.
		Optional.ofNullable(getButton(Window.OK)).ifPresent(b -> b.setEnabled(request.isPresent()));
	}

	private Optional<EncryptFileRequest> buildRequest() {
		return versionField.data().flatMap(version -> {
			File file = new File(fileField.text().getText().trim());
			if (!(file.exists() && file.canRead() && file.isFile())) {
				Platform.getLog(getClass()).error(
						String.format("[%s] is expected to be existing readable file", fileField.text().getText().trim())); //$NON-NLS-1$
				return Optional.empty();
			}
			File parentFile = file.getAbsoluteFile().getParentFile();
			if (!parentFile.canWrite()) {
				Platform.getLog(getClass())
						.error(String.format("[%s] folder must be writable", parentFile.getAbsolutePath())); //$NON-NLS-1$
				return Optional.empty();
			}
			return Optional.of(new EncryptFileRequest(file, version));
		});
	}

	/**
	 * The event is not needed; any text change triggers the same rebuild.
	 */
	private void onModify(ModifyEvent event) {
		updateRequest();
	}
}
