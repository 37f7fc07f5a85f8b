/*
 * Navigator view that wraps its tree in an InlineFilteredCommonTree, which adds filter text and
 * content check boxes above the tree, and shows the workspace root as input.
 */
package ru.dorvefen.cordon.ui.internal.navigator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

import ru.dorvefen.cordon.ui.internal.navigator.rework.InlineFilteredCommonTree;

public class LicensingExplorer extends CommonNavigator {

	@Override
	protected CommonViewer createCommonViewerObject(Composite aParent) {
		InlineFilteredCommonTree filtered = new InlineFilteredCommonTree(getViewSite().getId(), aParent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI, false);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(filtered);
		// Only the inner viewer is returned to CommonNavigator; the filtering composite stays in
		// the parent.
		return filtered.getViewer();
	}

	@Override
	protected Object getInitialInput() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

}
