/*
 * Drives two workbench commands for a named domain: creating a model file through the domain's
 * new-file wizard, and loading an existing workspace file into the domain's editing domain. Both
 * first look up the domain's registry in the Eclipse context and show an error dialog when it is
 * absent or not a BaseDomainRegistry. Creating runs the wizard registered under an id built from
 * the domain name and switches to the given perspective when the wizard finishes. Loading lets the
 * user pick a file with the registry's extension, loads it into the registry's resource set,
 * switches perspective and opens an editor on it. Failures to switch perspective, create the
 * wizard or open the editor are logged, not shown.
 */
package ru.dorvefen.cordon.lco.workbench;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.IWizardDescriptor;

import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistryAccess;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.internal.workbench.i18n.ModelFileMessages;

/**
 * Creates and loads the model files of a domain for the E4 commands of the domain bundles, then
 * shows the domain's perspective.
 */
public final class LocWokbench {

	private LocWokbench() {
	}

	/**
	 * Runs the domain's new model file wizard on the current selection; the wizard opens the new
	 * file, and the perspective is shown once it is made.
	 */
	public static void createDomainResource(IEclipseContext context, String domain, String perspectiveId) {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		// The wizard is looked up only when the registry exists; a missing registry or a missing
		// wizard both give the same error naming the domain.
		Optional<INewWizard> wizard = registry(context, domain).flatMap(registry -> wizard(workbench, domain));
		if (wizard.isEmpty()) {
			missing(window.getShell(), domain);
			return;
		}
		// init must run before the dialog opens; it gets the window's current structured
		// selection, or the empty one.
		wizard.get().init(workbench, selection(window));
		// The perspective changes only when the user finishes the wizard; cancelling leaves the
		// workbench as it was.
		if (new WizardDialog(window.getShell(), wizard.get()).open() == Window.OK) {
			show(workbench, window, perspectiveId);
		}
	}

	/**
	 * Loads a workspace file of the domain chosen by the user into the domain's registry, shows the
	 * perspective and opens the file.
	 */
	public static void loadDomainResource(IEclipseContext context, String domain, String perspectiveId) {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		Optional<BaseDomainRegistry<?>> registry = registry(context, domain);
		if (registry.isEmpty()) {
			missing(window.getShell(), domain);
			return;
		}
		Optional<IFile> chosen = chosen(window.getShell(), registry.get().getFileExtension());
		// Cancelling the file choice ends here without a message.
		if (chosen.isEmpty()) {
			return;
		}
		IFile file = chosen.get();
		try {
			// Loads the file with a platform resource URI into the registry's own resource set, so
			// the registry holds the resource. A load failure arrives as a RuntimeException; it is
			// logged and reported, and the method stops before the perspective switch.
			registry.get().getEditingDomain().getResourceSet()
					.getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
		} catch (RuntimeException e) {
			Platform.getLog(LocWokbench.class).error(e.getMessage(), e);
			MessageDialog.openError(window.getShell(), ModelFileMessages.LocWokbench_title,
					NLS.bind(ModelFileMessages.LocWokbench_load_failed, file.getFullPath(), e.getMessage()));
			return;
		}
		show(workbench, window, perspectiveId);
		try {
			// A failed editor open is only logged; the file stays loaded in the registry.
			IDE.openEditor(window.getActivePage(), file, true);
		} catch (PartInitException e) {
			Platform.getLog(LocWokbench.class).log(e.getStatus());
		}
	}

	private static Optional<BaseDomainRegistry<?>> registry(IEclipseContext context, String domain) {
		// A missing access service and an unknown domain both give null here, and a registry that
		// is not a BaseDomainRegistry is treated as absent as well.
		EditingDomainRegistry<?> registry = Optional.ofNullable(context.get(EditingDomainRegistryAccess.class))
				.map(access -> access.getDomainRegistry(domain)).orElse(null);
		return registry instanceof BaseDomainRegistry<?> base ? Optional.of(base) : Optional.empty();
	}

	/**
	 * The domain's wizard as its bundle registers it among the new wizards, under the id
	 * ru.dorvefen.cordon.&lt;domain&gt;.wizards.wizard.model.
	 */
	private static Optional<INewWizard> wizard(IWorkbench workbench, String domain) {
		// For the domain users, the id becomes ru.dorvefen.cordon.users.wizards.wizard.model. A
		// missing descriptor and a failing createWizard both yield empty.
		IWizardDescriptor descriptor = workbench.getNewWizardRegistry()
				.findWizard(NLS.bind("ru.dorvefen.cordon.{0}.wizards.wizard.model", domain)); //$NON-NLS-1$
		if (descriptor == null) {
			return Optional.empty();
		}
		try {
			return Optional.of((INewWizard) descriptor.createWizard());
		} catch (CoreException e) {
			Platform.getLog(LocWokbench.class).log(e.getStatus());
			return Optional.empty();
		}
	}

	private static IStructuredSelection selection(IWorkbenchWindow window) {
		ISelection selection = window.getSelectionService().getSelection();
		return selection instanceof IStructuredSelection structured ? structured : StructuredSelection.EMPTY;
	}

	private static Optional<IFile> chosen(Shell shell, String extension) {
		List<IFile> files = new ArrayList<>();
		try {
			// Visits the whole workspace tree, and returning true descends into every container. A
			// file matches on a dot plus the extension, so for users_xmi the name a.users_xmi
			// matches but ausers_xmi does not. A visit failure is logged, and the dialog then
			// offers whatever files were gathered so far.
			ResourcesPlugin.getWorkspace().getRoot().accept(proxy -> {
				if (proxy.getType() == IResource.FILE && proxy.getName().endsWith("." + extension)) { //$NON-NLS-1$
					files.add((IFile) proxy.requestResource());
				}
				return true;
			}, IResource.NONE);
		} catch (CoreException e) {
			Platform.getLog(LocWokbench.class).log(e.getStatus());
		}
		// Files are labelled by their full workspace path, which tells same-named files in
		// different projects apart.
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(shell, new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IResource) element).getFullPath().toString();
			}
		});
		dialog.setTitle(ModelFileMessages.LocWokbench_title);
		dialog.setMessage(NLS.bind(ModelFileMessages.LocWokbench_load_message, "*." + extension)); //$NON-NLS-1$
		dialog.setElements(files.toArray());
		dialog.setMultipleSelection(false);
		if (dialog.open() != Window.OK) {
			return Optional.empty();
		}
		// With single selection, the first result is the chosen file; it is null if the dialog
		// returns no result.
		return Optional.ofNullable((IFile) dialog.getFirstResult());
	}

	private static void show(IWorkbench workbench, IWorkbenchWindow window, String perspectiveId) {
		try {
			workbench.showPerspective(perspectiveId, window);
		} catch (WorkbenchException e) {
			Platform.getLog(LocWokbench.class).log(e.getStatus());
		}
	}

	private static void missing(Shell shell, String domain) {
		MessageDialog.openError(shell, ModelFileMessages.LocWokbench_title,
				NLS.bind(ModelFileMessages.LocWokbench_no_registry, domain));
	}

}
