/*
 * Opens a workspace model file in a tree viewer backed by the registry's editing domain. init
 * finds the registry through a site service and listens to its command stack, and
 * createPartControl then loads the file into the domain's resource set and tracks its modified
 * flag. Command events and flag changes are posted to the display to refresh the dirty state and
 * select what the last command affected. The editor republishes the tree selection as the site's
 * selection provider and leaves context menu filling to its action bar contributor, and saving
 * marks the stack saved only once no resource of the set is modified.
 */
package ru.dorvefen.cordon.lco.workbench.editors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

import ru.dorvefen.cordon.lco.emf.DomainRegistryAccess;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;
import ru.dorvefen.etc.emf.edit.command.CommandStackRadio;

/**
 * Tree editor of one model file of a domain: the file is a resource of the domain registry's
 * editing domain, edited through its command stack.
 */
public abstract class LcoModelEditor extends EditorPart
		implements IEditingDomainProvider, IViewerProvider, ISelectionProvider, IMenuListener {

	/**
	 * Subclasses fill these before createPartControl, which copies them into the viewer once, so
	 * later additions have no effect.
	 */
	protected final List<ViewerFilter> filters = new ArrayList<>();
	/**
	 * Empty when the constructor gets null; load then logs through the platform log of this class.
	 */
	private final Optional<EclipseUIPlugin> plugin;
	private final List<ISelectionChangedListener> listeners = new ArrayList<>();
	/**
	 * Posting asynchronously runs the follow-up on the UI thread after the command has returned.
	 */
	private final CommandStackListener commands = event -> Display.getDefault().asyncExec(this::commandDone);
	private final AdapterImpl modification = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			// Only changes of the resource's modified flag matter; content notifications pass by.
			if (msg.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED) {
				Display.getDefault().asyncExec(() -> firePropertyChange(PROP_DIRTY));
			}
		}
	};
	private ISelection selection = StructuredSelection.EMPTY;
	/**
	 * Set in init; dispose allows for it being null if init failed first.
	 */
	private AdapterFactoryEditingDomain domain;
	private TreeViewer viewer;
	/**
	 * Set in createPartControl; isDirty and dispose allow for it being null before then.
	 */
	private Resource resource;

	protected LcoModelEditor(EclipseUIPlugin plugin) {
		this.plugin = Optional.ofNullable(plugin);
	}

	protected abstract String diagnosticSource();

	/**
	 * Domain name and extension are passed to the registry access service to find the registry.
	 */
	protected abstract String domainName();

	protected abstract String fileExtension();

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Only workspace files are accepted because createPartControl reads the file's full
		// workspace path.
		if (!(input instanceof IFileEditorInput)) {
			throw new PartInitException(String.format("%s opens workspace files only", getClass().getSimpleName())); //$NON-NLS-1$
		}
		setSite(site);
		setInputWithNotify(input);
		setPartName(input.getName());
		DomainRegistryAccess access = site.getService(DomainRegistryAccess.class);
		// A missing service and a registry that provides no editing domain both end in the
		// exception below.
		Object registry = access == null ? null : access.getDomainRegistry(domainName(), fileExtension());
		if (!(registry instanceof IEditingDomainProvider)) {
			throw new PartInitException(String.format("No %s domain registry for %s", domainName(), fileExtension())); //$NON-NLS-1$
		}
		// The registry's domain must be an AdapterFactoryEditingDomain, whose adapter factory
		// feeds the tree's content and label providers.
		domain = (AdapterFactoryEditingDomain) ((IEditingDomainProvider) registry).getEditingDomain();
		// Removed again in dispose.
		domain.getCommandStack().addCommandStackListener(commands);
		site.setSelectionProvider(this);
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new AdapterFactoryContentProvider(domain.getAdapterFactory()));
		viewer.setLabelProvider(new AdapterFactoryLabelProvider(domain.getAdapterFactory()));
		viewer.setFilters(filters.toArray(ViewerFilter[]::new));
		// Each tree selection change is republished to this editor's listeners through
		// setSelection.
		viewer.addSelectionChangedListener(event -> setSelection(event.getSelection()));
		resource = load(((IFileEditorInput) getEditorInput()).getFile().getFullPath().toString());
		// Tracking makes the resource send the modified-flag notifications the adapter listens
		// for.
		resource.setTrackingModification(true);
		resource.eAdapters().add(modification);
		viewer.setInput(resource);
		// Level 2 opens the resource's roots to show their children.
		viewer.expandToLevel(2);
		if (!resource.getContents().isEmpty()) {
			// Through the tree's listener this also publishes the first root as the site
			// selection.
			viewer.setSelection(new StructuredSelection(resource.getContents().get(0)), true);
		}
		createContextMenu();
	}

	private Resource load(String path) {
		URI uri = URI.createPlatformResourceURI(path, true);
		try {
			return domain.getResourceSet().getResource(uri, true);
		} catch (RuntimeException e) {
			BasicDiagnostic diagnostic = new BasicDiagnostic(Diagnostic.ERROR, diagnosticSource(), 0,
					String.format("Failed to load %s", uri), new Object[] { e }); //$NON-NLS-1$
			plugin.map(EclipseUIPlugin::getLog).orElse(Platform.getLog(getClass()))
					.log(BasicDiagnostic.toIStatus(diagnostic));
			// Fetched without loading again, so the resource the failed attempt left in the set is
			// shown.
			return domain.getResourceSet().getResource(uri, false);
		}
	}

	private void createContextMenu() {
		MenuManager menu = new MenuManager("#PopUp"); //$NON-NLS-1$
		// The menu is emptied before each showing, so menuAboutToShow refills it every time.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(this);
		viewer.getControl().setMenu(menu.createContextMenu(viewer.getControl()));
		IEditorActionBarContributor contributor = getEditorSite().getActionBarContributor();
		// Contributions register against the contributor's menu id, or else the editor's site id.
		String id = contributor instanceof BaseActionBarContributor
				? ((BaseActionBarContributor) contributor).popupMenuId()
				: getSite().getId();
		getSite().registerContextMenu(id, menu, this);
	}

	@Override
	public void menuAboutToShow(IMenuManager manager) {
		IEditorActionBarContributor contributor = getEditorSite().getActionBarContributor();
		// A contributor that is not a menu listener adds nothing here.
		if (contributor instanceof IMenuListener) {
			((IMenuListener) contributor).menuAboutToShow(manager);
		}
	}

	/**
	 * Shows and selects what the last command touched, once the tree has taken the change.
	 */
	private void commandDone() {
		// Dirty state is refreshed before the early return, so it updates even when the tree is
		// gone.
		firePropertyChange(PROP_DIRTY);
		Command last = domain.getCommandStack().getMostRecentCommand();
		// Being posted asynchronously, this can run after the editor has closed its tree.
		if (last == null || viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		Collection<?> affected = last.getAffectedObjects();
		// An empty affected collection keeps the current selection.
		if (!affected.isEmpty()) {
			viewer.setSelection(new StructuredSelection(affected.toArray()), true);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			// The file is written only when the serialized bytes differ from it, compared through
			// a memory buffer.
			resource.save(Map.of(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER));
		} catch (IOException e) {
			Platform.getLog(getClass()).log(Status.error(String.format("Failed to save %s", resource.getURI()), e)); //$NON-NLS-1$
			// On failure the resource stays modified, so the editor stays dirty.
			return;
		}
		// Cleared first, because the check below reads the modified flag of every resource in the
		// set.
		resource.setModified(false);
		Optional.ofNullable(getSite().getService(CommandStackRadio.class)).ifPresent(radio -> radio.saved(resource));
		// With two files of the set modified and one saved, the shared stack still needs saving.
		if (domain.getResourceSet().getResources().stream().noneMatch(Resource::isModified)) {
			((BasicCommandStack) domain.getCommandStack()).saveIsDone();
		}
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public void doSaveAs() {
		// a model file is saved in place only
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public boolean isDirty() {
		// Dirty needs both this resource modified and the shared stack needing save; before
		// createPartControl the editor is never dirty.
		return resource != null && resource.isModified()
				&& ((BasicCommandStack) domain.getCommandStack()).isSaveNeeded();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public EditingDomain getEditingDomain() {
		return domain;
	}

	@Override
	public Viewer getViewer() {
		return viewer;
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		return selection;
	}

	@Override
	public void setSelection(ISelection selected) {
		selection = selected;
		SelectionChangedEvent event = new SelectionChangedEvent(this, selected);
		// Listeners are notified over a copy, so one may remove itself while being notified.
		List.copyOf(listeners).forEach(listener -> listener.selectionChanged(event));
	}

	@Override
	public void dispose() {
		if (domain != null) {
			domain.getCommandStack().removeCommandStackListener(commands);
		}
		if (resource != null) {
			// Stops the resource from posting dirty updates to this closed editor.
			resource.eAdapters().remove(modification);
		}
		super.dispose();
	}

}
