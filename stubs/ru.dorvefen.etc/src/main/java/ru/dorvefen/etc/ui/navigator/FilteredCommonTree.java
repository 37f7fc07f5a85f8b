// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import java.util.function.Function;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.navigator.CommonViewer;

import ru.dorvefen.etc.internal.ui.i18n.Messages;
import ru.dorvefen.etc.ui.workbench.viewers.FilteredTreeBlock;

/**
 * A filter field over a common viewer, with a guide composite below: the text typed narrows the
 * tree through the viewer's pattern filter, refreshed by a {@link RefreshJob} shortly after typing.
 */
public class FilteredCommonTree extends Composite implements FilteredTreeBlock<FilteredCommonViewer> {

	private static final long REFRESH_DELAY = 200;

	final FilteredCommonViewer commonTreeViewer;
	final ReworkPatternFilter patternFilter;
	final Composite treeComposite;
	final String initialText = Messages.FilteredCommonTree_initial;
	boolean narrowingDown;
	private final Text filterText;
	private final RefreshJob refreshJob = new RefreshJob(this);
	private String previousFilterText = ""; //$NON-NLS-1$

	public FilteredCommonTree(Composite parent, Function<Composite, FilteredCommonViewer> viewerFactory,
			Function<Composite, Composite> guideFactory) {
		super(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(this);
		filterText = createFilterText(this);
		treeComposite = new Composite(this, SWT.NONE);
		treeComposite.setLayout(new FillLayout());
		GridDataFactory.fillDefaults().grab(true, true).applyTo(treeComposite);
		commonTreeViewer = viewerFactory.apply(treeComposite);
		patternFilter = commonTreeViewer.patternFilter != null ? commonTreeViewer.patternFilter : ownFilter();
		GridDataFactory.fillDefaults().grab(true, false).applyTo(guideFactory.apply(this));
		addDisposeListener(e -> refreshJob.cancel());
	}

	@Override
	public FilteredCommonViewer viewer() {
		return commonTreeViewer;
	}

	public CommonViewer getViewer() {
		return commonTreeViewer;
	}

	protected String getFilterString() {
		return filterText.isDisposed() ? null : filterText.getText();
	}

	/**
	 * The search field shows its own clear icon while it holds text, so there is nothing more to
	 * show here.
	 */
	protected void updateToolbar(boolean visible) {
		// nothing to update
	}

	private Text createFilterText(Composite parent) {
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER | SWT.SEARCH | SWT.ICON_CANCEL | SWT.ICON_SEARCH);
		text.setMessage(initialText);
		text.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent e) {
				e.result = Messages.FilteredCommonTree_accessibility;
			}
		});
		text.addModifyListener(e -> textChanged());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(text);
		return text;
	}

	private void textChanged() {
		String text = getFilterString();
		narrowingDown = !previousFilterText.isEmpty() && text.startsWith(previousFilterText);
		previousFilterText = text;
		refreshJob.cancel();
		refreshJob.schedule(REFRESH_DELAY);
	}

	/**
	 * A viewer with no pattern filter bound through its content binding is filtered by one of its
	 * own.
	 */
	private ReworkPatternFilter ownFilter() {
		InlineExtendedPatternFilter own = new InlineExtendedPatternFilter();
		commonTreeViewer.addFilter(own);
		return own;
	}

}
