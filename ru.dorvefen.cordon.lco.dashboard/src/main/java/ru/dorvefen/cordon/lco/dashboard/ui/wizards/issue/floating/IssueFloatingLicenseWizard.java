/*
 * Floating-license variant of the issuing wizard. Four pages collect the request, the per-user
 * hosts, the pack and the server settings. Finishing hands the built pack and settings to
 * FloatingLicenseIssuer and then shows the issued license.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.function.Supplier;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;

import ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils.IssuedNotification;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.IssueLicenseWizard;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.IssuedFloatingLicense;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;

public final class IssueFloatingLicenseWizard extends IssueLicenseWizard<FloatingLicensePack, IssuedFloatingLicense> {

	private final FloatingDataPack initial;
	private Supplier<FloatingLicensePack> license;
	private Supplier<FloatingConfigs> configs;

	public IssueFloatingLicenseWizard(IEclipseContext context, FloatingDataPack initial) {
		super(context);
		this.initial = initial;
		// Replaces the generic title set by the superclass constructor.
		setWindowTitle(IssueLicensePageMessages.IssueFloatingLicenseWizard_title);
	}

	@Override
	public final void addPages() {
		FloatingRequestPage requestPage = new FloatingRequestPage(this.context, this.initial);
		addPage(requestPage.page.get());
		// The users are read from the request page at init time, so changes there show up when
		// this page is opened again.
		AuthenticationPage auth = new AuthenticationPage(requestPage::getUsers);
		addPage(auth);
		FloatingLicensePackPage packPage = new FloatingLicensePackPage(new FloatingLicenseRequestSupplier(requestPage, auth),
				this.context);
		addPage(packPage);
		FloatingUserConfigsPage userConfigs = new FloatingUserConfigsPage(this.context);
		addPage(userConfigs.page.get());
		// Both suppliers are assigned here and only read at finish, so issue depends on addPages
		// having run and sees the pages' final state.
		this.configs = userConfigs::createConfigs;
		this.license = packPage::getPack;
	}

	@Override
	public final ServiceInvocationResult<IssuedFloatingLicense> issue(OperatorLicenseService service) {
		return new FloatingLicenseIssuer(this.context, this.license.get(), this.configs.get()).issue();
	}

	@Override
	protected final void expose(IssuedNotification notification, IssuedFloatingLicense license) {
		notification.showFloating(license);
	}

}
