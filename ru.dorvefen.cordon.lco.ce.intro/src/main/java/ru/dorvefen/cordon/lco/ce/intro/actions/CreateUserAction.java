package ru.dorvefen.cordon.lco.ce.intro.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Called by the intro framework when an intro link targets this class; neither site nor params are
 * read here.
 */
public final class CreateUserAction implements IIntroAction {

	@Override
	public void run(IIntroSite site, Properties params) {
		new ExecutedCommand("ru.dorvefen.cordon.users.ui.commands.command.new").run(site); //$NON-NLS-1$
	}

}
