/*
 * Asks the operator license service for a floating license pack built from the current request,
 * renders that pack into a container with the ECP SWT renderer, and keeps the page's completion
 * state and error message in line with validation of the pack. createControl builds the widgets
 * and then calls init. Each init replaces the pack and re-renders it while the container is alive.
 * A content adapter moves from the old pack to the new one, so every model change made through the
 * rendered view re-runs validation.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Arrays;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.model.VViewFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.ErrorMessages;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal.WithMentor;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.FloatingLicenseRequest;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.etc.emf.ecore.EObjectViewpointProperty;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class FloatingLicensePackPage extends StateRelyingPage {

	private final IEclipseContext context;
	private final ThrowingSupplier<FloatingLicenseRequest, LicensingException> requestSupplier;
	private Composite container;
	private FloatingLicensePack pack;

	/**
	 * Takes the concrete request supplier but stores it under its ThrowingSupplier interface.
	 */
	FloatingLicensePackPage(FloatingLicenseRequestSupplier requestSupplier, IEclipseContext context) {
		super(FloatingLicensePackPage.class.getName());
		this.context = context;
		this.requestSupplier = requestSupplier;
		setTitle(IssueLicensePageMessages.IssueLicensePackPage_page_title);
		setDescription(IssueLicensePageMessages.IssueLicensePackPage_page_description);
	}

	@Override
	public final void createControl(Composite parent) {
		Composite parentWrapper = new Composite(parent, SWT.NONE);
		parentWrapper.setLayoutData(GridDataFactory.fillDefaults().grab(false, true).create());
		parentWrapper.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
		setControl(parentWrapper);

		container = new Composite(parentWrapper, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		// The container spans all three columns of the wrapper's grid.
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		// A failure here, for example a LicensingException from the request supplier or the
		// service, is only printed, and the container is left without a rendered pack.
		try {
			init();
		} catch (Exception error) {
			error.printStackTrace();
		}
		Dialog.applyDialogFont(parentWrapper);
	}
	
	@Override
	public final void init() throws Exception {
		reloadPack();
		// Without a live container there is nothing to render into, so the page is marked
		// incomplete instead.
		if (container == null || container.isDisposed()) {
			setPageComplete(false);
			return;
		}
		refresh();
	}

	private void reloadPack() throws Exception {
		// Detaching the adapter first stops edits to the discarded pack from changing this page's
		// completion.
		if (pack != null) {
			pack.eAdapters().remove(contentAdapter);
		}
		// The previous pack, which is empty on the first load, is handed to the service along with
		// a freshly built request.
		pack = context.get(OperatorLicenseService.class).createFloatingLicensePack(requestSupplier.get(), Optional.ofNullable(pack));
		pack.eAdapters().add(contentAdapter);
	}

	/**
	 * This is an instance field initializer, so it is set before the constructor body runs and
	 * before any call to reloadPack, even though it is declared below that method.
	 */
	private final EContentAdapter contentAdapter = new EContentAdapter() {

		@Override
		public final void notifyChanged(Notification notification) {
			// The base adapts the children the pack gains, so their edits come here too.
			super.notifyChanged(notification);
			// Re-validates after every notification from the pack or its children.
			updateCompletion();
		}
	};

	private void refresh() {
		if (container == null || container.isDisposed()) {
			setPageComplete(false);
			return;
		}
		renderPack();
		updateCompletion();
	}
	
	void updateCompletion() {
		setPageComplete(validate());
	}

	private void renderPack() {
		if (pack == null) {
			return;
		}
		try {
			// Old widgets are disposed first, so repeated refreshes do not stack one view below
			// another.
			Arrays.asList(container.getChildren()).forEach(Widget::dispose);
			ECPSWTViewRenderer.INSTANCE.render(container, pack, createViewProperties());
			// Lays the container out again so the newly rendered controls get their sizes.
			container.layout();
		} catch (ECPRendererException error) {
			// rendering failures are silently ignored
		}
	}
	
	private VViewModelProperties createViewProperties() {
		VViewModelProperties properties = VViewFactory.eINSTANCE.createViewModelLoadingProperties();
		// Both properties are inheritable, so nested views receive the "wizard" viewpoint and the
		// on-modify binding setting as well.
		properties.addInheritableProperty(new EObjectViewpointProperty().get(), "wizard");  //$NON-NLS-1$
		properties.addInheritableProperty("useOnModifyDatabinding", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		// Lets WithMentor add its own properties for this pack and context.
		new WithMentor(pack, context).inProperties(properties);
		return properties;
	}

	private boolean validate() {
		// An empty result means the pack is valid; in that case setErrorMessage receives null,
		// which clears any earlier message.
		Optional<String> validation = new ErrorMessages().apply(pack);
		setErrorMessage(validation.orElse(null));
		return validation.isEmpty();
	}


	/**
	 * Returns null until a pack has been loaded successfully.
	 */
	final FloatingLicensePack getPack() {
		return pack;
	}

}
