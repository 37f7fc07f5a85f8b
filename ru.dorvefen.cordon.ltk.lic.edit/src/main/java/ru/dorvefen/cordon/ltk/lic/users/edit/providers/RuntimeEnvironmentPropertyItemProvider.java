package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IItemStyledLabelProvider;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.StyledString;
import org.eclipse.emf.edit.provider.ViewerNotification;

import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.lang.function.string.Capitalize;

/**
 * This is the item provider adapter for a
 * {@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty}
 * object.
 */
public final class RuntimeEnvironmentPropertyItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource,
		IItemStyledLabelProvider, IStructuredItemContentProvider, ITreeItemContentProvider {
	/**
	 * This constructs an instance from a factory.
	 *
	 * @param adapterFactory the adapter factory.
	 *
	 */
	public RuntimeEnvironmentPropertyItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 *
	 * @param object the object to get the property descriptors for.
	 *
	 * @return the property descriptors for the adapted class.
	 */
	@Override
	public final List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider instance, like the other provider.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			// Call order sets the order of the rows in the property sheet.
			this.addNameDescriptor();
			this.addFamilyDescriptor();
			this.addMultipleDescriptor();
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 *
	 */
	private void addNameDescriptor() {
		// Requires a composeable factory. The flags mean settable, single-line and unsorted, with
		// no category and no filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RuntimeEnvironmentProperty_name_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentProperty_name_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_RuntimeEnvironmentProperty_type"), //$NON-NLS-1$
				UsersPackage.eINSTANCE.getRuntimeEnvironmentProperty_Name(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Family feature.
	 *
	 */
	private void addFamilyDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RuntimeEnvironmentProperty_family_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentProperty_family_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_RuntimeEnvironmentProperty_type"), //$NON-NLS-1$
				UsersPackage.eINSTANCE.getRuntimeEnvironmentProperty_Family(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Multiple feature.
	 *
	 */
	private void addMultipleDescriptor() {
		// The boolean image marks this as a checkbox-style value, unlike the generic image used
		// for the text features.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RuntimeEnvironmentProperty_multiple_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentProperty_multiple_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_RuntimeEnvironmentProperty_type"), //$NON-NLS-1$
				UsersPackage.eINSTANCE.getRuntimeEnvironmentProperty_Multiple(), true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns true if the compose creation adapter associated with the adapter
	 * factory should provide images.
	 *
	 */
	@Override
	protected final boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class.
	 *
	 */
	@Override
	public final String getText(Object object) {
		// This cast depends on getStyledText always returning a StyledString.
		return ((StyledString) getStyledText(object)).getString();
	}

	/**
	 * This returns the label text with styles for the adapted class.
	 *
	 */
	public final Object getStyledText(Object object) {
		RuntimeEnvironmentProperty property = (RuntimeEnvironmentProperty) object;
		// Starts empty so a null family adds nothing.
		String base = ""; //$NON-NLS-1$
		String family = property.getFamily();
		if (family != null) {
			base = new Capitalize().apply(family);
		}
		String name = property.getName();
		// With a null family and a set name, the label begins with a dot, shown as ".Name".
		if (name != null) {
			base += "." + new Capitalize().apply(name); //$NON-NLS-1$
		}
		StyledString string = new StyledString()
				.append(getString("_UI_RuntimeEnvironmentProperty_type"), StyledString.Style.COUNTER_STYLER); //$NON-NLS-1$
		// Blank only when neither part gave visible text. A placeholder then keeps the row from
		// showing just the type.
		if (base.isBlank()) {
			string.append(" <?>", StyledString.Style.DECORATIONS_STYLER); //$NON-NLS-1$
		} else {
			// The type name is drawn in counter style and the qualified part in qualifier style,
			// so the two stay visually apart.
			string.append(" " + base, StyledString.Style.QUALIFIER_STYLER); //$NON-NLS-1$
		}
		return string;
	}

	/**
	 * This returns the generic EObject image.
	 *
	 */
	@Override
	public final Object getImage(Object object) {
		return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject")); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public final void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification goes out.
		updateChildren(notification);
		// Only the listed IDs are handled here, and they update the label alone. Any other ID
		// falls to super.
		switch (notification.getFeatureID(RuntimeEnvironmentProperty.class)) {
		case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__NAME:
		case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__FAMILY:
		case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE:
			// label update only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		default:
			super.notifyChanged(notification);
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 *
	 */
	@Override
	protected final void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No children of its own, so only inherited descriptors are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 *
	 */
	@Override
	public final ResourceLocator getResourceLocator() {
		return UsersEditPlugin.INSTANCE;
	}

}
