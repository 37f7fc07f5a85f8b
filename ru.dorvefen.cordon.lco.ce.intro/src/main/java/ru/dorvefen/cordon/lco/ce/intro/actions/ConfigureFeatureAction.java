package ru.dorvefen.cordon.lco.ce.intro.actions;

import java.util.Properties;

import org.eclipse.ui.intro.IIntroSite;
import org.eclipse.ui.intro.config.IIntroAction;

/**
 * Called by the Eclipse intro framework when an intro page link names this class; it currently
 * ignores the site and params.
 */
public final class ConfigureFeatureAction implements IIntroAction {

	@Override
	public void run(IIntroSite site, Properties params) {
		new ExecutedCommand("ru.dorvefen.cordon.features.ui.commands.command.new").run(site); //$NON-NLS-1$
	}

}
