package ru.dorvefen.cordon.lco.ce.intro.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Called by the intro framework when an intro link names this class; site and params are not
 * consulted.
 */
public final class IssueLicenseAction implements IIntroAction {

	@Override
	public void run(IIntroSite site, Properties params) {
		new ExecutedCommand("ru.dorvefen.cordon.licenses.ui.commands.command.issue.personal").run(site); //$NON-NLS-1$
	}

}
