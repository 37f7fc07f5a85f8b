/*
 * Navigator content provider that keeps the base provider's tree but re-parents each EMF resource
 * under the workspace container of its file. It also offers a saveables provider through
 * getAdapter. Memento state is neither saved nor restored.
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

public final class LcoContentProvider extends BaseNavigatorContentProvider implements IAdaptable {

	/**
	 * Created once per content provider from the workbench CommandStackRadio, a composite save
	 * participant built from four empty lists, and labelers for resources and containers;
	 * getAdapter hands out this one instance.
	 */
	private final SaveablesProvider saveablesProvider = new WorkspaceSaveablesProvider(
			PlatformUI.getWorkbench().getService(CommandStackRadio.class),
			new CompositeSaveParticipant(List.of(), List.of(), List.of(), List.of()),
			new ResourceLabelProvider(),
			new ContainerPresentation()
	);

	@Override
	public final void restoreState(IMemento aMemento) {
		// do nothing
	}

	@Override
	public final void saveState(IMemento aMemento) {
		// do nothing
	}

	@Override
	protected final Object[] replaceChildren(Object parent) {
		return nobody;
	}

	@Override
	protected final boolean otherChildren(Object parent) {
		return false;
	}

	@Override
	protected final boolean anotherParent(Object input) {
		return input instanceof Resource;
	}

	@Override
	protected final Optional<Object> desiredParent(Object input) {
		// The resource is mapped to its workspace file and the file's parent is taken, e.g. a
		// resource for /p/keys/a.xmi gets folder /p/keys; null, non-resources and resources with
		// no file give an empty result.
		return Optional.ofNullable(input).filter(Resource.class::isInstance).map(Resource.class::cast)
				.map(EmfResourceToIFile::new).flatMap(EmfResourceToIFile::get).map(IResource::getParent);
	}

	@Override
	public final <T> T getAdapter(Class<T> adapter) {
		if (adapter == SaveablesProvider.class) {
			return adapter.cast(saveablesProvider);
		}
		// Any type other than SaveablesProvider goes to the platform adapter manager.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

}
