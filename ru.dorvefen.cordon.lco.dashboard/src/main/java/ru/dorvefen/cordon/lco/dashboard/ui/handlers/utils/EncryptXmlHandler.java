/*
 * Runs the XML encryption command. It fetches the hash registry from the operator gear, lets the
 * user fill the XML dialog, runs the XML encryption service under a modal progress dialog, and
 * shows where the result was written. The returned value is 0 after a completed run and 1 when the
 * user cancels or the run fails. On failure an error box appears and the failure is logged.
 * Service failures are wrapped in InvocationTargetException to leave the progress dialog.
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
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptXmlRequest;
import ru.dorvefen.cordon.lco.dashboard.core.utils.EncryptXmlService;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;

public final class EncryptXmlHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = shell(event);
		// The registry is looked up before the dialog opens and may be null. A cancelled dialog
		// maps to 1.
		return new EncryptXmlDialog(shell, hashesRegistry()).openRequest().map(t -> process(t, shell)).orElse(1);
	}

	private int process(EncryptXmlRequest request, Shell shell) {
		try {
			// A failure of the service comes out of the progress dialog and is shown below.
			encrypted(request, shell).ifPresent(t -> report(request, t, shell));
			// Also reached when the service returned a null path; no notification is shown then.
			return 0;
		} catch (Exception e) {
			MessageDialog.openError(shell, Messages.EncryptXmlHandler_ErrorTitle,
					String.format(Messages.EncryptXmlHandler_ErrorMessage, request.source().getAbsolutePath()));
			Platform.getLog(getClass()).error("XML file encryption failed", e); //$NON-NLS-1$
			return 1;
		}
	}
	
	private Optional<Path> encrypted(EncryptXmlRequest request, Shell shell) throws Exception {
		AtomicReference<Path> out = new AtomicReference<>();
		// Runs on the UI thread (fork false) with no cancel; the result is handed out through the
		// holder.
		new ProgressMonitorDialog(shell).run(false, false, m -> out.set(encrypted(request)));
		// A null path from the service becomes empty, so report is skipped.
		return Optional.ofNullable(out.get());
	}

	private Path encrypted(EncryptXmlRequest request) throws InvocationTargetException {
		try {
			// A new service is made per call, from workbench services looked up at that moment.
			return new EncryptXmlService(products(), operator()).apply(request);
		} catch (CoreException e) {
			// The progress runnable may throw only InvocationTargetException or
			// InterruptedException, so CoreException is wrapped to pass through it.
			throw new InvocationTargetException(e);
		}
	}

	private void report(EncryptXmlRequest request, Path result, Shell shell) {
		new IssuedNotification(shell).showEncrypted(request.source().toPath(), result);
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
	
	private HashesRegistry hashesRegistry() {
		// When the gear yields nothing or throws LicensingException, the result is null, and the
		// dialog then offers no algorithm.
		try {
            OperatorGearAware gear = new OperatorGearAware();
            return gear.withGear(EncryptXmlHandler::hashesOf).orElse(null);
        } catch (LicensingException e) {
        	return null;
        }
	}

	private static Optional<HashesRegistry> hashesOf(OperatorGear gear) throws Exception {
        // Wraps the gear's registry so that withGear receives an Optional result.
        return Optional.of(gear.hashes());
    }
}
