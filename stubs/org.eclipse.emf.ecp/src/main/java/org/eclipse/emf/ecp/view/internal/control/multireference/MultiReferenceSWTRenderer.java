// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.control.multireference;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecp.view.internal.swt.FormDialog;
import org.eclipse.emf.ecp.view.internal.swt.Labels;
import org.eclipse.emf.ecp.view.internal.swt.Messages;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * The objects of a many-valued reference in a table, with buttons to add existing objects, add a new
 * one and remove the selected ones; a double click opens the form of an object. The table follows
 * every change below the owner, undo included.
 */
public class MultiReferenceSWTRenderer extends AbstractControlSWTRenderer {

	private TableViewer viewer;

	public MultiReferenceSWTRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, ImageRegistryService imageRegistryService) {
		// This stub ignores the databinding, label provider, view template provider and image
		// registry service. The EMF Forms class keeps them for its rendering.
		super(vElement, viewContext, reportService);
	}

	public MultiReferenceSWTRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, ImageRegistryService imageRegistryService,
			EMFFormsLocalizationService localizationService) {
		// The localization service is ignored here too, while the EMF Forms class keeps it.
		this(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider,
				imageRegistryService);
	}

	@Override
	protected final Control renderControl(Composite cell) throws DatabindingFailedException {
		EStructuralFeature feature = getVElement().feature();
		EObject owner = getVElement().owner(getViewModelContext().getDomainModel())
				.orElseThrow(() -> new DatabindingFailedException("The owner of the references is unset")); //$NON-NLS-1$
		Composite panel = new Composite(cell, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(panel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(panel);
		viewer = new TableViewer(panel, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 110).applyTo(viewer.getTable());
		Labels labels = new Labels(Optional.ofNullable(getEditingDomain(owner)));
		AdapterFactoryLabelProvider objects = labels.objects();
		viewer.setContentProvider((IStructuredContentProvider) input -> ((Collection<?>) owner.eGet(feature)).toArray());
		viewer.setLabelProvider(objects);
		viewer.setInput(owner);
		viewer.addDoubleClickListener(e -> selected().findFirst().ifPresent(this::handleDoubleClick));
		Composite buttons = new Composite(panel, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(buttons);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).applyTo(buttons);
		if (showAddExistingButton()) {
			button(buttons, Messages.References_add_existing, () -> handleAddExisting(viewer, owner, feature));
		}
		button(buttons, Messages.References_add_new, () -> handleAddNew(viewer, owner, feature));
		button(buttons, Messages.References_delete, () -> handleDelete(viewer, owner, feature));
		EContentAdapter changes = new EContentAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				if (!notification.isTouch() && !viewer.getTable().isDisposed()) {
					viewer.refresh();
				}
			}
		};
		owner.eAdapters().add(changes);
		panel.addDisposeListener(e -> {
			owner.eAdapters().remove(changes);
			objects.dispose();
			labels.dispose();
		});
		return panel;
	}

	private void button(Composite buttons, String text, Runnable action) {
		Button button = new Button(buttons, SWT.PUSH);
		button.setText(text);
		GridDataFactory.fillDefaults().applyTo(button);
		button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> action.run()));
	}

	private Stream<EObject> selected() {
		return viewer.getStructuredSelection().toList().stream().filter(EObject.class::isInstance)
				.map(EObject.class::cast);
	}

	private Shell currentShell() {
		return viewer.getTable().getShell();
	}

	protected boolean showAddExistingButton() {
		return true;
	}

	/**
	 * Offers the objects of the reference's type found with the owner that the reference does not
	 * hold yet.
	 */
	protected void handleAddExisting(TableViewer tableViewer, EObject owner, EStructuralFeature feature) {
		EReference reference = (EReference) feature;
		Collection<?> present = (Collection<?>) owner.eGet(feature);
		Object[] candidates = neighbours(owner) //
				.filter(reference.getEReferenceType()::isInstance) //
				.filter(candidate -> candidate != owner && !present.contains(candidate)) //
				.filter(candidate -> !reference.isContainment() || !EcoreUtil.isAncestor(candidate, owner)) //
				.toArray();
		Labels labels = new Labels(Optional.ofNullable(getEditingDomain(owner)));
		AdapterFactoryLabelProvider objects = labels.objects();
		try {
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(currentShell(), objects);
			dialog.setTitle(Messages.References_choose_title);
			dialog.setMessage(Messages.References_choose_message);
			dialog.setMultipleSelection(true);
			dialog.setElements(candidates);
			if (dialog.open() == Window.OK) {
				add(owner, reference, List.of(dialog.getResult()));
			}
		} finally {
			objects.dispose();
			labels.dispose();
		}
	}

	/**
	 * A new object goes into a containment only; a cross reference needs an existing one.
	 */
	protected void handleAddNew(TableViewer tableViewer, EObject owner, EStructuralFeature feature) {
		if (((EReference) feature).isContainment()) {
			getReferenceService().addNewModelElements(owner, (EReference) feature, true);
		}
	}

	@SuppressWarnings("unchecked")
	protected void handleDelete(TableViewer tableViewer, EObject owner, EStructuralFeature feature) {
		List<EObject> removed = selected().toList();
		if (removed.isEmpty()) {
			return;
		}
		EditingDomain domain = getEditingDomain(owner);
		if (domain == null) {
			((EList<EObject>) owner.eGet(feature)).removeAll(removed);
			return;
		}
		domain.getCommandStack().execute(RemoveCommand.create(domain, owner, feature, removed));
	}

	protected void handleDoubleClick(EObject selectedObject) {
		new FormDialog(currentShell(), selectedObject, Optional.ofNullable(getEditingDomain(selectedObject)),
				getViewModelContext().getViewModel().properties()).open();
	}

	protected TableViewer getTableViewer() {
		return viewer;
	}

	protected ReferenceService getReferenceService() {
		return new ReferenceService(object -> Optional.ofNullable(getEditingDomain(object)), this::currentShell,
				getViewModelContext().getViewModel().properties());
	}

	@SuppressWarnings("unchecked")
	private void add(EObject owner, EReference reference, List<Object> added) {
		EditingDomain domain = getEditingDomain(owner);
		if (domain == null) {
			((EList<Object>) owner.eGet(reference)).addAll(added);
			return;
		}
		domain.getCommandStack().execute(AddCommand.create(domain, owner, reference, added));
	}

	private Stream<EObject> neighbours(EObject owner) {
		Resource resource = owner.eResource();
		Notifier scope = resource == null ? EcoreUtil.getRootContainer(owner)
				: resource.getResourceSet() == null ? resource : resource.getResourceSet();
		return StreamSupport.stream(Spliterators.spliteratorUnknownSize(EcoreUtil.getAllContents(List.of(scope)), 0),
				false).filter(EObject.class::isInstance).map(EObject.class::cast);
	}

}
