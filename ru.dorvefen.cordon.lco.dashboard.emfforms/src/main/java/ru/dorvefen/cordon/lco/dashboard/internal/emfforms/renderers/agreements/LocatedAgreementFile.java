package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements;

import java.io.File;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * An agreement file the user chooses, looking first in the folder the agreements reside in.
 */
final class LocatedAgreementFile implements Supplier<Optional<File>> {

	private final String residence;

	LocatedAgreementFile(String residence) {
		this.residence = residence;
	}

	@Override
	public Optional<File> get() {
		FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.OPEN);
		dialog.setFilterPath(residence);
		// open() returns null when the dialog is cancelled, and that becomes an empty result.
		return Optional.ofNullable(dialog.open()).map(File::new);
	}

}
