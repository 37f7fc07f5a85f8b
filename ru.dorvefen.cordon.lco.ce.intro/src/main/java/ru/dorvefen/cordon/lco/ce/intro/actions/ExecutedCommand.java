/*
 * Executes a workbench command by id through the intro site's handler service, with no triggering
 * event; a failing command is logged to the platform log rather than thrown.
 */
package ru.dorvefen.cordon.lco.ce.intro.actions;

import org.eclipse.core.commands.common.CommandException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.intro.IIntroSite;

/**
 * Runs the workbench command of a welcome link's job.
 */
final class ExecutedCommand {

	private final String id;

	ExecutedCommand(String id) {
		this.id = id;
	}

	void run(IIntroSite site) {
		try {
			site.getService(IHandlerService.class).executeCommand(id, null);
		} catch (CommandException e) {
			Platform.getLog(getClass()).log(Status.error(e.getMessage(), e));
		}
	}

}
