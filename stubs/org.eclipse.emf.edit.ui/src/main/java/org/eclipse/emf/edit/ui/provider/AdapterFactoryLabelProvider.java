// Stand-in for EMF's edit UI (org.eclipse.emf.edit.ui).
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemStyledLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider.IStyledLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Labels of objects from the item providers of an adapter factory; label changes the item providers
 * notify reach the viewers of this provider, on the display's thread when notified on another one.
 */
public class AdapterFactoryLabelProvider extends BaseLabelProvider
		implements ILabelProvider, IFontProvider, IColorProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	@Override
	public String getText(Object object) {
		IItemLabelProvider labels = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		if (labels != null) {
			return labels.getText(object);
		}
		return object == null ? "" : object.toString(); //$NON-NLS-1$
	}

	@Override
	public Image getImage(Object object) {
		IItemLabelProvider labels = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return labels == null ? null : Images.image(labels.getImage(object));
	}

	@Override
	public Font getFont(Object object) {
		IItemFontProvider fonts = (IItemFontProvider) adapterFactory.adapt(object, IItemFontProvider.class);
		Object font = fonts == null ? null : fonts.getFont(object);
		// Only an SWT Font passes through here; EMF's label provider also turns the font
		// descriptions that item providers return into fonts.
		return font instanceof Font ? (Font) font : null;
	}

	@Override
	public Color getForeground(Object object) {
		IItemColorProvider colors = (IItemColorProvider) adapterFactory.adapt(object, IItemColorProvider.class);
		Object color = colors == null ? null : colors.getForeground(object);
		// Only an SWT Color passes through here; EMF's label provider also turns the color
		// descriptions that item providers return into colors.
		return color instanceof Color ? (Color) color : null;
	}

	@Override
	public Color getBackground(Object object) {
		IItemColorProvider colors = (IItemColorProvider) adapterFactory.adapt(object, IItemColorProvider.class);
		Object color = colors == null ? null : colors.getBackground(object);
		return color instanceof Color ? (Color) color : null;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Label events fire here whenever a listener is attached, whereas EMF's label provider
		// fires them only after setFireLabelUpdateNotifications(true).
		if (notification instanceof IViewerNotification && !((IViewerNotification) notification).isLabelUpdate()
				|| !isListenerAttached()) {
			return;
		}
		LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, notification.getNotifier());
		if (Display.getCurrent() != null) {
			fireLabelProviderChanged(event);
		} else {
			Display.getDefault().asyncExec(() -> fireLabelProviderChanged(event));
		}
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
		super.dispose();
	}

	/**
	 * Adds the styled labels of the item providers, with EMF's qualifier, counter and decoration
	 * styles shown as JFace's.
	 */
	public static class StyledLabelProvider extends AdapterFactoryLabelProvider implements IStyledLabelProvider {

		public StyledLabelProvider(AdapterFactory adapterFactory) {
			super(adapterFactory);
		}

		@Override
		public StyledString getStyledText(Object object) {
			IItemStyledLabelProvider labels = (IItemStyledLabelProvider) adapterFactory.adapt(object,
					IItemStyledLabelProvider.class);
			Object styled = labels == null ? null : labels.getStyledText(object);
			if (!(styled instanceof org.eclipse.emf.edit.provider.StyledString)) {
				return new StyledString(getText(object));
			}
			StyledString result = new StyledString();
			for (org.eclipse.emf.edit.provider.StyledString.Fragment fragment : (org.eclipse.emf.edit.provider.StyledString) styled) {
				result.append(fragment.getString(), styler(fragment.getStyle()));
			}
			return result;
		}

		private StyledString.Styler styler(org.eclipse.emf.edit.provider.StyledString.Style style) {
			if (style == org.eclipse.emf.edit.provider.StyledString.Style.QUALIFIER_STYLER) {
				return StyledString.QUALIFIER_STYLER;
			}
			if (style == org.eclipse.emf.edit.provider.StyledString.Style.COUNTER_STYLER) {
				return StyledString.COUNTER_STYLER;
			}
			if (style == org.eclipse.emf.edit.provider.StyledString.Style.DECORATIONS_STYLER) {
				return StyledString.DECORATIONS_STYLER;
			}
			// Any other EMF style, such as one with its own font or colors, is shown unstyled
			// here, while EMF's provider builds a styler for it.
			return null;
		}

	}

}
