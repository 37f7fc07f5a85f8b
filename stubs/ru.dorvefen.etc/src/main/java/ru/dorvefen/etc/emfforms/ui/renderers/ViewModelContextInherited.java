// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emfforms.ui.renderers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;

/**
 * A workbench service keeping the root view model contexts of forms rendered outside any editor
 * (e.g. in wizards), until their owner wipes them.
 */
public final class ViewModelContextInherited {

	private final List<ViewModelContext> roots = new ArrayList<>();

	public synchronized void registerRoot(ViewModelContext context) {
		roots.add(context);
	}

	/**
	 * Disposes every registered context and forgets it.
	 */
	public synchronized void wipe() {
		roots.forEach(ViewModelContext::dispose);
		roots.clear();
	}

}
