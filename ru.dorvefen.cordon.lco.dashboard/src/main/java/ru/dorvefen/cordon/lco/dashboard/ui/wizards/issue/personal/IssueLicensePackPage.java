/*
 * Lets the operator review and edit a personal license pack built from the wizard's request, shown
 * as an EMF Forms rendering. init pulls the request from the data supplier, asks the
 * OperatorLicenseService held in the Eclipse context to create the pack, and then rebuilds the
 * page. createControl builds the container and also rebuilds. Both paths meet in buildPage, which
 * re-renders into the shared base composite and recomputes completeness from validation errors, so
 * neither call order leaves the page stale.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.model.VViewFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.emf.validation.ErrorMessages;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.etc.emf.ecore.EObjectViewpointProperty;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;
import ru.dorvefen.etc.swt.composite.WipeCompositeInnards;

final class IssueLicensePackPage extends StateRelyingPage {

	private final IEclipseContext context;
	/**
	 * get may throw LicensingException, which init passes on before any pack is created.
	 */
	private final ThrowingSupplier<PersonalLicenseRequest, LicensingException> data;
	private final ErrorMessages validate;
	/**
	 * Null until init succeeds; pack returns it as it stands.
	 */
	private PersonalLicensePack license;
	private Composite base;

	IssueLicensePackPage(ThrowingSupplier<PersonalLicenseRequest, LicensingException> data, IEclipseContext context) {
		super(IssueLicensePackPage.class.getSimpleName());
		this.context = context;
		this.data = data;
		this.validate = new ErrorMessages();
		setTitle(IssueLicensePageMessages.IssueLicensePackPage_page_title);
		setDescription(IssueLicensePageMessages.IssueLicensePackPage_page_description);
	}

	@Override
	public void init() throws Exception {
		PersonalLicenseRequest request = data.get();
		createLicenseFormRequest(request);
		buildPage();
	}

	private void createLicenseFormRequest(PersonalLicenseRequest request) throws Exception {
		// The service is looked up on every call, and the new pack replaces any earlier one.
		this.license = context.get(OperatorLicenseService.class).createLicensePack(request);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(false, true).create());
		composite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
		setControl(composite);
		base = new Composite(composite, SWT.NONE);
		base.setLayout(new GridLayout(1, false));
		// base spans all three columns of the outer grid and is the only area buildPage clears and
		// refills.
		base.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		buildPage();
		Dialog.applyDialogFont(composite);
	}

	private void buildPage() {
		// Covers init running before createControl, or after the controls are disposed: nothing is
		// drawn and the page stays incomplete until a later build.
		if (base == null || base.isDisposed()) {
			setPageComplete(false);
			return;
		}
		// Earlier controls are removed first, so repeated init calls do not stack renderings of
		// older packs.
		new WipeCompositeInnards(base).run();
		if (license != null) {
			try {
				ECPSWTViewRenderer.INSTANCE.render(base, license, properties());
				base.layout();
			} catch (ECPRendererException e) {
				e.printStackTrace();
			}
		}
		updatePageComplete();
	}

	private void updatePageComplete() {
		setPageComplete(validatePage());
	}

	private VViewModelProperties properties() {
		VViewModelProperties properties = VViewFactory.eINSTANCE.createViewModelLoadingProperties();
		properties.addInheritableProperty("useOnModifyDatabinding", "true");
		properties.addInheritableProperty(new EObjectViewpointProperty().get(), "wizard");
		// Further properties are added by WithMentor from the pack and the context.
		new WithMentor(license, context).inProperties(properties);
		return properties;
	}

	protected boolean validatePage() {
		Optional<String> errors = validate.apply(license);
		// orElse(null) clears an earlier error message once validation reports nothing.
		setErrorMessage(errors.orElse(null));
		return errors.isEmpty();
	}

	PersonalLicensePack pack() {
		return license;
	}
}
