/*
 * Collects an XML source file, a product version and a hash algorithm, and turns them into an XML
 * encryption request that the caller gets only on OK. A path edit, a version change and an
 * algorithm change all call updateRequest. That method needs all three inputs plus a readable file
 * in a writable folder, and then enables OK exactly when a request exists. The algorithms come
 * from the registry given to the constructor. The request field is shared between these callbacks
 * and openRequest.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptXmlRequest;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.ProductVersionField;
import ru.dorvefen.cordon.lco.workbench.MandatoryEclipseContext;
import ru.dorvefen.cordon.lco.workbench.viewers.DomainRegistryLabelProvider;
import ru.dorvefen.etc.jface.control.SelectorCombo;
import ru.dorvefen.etc.swt.control.SelectFileFieldGroup;
import ru.dorvefen.etc.swt.control.VerticalFiller;

final class EncryptXmlDialog extends TitleAreaDialog {

	/**
	 * May be null; createHashesCombo then offers an empty list of algorithms.
	 */
	private final HashesRegistry hashesRegistry;

	EncryptXmlDialog(Shell shell, HashesRegistry registry) {
		super(shell);
		this.hashesRegistry = registry;
	}

	/**
	 * Empty until updateRequest finds every input valid; replaced as a whole on each rebuild.
	 */
	Optional<EncryptXmlRequest> request = Optional.empty();
	private SelectFileFieldGroup fileField;
	private ProductVersionField versionField;
	private SelectorCombo<Hashes> hashesCombo;

	final Optional<EncryptXmlRequest> openRequest() {
		// Only OK returns the last built request; Cancel or closing the window drops it.
		return open() == Window.OK ? request : Optional.empty();
	}

	@Override
	public final void create() {
		// The title area exists only after super.create(), so the title and message follow it.
		super.create();
		setTitle(Messages.EncryptXmlDialog_title);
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
		// Order matters here. updateRequest reads fileField and versionField, so both are created
		// before the combo, whose callback also rebuilds the request.
		createFileField(parent);
		createVersionField(parent);
		createHashesCombo(parent);
		new VerticalFiller().install(parent);
		return parent;
	}

	@Override
	protected final void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs once the OK button exists, leaving it disabled while no request has been built.
		updateButtons();
	}

	private void createFileField(Composite parent) {
		fileField = new SelectFileFieldGroup.Default(Messages.EncryptFileDialog_dialog).install(parent);
		fileField.text().addModifyListener(this::onModify);
	}

	private void createVersionField(Composite superParent) {
		// The dialog's own child of the shared workbench context holds the shell while it is open.
		IEclipseContext context = PlatformUI.getWorkbench().getService(IEclipseContext.class).createChild();
		superParent.addDisposeListener(e -> context.dispose());
		// the version field looks up the dialog shell from the context
		context.set(Shell.class.getName(), getShell());
		versionField = new ProductVersionField(Optional.empty(), this::updateRequest,
				new DomainRegistryLabelProvider(), new MandatoryEclipseContext(context));
		versionField.installControll(superParent);
	}

	private void createHashesCombo(Composite superParent) {
		new Label(superParent, SWT.NONE).setText(Messages.EncryptXmlDialog_hashes);
		// Copied into a list for the combo; without a registry there is no algorithm to offer.
		List<Hashes> hashes = hashesRegistry == null ? new ArrayList<>()
				: new ArrayList<>(hashesRegistry.get().services());
		// Each algorithm is shown by its id text, and choosing one calls updateRequest.
		this.hashesCombo = new SelectorCombo<>(hashes, this::hashId, this::updateRequest);
		ComboViewer viewer = hashesCombo.install(superParent);
		viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// With at least one algorithm, the first in registry order is preselected, so the user
		// need not pick one.
		if (!hashes.isEmpty()) {
			viewer.setSelection(new StructuredSelection(hashes.get(0)));
		}
	}

	private String hashId(Hashes hashes) {
		// The id is turned into text with toString for the combo label.
		return hashes.id().toString();
	}

	private static Composite createGrid(Composite superParent) {
		Composite grid = new Composite(superParent, SWT.NONE);
		grid.setLayout(new GridLayout(3, false));
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return grid;
	}

	private void initMessage() {
		setErrorMessage(null);
		setMessage(Messages.EncryptXmlDialog_message);
	}

	private void updateRequest() {
		// Nested flatMap: without a version or without a selected algorithm, the result is empty
		// before the file is touched. For example, with both chosen but a path naming a folder,
		// isFile fails and the request becomes empty.
		this.request = versionField.data().flatMap(version -> {
			return hashesCombo.selected().flatMap(hashes -> {
				// Trimmed like the file dialog's path, so leading or trailing blanks are ignored.
				File file = new File(fileField.text().getText().trim());
				if (!(file.exists() && file.canRead() && file.isFile())) {
					Platform.getLog(getClass()).error(
							String.format("[%s] is expected to be existing readable file", fileField.text().getText().trim())); //$NON-NLS-1$
					return Optional.empty();
				}
				// Resolved to an absolute path first, because a bare file name has no parent
				// otherwise.
				File parentFile = file.getAbsoluteFile().getParentFile();
				if (!parentFile.canWrite()) {
					Platform.getLog(getClass())
							.error(String.format("[%s] folder must be writable", parentFile.getAbsolutePath())); //$NON-NLS-1$
					return Optional.empty();
				}
				return Optional.of(new EncryptXmlRequest(file, version, hashes));
			});
		});
		updateButtons();
	}

	private void updateButtons() {
		// getButton is null until the button bar exists, so early rebuilds touch no button.
		Optional.ofNullable(getButton(Window.OK)).ifPresent(b -> b.setEnabled(request.isPresent()));
	}

	private Optional<EncryptXmlRequest> buildRequest() {
		return versionField.data().flatMap(version -> {
			return hashesCombo.selected().flatMap(hashes -> {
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
				return Optional.of(new EncryptXmlRequest(file, version, hashes));
			});
		});
	}

	/**
	 * Any text change rebuilds the request; the event's content is not used.
	 */
	private void onModify(ModifyEvent event) {
		updateRequest();
	}
}
