/*
 * Renders the selected model object as an EMF Forms view inside a scrolled composite, and rebuilds
 * the form only when the selected object changes. Selection goes through SelectedObject to an
 * optional object. show then disposes the previous form, records the new object and renders it
 * with a context tied to the editor's editing domain when there is one. fit resizes the scrolled
 * area afterwards. createControl must run before any selection is handled.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.properties;

import java.util.Optional;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.model.VViewFactory;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Shows the object selected in a model editor as a form whose edits are commands on the editor's
 * editing domain, so the editor's tree shows them, undoes them and turns dirty. Selecting the shown
 * object again keeps the form, as the editor reselects what each command touched.
 */
public final class FormsPropertySheetPage extends Page implements IPropertySheetPage {

	private final IEditingDomainProvider editor;
	private final SelectedObject selected = new SelectedObject();
	private ScrolledComposite scrolled;
	private Composite content;
	/**
	 * The object the current form was rendered for; it stays set even when rendering failed, so
	 * the same selection does not retry.
	 */
	private Optional<EObject> shown = Optional.empty();
	/**
	 * Empty when nothing is selected or when rendering failed.
	 */
	private Optional<Composite> form = Optional.empty();

	public FormsPropertySheetPage(IEditingDomainProvider editor) {
		this.editor = editor;
	}

	@Override
	public void createControl(Composite parent) {
		scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		content = new Composite(scrolled, SWT.NONE);
		content.setLayout(new GridLayout());
		scrolled.setContent(content);
		scrolled.addControlListener(ControlListener.controlResizedAdapter(e -> fit()));
	}

	@Override
	public Control getControl() {
		return scrolled;
	}

	@Override
	public void setFocus() {
		scrolled.setFocus();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		Optional<EObject> object = selected.apply(selection);
		// An unchanged selection is ignored, and so is one arriving before the control exists or
		// after it is disposed.
		if (object.equals(shown) || scrolled == null || scrolled.isDisposed()) {
			return;
		}
		show(object);
	}

	private void show(Optional<EObject> object) {
		// The old form goes first, so its dispose listener also releases its view model context.
		form.ifPresent(Composite::dispose);
		form = Optional.empty();
		shown = object;
		object.ifPresent(this::render);
		fit();
	}

	private void render(EObject object) {
		VView view = ViewProviderHelper.getView(object, VViewFactory.eINSTANCE.createViewModelLoadingProperties());
		EditingDomain domain = editor.getEditingDomain();
		// Without an editing domain the context gets none, so form edits are not routed through
		// the editor's command stack.
		ViewModelContext context = domain == null //
				? ViewModelContextFactory.INSTANCE.createViewModelContext(view, object)
				: ViewModelContextFactory.INSTANCE.createViewModelContext(view, object, domain);
		try {
			Composite rendered = ECPSWTViewRenderer.INSTANCE.render(content, context);
			// Ties the context's life to the rendered form, so disposing the form disposes the
			// context.
			rendered.addDisposeListener(e -> context.dispose());
			form = Optional.of(rendered);
		} catch (ECPRendererException e) {
			// On failure the context is released here, since no form exists to carry the dispose
			// listener.
			context.dispose();
			ILog.of(getClass()).log(Status.error(e.getMessage(), e));
		}
	}

	private void fit() {
		content.layout(true, true);
		// Measures the content at the view's current client width, so the vertical scrollbar
		// appears when the form is taller than the view.
		scrolled.setMinSize(content.computeSize(scrolled.getClientArea().width, SWT.DEFAULT));
	}

	@Override
	public void dispose() {
		form.ifPresent(Composite::dispose);
		form = Optional.empty();
		super.dispose();
	}

}
