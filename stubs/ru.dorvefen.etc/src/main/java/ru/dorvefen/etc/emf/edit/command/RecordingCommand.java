// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.command;

import java.util.Optional;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;

/**
 * Runs a change on the objects of a resource set while recording it, and puts the recorded change
 * on the command stack of the editing domain of that resource set, so it undoes as one step.
 * Without an editing domain the change is only run.
 */
public final class RecordingCommand {

	private final String label;
	private final ResourceSet resources;
	private final Runnable change;

	public RecordingCommand(String label, ResourceSet resources, Runnable change) {
		this.label = label;
		this.resources = resources;
		this.change = change;
	}

	public void execute() {
		ChangeCommand command = new ChangeCommand(resources) {

			@Override
			protected void doExecute() {
				change.run();
			}

		};
		command.setLabel(label);
		Optional<EditingDomain> domain = domain();
		if (domain.isPresent()) {
			domain.get().getCommandStack().execute(command);
		} else if (command.canExecute()) {
			command.execute();
		}
	}

	private Optional<EditingDomain> domain() {
		if (resources instanceof IEditingDomainProvider) {
			return Optional.ofNullable(((IEditingDomainProvider) resources).getEditingDomain());
		}
		return Optional.ofNullable(
				(IEditingDomainProvider) EcoreUtil.getAdapter(resources.eAdapters(), IEditingDomainProvider.class))
				.map(IEditingDomainProvider::getEditingDomain);
	}

}
