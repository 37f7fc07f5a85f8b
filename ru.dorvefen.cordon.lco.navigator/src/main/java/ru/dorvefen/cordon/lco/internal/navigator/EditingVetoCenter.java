/*
 * OSGi component that gathers every bound file-editing veto and answers edit checks by polling
 * them.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IFile;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

import ru.dorvefen.cordon.lco.workspace.IFileEditingVeto;

@Component
public final class EditingVetoCenter implements EditGuard {

	/**
	 * Copy-on-write, so a veto bound or unbound while a check streams over the list leaves that
	 * check intact.
	 */
	private final List<IFileEditingVeto> services = new CopyOnWriteArrayList<>();

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public final void bindVeto(IFileEditingVeto veto) {
		services.add(veto);
	}

	public final void unbindVeto(IFileEditingVeto veto) {
		services.remove(veto);
	}

	@Override
	public final boolean canEdit(IFile file) {
		// True only when no veto prohibits the file; with no vetoes bound, anyMatch is false and
		// every file is editable.
		return !services.stream().anyMatch(i -> i.editingProhibited(file));
	}

}
