/*
 * Keeps the last editing domain and selection given to update and makes a new command from them
 * both when update sets the enablement and when run executes, so run does nothing until update has
 * supplied a domain.
 */
package ru.dorvefen.cordon.lco.workbench.actions;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

/**
 * Executes on the domain's command stack the command made for the selected objects; enabled while
 * that command can execute.
 */
final class DomainAction extends Action {

	private final BiFunction<EditingDomain, List<?>, Command> command;
	private Optional<EditingDomain> domain = Optional.empty();
	private List<?> selection = List.of();

	DomainAction(String text, String image, BiFunction<EditingDomain, List<?>, Command> command) {
		super(text);
		this.command = command;
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(image));
		setEnabled(false);
	}

	void update(Optional<EditingDomain> active, List<?> selected) {
		domain = active;
		selection = selected;
		// A fresh command is made just to ask canExecute; without an active domain the action
		// stays disabled.
		setEnabled(domain.map(d -> command.apply(d, selection).canExecute()).orElse(false));
	}

	@Override
	public void run() {
		// The command executed is made anew here, not the one tested in update.
		domain.ifPresent(d -> d.getCommandStack().execute(command.apply(d, selection)));
	}

}
