/*
 * Shows a user in editor trees and property sheets. Identifier, name and description are text
 * properties whose labels are shared with other license owners, and the contact and runtime
 * environments are tree children. The descriptor and child-feature lists are filled on first use
 * and cached in base-class fields. Attribute changes relabel the user's node, contact, environment
 * and host changes refresh its content, and other notifications reach the base class. The
 * new-child choices are a Contact and a RuntimeEnvironment.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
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

import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The item provider adapter for a {@link User}: the owner's properties, the contact and the
 * environments as children.
 */
public final class UserItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider {

	public UserItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The base call creates the empty cached list, so the three descriptors are added only on
		// the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addPropertyDescriptor("identifier", UsersPackage.eINSTANCE.getLicenseOwner_Identifier()); //$NON-NLS-1$
			addPropertyDescriptor("name", UsersPackage.eINSTANCE.getLicenseOwner_Name()); //$NON-NLS-1$
			addPropertyDescriptor("description", UsersPackage.eINSTANCE.getLicenseOwner_Description()); //$NON-NLS-1$
		}
		return itemPropertyDescriptors;
	}

	private void addPropertyDescriptor(String name, EAttribute feature) {
		// Uses the LicenseOwner keys: for "name" the label key is _UI_LicenseOwner_name_feature,
		// and the description names _UI_LicenseOwner_type. Each descriptor is settable and
		// single-line, with unsorted choices.
		String key = "_UI_LicenseOwner_" + name + "_feature"; //$NON-NLS-1$ //$NON-NLS-2$
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), //
				getResourceLocator(), //
				getString(key), //
				getString("_UI_PropertyDescriptor_description", key, "_UI_LicenseOwner_type"), //$NON-NLS-1$ //$NON-NLS-2$
				feature, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Children are listed contact first, then environments, in the order they are added here.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(UsersPackage.eINSTANCE.getLicenseOwner_Contact());
			childrenFeatures.add(UsersPackage.eINSTANCE.getUser_Environments());
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		// The icon comes from the shared image registry under "user", with the base overlay
		// applied.
		return overlayImage(object, CordonJfacePlugin.instance().images().get("user")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		return ((StyledString) getStyledText(object)).getString();
	}

	@Override
	public Object getStyledText(Object object) {
		// For the name "Operator" the label is the _UI_User_type string in qualifier style plus "
		// Operator". Without a name, only the type label shows.
		String label = ((User) object).getName();
		StyledString styledString = new StyledString();
		styledString.append(getString("_UI_User_type"), StyledString.Style.QUALIFIER_STYLER); //$NON-NLS-1$
		if (label != null && !label.isEmpty()) {
			styledString.append(" " + label); //$NON-NLS-1$
		}
		return styledString;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(User.class)) {
		// label-only updates
		case UsersPackage.USER__IDENTIFIER:
		case UsersPackage.USER__NAME:
		case UsersPackage.USER__DESCRIPTION:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// content refresh
		case UsersPackage.USER__CONTACT:
		// Contact, environments and hosts all change the structure under the user, so the node's
		// content is refreshed without relabelling it.
		case UsersPackage.USER__ENVIRONMENTS:
		case UsersPackage.USER__HOSTS:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		// Appends a fresh Contact for the contact feature and a fresh RuntimeEnvironment for the
		// environments list to the base class's choices.
		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getLicenseOwner_Contact(),
				UsersFactory.eINSTANCE.createContact()));
		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getUser_Environments(),
				UsersFactory.eINSTANCE.createRuntimeEnvironment()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// All the label and description keys above resolve through the users edit plugin.
		return UsersEditPlugin.INSTANCE;
	}

}
