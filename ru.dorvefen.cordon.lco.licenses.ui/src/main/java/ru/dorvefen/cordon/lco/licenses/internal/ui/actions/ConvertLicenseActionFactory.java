/*
 * Contributes two convert commands, one for a personal license and one for a public and private
 * key pair, as a single action section.
 */
package ru.dorvefen.cordon.lco.licenses.internal.ui.actions;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.ltk.jface.actions.CordonActionFactory;

/**
 * Declarative Services registers an instance under CordonActionFactory, so no registration code is
 * written here.
 */
@Component
public final class ConvertLicenseActionFactory implements CordonActionFactory {

	@Override
	public final String section() {
		return "20-convert"; //$NON-NLS-1$
	}

	@Override
	public final List<Action> actions(ISelection selection) {
		// The selection is ignored, so every call returns the same two actions in a new immutable
		// list.
		return List.of(
				new BaseAction("ru.dorvefen.cordon.licenses.ui.commands.command.convert.personal", "license"), //$NON-NLS-1$ //$NON-NLS-2$
				new BaseAction("ru.dorvefen.cordon.licenses.ui.commands.command.convert.keys", "public-and-private")); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
