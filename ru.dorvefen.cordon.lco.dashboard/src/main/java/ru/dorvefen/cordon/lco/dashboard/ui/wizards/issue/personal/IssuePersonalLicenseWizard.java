/*
 * Runs the personal license issuing flow over one shared PersonalLicensePack template. The
 * constructor creates the empty template and adds it to an in-memory EMF resource through the
 * command stack of an editing domain obtained from the operator gear. addPages wires four pages in
 * order: request data, authentication hosts, the editable pack, and read-only details. The pack
 * and details pages and issue all work on the same template instance, so edits made in the form
 * are what get issued. dispose clears the workbench-wide view model context that the pack page
 * registers roots into.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.internal.licenses.model.EmptyPersonalLicensePack;
import org.eclipse.passage.lic.internal.licenses.model.util.LicensesResourceFactoryImpl;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.ui.PlatformUI;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.utils.IssuedNotification;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.IssueLicenseWizard;
import ru.dorvefen.cordon.lco.equinox.OperatorGearAware;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.IssuedPersonalLicense;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.etc.emf.ecore.EmfEcore;
import ru.dorvefen.etc.emfforms.ui.renderers.ViewModelContextInherited;

public final class IssuePersonalLicenseWizard extends IssueLicenseWizard<PersonalLicensePack, IssuedPersonalLicense> {

	private final PersonalDataPack initial;
	/**
	 * The single pack being built; the request supplier, the details page and issue all reference
	 * this same object.
	 */
	private final PersonalLicensePack template;

	public IssuePersonalLicenseWizard(IEclipseContext context, PersonalDataPack initial) {
		super(context);
		this.initial = initial;
		setWindowTitle(IssueLicensePageMessages.IssueLicenseWizard_window_title);
		this.template = new EmptyPersonalLicensePack().get();
		// Must run after template is assigned, since it places that object into the resource.
		underEditingDomain();
	}

	@Override
	public final void addPages() {
		LicenseRequestPage initialLicensePage = new LicenseRequestPage(context, initial);
		addPage(initialLicensePage.get());
		// Gets the live user supplier rather than a value, so host choices follow later changes on
		// the request page.
		AuthenticationPage authPage = new AuthenticationPage(initialLicensePage.getUserSupplier());
		addPage(authPage);
		// The request supplier combines the template with the current state of the first two
		// pages; the pack page rebuilds its request from it.
		addPage(new LicensePackPage(new LicenseRequestSupplier(template, initialLicensePage, authPage), context));
		addPage(new LicenseDetailsPage(() -> template));
	}

	@Override
	public final ServiceInvocationResult<IssuedPersonalLicense> issue(OperatorLicenseService service) {
		return service.issueLicensePack(template);
	}

	@Override
	protected final void expose(IssuedNotification notification, IssuedPersonalLicense license) {
		notification.showPersonal(license);
	}

	@Override
	public final void dispose() {
		super.dispose();
		ViewModelContextInherited viewContext = PlatformUI.getWorkbench().getService(ViewModelContextInherited.class);
		// Clears the roots that LicensePackPage registered with this shared service, after the
		// wizard's own disposal.
		viewContext.wipe();
	}

	private void underEditingDomain() {
		EditingDomain domain = onTheFlyEditing();
		Resource resource = new LicensesResourceFactoryImpl().createResource(inMemoryUri());
		domain.getResourceSet().getResources().add(resource);
		// The template is added through the domain's command stack rather than by direct list
		// mutation, so the addition is a command of that domain.
		domain.getCommandStack().execute(new AddCommand(domain, resource.getContents(), template));
	}

	private EditingDomain onTheFlyEditing() {
		try {
			// A LicensingException from the gear ends construction with an IllegalStateException
			// that carries no message or cause.
			return new OperatorGearAware().withGear(this::editingDomain).get();
		} catch (LicensingException e) {
			throw new IllegalStateException();
		}
	}

	private Optional<EditingDomain> editingDomain(OperatorGear gear) {
		// Optional.of throws NullPointerException if the source creates null, rather than yielding
		// an empty result.
		return Optional.of(gear.editingDomainSource().create());
	}

	private URI inMemoryUri() {
		// A generic URI with the otf scheme, opaque part issuing and fragment pack.lic; it only
		// names the in-memory resource that holds the template.
		return URI.createGenericURI(EmfEcore.Protocols.otf.schema(), "issuing", "pack.lic"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
