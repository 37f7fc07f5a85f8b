// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import java.util.Optional;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.navigator.NavigatorFilterService;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonFilterDescriptor;
import org.eclipse.ui.navigator.INavigatorFilterService;

/**
 * CommonViewer that finds the pattern filter among the visible navigator filters. It clears that
 * filter's caches before every structural change, so cached match results never outlive the
 * elements they were computed for.
 */
public class FilteredCommonViewer extends CommonViewer {

	private final String patternFilterId;
	ReworkPatternFilter patternFilter;

	public FilteredCommonViewer(String viewerId, Composite parent, int style, String patternFilterId) {
		super(viewerId, parent, style);
		this.patternFilterId = patternFilterId;
		// The superclass constructor calls init, which is overridden to do nothing. The real init
		// runs here, after the pattern filter id is assigned.
		doInit();
	}

	private void doInit() {
		INavigatorFilterService service = getNavigatorContentService().getFilterService();
		for (ICommonFilterDescriptor descriptor : service.getVisibleFilterDescriptors()) {
			ViewerFilter visibleFilter = service.getViewerFilter(descriptor);
			if (descriptor.getId().equals(patternFilterId) && visibleFilter instanceof ReworkPatternFilter) {
				patternFilter = (ReworkPatternFilter) visibleFilter;
				String id = patternFilterId;
				// The pattern filter is switched on if it is off. Only NavigatorFilterService
				// offers addActiveFilterIds.
				if (!service.isActive(id) && service instanceof NavigatorFilterService) {
					((NavigatorFilterService) service).addActiveFilterIds(new String[] { id });
				}
				break;
			}
		}
		super.init();
		// Wrapping lets tooltips come from element adapters before the navigator label provider.
		setLabelProvider(new TooltipLabelProvider(getNavigatorContentService().createCommonLabelProvider()));
	}

	/**
	 * Runs inside the superclass constructor before the pattern filter id is known, so it must
	 * stay empty.
	 */
	@Override
	protected void init() {
		// do nothing
	}

	/**
	 * Each mutator below clears the filter caches before delegating.
	 */
	@Override
	public void add(Object parentElementOrTreePath, Object childElement) {
		resetPatternFilter();
		super.add(parentElementOrTreePath, childElement);
	}

	@Override
	public void add(Object parentElementOrTreePath, Object... childElements) {
		resetPatternFilter();
		super.add(parentElementOrTreePath, childElements);
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		resetPatternFilter();
		super.inputChanged(input, oldInput);
	}

	@Override
	public void insert(Object parentElementOrTreePath, Object element, int position) {
		resetPatternFilter();
		super.insert(parentElementOrTreePath, element, position);
	}

	@Override
	public void refresh() {
		resetPatternFilter();
		super.refresh();
	}

	@Override
	public void refresh(boolean updateLabels) {
		resetPatternFilter();
		super.refresh(updateLabels);
	}

	@Override
	public void refresh(Object element) {
		resetPatternFilter();
		super.refresh(element);
	}

	@Override
	public void refresh(Object element, boolean updateLabels) {
		resetPatternFilter();
		super.refresh(element, updateLabels);
	}

	@Override
	public void remove(Object elementsOrTreePaths) {
		resetPatternFilter();
		super.remove(elementsOrTreePaths);
	}

	@Override
	public void remove(Object aParent, Object... elements) {
		resetPatternFilter();
		super.remove(aParent, elements);
	}

	@Override
	public void remove(Object... elementsOrTreePaths) {
		resetPatternFilter();
		super.remove(elementsOrTreePaths);
	}

	@Override
	public void replace(Object parentElementOrTreePath, int index, Object element) {
		resetPatternFilter();
		super.replace(parentElementOrTreePath, index, element);
	}

	@Override
	public void setChildCount(Object elementOrTreePath, int count) {
		resetPatternFilter();
		super.setChildCount(elementOrTreePath, count);
	}

	@Override
	public void setContentProvider(IContentProvider provider) {
		resetPatternFilter();
		super.setContentProvider(provider);
	}

	@Override
	public void setHasChildren(Object elementOrTreePath, boolean hasChildren) {
		resetPatternFilter();
		super.setHasChildren(elementOrTreePath, hasChildren);
	}

	/**
	 * The filter is null if an override runs during the superclass constructor or no pattern
	 * filter is bound to the viewer, so the check must stay.
	 */
	private void resetPatternFilter() {
		Optional.ofNullable(patternFilter)
		.ifPresent(ReworkPatternFilter::clearCaches);
	}

}
