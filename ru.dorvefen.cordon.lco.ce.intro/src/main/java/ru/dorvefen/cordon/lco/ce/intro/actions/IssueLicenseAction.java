package ru.dorvefen.cordon.lco.ce.intro.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Called by the Eclipse intro framework from an intro page link; runs its command on the intro
 * site, the params go unused.
 */
public final class IssueLicenseAction implements IIntroAction {

	@Override
	public void run(IIntroSite site, Properties params) {
		new ExecutedCommand("ru.dorvefen.cordon.licenses.ui.commands.command.issue.personal").run(site); //$NON-NLS-1$
	}

}
