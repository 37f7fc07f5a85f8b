// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workspace.navigator;

import java.io.IOException;
import java.util.Collection;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.SaveablesProvider;

import ru.dorvefen.etc.emf.edit.command.CommandStackRadio;
import ru.dorvefen.etc.emf.edit.resource.CompositeSaveParticipant;
import ru.dorvefen.etc.emf.resource.EmfResourceToIFile;
import ru.dorvefen.etc.ui.workbench.saveable.ResourceRepresentation;
import ru.dorvefen.etc.ui.workspace.saveable.ContainerRepresentation;

/**
 * Saveables of the models left dirty by the commands the radio hears: one per workspace container
 * holding dirty model files (saving it saves them all), and one per dirty resource that is no
 * workspace file. Without a radio there is nothing to save.
 */
public final class WorkspaceSaveablesProvider extends SaveablesProvider {

	private final Optional<CommandStackRadio> radio;
	private final CompositeSaveParticipant participants;
	private final ResourceRepresentation resources;
	private final ContainerRepresentation containers;
	private final Map<Object, ModelsSaveable> saveables = new LinkedHashMap<>();
	private final CommandStackListener listener = this::changed;

	public WorkspaceSaveablesProvider(CommandStackRadio radio, CompositeSaveParticipant participants,
			ResourceRepresentation resources, ContainerRepresentation containers) {
		this.radio = Optional.ofNullable(radio);
		this.participants = participants;
		this.resources = resources;
		this.containers = containers;
	}

	@Override
	protected void doInit() {
		radio.ifPresent(r -> r.addListener(listener));
		changed(null);
	}

	@Override
	public void dispose() {
		radio.ifPresent(r -> r.removeListener(listener));
		super.dispose();
	}

	@Override
	public Saveable[] getSaveables() {
		return saveables.values().toArray(Saveable[]::new);
	}

	@Override
	public Object[] getElements(Saveable saveable) {
		return saveable instanceof ModelsSaveable ? new Object[] { ((ModelsSaveable) saveable).owner } : new Object[0];
	}

	@Override
	public Saveable getSaveable(Object element) {
		if (element instanceof Resource) {
			return saveables.get(owner((Resource) element));
		}
		if (element instanceof IFile) {
			return saveables.get(((IFile) element).getParent());
		}
		return saveables.get(element);
	}

	private void changed(EventObject event) {
		Collection<Resource> dirty = radio.map(CommandStackRadio::dirty).orElse(List.of());
		Map<Object, ModelsSaveable> opened = new LinkedHashMap<>();
		for (Resource resource : dirty) {
			Object owner = owner(resource);
			if (!saveables.containsKey(owner) && !opened.containsKey(owner)) {
				opened.put(owner, new ModelsSaveable(owner));
			}
		}
		saveables.putAll(opened);
		if (!opened.isEmpty()) {
			fireSaveablesOpened(opened.values().toArray(Saveable[]::new));
		}
		fireSaveablesDirtyChanged(getSaveables());
		ModelsSaveable[] clean = saveables.values().stream().filter(s -> !s.isDirty()).toArray(ModelsSaveable[]::new);
		if (clean.length > 0) {
			for (ModelsSaveable saveable : clean) {
				saveables.remove(saveable.owner);
			}
			fireSaveablesClosed(clean);
		}
	}

	/**
	 * The workspace container of the resource's file, or the resource itself when it is no
	 * workspace file.
	 */
	private Object owner(Resource resource) {
		return new EmfResourceToIFile(resource).get().<Object>map(IFile::getParent).orElse(resource);
	}

	private final class ModelsSaveable extends Saveable {

		private final Object owner;

		ModelsSaveable(Object owner) {
			this.owner = owner;
		}

		@Override
		public String getName() {
			return owner instanceof IContainer ? containers.name((IContainer) owner) : resources.name((Resource) owner);
		}

		@Override
		public String getToolTipText() {
			return owner instanceof IContainer ? containers.toolTipText((IContainer) owner)
					: resources.toolTipText((Resource) owner);
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			return owner instanceof IContainer ? containers.imageDescriptor((IContainer) owner)
					: resources.imageDescriptor((Resource) owner);
		}

		@Override
		public void doSave(IProgressMonitor monitor) throws CoreException {
			for (Resource resource : dirty()) {
				try {
					participants.save(resource);
				} catch (IOException e) {
					throw new CoreException(Status.error(String.format("Failed to save %s", resource.getURI()), e)); //$NON-NLS-1$
				}
				radio.ifPresent(r -> r.saved(resource));
			}
			changed(null);
		}

		@Override
		public boolean isDirty() {
			return !dirty().isEmpty();
		}

		private List<Resource> dirty() {
			return radio.map(CommandStackRadio::dirty).orElse(List.of()).stream() //
					.filter(resource -> owner.equals(owner(resource))) //
					.toList();
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof ModelsSaveable && owner.equals(((ModelsSaveable) other).owner);
		}

		@Override
		public int hashCode() {
			return Objects.hash(owner);
		}

	}

}
