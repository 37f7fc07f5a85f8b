// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.actions;

import java.util.Optional;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

import ru.dorvefen.etc.internal.ui.i18n.Messages;

/**
 * Undo and redo on the command stack of the active editing domain, named after the command they
 * would undo or redo.
 */
public final class UndoRedoActions implements EditingDomainActions {

	private final Action undo = new Action() {
		@Override
		public void run() {
			stack().ifPresent(CommandStack::undo);
		}
	};
	private final Action redo = new Action() {
		@Override
		public void run() {
			stack().ifPresent(CommandStack::redo);
		}
	};
	private final CommandStackListener listener = event -> update();
	private Optional<EditingDomain> domain = Optional.empty();

	public UndoRedoActions() {
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		undo.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
		redo.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		update();
	}

	@Override
	public void activate(EditingDomain active) {
		stack().ifPresent(s -> s.removeCommandStackListener(listener));
		domain = Optional.ofNullable(active);
		stack().ifPresent(s -> s.addCommandStackListener(listener));
		update();
	}

	@Override
	public void contributeTo(IContributionManager manager) {
		manager.add(undo);
		manager.add(redo);
	}

	/**
	 * Makes the actions the handlers of the workbench's Undo and Redo for the part of the bars.
	 */
	public void handle(IActionBars bars) {
		undo.setActionDefinitionId(IWorkbenchCommandConstants.EDIT_UNDO);
		redo.setActionDefinitionId(IWorkbenchCommandConstants.EDIT_REDO);
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undo);
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), redo);
	}

	private void update() {
		undo.setEnabled(stack().map(CommandStack::canUndo).orElse(false));
		redo.setEnabled(stack().map(CommandStack::canRedo).orElse(false));
		undo.setText(NLS.bind(Messages.UndoRedoActions_undo, label(stack().map(CommandStack::getUndoCommand))));
		redo.setText(NLS.bind(Messages.UndoRedoActions_redo, label(stack().map(CommandStack::getRedoCommand))));
	}

	private String label(Optional<Command> command) {
		return command.map(Command::getLabel).orElse(""); //$NON-NLS-1$
	}

	private Optional<CommandStack> stack() {
		return domain.map(EditingDomain::getCommandStack);
	}

}
