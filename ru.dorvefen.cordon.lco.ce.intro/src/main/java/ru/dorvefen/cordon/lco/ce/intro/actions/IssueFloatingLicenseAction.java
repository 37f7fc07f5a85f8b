package ru.dorvefen.cordon.lco.ce.intro.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Called by the intro framework from an intro page link; the empty body leaves site and params
 * unread.
 */
public final class IssueFloatingLicenseAction implements IIntroAction {

	@Override
	public void run(IIntroSite site, Properties params) {
		new ExecutedCommand("ru.dorvefen.cordon.licenses.ui.commands.command.issue.floating").run(site); //$NON-NLS-1$
	}

}
