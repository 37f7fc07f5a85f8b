/*
 * Shows the key pair state of the ProductVersion being edited inside a bordered panel. If the
 * workspace keys service reports keys for the product identifier and version, the stored key
 * resource is parsed and its public key is shown, with a fixed placeholder in place of the private
 * key. Otherwise it shows a notice and a button that generates keys and then redraws the panel. No
 * data binding is made: createBindings serves only as the hook that fills the panel once
 * createSWTControl has built it. Each redraw wipes the panel first, so showKeys can run any number
 * of times.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.keys;

import jakarta.inject.Inject;

import java.util.Optional;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.products.internal.editor.CreateKeysHandler;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.etc.swt.composite.WipeCompositeInnards;

public final class ProductVerionKeySectionRenderer extends SimpleControlSWTControlSWTRenderer {

	/**
	 * Resolved once from the supplier at construction. The keys service is reached through its
	 * workspace on every query.
	 */
	private final OperatorGear gear;

	/**
	 * Null until createSWTControl runs. showKeys does nothing before that.
	 */
	private Composite panel;

	@Inject
	public ProductVerionKeySectionRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, OperatorGearSupplier gear) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
		this.gear = gear.get();
	}

	@Override
	protected String getUnsetText() {
		return ""; //$NON-NLS-1$
	}

	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		panel = new Composite(parent, SWT.BORDER);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		panel.setLayout(new GridLayout());
		return panel;
	}

	@Override
	protected Binding[] createBindings(Control control) throws DatabindingFailedException {
		// The empty binding array means later model changes do not redraw the panel. It is
		// refilled only here and after key generation.
		showKeys(getViewModelContext().getDomainModel());
		return new Binding[0];
	}

	private void showKeys(EObject input) {
		if (panel == null) {
			return;
		}
		clean();
		Optional<ProductVersion> version = productVersion(input);
		// A domain model that is not a ProductVersion leaves the panel empty after the wipe.
		if (version.isEmpty()) {
			return;
		}
		if (keyExist(version.get())) {
			installKeyViewer(version.get());
		} else {
			installKeyGenerator(version.get());
		}
		// Relayout of the panel and its ancestors needed because children were added after the panel
		// was first laid out, and the panel grows or shrinks with them.
		panel.requestLayout();
	}

	/**
	 * If the key resource cannot be read or parsed, the failure is reported in keys and the panel
	 * stays empty.
	 */
	private void installKeyViewer(ProductVersion version) {
		ResourceHandle source = located(version);
		Optional<KeyPair> keys = keys(source);
		if (keys.isEmpty()) {
			return;
		}
		installKeyViewer(keys.get());
	}

	/**
	 * Adds four rows to the panel's one-column grid: label, public key, label, placeholder. The
	 * private key value is never put on screen.
	 */
	private void installKeyViewer(KeyPair keys) {
		new Label(panel, SWT.NONE).setText("Public Key:"); //$NON-NLS-1$
		keyExposureField().setText(keys.getPub());
		new Label(panel, SWT.NONE).setText("Private Key:"); //$NON-NLS-1$
		keyExposureField().setText("<private key is valid, exact value is hidden>"); //$NON-NLS-1$
	}

	private Text keyExposureField() {
		Text text = new Text(panel, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The grid layout sizes the field, so its height of 250 pixels is a hint.
		data.heightHint = 250;
		text.setLayoutData(data);
		return text;
	}

	/**
	 * Any exception while reading or parsing the resource content is reported as a rendering
	 * failure and turns into an empty result. This includes a failed cast to KeyPair.
	 */
	private Optional<KeyPair> keys(ResourceHandle source) {
		try {
			return Optional.ofNullable((KeyPair) new EObjectFromBytes(source.content(), KeysPackage.eINSTANCE.getKeyPair()).get());
		} catch (Exception e) {
			getReportService().report(new RenderingFailedReport(e));
			e.printStackTrace();
			return Optional.empty();
		}
	}

	/**
	 * The notice and the button are removed by the next wipe, so after a generation they are
	 * replaced.
	 */
	private void installKeyGenerator(ProductVersion version) {
		new Label(panel, SWT.NONE).setText("There are no keys for the Product Version generated yet."); //$NON-NLS-1$
		Button button = new Button(panel, SWT.PUSH);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.setText("Generate Key Pair"); //$NON-NLS-1$
		button.setImage(CordonJfacePlugin.instance().images().get("public-and-private")); //$NON-NLS-1$
		// The listener captures this version, so the generation always targets the version shown
		// when the panel was built.
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> generate(version)));
	}

	/**
	 * A version with no version string counts as keyless without querying the service, so the
	 * generator is shown.
	 */
	private boolean keyExist(ProductVersion version) {
		if (version.getVersion() == null) {
			return false;
		}
		return service().existing(
				version.getProduct().getIdentifier(), //
				version.getVersion(), //
				version //
		).isPresent();
	}

	/**
	 * Queries the service with the same product identifier, version and object as keyExist, so the
	 * resource matches the one whose presence was checked.
	 */
	private ResourceHandle located(ProductVersion version) {
		return service().located(
				version.getProduct().getIdentifier(), //
				version.getVersion(), //
				version //
		);
	}

	private Keys service() {
		return gear.workspace().keys();
	}

	/**
	 * The input must not be null, because Optional.of rejects null. Any other type yields empty.
	 */
	private Optional<ProductVersion> productVersion(EObject input) {
		return Optional.of(input) //
				.filter(ProductVersion.class::isInstance) //
				.map(ProductVersion.class::cast);
	}

	private void clean() {
		new WipeCompositeInnards(panel).run();
	}

	/**
	 * After generation the panel is rebuilt from a fresh service query. If keys now exist the
	 * viewer replaces the button, and otherwise the generator appears again.
	 */
	private void generate(ProductVersion version) {
		new CreateKeysHandler().generate(version, panel.getShell());
		showKeys(version);
	}

}
