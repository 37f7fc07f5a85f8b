/*
 * Builds the dashboard perspective: the visible editor area sits between a left folder with the
 * licensing explorer and a right folder with the property sheet, neither of which can be closed or
 * moved, plus a shortcut to this perspective.
 */
package ru.dorvefen.cordon.lco.internal.workbench;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;

import ru.dorvefen.cordon.lco.workbench.CordonUiWorkbench;
import ru.dorvefen.cordon.lco.workbench.viewers.LicensingExplorerId;

public final class DashboardPerspectiveFactory implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addPerspectiveShortcut(CordonUiWorkbench.Perspectives.dashboard.id());
		String explorers = "explore"; //$NON-NLS-1$
		// The left folder takes 20% of the editor area's width.
		IFolderLayout left = layout.createFolder(explorers, IPageLayout.LEFT, 0.2f, layout.getEditorArea());
		addUnmovableView(layout, left, new LicensingExplorerId().get());
		String properties = "properties"; //$NON-NLS-1$
		// The ratio sizes the left part of the split, so the editor keeps 60% of its remaining
		// width and the property sheet gets 40%.
		IFolderLayout right = layout.createFolder(properties, IPageLayout.RIGHT, 0.6f, layout.getEditorArea());
		addUnmovableView(layout, right, "org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
	}

	/**
	 * The view is added to the folder before its layout is fetched and locked.
	 */
	private void addUnmovableView(IPageLayout layout, IFolderLayout folder, String id) {
		folder.addView(id);
		IViewLayout view = layout.getViewLayout(id);
		view.setCloseable(false);
		view.setMoveable(false);
	}
}
