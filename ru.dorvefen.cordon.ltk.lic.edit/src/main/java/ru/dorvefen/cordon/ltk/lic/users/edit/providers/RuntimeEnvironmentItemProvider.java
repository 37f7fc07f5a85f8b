package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.lang.function.string.Capitalize;

/**
 * This is the item provider adapter for a
 * {@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment} object.
 */
public final class RuntimeEnvironmentItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider {
	/**
	 * This constructs an instance from a factory.
	 *
	 * @param adapterFactory the adapter factory.
	 *
	 */
	public RuntimeEnvironmentItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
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
		// Built once per provider and then reused, so descriptors added later at runtime are not
		// rebuilt. Super creates the list that the add methods below append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			// The order of these calls is the order of the rows in the property sheet.
			this.addNameDescriptor();
			this.addExplanationDescriptor();
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 *
	 */
	private void addNameDescriptor() {
		// The cast requires the factory to be composeable. The root factory lets the descriptor
		// resolve values through the whole composed factory. The flags mean settable, single-line
		// and unsorted choices, with no category and no filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_RuntimeEnvironment_name_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironment_name_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_RuntimeEnvironment_type"), //$NON-NLS-1$
				UsersPackage.eINSTANCE.getRuntimeEnvironment_Name(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Explanation feature.
	 *
	 */
	private void addExplanationDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_RuntimeEnvironment_explanation_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironment_explanation_feature", //$NON-NLS-1$ //$NON-NLS-2$
						"_UI_RuntimeEnvironment_type"), //$NON-NLS-1$
				UsersPackage.eINSTANCE.getRuntimeEnvironment_Explanation(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 *
	 */
	@Override
	public final Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the descriptors. The order of the features here is the order of the children
		// in the tree.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// These two features must stay in step with collectNewChildDescriptors, or new
			// children would land in a feature the tree does not show.
			this.childrenFeatures.add(UsersPackage.eINSTANCE.getRuntimeEnvironment_Characteristics());
			this.childrenFeatures.add(UsersPackage.eINSTANCE.getRuntimeEnvironment_Hosts());
		}
		return this.childrenFeatures;
	}

	/**
	 * This returns the child feature to be used in a
	 * {@link org.eclipse.emf.edit.command.CommandParameter}, given an
	 * owner and a child.
	 *
	 * @param object the possible parent of the child.
	 * @param child the possible child of the owner.
	 *
	 * @return the child feature that is appropriate for the combination.
	 */
	@Override
	protected final EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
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
	 * This returns the generic EObject image.
	 *
	 */
	public final Object getImage(Object object) {
		return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 *
	 */
	@Override
	public final String getText(Object object) {
		// This cast holds only while getStyledText returns a StyledString.
		return ((StyledString) getStyledText(object)).getString();
	}

	/**
	 * This returns the label text with styles for the adapted class.
	 *
	 */
	public final Object getStyledText(Object object) {
		String name = ((RuntimeEnvironment) object).getName();
		StyledString styledString = new StyledString();
		// A null name shows as "?". The leading space is part of every label.
		String label = " " + new Capitalize().apply(name == null ? "?" : name); //$NON-NLS-1$ //$NON-NLS-2$
		styledString.append(label);
		return styledString;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public final void notifyChanged(Notification notification) {
		// Cached children are updated first, so a content refresh sees the current child list.
		updateChildren(notification);
		// Feature IDs are positional within the class, so reordering the metamodel features
		// silently shifts which case a feature falls into.
		switch (notification.getFeatureID(RuntimeEnvironment.class)) {
		// These IDs change only the label, so the viewer redraws the row without reloading
		// children.
		case UsersPackage.RUNTIME_ENVIRONMENT__NAME:
		case UsersPackage.RUNTIME_ENVIRONMENT__EXPLANATION:
			// label update only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// These IDs change children, so the subtree is reloaded and the label is kept.
		case UsersPackage.RUNTIME_ENVIRONMENT__CHARACTERISTICS:
		case UsersPackage.RUNTIME_ENVIRONMENT__HOSTS:
			// content refresh only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
		// Super runs first so inherited child descriptors come before the two added here.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getRuntimeEnvironment_Characteristics(),
				UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty()));

		// A fresh host is made for each collection, not shared between menus.
		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getRuntimeEnvironment_Hosts(),
				createHost()));
	}

	private static RuntimeEnvironmentHost createHost() {
		RuntimeEnvironmentHost result = UsersFactory.eINSTANCE.createRuntimeEnvironmentHost();
		// The opened time is taken when the new-child choices are collected, not when the child is
		// actually added.
		result.setOpened(new Date());
		return result;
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
