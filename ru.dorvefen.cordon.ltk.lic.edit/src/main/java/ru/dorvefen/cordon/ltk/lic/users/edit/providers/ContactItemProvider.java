/*
 * Shows a Contact in editor trees and property sheets as five editable text properties, a label
 * built from the contact's name, and no children of its own. The property descriptors are built on
 * the first request. Their labels and descriptions, like the type label in the tree, are looked up
 * through the users edit plugin that getResourceLocator returns. Changes to any of the five
 * attributes only relabel the contact's node; other notifications go to the base class.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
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
import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The item provider adapter for a {@link Contact}: five text properties, no children.
 */
public final class ContactItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider {

	/**
	 * Takes the users adapter factory, which addPropertyDescriptor later casts to
	 * ComposeableAdapterFactory to reach the root factory.
	 */
	public ContactItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is cached in a base class field, and the base call creates it empty.
		// The five adds below therefore run only on the first call, and later calls return the
		// same list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addPropertyDescriptor("name", UsersPackage.eINSTANCE.getContact_Name()); //$NON-NLS-1$
			addPropertyDescriptor("title", UsersPackage.eINSTANCE.getContact_Title()); //$NON-NLS-1$
			addPropertyDescriptor("position", UsersPackage.eINSTANCE.getContact_Position()); //$NON-NLS-1$
			addPropertyDescriptor("email", UsersPackage.eINSTANCE.getContact_Email()); //$NON-NLS-1$
			addPropertyDescriptor("address", UsersPackage.eINSTANCE.getContact_Address()); //$NON-NLS-1$
		}
		return itemPropertyDescriptors;
	}

	private void addPropertyDescriptor(String name, EAttribute feature) {
		// The label key comes from the short name: "email" gives _UI_Contact_email_feature. The
		// description fills the shared _UI_PropertyDescriptor_description pattern with this key
		// and _UI_Contact_type.
		String key = "_UI_Contact_" + name + "_feature"; //$NON-NLS-1$ //$NON-NLS-2$
		// Each descriptor is settable and single-line, with unsorted choices and the generic value
		// image, and is given the root of the composed adapter factory.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), //
				getResourceLocator(), //
				getString(key), //
				getString("_UI_PropertyDescriptor_description", key, "_UI_Contact_type"), //$NON-NLS-1$ //$NON-NLS-2$
				feature, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		// Reuses the styled label without its styling, so the plain and styled texts always agree.
		return ((StyledString) getStyledText(object)).getString();
	}

	@Override
	public Object getStyledText(Object object) {
		String label = ((Contact) object).getName();
		StyledString styledString = new StyledString();
		// For the name "Sales" the label is the _UI_Contact_type string in qualifier style, a
		// space, then "Sales". A null or empty name leaves the type label alone.
		styledString.append(getString("_UI_Contact_type"), StyledString.Style.QUALIFIER_STYLER); //$NON-NLS-1$
		if (label != null && !label.isEmpty()) {
			styledString.append(" " + label); //$NON-NLS-1$
		}
		return styledString;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(Contact.class)) {
		// label-only updates
		case UsersPackage.CONTACT__NAME:
		case UsersPackage.CONTACT__TITLE:
		case UsersPackage.CONTACT__POSITION:
		case UsersPackage.CONTACT__EMAIL:
		case UsersPackage.CONTACT__ADDRESS:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return UsersEditPlugin.INSTANCE;
	}

}
