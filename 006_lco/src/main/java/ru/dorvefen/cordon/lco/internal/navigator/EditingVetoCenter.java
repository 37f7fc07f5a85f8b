package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;

import ru.dorvefen.cordon.lco.workspace.IFileEditingVeto;

/**
 * Collects every registered file editing veto service so the navigator can ask one guard whether a
 * file may be opened for editing.
 */
@Component
public final class EditingVetoCenter implements EditGuard {

	private final List<IFileEditingVeto> services = new ArrayList<>();

	@Reference(cardinality = ReferenceCardinality.MULTIPLE)
	public final void bindVeto(IFileEditingVeto veto) {
		services.add(veto);
	}

	public final void unbindVeto(IFileEditingVeto veto) {
		services.remove(veto);
	}

	@Override
	public final boolean canEdit(IFile file) {
		// A single veto is enough to forbid editing, and with no vetoes bound every file is
		// editable.
		return !services.stream().anyMatch(i -> i.editingProhibited(file));
	}

}
