/*
 * Supplies the dashboard perspective id, which the perspective factory uses for its own shortcut.
 */
package ru.dorvefen.cordon.ui.workbench;

import java.util.function.Supplier;

public final class DashboardPerspectiveId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.ui.workbench.perspectives.perspective.dashboard"; //$NON-NLS-1$
	}

}
