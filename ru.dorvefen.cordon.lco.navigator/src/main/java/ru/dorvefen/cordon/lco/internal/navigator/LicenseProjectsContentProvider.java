/*
 * Supplies the licensing navigator's tree content and its saveables. It shows no children of its
 * own and puts nothing under the root. The one change it makes is to re-parent each EMF resource
 * under the workspace folder that holds its file. Save tracking goes through a workspace saveables
 * provider, which is reached through getAdapter. Viewer state is neither saved nor restored.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.SaveablesProvider;

import ru.dorvefen.etc.emf.edit.command.CommandStackRadio;
import ru.dorvefen.etc.emf.edit.resource.CompositeSaveParticipant;
import ru.dorvefen.etc.emf.resource.EmfResourceToIFile;
import ru.dorvefen.etc.ui.navigator.viewers.BaseNavigatorContentProvider;
import ru.dorvefen.etc.ui.workspace.navigator.WorkspaceSaveablesProvider;

public final class LicenseProjectsContentProvider extends BaseNavigatorContentProvider implements IAdaptable {

	/**
	 * Built once per provider from the workbench's command stack radio service, with a save
	 * participant made of four empty lists and the licensing name, tooltip and image
	 * representations.
	 */
	private final SaveablesProvider saveables = new WorkspaceSaveablesProvider(PlatformUI//
			.getWorkbench().getService(CommandStackRadio.class), new CompositeSaveParticipant(List.of(), List.of(),
					List.of(), List.of()), new LicensingResourceRepresentation(),
					new LicensingContainerRepresentation());

	@Override
	public void restoreState(IMemento aMemento) {
		// does nothing
	}

	@Override
	public void saveState(IMemento aMemento) {
		// does nothing
	}

	@Override
	protected Object[] replaceChildren(Object root) {
		return nobody;
	}

	@Override
	protected boolean otherChildren(Object input) {
		return false;
	}

	@Override
	protected boolean anotherParent(Object input) {
		// An EMF resource is the only input given a parent other than the default one.
		return input instanceof Resource;
	}

	@Override
	protected Optional<Object> desiredParent(Object input) {
		// A null input, a non-resource, or a resource with no workspace file gives empty. For a
		// resource stored as /p/keys/a.key, the result is folder /p/keys.
		return Optional.ofNullable(input)//
				.filter(Resource.class::isInstance)//
				.map(Resource.class::cast)//
				.map(EmfResourceToIFile::new)//
				.flatMap(EmfResourceToIFile::get)//
				.map(IResource::getParent);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// The navigator asks for this adapter to find saveables; the shared instance is returned
		// so that every request sees the same save state.
		if (adapter == SaveablesProvider.class) {
			return adapter.cast(saveables);
		}
		// Every other adapter type falls through to the platform adapter manager.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

}
