/*
 * Wizard page that collects what a license conversion needs: a target format from the conversion
 * service, a personal license pack from all plans in the license registry, and the folder holding
 * that pack's encrypted file. Choosing a pack fills the folder box from the workspace's pack
 * residence. Every change to the format, folder or pack reruns validate, which marks the page
 * complete only when the source file exists and the destination is writable. compose turns the
 * current choices into a conversion request, so it should be called only while the page is
 * complete.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.convert;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.FolderHandle;
import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.convert.BaseConvertLicenseRequest;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.convert.LicenseConversionDestination;
import ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.LicensesUiMessages;
import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseRequest;
import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseService;
import ru.dorvefen.cordon.lco.licenses.api.LicensePackFormat;
import ru.dorvefen.cordon.ltk.lic.licenses.jface.viewers.LicenseSelector;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;
import ru.dorvefen.etc.jface.selection.FilteredSelection;

public final class ConvertLicenseWizardPage extends WizardPage {

	private final IEclipseContext context;
	/**
	 * Extension of encrypted license files, appended to the license identifier to name the source
	 * file.
	 */
	private final String extension;
	private final LicenseSelector licenses;

	private ComboViewer formats;
	private Text input;

	public ConvertLicenseWizardPage(IEclipseContext context, List<PersonalLicensePack> licenses) {
		super(ConvertLicenseWizardPage.class.getName());
		this.context = context;
		this.extension = new PassageFileExtension.LicenseEncrypted().get();
		this.licenses = new LicenseSelector(allLicenses(), licenses);
		setTitle(LicensesUiMessages.ConvertLicenseWizardPage_title);
		setDescription(LicensesUiMessages.ConvertLicenseWizardPage_description);
	}

	@Override
	public final void createControl(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		// Three columns fit the folder row of label, text box and select button; the format combo
		// and the license area span the remaining cells.
		body.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());

		input = createInput(body);

		Label labelFormat = new Label(body, SWT.NONE);
		labelFormat.setText(LicensesUiMessages.ConvertLicenseWizardPage_label_format);
		labelFormat.setLayoutData(GridDataFactory.fillDefaults().create());
		formats = new ComboViewer(body);
		formats.getControl().setLayoutData(GridDataFactory.fillDefaults().grab(true, false).span(2, 1).create());
		formats.addSelectionChangedListener(event -> validate());

		Composite licenseArea = new Composite(body, SWT.NONE);
		licenseArea.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).span(3, 1).create());
		licenseArea.setLayout(GridLayoutFactory.fillDefaults().create());
		licenses.install(licenseArea, this::packSelectionChanged);
		// Controls are filled only after the input box, combo and license selector exist, because
		// selecting the first format fires the combo listener and so runs validate, which reads
		// all of them.
		initControls();

		setControl(body);
	}

	private Text createInput(Composite parent) {
		return createDirectorySelector(parent, LicensesUiMessages.ConvertLicenseWizardPage_label_input);
	}

	private Text createDirectorySelector(Composite parent, String label) {
		Label labelControl = new Label(parent, SWT.NONE);
		labelControl.setLayoutData(GridDataFactory.fillDefaults().create());
		labelControl.setText(label);
		labelControl.setLayoutData(GridDataFactory.fillDefaults().create());
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
		Button select = new Button(parent, SWT.PUSH);
		select.setText(LicensesUiMessages.ConvertLicenseWizardPage_button_select_text);
		// Any edit to the folder path, whether typed or set in code, revalidates the page.
		text.addModifyListener(mle -> validate());
		select.addSelectionListener(SelectionListener.widgetSelectedAdapter(se -> selectDirectory(text)));
		return text;
	}

	private void initControls() {
		formats.setContentProvider(ArrayContentProvider.getInstance());
		formats.setLabelProvider(LabelProvider.createTextProvider(this::label));
		ConvertLicenseService service = context.get(ConvertLicenseService.class);
		List<LicensePackFormat> formats = service.supportedFormats();
		this.formats.setInput(formats);
		// With no supported formats nothing is selected, and validate then reports that a format
		// must be chosen.
		if (!formats.isEmpty()) {
			this.formats.setSelection(new StructuredSelection(formats.get(0)));
		}
	}

	private void packSelectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selected = event.getStructuredSelection();
		Object object = selected.getFirstElement();
		if (object instanceof PersonalLicensePack) {
			PersonalLicensePack pack = (PersonalLicensePack) object;
			PersonalLicenseRequisites personal = pack.getLicense();
			FolderHandle handle = service().packResidence(//
					personal.getIdentifier(), //
					personal.getProduct().getIdentifier(), //
					personal.getProduct().getVersion(), pack);
			// Setting the text fires the modify listener and so runs validate; the call below also
			// covers selections that are not packs.
			input.setText(handle.uri());
		}
		validate();
	}

	private LicensePacks service() {
		OperatorGearSupplier gearSupplier = PlatformUI.getWorkbench().getService(OperatorGearSupplier.class);
		OperatorGear gear = gearSupplier.get();
		return gear.workspace().licensePacks();
	}

	/**
	 * Flattens the personal licenses of every plan into one list, in plan order.
	 */
	private List<PersonalLicensePack> allLicenses() {
		LicenseRegistry registry = context.get(LicenseRegistry.class);
		return registry.plans().stream() //
				.map(LicensePlan::getPersonal).flatMap(Collection::stream) //
				.collect(Collectors.toList());
	}

	final void validate() {
		if (!getFormat().isPresent()) {
			setErrorMessage(LicensesUiMessages.ConvertLicenseWizardPage_e_select_format);
			setPageComplete(false);
			return;
		}
		if (!getLicense().isPresent()) {
			setErrorMessage(LicensesUiMessages.ConvertLicenseWizardPage_e_select_license);
			setPageComplete(false);
			return;
		}
		// The license check above means getInputPath has a value here.
		Path source = getInputPath().get();
		// A missing file and a directory at the computed path both block completion.
		if (!Files.exists(source) || !Files.isRegularFile(source)) {
			String message = NLS.bind(LicensesUiMessages.ConvertLicenseWizardPage_e_encrypted_not_found, source);
			setErrorMessage(message);
			setPageComplete(false);
			return;
		}
		// The destination depends on the license and the chosen format id; a null destination is
		// handled like an unwritable one.
		Path target = new LicenseConversionDestination(getLicense().get().getLicense(), getFormat().get().id()).get();
		if (target == null || !Files.isWritable(target)) {
			setErrorMessage(LicensesUiMessages.ConvertLicenseWizardPage_e_output_not_writable);
			setPageComplete(false);
			return;
		}
		setErrorMessage(null);
		// Success clears any error and shows a prompt naming both the source file and the
		// destination.
		setMessage(NLS.bind(LicensesUiMessages.ConvertLicenseWizardPage_prompt, source, target));
		setPageComplete(true);
	}

	final void selectDirectory(Text input) {
		DirectoryDialog dialog = new DirectoryDialog(getShell());
		dialog.setFilterPath(input.getText());
		String result = dialog.open();
		// A cancelled dialog returns null and leaves the folder box unchanged.
		if (result != null) {
			input.setText(result);
			validate();
		}
	}

	private String label(Object target) {
		// A format shows its own label; any other element falls back to its toString, and null
		// becomes the string "null".
		return Optional.ofNullable(target).filter(LicensePackFormat.class::isInstance) //
				.map(LicensePackFormat.class::cast) //
				.map(LicensePackFormat::label) //
				.orElseGet(() -> Objects.toString(target));
	}

	final Optional<PersonalLicensePack> getLicense() {
		return licenses.get();
	}

	final Optional<LicensePackFormat> getFormat() {
		// Takes the first element of the combo selection as supplied by FilteredSelection, or
		// empty when there is none.
		FilteredSelection<LicensePackFormat> selection = new FilteredSelection<>(formats, LicensePackFormat.class);
		return selection.get().stream().findFirst();
	}

	final Optional<Path> getInputPath() {
		// Joins the folder text with the license identifier plus the extension. Folder /packs and
		// identifier abc give /packs/abc followed by the extension. The result is empty while no
		// license is selected.
		return getLicense().map(license -> license.getLicense().getIdentifier() + extension) //
				.map(name -> Paths.get(input.getText(), name));
	}

	public final ConvertLicenseRequest compose() {
		ConvertLicenseService service = context.get(ConvertLicenseService.class);
		// The source format is the service's current format; each get throws
		// NoSuchElementException unless a license and a format are selected.
		return new BaseConvertLicenseRequest(getLicense().get(), service.currentFormat(), getFormat().get(),
				getInputPath().get().toString());
	}

}
