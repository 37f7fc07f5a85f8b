/*
 * Base for license-issuing wizards: subclasses produce the license through the operator service
 * and show it to the user, while this class prepares pages, reports failures and announces
 * success. Before a StateRelyingPage is shown, its init runs; if init throws, the error goes to
 * the wizard's info bar and navigation is refused. On finish, the result's diagnostic decides the
 * outcome. A severe diagnostic shows an error dialog and keeps the wizard open. Otherwise the info
 * bar is cleared, the user is notified and a success event is posted.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.NoSevereErrors;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.DiagnosticDialog;
import org.osgi.service.event.EventAdmin;

import ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils.IssuedNotification;
import ru.dorvefen.cordon.lco.equinox.events.OperatorLicenseEvents;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.etc.jface.wizards.WizardInfoBar;

public abstract class IssueLicenseWizard<P, I> extends Wizard {

	protected final IEclipseContext context;

	public IssueLicenseWizard(IEclipseContext context) {
		this.context = context;
		setWindowTitle(IssueLicensePageMessages.IssueLicenseWizard_window_title);
	}

	@Override
	public final IWizardPage getNextPage(IWizardPage page) {
		// JFace may also call this to decide whether Next is enabled, so init can run more than
		// once for the same page.
		IWizardPage next = super.getNextPage(page);
		if (next instanceof StateRelyingPage) {
			StateRelyingPage receiver = (StateRelyingPage) next;
			try {
				receiver.init();
			} catch (Exception e) {
				reportError(e);
				// Returning null keeps the dialog on the current page.
				return null;
			}
		}
		return next;
	}

	@Override
	public final boolean performFinish() {
		ServiceInvocationResult<I> result = issue(service());
		if (!new NoSevereErrors().test(result.diagnostic())) {
			new WizardInfoBar(this).installError(IssueLicensePageMessages.IssueLicenseWizard_failed);
			new DiagnosticDialog(getShell(), result.diagnostic()).open();
			return false;
		}
		new WizardInfoBar(this).wipe();
		expose(notifier(), result.data().get());
		broadcast(result.data().get());
		return true;
	}

	protected abstract ServiceInvocationResult<I> issue(OperatorLicenseService service);

	protected abstract void expose(IssuedNotification notification, I license);

	private OperatorLicenseService service() {
		return context.get(OperatorLicenseService.class);
	}

	private IssuedNotification notifier() {
		return new IssuedNotification(getShell());
	}

	private void broadcast(I data) {
		context.get(EventAdmin.class).postEvent(new OperatorLicenseEvents().issuingSucceded(data));
	}

	private void reportError(Exception e) {
		e.printStackTrace();
		new WizardInfoBar(this)
				.installError(String.format(IssueLicensePageMessages.IssueLicenseWizard_request_failed, e.getMessage()));
	}
}
