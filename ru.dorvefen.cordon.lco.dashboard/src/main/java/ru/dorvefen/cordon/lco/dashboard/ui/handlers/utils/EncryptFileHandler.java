/*
 * Runs the file encryption command. It opens the request dialog, runs the encryption service under
 * a modal progress dialog, and then shows where the encrypted result was written. The service is
 * built from the workbench's product registry and operator product service on each run. Failures
 * thrown by the service travel out of the progress dialog and end in an error box and a log entry.
 * execute returns 0 after a completed run and 1 when the user cancels or the run fails.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptFileRequest;
import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptFileService;
import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;

public final class EncryptFileHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = shell(event);
		// Cancelling gives an empty request, so map is skipped and the result is 1.
		return new EncryptFileDialog(shell).openRequest().map(t -> process(t, shell)).orElse(1);
	}

	private int process(EncryptFileRequest request, Shell shell) {
		try {
			// A failure of the service comes out of the progress dialog and is shown below.
			encrypted(request, shell).ifPresent(t -> report(request, t, shell));
			// Also reached when the service returned null. In that case no notification appears,
			// but the run still counts as done.
			return 0;
		} catch (Exception e) {
			MessageDialog.openError(shell, Messages.EncryptFileHandler_ErrorTitle,
					String.format(Messages.EncryptFileHandler_ErrorMessage, request.source().getAbsolutePath()));
			Platform.getLog(getClass()).error("File encryption failed", e); //$NON-NLS-1$
			return 1;
		}
	}

	private void report(EncryptFileRequest request, Path result, Shell shell) {
		new IssuedNotification(shell).showEncrypted(request.source().toPath(), result);
	}

	private Optional<Path> encrypted(EncryptFileRequest request, Shell shell) throws Exception {
		// The runnable cannot return a value, so the result is passed out through this holder.
		AtomicReference<Path> out = new AtomicReference<>();
		// fork false keeps the service on the UI thread, and cancelable false hides the Cancel
		// button. run rethrows a service failure as InvocationTargetException, which reaches the
		// catch in process.
		new ProgressMonitorDialog(shell).run(false, false, m -> out.set(encrypted(request)));
		// A null path from the service becomes empty, so report is skipped.
		return Optional.ofNullable(out.get());
	}

	/**
	 * A CoreException of the service leaves the progress dialog wrapped, for the caller to report.
	 */
	private Path encrypted(EncryptFileRequest request) throws InvocationTargetException {
		try {
			// A new service is made per call, with both workbench services looked up at that
			// moment.
			return new EncryptFileService(products(), operator()).apply(request);
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		}
	}

	private OperatorProductService operator() {
		return PlatformUI.getWorkbench().getService(OperatorProductService.class);
	}

	private ProductRegistry products() {
		return PlatformUI.getWorkbench().getService(ProductRegistry.class);
	}

	private Shell shell(ExecutionEvent event) {
		return HandlerUtil.getActiveShell(event);
	}
}
