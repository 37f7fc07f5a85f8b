// Stand-in for EMF's edit UI (org.eclipse.emf.edit.ui).
package org.eclipse.emf.edit.ui.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Tree content and property sources of objects from the item providers of an adapter factory; the
 * viewer is refreshed as the item providers notify changes.
 */
public class AdapterFactoryContentProvider implements ITreeContentProvider, IPropertySourceProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;
	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	@Override
	public void inputChanged(Viewer changed, Object oldInput, Object newInput) {
		this.viewer = changed;
	}

	@Override
	public Object[] getElements(Object object) {
		IStructuredItemContentProvider content = (IStructuredItemContentProvider) adapterFactory.adapt(object,
				IStructuredItemContentProvider.class);
		return array(content == null ? List.of() : content.getElements(object));
	}

	@Override
	public Object[] getChildren(Object object) {
		ITreeItemContentProvider tree = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return array(tree == null ? List.of() : tree.getChildren(object));
	}

	@Override
	public boolean hasChildren(Object object) {
		ITreeItemContentProvider tree = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return tree != null && tree.hasChildren(object);
	}

	@Override
	public Object getParent(Object object) {
		ITreeItemContentProvider tree = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return tree == null ? null : tree.getParent(object);
	}

	@Override
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		IItemPropertySource source = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);
		return source == null ? null : new PropertySource(object, source);
	}

	@Override
	public void notifyChanged(Notification notification) {
		Viewer target = viewer;
		if (target == null || target.getControl() == null || target.getControl().isDisposed()) {
			return;
		}
		// Schedules one refresh per notification; EMF's content provider instead gathers viewer
		// notifications into a single pending refresh run.
		target.getControl().getDisplay().asyncExec(() -> refresh(target, notification));
	}

	private void refresh(Viewer target, Notification notification) {
		if (target.getControl().isDisposed()) {
			return;
		}
		if (notification instanceof IViewerNotification && target instanceof StructuredViewer) {
			IViewerNotification change = (IViewerNotification) notification;
			StructuredViewer structured = (StructuredViewer) target;
			Object element = change.getElement();
			if (change.isContentRefresh()) {
				if (element == null) {
					structured.refresh(change.isLabelUpdate());
				} else {
					structured.refresh(element, change.isLabelUpdate());
				}
			} else if (change.isLabelUpdate() && element != null) {
				structured.update(element, null);
			}
			return;
		}
		// Notifications that are not viewer notifications refresh the whole viewer here, while EMF
		// refreshes only what the notification's event type touches.
		target.refresh();
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
		viewer = null;
	}

	private Object[] array(Collection<?> elements) {
		return elements.toArray();
	}

}
