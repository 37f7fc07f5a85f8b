/*
 * Lets the operator edit the personal license pack through a form rendered by EMF Forms. init
 * builds a request from the earlier pages and asks the OperatorLicenseService to prepare the pack.
 * It then clears the inner container and renders a view for the request's template. The view
 * context is registered as a root with the workbench ViewModelContextInherited service, which the
 * wizard wipes on dispose. Finally ErrorMessages validates the template, and its result drives
 * both the error message and page completion. The private helpers split these same steps into
 * smaller pieces.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.ErrorMessages;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.etc.emf.ecore.EObjectViewpointProperty;
import ru.dorvefen.etc.emfforms.ui.renderers.ViewModelContextInherited;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;
import ru.dorvefen.etc.swt.composite.WipeCompositeInnards;

final class LicensePackPage extends StateRelyingPage {

	private final IEclipseContext context;
	/**
	 * Each get builds a new request from the current state of the request and authentication
	 * pages, so every call sees fresh choices.
	 */
	private final ThrowingSupplier<PersonalLicenseRequest, LicensingException> requestSupplier;
	private Composite container;

	LicensePackPage(LicenseRequestSupplier requestSupplier, IEclipseContext context) {
		super(LicensePackPage.class.getSimpleName());
		this.context = context;
		this.requestSupplier = requestSupplier; 
		setTitle(IssueLicensePageMessages.IssueLicensePackPage_page_title);
		setDescription(IssueLicensePageMessages.IssueLicensePackPage_page_description);
	}

	@Override
	public void init() throws Exception {
		PersonalLicenseRequest request = requestSupplier.get();
		// The pack is prepared before the container check, so the template is filled even when
		// nothing can be rendered yet.
		context.get(OperatorLicenseService.class).prepareLicensePack(request);
		// Without a live container the form can't be shown, and the page is marked incomplete.
		if (container == null || container.isDisposed()) {
			setPageComplete(false);
		} else {
			// Removes the previously rendered form so that re-entering the page doesn't stack a
			// second copy of the controls.
			new WipeCompositeInnards(container).run();
			PersonalLicensePack template = requestSupplier.get().template();
			if (template != null) {
				ViewModelContextFactory viewModelContextFactory = ViewModelContextFactory.INSTANCE;
				VViewModelProperties properties = VViewFactory.eINSTANCE.createViewModelLoadingProperties();
				// On-modify data binding writes field values to the template as they are typed,
				// rather than when focus leaves.
				properties.addInheritableProperty("useOnModifyDatabinding", "true"); //$NON-NLS-1$ //$NON-NLS-2$
				properties.addInheritableProperty(new EObjectViewpointProperty().get(), "wizard");  //$NON-NLS-1$
				// Adds a mentor property only when the mentorship service yields one. Here context
				// is still the IEclipseContext field, because the local of the same name is
				// declared on the next line.
				new WithMentor(requestSupplier.get().template(), context).inProperties(properties);
				// From here the local context is the view model context and hides the field for
				// the rest of this block.
				ViewModelContext context = viewModelContextFactory.createViewModelContext(ViewProviderHelper.getView(template, properties), template);
				ViewModelContextInherited viewContext = PlatformUI.getWorkbench().getService(ViewModelContextInherited.class);
				// Registering the root lets the wizard's dispose wipe it later through the same
				// service.
				viewContext.registerRoot(context);
				try {
					ECPSWTViewRenderer.INSTANCE.render(container, context);
					container.layout();
				} catch (ECPRendererException e) {
					// FIXME how should we handle this?
					e.printStackTrace();
				}
			}
			// Validation runs after rendering. A present message becomes the error text; an empty
			// result clears it, because setErrorMessage(null) removes the error, and marks the
			// page complete.
			Optional<String> error = new ErrorMessages().apply(requestSupplier.get().template());
			setErrorMessage(error.orElse(null));
			setPageComplete(error.isEmpty());
		}
	}

	@Override
	public void createControl(Composite parent) {
		// The outer three-column composite becomes the page control; the inner one stored in the
		// field spans all three columns and is the area that gets wiped and re-rendered.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(GridDataFactory.fillDefaults().grab(false, true).create());
		container.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
		setControl(container);
		this.container = new Composite(container, SWT.NONE);
		this.container.setLayout(new GridLayout(1, false));
		this.container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		// The first render happens at creation. Any failure from request building or the service
		// is printed and swallowed, so the control is still created.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Dialog.applyDialogFont(container);
	}

	/**
	 * Same validation as the end of init, returning true only when ErrorMessages finds nothing to
	 * report.
	 */
	private boolean validateRequest() throws LicensingException {
		Optional<String> error = new ErrorMessages().apply(requestSupplier.get().template());
		setErrorMessage(error.orElse(null));
		return error.isEmpty();
		
	}

	/**
	 * Looks the service up from the context at call time rather than caching it.
	 */
	private void prepareRequest(PersonalLicenseRequest request) throws Exception {
		OperatorLicenseService service = context.get(OperatorLicenseService.class);
		service.prepareLicensePack(request);
	}

	/**
	 * Same render sequence as init, but takes its view properties from createViewProperties and
	 * finishes with a validation-based completion update.
	 */
	private void rebuildView() throws LicensingException {
		if (container == null || container.isDisposed()) {
			setPageComplete(false);
			return;
		}
		new WipeCompositeInnards(container).run();
		PersonalLicensePack template = requestSupplier.get().template();
		if (template != null) {
			ViewModelContextFactory factory = ViewModelContextFactory.INSTANCE;
			ViewModelContext modelContext = factory.createViewModelContext(ViewProviderHelper.getView(template, createViewProperties()), template);

			ViewModelContextInherited viewContext = PlatformUI.getWorkbench().getService(ViewModelContextInherited.class);
			viewContext.registerRoot(modelContext);

			try {
				ECPSWTViewRenderer.INSTANCE.render(container, modelContext);
				container.layout();
			} catch (ECPRendererException e) {
				// FIXME how should we handle this?
				e.printStackTrace();
			}
		}
		updatePageComplete();
	}

	private void updatePageComplete() throws LicensingException {
		setPageComplete(validateRequest());
	}

	/**
	 * Builds the same property set that init assembles inline, including the optional mentor.
	 */
	private VViewModelProperties createViewProperties() throws LicensingException {
		VViewFactory viewFactory = VViewFactory.eINSTANCE;
		VViewModelProperties modelProperties = viewFactory.createViewModelLoadingProperties();
		modelProperties.addInheritableProperty("useOnModifyDatabinding", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		modelProperties.addInheritableProperty(new EObjectViewpointProperty().get(), "wizard");  //$NON-NLS-1$
		new WithMentor(requestSupplier.get().template(), context).inProperties(modelProperties);
		return modelProperties;
	}

}
