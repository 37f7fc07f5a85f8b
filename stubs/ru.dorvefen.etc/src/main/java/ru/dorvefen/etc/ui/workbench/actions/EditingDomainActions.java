// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.actions;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.IContributionManager;

/**
 * A group of actions working on the active editing domain.
 */
public interface EditingDomainActions {

	/**
	 * Binds the actions to the domain; {@code null} unbinds them.
	 */
	void activate(EditingDomain domain);

	void contributeTo(IContributionManager manager);

}
