/*
 * Shows the signature of a license pack's license as a tree of name/value items. createSWTControl
 * only creates the empty bordered tree. createBindings then finds the signature and fills the
 * tree. The tree's data holds the shown Signature, and each item's data holds its
 * SignatureAttribute or parent Signature, so the model objects can be read back from the widgets.
 * A parent signature becomes a "Parent Signature" item with its own attributes nested beneath it,
 * one level deeper for each ancestor.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.licenses;

import jakarta.inject.Inject;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.core.databinding.Binding;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.SimpleControlSWTControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public final class SignatureRenderer extends SimpleControlSWTControlSWTRenderer {

	private Tree tree;

	@Inject
	public SignatureRenderer(VControl element, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		super(element, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	protected Binding[] createBindings(Control control) throws DatabindingFailedException {
		// Fills the tree once the control exists; no binding is returned, so later model changes
		// do not refresh it.
		exposeSignature(getViewModelContext().getDomainModel());
		return new Binding[] {};
	}

	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		tree = new Tree(parent, SWT.BORDER);
		return tree;
	}

	@Override
	protected String getUnsetText() {
		return ""; //$NON-NLS-1$
	}

	private void exposeSignature(EObject eo) {
		// Returns quietly when the tree has not been created yet.
		if (tree == null) {
			return;
		}
		// Clearing first means a repeated call rebuilds the tree rather than appending duplicate
		// items.
		clean();
		Optional<Signature> signature = signature(eo);
		if (signature.isEmpty()) {
			return;
		}
		// Stores the signature on the tree itself; clean resets it to null when nothing is shown.
		tree.setData(signature.get());
		// At the top level the items are created directly under the Tree widget.
		appendSignature(tree, signature.get(), p -> new TreeItem(p, SWT.NONE));
	}

	private void clean() {
		tree.removeAll();
		tree.setData(null);
	}

	private Optional<Signature> signature(EObject eo) {
		if (eo instanceof PersonalLicensePack pack) {
			// A pack without a license, or a license without a signature, gives an empty Optional
			// and therefore an empty tree.
			return Optional.ofNullable(pack.getLicense()).map(LicenseRequisites::getSignature);
		}
		if (eo instanceof FloatingLicensePack floating) {
			return Optional.ofNullable(floating.getLicense()).map(LicenseRequisites::getSignature);
		}
		return Optional.empty();
	}

	/**
	 * The parent type is generic because top-level items hang off a Tree and nested ones off a
	 * TreeItem, so the caller supplies the matching factory. For example, attributes a and b plus
	 * a parent holding c give "a: …", "b: …" and "Parent Signature", with "c: …" beneath the last
	 * one.
	 */
	private <P> void appendSignature(P parent, Signature signature, Function<P, TreeItem> newbie) {
		for (SignatureAttribute attribute : signature.getAttributes()) {
			TreeItem item = newbie.apply(parent);
			item.setData(attribute);
			item.setText(attribute.getName() + ": " + attribute.getValue());
		}
		Signature origin = signature.getParent();
		if (origin != null) {
			TreeItem owner = newbie.apply(parent);
			owner.setData(origin);
			owner.setText("Parent Signature"); //$NON-NLS-1$
			// Nested levels always use the TreeItem factory. The recursion stops at the first
			// signature whose parent is null.
			appendSignature(owner, origin, t -> new TreeItem(t, SWT.NONE));
		}
	}

}
