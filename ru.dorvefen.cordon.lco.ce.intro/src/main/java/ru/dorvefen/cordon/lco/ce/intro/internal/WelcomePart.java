/*
 * Builds the welcome page as a titled column of links, each bound to one intro action that runs
 * with the intro site when the link is selected.
 */
package ru.dorvefen.cordon.lco.ce.intro.internal;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.intro.config.IIntroAction;
import org.eclipse.ui.part.IntroPart;

import ru.dorvefen.cordon.lco.ce.intro.actions.ConfigureFeatureAction;
import ru.dorvefen.cordon.lco.ce.intro.actions.ConfigureProductAction;
import ru.dorvefen.cordon.lco.ce.intro.actions.CreateUserAction;
import ru.dorvefen.cordon.lco.ce.intro.actions.IssueFloatingLicenseAction;
import ru.dorvefen.cordon.lco.ce.intro.actions.IssueLicenseAction;

/**
 * The welcome page: one link per job, each running its intro action.
 */
public final class WelcomePart extends IntroPart {

	/**
	 * Set in createPartControl; link and setFocus use it, so both need the control to be created
	 * first.
	 */
	private Composite page;

	@Override
	public void createPartControl(Composite parent) {
		page = new Composite(parent, SWT.NONE);
		page.setLayout(new GridLayout());
		new Label(page, SWT.NONE).setText(Messages.WelcomePart_title);
		link(Messages.WelcomePart_feature, new ConfigureFeatureAction());
		link(Messages.WelcomePart_product, new ConfigureProductAction());
		link(Messages.WelcomePart_user, new CreateUserAction());
		link(Messages.WelcomePart_personal, new IssueLicenseAction());
		link(Messages.WelcomePart_floating, new IssueFloatingLicenseAction());
	}

	private void link(String text, IIntroAction action) {
		Link link = new Link(page, SWT.NONE);
		// Wrapping the whole text in an anchor makes all of it the clickable part of the link.
		link.setText("<a>" + text + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$
		// Each click passes a new empty Properties object, so actions get no parameters from the
		// page.
		link.addListener(SWT.Selection, event -> action.run(getIntroSite(), new Properties()));
	}

	@Override
	public void standbyStateChanged(boolean standby) {
		// the page looks the same in both states
	}

	@Override
	public void setFocus() {
		page.setFocus();
	}

}
