/*
 * Contributes the commands that issue personal and floating licenses as a single action section,
 * published as an OSGi component.
 */
package ru.dorvefen.cordon.lco.licenses.internal.ui.actions;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.ltk.jface.actions.CordonActionFactory;

@Component
public final class IssueLicenseActionFactory implements CordonActionFactory {

	@Override
	public final String section() {
		return "10-issue-license"; //$NON-NLS-1$
	}

	@Override
	public final List<Action> actions(ISelection selection) {
		// The selection is never consulted, so both actions are returned every time, in an
		// immutable list that callers cannot modify.
		return List.of(
				new BaseAction("ru.dorvefen.cordon.licenses.ui.commands.command.issue.personal", "license"), //$NON-NLS-1$ //$NON-NLS-2$
				new BaseAction("ru.dorvefen.cordon.licenses.ui.commands.command.issue.floating", "license")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
