/*
 * Shows a user group in editor trees and property sheets. Identifier, name and description are
 * text properties whose keys are shared with other license owners, the group's users are a
 * reference property, and its contact is the only tree child. The descriptor and child-feature
 * lists are built on first use and then reused. Attribute and users changes relabel the node, a
 * contact change refreshes its children, and anything else goes to the base class. The new-child
 * menu offers a fresh Contact for the contact feature.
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
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The item provider adapter for a {@link UserGroup}: the owner's properties, the chosen users and
 * the contact as the only child.
 */
public final class UserGroupItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider {

	public UserGroupItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once: the base call creates the empty cached list, and the three attribute
		// descriptors and the users descriptor are then appended. Later calls return that same
		// list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addPropertyDescriptor("identifier", UsersPackage.eINSTANCE.getLicenseOwner_Identifier()); //$NON-NLS-1$
			addPropertyDescriptor("name", UsersPackage.eINSTANCE.getLicenseOwner_Name()); //$NON-NLS-1$
			addPropertyDescriptor("description", UsersPackage.eINSTANCE.getLicenseOwner_Description()); //$NON-NLS-1$
			addUsersPropertyDescriptor();
		}
		return itemPropertyDescriptors;
	}

	private void addPropertyDescriptor(String name, EAttribute feature) {
		// Keys use the LicenseOwner prefix rather than UserGroup: "identifier" gives
		// _UI_LicenseOwner_identifier_feature, and the description names _UI_LicenseOwner_type.
		String key = "_UI_LicenseOwner_" + name + "_feature"; //$NON-NLS-1$ //$NON-NLS-2$
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), //
				getResourceLocator(), //
				getString(key), //
				getString("_UI_PropertyDescriptor_description", key, "_UI_LicenseOwner_type"), //$NON-NLS-1$ //$NON-NLS-2$
				feature, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	private void addUsersPropertyDescriptor() {
		// Unlike the text properties, the users reference is shown with sorted choices and no
		// static image, and its description names _UI_UserGroup_type.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), //
				getResourceLocator(), //
				getString("_UI_UserGroup_users_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_UserGroup_users_feature", "_UI_UserGroup_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				UsersPackage.eINSTANCE.getUserGroup_Users(), true, false, true, null, null, null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The contact is the only feature shown as a child; the users appear only as a property.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(UsersPackage.eINSTANCE.getLicenseOwner_Contact());
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		// The group's icon comes from the shared image registry under the "user-group" key, with
		// the base overlay applied.
		return overlayImage(object, CordonJfacePlugin.instance().images().get("user-group")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		return ((StyledString) getStyledText(object)).getString();
	}

	@Override
	public Object getStyledText(Object object) {
		// For the name "Admins" the label is the _UI_UserGroup_type string in qualifier style
		// followed by " Admins". A null or empty name shows the type alone.
		String label = ((UserGroup) object).getName();
		StyledString styledString = new StyledString();
		styledString.append(getString("_UI_UserGroup_type"), StyledString.Style.QUALIFIER_STYLER); //$NON-NLS-1$
		if (label != null && !label.isEmpty()) {
			styledString.append(" " + label); //$NON-NLS-1$
		}
		return styledString;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(UserGroup.class)) {
		// label-only updates
		case UsersPackage.USER_GROUP__IDENTIFIER:
		case UsersPackage.USER_GROUP__NAME:
		case UsersPackage.USER_GROUP__DESCRIPTION:
		// Users are a property, not children, so changing them only relabels the node.
		case UsersPackage.USER_GROUP__USERS:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// content refresh
		case UsersPackage.USER_GROUP__CONTACT:
			// Setting or removing the contact changes the node's children, so the content is
			// refreshed without a label update.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		// Adds a fresh Contact as the one new-child choice for the contact feature, after whatever
		// the base class collects.
		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getLicenseOwner_Contact(),
				UsersFactory.eINSTANCE.createContact()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return UsersEditPlugin.INSTANCE;
	}

}
