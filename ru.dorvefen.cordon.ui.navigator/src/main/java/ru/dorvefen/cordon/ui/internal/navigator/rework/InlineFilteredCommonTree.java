/*
 * Filtered navigator tree that puts a row beside the filter text with a label and one check box
 * per visible content extension, leaving out the resources content. Each box starts in its
 * extension's active state. Ticking or clearing a box runs an ApplySelectedContent operation on
 * the tree's viewer.
 */
package ru.dorvefen.cordon.ui.internal.navigator.rework;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.internal.navigator.NavigatorContentService;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.INavigatorContentDescriptor;
import org.eclipse.ui.navigator.INavigatorContentService;

import ru.dorvefen.cordon.ui.navigator.ResourcesContentId;

public final class InlineFilteredCommonTree extends FilteredCommonTree {

	public InlineFilteredCommonTree(String viewerId, Composite parent, int style, boolean useNewLook) {
		super(viewerId, parent, style, useNewLook);
	}

	@Override
	protected void createFilterText(Composite aParent) {
		super.createFilterText(aParent);
		List<INavigatorContentDescriptor> ids = contentIds();
		// With no extension other than the resources one, no row is created.
		if (ids.isEmpty()) {
			return;
		}
		Composite filters = new Composite(aParent, SWT.NULL);
		GridDataFactory.fillDefaults().applyTo(filters);
		// One column for the label plus one per box, so three extensions give four columns on a
		// single line.
		GridLayoutFactory.fillDefaults().numColumns(ids.size() + 1).applyTo(filters);
		Label show = new Label(filters, SWT.NULL);
		show.setText(Messages.InlineFilteredCommonTree_show);
		GridDataFactory.fillDefaults().applyTo(show);
		for (INavigatorContentDescriptor descriptor : ids) {
			Button button = new Button(filters, SWT.CHECK);
			button.setText(descriptor.getName());
			button.setSelection(isContentActive(descriptor.getId()));
			button.setData(descriptor);
			button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> toggleContent(descriptor, button.getSelection())));
			GridDataFactory.fillDefaults().applyTo(button);
		}
	}

	void toggleContent(INavigatorContentDescriptor descriptor, boolean selected) {
		// The operation runs directly with null monitor and info and is not added to any operation
		// history here.
		new ApplySelectedContent(commonTreeViewer, descriptor.getId(), selected).execute(null, null);
	}

	private List<INavigatorContentDescriptor> contentIds() {
		return Arrays.stream(getNavigatorContentService().getVisibleExtensions())
				.filter(d -> !Objects.equals(d.getId(), new ResourcesContentId().get()))
				.collect(Collectors.toList());
	}

	/**
	 * While commonTreeViewer is still null, a new NavigatorContentService is built from viewerId.
	 */
	private INavigatorContentService getNavigatorContentService() {
		return Optional.ofNullable(commonTreeViewer)
				.map(CommonViewer::getNavigatorContentService)
				.orElseGet(() -> new NavigatorContentService(viewerId));
	}

	private boolean isContentActive(String id) {
		return getNavigatorContentService().isActive(id);
	}

}
