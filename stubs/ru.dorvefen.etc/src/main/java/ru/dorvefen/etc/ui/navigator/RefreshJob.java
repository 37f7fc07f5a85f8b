// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.WorkbenchJob;

import ru.dorvefen.etc.internal.ui.i18n.Messages;

/**
 * UI-thread job that pushes the filter text into the pattern filter, refreshes the tree and
 * expands matches within a time budget.
 */
final class RefreshJob extends WorkbenchJob {

	private final FilteredCommonTree tree;

	RefreshJob(FilteredCommonTree tree) {
		super(Messages.RefreshJob_name);
		this.tree = tree;
	}

	@Override
	public IStatus runInUIThread(IProgressMonitor monitor) {
		IStatus result = null;
		// The job can run after the tree is disposed. It then cancels without touching any widget.
		if (tree.commonTreeViewer.getControl().isDisposed()) {
			result = Status.CANCEL_STATUS;
		} else {
			String text = tree.getFilterString();
			if (text == null) {
				result = Status.OK_STATUS;
			} else {
				// Text equal to the initial hint counts as no pattern, so everything shows.
				boolean initial = tree.initialText != null && tree.initialText.equals(text);
				if (initial) {
					tree.patternFilter.setPattern(null);
				} else {
					tree.patternFilter.setPattern(text);
				}
				// Redraw is suspended on the enclosing composite when there is one, else on the
				// tree itself.
				Control redrawFalseControl = tree.treeComposite != null ? tree.treeComposite
						: tree.commonTreeViewer.getControl();
				try {
					redrawFalseControl.setRedraw(false);
					// Unless narrowingDown is set, expanded top-level items are collapsed before
					// the refresh.
					if (!tree.narrowingDown) {
						// collapse all
						TreeItem[] items = tree.commonTreeViewer.getTree().getItems();
						for (int i = 0, length = items.length; i < length; i++) {
							TreeItem item = items[i];
							if (item.getExpanded()) {
								tree.commonTreeViewer.setExpandedState(item.getData(), false);
							}
						}
					}
					tree.commonTreeViewer.refresh(true);
					if (text.length() > 0 && !initial) {
						TreeItem[] items = tree.getViewer().getTree().getItems();
						int treeHeight = tree.getViewer().getTree().getBounds().height;
						// Rows that fit in the tree, e.g. 400 px high at 20 px per item gives 20.
						int numVisibleItems = treeHeight / tree.getViewer().getTree().getItemHeight();
						// Once the visible rows are used up, expansion stops 200 ms after this
						// point.
						long stopTime = 200 + System.currentTimeMillis();
						boolean cancel = false;
						if (items.length > 0) {
							if (recursiveExpand(items, monitor, stopTime, new int[] { numVisibleItems })) {
								cancel = true;
							}
						}
						// updateToolbar gets true only for non-empty text that is not the initial
						// hint.
						tree.updateToolbar(true);
						if (cancel) {
							result = Status.CANCEL_STATUS;
						}
					} else {
						tree.updateToolbar(false);
					}
				} finally {
					// always restore the topItem
					TreeItem[] items = tree.getViewer().getTree().getItems();
					// The view scrolls back to the first item only when nothing is selected, so a
					// selection keeps its place.
					if (items.length > 0 && tree.getViewer().getTree().getSelectionCount() == 0) {
						tree.commonTreeViewer.getTree().setTopItem(items[0]);
					}
					redrawFalseControl.setRedraw(true);
				}
				if (result == null) {
					result = Status.OK_STATUS;
				}
			}
		}
		return result;
	}

	/**
	 * Expands all nodes of the tree items given.
	 *
	 * @param items          the tree items to be expanded
	 * @param monitor        the progress monitor; must not be <code>null</code>
	 * @param cancelTime     the time in milliseconds from 1/1/1970 at which the
	 *                       operation should be canceled
	 * @param numItemsLeft   the number of tree items that can be made visible,
	 *                       testing for cancel is suppressed as long as this
	 *                       number has not been reached
	 * @return <code>true</code> if the operation was canceled either by the
	 *         progress monitor or by timeout and <code>false</code> otherwise
	 */
	private boolean recursiveExpand(TreeItem[] items, IProgressMonitor monitor, long cancelTime, int[] numItemsLeft) {
		boolean canceled = false;
		for (int i = 0; !canceled && i < items.length; i++) {
			TreeItem item = items[i];
			// The counter is shared across the whole recursion and checked before it is
			// decremented. With 20, the first 21 items visited count as visible.
			boolean visible = numItemsLeft[0]-- >= 0;
			// The monitor can cancel at any time, but the timeout only applies past the visible
			// items.
			if (monitor.isCanceled() || !visible && System.currentTimeMillis() > cancelTime) {
				canceled = true;
			} else {
				Object itemData = item.getData();
				// Items without data are neither expanded nor descended into.
				if (itemData != null) {
					if (!item.getExpanded()) {
						tree.commonTreeViewer.setExpandedState(itemData, true);
					}
					TreeItem[] children = item.getItems();
					if (items.length > 0) {
						canceled = recursiveExpand(children, monitor, cancelTime, numItemsLeft);
					}
				}
			}
		}
		return canceled;
	}

}
