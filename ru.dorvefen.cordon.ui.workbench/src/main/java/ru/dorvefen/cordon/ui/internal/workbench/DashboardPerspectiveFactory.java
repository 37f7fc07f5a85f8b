/*
 * Builds the dashboard perspective's initial layout around the visible editor area. An explorer
 * folder goes on the left, a property sheet folder on the right and a messages folder at the
 * bottom. The explorer and property views cannot be closed or moved.
 */
package ru.dorvefen.cordon.ui.internal.workbench;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;

import ru.dorvefen.cordon.ui.workbench.DashboardPerspectiveId;
import ru.dorvefen.cordon.ui.workbench.viewers.LicensingExplorerId;

public final class DashboardPerspectiveFactory implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
		layout.addPerspectiveShortcut(new DashboardPerspectiveId().get());
		String explore = "explore"; //$NON-NLS-1$
		// The ratio splits the editor area's space, and for left and top placement it is the new
		// folder's share, here 30 percent.
		IFolderLayout exploreFolder = layout.createFolder(explore, IPageLayout.LEFT, (float) 0.3,
				layout.getEditorArea());
		addUnmovableView(layout, exploreFolder, new LicensingExplorerId().get());
		String properties = "properties"; //$NON-NLS-1$
		// For right placement the ratio stays with the editor area, so it keeps 60 percent and the
		// properties folder gets 40.
		IFolderLayout propertiesFolder = layout.createFolder(properties, IPageLayout.RIGHT, (float) 0.6,
				layout.getEditorArea());
		addUnmovableView(layout, propertiesFolder, "org.eclipse.ui.views.PropertySheet"); //$NON-NLS-1$
		String messages = "messages"; //$NON-NLS-1$
		IFolderLayout messagesFolder = layout.createFolder(messages, IPageLayout.BOTTOM, (float) 0.6,
				layout.getEditorArea());
		// Placeholders show nothing at first; the problems and progress views open into this
		// folder when they are shown.
		messagesFolder.addPlaceholder("org.eclipse.ui.views.ProblemView"); //$NON-NLS-1$
		messagesFolder.addPlaceholder("org.eclipse.ui.views.ProgressView"); //$NON-NLS-1$
	}

	private void addUnmovableView(IPageLayout layout, IFolderLayout where, String id) {
		where.addView(id);
		// The view layout is fetched after the view has been added to the folder.
		IViewLayout view = layout.getViewLayout(id);
		view.setCloseable(false);
		view.setMoveable(false);
	}

}
