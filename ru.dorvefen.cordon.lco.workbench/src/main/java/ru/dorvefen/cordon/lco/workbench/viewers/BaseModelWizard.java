/*
 * Creates a new domain model file through a one-page new-file wizard. addPages asks the
 * workbench's EditingDomainRegistryAccess service for the registry named after the EPackage, then
 * uses its content classifier for the page labels and its file extension for the file name. The
 * page is stored in a field, so addPages must run before performFinish. performFinish has the page
 * create the file, writes the initial model into it inside a workspace operation, then reveals the
 * file and opens it in an editor.
 */
package ru.dorvefen.cordon.lco.workbench.viewers;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewFileResourceWizard;

import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistryAccess;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.internal.workbench.i18n.Messages;

public abstract class BaseModelWizard extends BasicNewFileResourceWizard {

	private final ResourceLocator locator;
	private final EPackage domain;

	/**
	 * Set only in addPages and read by performFinish; null until pages are added.
	 */
	private ModelFileWizardPage first;

	public BaseModelWizard(ResourceLocator locator, EPackage domain) {
		this.locator = locator;
		this.domain = domain;
	}

	@Override
	public final void init(IWorkbench workbench, IStructuredSelection structured) {
		super.init(workbench, structured);
	}

	@Override
	public final void addPages() {
		EditingDomainRegistry<?> registry = getWorkbench().getService(EditingDomainRegistryAccess.class)
				.getDomainRegistry(domain.getName());
		// The type label is looked up in the locator by a key built from the classifier name, so a
		// classifier named "License" reads key "_UI_License_type".
		String type = locator.getString(NLS.bind("_UI_{0}_type", registry.getContentClassifier().getName())); //$NON-NLS-1$
		setWindowTitle(NLS.bind(Messages.BaseModelWizard_title, type));
		String extension = registry.getFileExtension();
		first = new ModelFileWizardPage(extension, selection);
		first.setTitle(type);
		first.setDescription(NLS.bind(Messages.BaseModelWizard_prompt, type));
		// Default name from the EPackage name, e.g. package "model" with extension "lic" gives
		// "model.lic"; applySelection may replace it.
		first.setFileName(domain.getName() + "." + extension); //$NON-NLS-1$
		addPage(first);
		// Runs after the page is added and may override the default container and file name.
		applySelection(first, extension);
	}

	/**
	 * Only the first selected element counts; a selected file stands for its parent, and anything
	 * other than a folder or project leaves the page defaults unchanged.
	 */
	private void applySelection(ModelFileWizardPage page, String extension) {
		if (this.selection == null) {
			return;
		}
		if (this.selection.isEmpty()) {
			return;
		}
		Object first = this.selection.iterator().next();
		if (!(first instanceof IResource)) {
			return;
		}
		IResource target = ((IResource) first);
		if (target.getType() == IResource.FILE) {
			target = target.getParent();
		}
		if (target instanceof IFolder || target instanceof IProject) {
			IContainer where = (IContainer) target;
			page.setContainerFullPath(where.getFullPath());
			String base = domain.getName();
			String file = base + "." + extension; //$NON-NLS-1$
			int suffix = 1;
			// Picks the first free name: if "model.lic" exists it tries "model1.lic", then
			// "model2.lic", counting up from 1.
			while (where.findMember(file) != null) {
				file = base + (suffix++) + "." + extension; //$NON-NLS-1$
			}
			page.setFileName(file);
		}
	}

	@Override
	public boolean performFinish() {
		// A null result means the page could not create the file, and returning false keeps the
		// wizard open.
		IFile file = first.createNewFile();
		if (file == null) {
			return false;
		}
		try {
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor progress) throws InvocationTargetException {
					try {
						@SuppressWarnings("unchecked")
						BaseDomainRegistry<Object> registry = (BaseDomainRegistry<Object>) getWorkbench()
								.getService(EditingDomainRegistryAccess.class).getDomainRegistry(domain.getName());
						URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
						new DomainModelFile(registry, domain).create(uri);
					} catch (Exception exception) {
						throw new InvocationTargetException(exception);
					} finally {
						progress.done();
					}
				}
			};
			// Runs in the UI thread (not forked) and cannot be cancelled.
			getContainer().run(false, false, operation);
		} catch (Exception e) {
			Platform.getLog(this.getClass()).error(e.getMessage(), e);
			// A failed model write is logged, and returning false keeps the wizard open.
			return false;
		}
		selectAndReveal(file);
		IWorkbenchWindow window = getWorkbench().getActiveWorkbenchWindow();
		try {
			// With no active window or page the model is still created, so finishing counts as
			// success, only without an editor.
			if (window == null) {
				return true;
			}
			IWorkbenchPage page = window.getActivePage();
			if (page == null) {
				return true;
			}
			IDE.openEditor(page, file, true);
		} catch (PartInitException e) {
			// A failure to open the editor is shown to the user, but the wizard still finishes.
			ErrorDialog.openError(getShell(), getWindowTitle(), e.getMessage(), e.getStatus());
		}
		return true;
	}
}
