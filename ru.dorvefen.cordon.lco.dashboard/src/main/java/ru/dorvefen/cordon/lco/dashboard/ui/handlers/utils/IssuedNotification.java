/*
 * Shows a message after a licence is issued or a file is encrypted, with a button that opens the
 * folder of the written file. showPersonal, showFloating and showEncrypted each format their text
 * from the result and pass the encrypted or output path on to show. show builds the dialog and, on
 * the second button, launches that folder with the program the system associates with it.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils;

import java.nio.file.Path;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.IssuedFloatingLicense;
import ru.dorvefen.cordon.lco.licenses.api.IssuedPersonalLicense;

/**
 * Tells what was written where, and offers to open the folder of the written file.
 */
public final class IssuedNotification {

	private final Shell shell;

	public IssuedNotification(Shell shell) {
		this.shell = shell;
	}

	public void showPersonal(IssuedPersonalLicense license) {
		show(IssueLicensePageMessages.IssuedNotification_personal_title,
				String.format(IssueLicensePageMessages.IssuedNotification_personal_message,
						license.pack().getLicense().getIdentifier(), license.pack().getLicense().getUser().getName(),
						license.encrypted(), license.decrypted()),
				license.encrypted(), MessageDialog.INFORMATION);
	}

	public void showFloating(IssuedFloatingLicense license) {
		show(IssueLicensePageMessages.IssuedNotification_floating_title,
				String.format(IssueLicensePageMessages.IssuedNotification_floating_message,
						license.pack().getLicense().getIdentifier(), license.pack().getUsers().stream()
								.map(grant -> grant.getUser()).distinct().count(),
						license.encrypted(), license.decrypted(), license.accesses().size()),
				license.encrypted(), MessageDialog.INFORMATION);
	}

	public void showEncrypted(Path source, Path result) {
		show(IssueLicensePageMessages.IssuedNotification_encrypted_title,
				String.format(IssueLicensePageMessages.IssuedNotification_encrypted_message, source, result), result,
				MessageDialog.INFORMATION);
	}

	/**
	 * The kind is one of MessageDialog's, e.g. MessageDialog.WARNING.
	 */
	public void show(String title, String message, Path path, int kind) {
		// The buttons are OK at index 0, which is also the default, and Open at index 1.
		MessageDialog dialog = new MessageDialog(shell, title, null, message, kind, 0, IDialogConstants.OK_LABEL,
				IssueLicensePageMessages.IssuedNotification_open);
		// open() returns the index of the pressed button; any other outcome leaves the folder
		// unopened.
		if (dialog.open() == 1) {
			Program.launch(folder(path).toString());
		}
	}

	private Path folder(Path path) {
		// A directory, or a path with no parent, is used as it is; any other path gives its
		// parent, so out/a.lic opens out.
		return path.toFile().isDirectory() || path.getParent() == null ? path : path.getParent();
	}

}
