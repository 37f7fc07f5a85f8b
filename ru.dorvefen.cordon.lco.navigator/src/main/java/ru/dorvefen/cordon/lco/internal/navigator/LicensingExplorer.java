/*
 * Builds the licensing navigator view over the workspace root. The view is a filtered tree with a
 * guide area of buttons. The filtered tree's factories create the viewer and the guide composite.
 * The viewer gets the view's id, a multi-select scrolling tree style and the workspace pattern
 * filter's id. The viewer from that tree is handed back to the common navigator framework.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

import ru.dorvefen.etc.ui.navigator.CommonFilterIdentity;
import ru.dorvefen.etc.ui.navigator.FilteredCommonTree;
import ru.dorvefen.etc.ui.navigator.FilteredCommonViewer;
import ru.dorvefen.etc.ui.navigator.controls.GuideButtons;
import ru.dorvefen.etc.ui.workbench.viewers.FilteredTreeBlock;
import ru.dorvefen.etc.ui.workspace.UiWorkspace;
import ru.dorvefen.etc.ui.workspace.actions.ImportAction;

public final class LicensingExplorer extends CommonNavigator {

	@Override
	protected final CommonViewer createCommonViewerObject(Composite parent) {
		// The method references are passed as factories, so the tree calls them with its own
		// composites rather than with this parent.
		FilteredTreeBlock<FilteredCommonViewer> filtered = new FilteredCommonTree(parent, this::createFilteredViewer,
				this::creatGuideComposite);
		// The cast assumes the filtered tree is itself a Control. Its grid data fills the parent
		// and grabs space in both directions.
		GridDataFactory.fillDefaults().grab(true, true).applyTo((Control) filtered);
		return filtered.viewer();
	}

	@Override
	protected Object getInitialInput() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	private CommonFilterIdentity patternFilter() {
		return UiWorkspace.CommonFilters.pattern;
	}

	private Composite creatGuideComposite(Composite parent) {
		// The guide area gets one button per action, and the list holds only the import action.
		return new GuideButtons(createActions()).create(parent);
	}

	private List<IAction> createActions() {
		List<IAction> actions = new ArrayList<IAction>();
		actions.add(new ImportAction());
		return actions;
	}

	private FilteredCommonViewer createFilteredViewer(Composite parent) {
		// Uses the view site id so that the viewer picks up the content and filters bound to this
		// view. The pattern filter id links the filter text to that viewer filter.
		return new FilteredCommonViewer(getViewSite().getId(), parent, treeStyle(), patternFilter().id());
	}

	private int treeStyle() {
		// Allows multiple selection, with horizontal and vertical scroll bars.
		return SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL;
	}

}
