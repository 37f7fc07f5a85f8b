/*
 * Shows the workspace root in a common navigator whose tree sits inside a filterable wrapper with
 * a button bar. CommonNavigator calls createCommonViewerObject, which builds a FilteredCommonTree
 * from two factories. The first builds the filtered viewer from this view's site id, a
 * multi-select scrolling style and the pattern filter's id. The second builds guide buttons
 * holding a single import action. getInitialInput then supplies the workspace root as the tree's
 * input.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

import ru.dorvefen.etc.ui.navigator.CommonFilterIdentity;
import ru.dorvefen.etc.ui.navigator.FilteredCommonTree;
import ru.dorvefen.etc.ui.navigator.FilteredCommonViewer;
import ru.dorvefen.etc.ui.navigator.controls.GuideButtons;
import ru.dorvefen.etc.ui.workspace.UiWorkspace;
import ru.dorvefen.etc.ui.workspace.actions.ImportAction;

public final class LcoNavigator extends CommonNavigator {

	protected final CommonViewer createCommonViewerObject(Composite parent) {
		FilteredCommonTree tree = new FilteredCommonTree(parent, this::createFilteredViewer, this::createGuideButtons);
		// Makes the wrapper fill its parent and take extra space both ways; the GridData only
		// takes effect under a grid layout.
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tree);
		// The viewer built by createFilteredViewer is handed back to CommonNavigator.
		return tree.viewer();
	}

	protected final Object getInitialInput() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	private FilteredCommonViewer createFilteredViewer(Composite parent) {
		return new FilteredCommonViewer(getViewSite().getId(), parent, getViewStyle(), getPatternFilter().id());
	}

	private Composite createGuideButtons(Composite parent) {
		return new GuideButtons(createImportActions()).create(parent);
	}

	private static List<IAction> createImportActions() {
		List<IAction> res;
		res = new ArrayList<>();
		res.add(new ImportAction());
		return res;
	}

	private static CommonFilterIdentity getPatternFilter() {
		return UiWorkspace.CommonFilters.pattern;
	}

	private static int getViewStyle() {
		return SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL;
	}

}
