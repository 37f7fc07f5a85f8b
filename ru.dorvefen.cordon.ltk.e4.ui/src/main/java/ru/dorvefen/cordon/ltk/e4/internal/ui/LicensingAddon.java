package ru.dorvefen.cordon.ltk.e4.internal.ui;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.equinox.LicensedApplication;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.osgi.service.event.Event;

import jakarta.inject.Inject;
import ru.dorvefen.cordon.ltk.base.FeatureTouch;
import ru.dorvefen.cordon.ltk.base.SingleFeatureAccess;

/**
 * The running product's own licence check: once the workbench has started, the product, as a
 * feature of the framework that is supplied, must be granted by a valid licence; otherwise the user
 * is told so and the workbench closes.
 */
public final class LicensingAddon {

	/**
	 * The check runs after the other subscribers of the event have had it, as the workbench may
	 * close.
	 */
	@Inject
	@Optional
	public void started(@UIEventTopic(UIEvents.UILifeCycle.APP_STARTUP_COMPLETE) Event event, IWorkbench workbench,
			UISynchronize ui) {
		ui.asyncExec(() -> check(workbench));
	}

	private void check(IWorkbench workbench) {
		// Set on both failure paths, a refusal or a licensing exception. Success returns before
		// the dialog.
		String refusal;
		try {
			LicensedProduct product = new LicensedApplication().product();
			FeatureTouch feature = new FeatureTouch(product.identifier(), name(product));
			if (new SingleFeatureAccess(SuppliedFrameworkAware::new, feature).canUse()) {
				trace(String.format("%s %s is licensed", feature.id(), product.version())); //$NON-NLS-1$
				return;
			}
			refusal = String.format(Messages.LicensingAddon_not_licensed, feature.name(), product.version());
		} catch (LicensingException e) {
			// The exception's own message is shown to the user as it is.
			refusal = e.getMessage();
		}
		trace(String.format("%s: %s", Messages.LicensingAddon_title, refusal)); //$NON-NLS-1$
		// With no parent shell, the dialog is not tied to a workbench window. It blocks until
		// dismissed, and only then does the workbench close.
		MessageDialog.openError(null, Messages.LicensingAddon_title, refusal);
		workbench.close();
	}

	private String name(LicensedProduct product) {
		IProduct running = Platform.getProduct();
		// Falls back to the licensed product identifier when the running product has no name.
		return running.getName() == null ? product.identifier() : running.getName();
	}

	private void trace(String message) {
		CordonLtkE4UiPlugin.instnce().tracing().trace(message, Traces.addon);
	}

}
