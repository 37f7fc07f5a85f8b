/*
 * Adapts AssessmentRequest model objects for EMF viewers and property sheets. It exposes product
 * id and product version as editable single-line properties. It labels each request by its type
 * name and product id, and relabels the item when either property changes. No child features or
 * new-child choices are added beyond the inherited defaults, so a request shows as a leaf unless
 * the base class supplies children.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class AssessmentRequestItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
        IItemLabelProvider, IItemPropertySource, IStructuredItemContentProvider, ITreeItemContentProvider, IItemStyledLabelProvider,
        IItemColorProvider, IItemFontProvider {

    public AssessmentRequestItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * The list is built on first call by the super call plus two adds, then reused unchanged on
     * every later call.
     */
    public final List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addProductIdPropertyDescriptor();
            addProductVersionPropertyDescriptor();
        }
        return itemPropertyDescriptors;
    }

    private void addProductIdPropertyDescriptor() {
        // The descriptor is settable, single-line and unsorted, with the generic value icon. The
        // root adapter factory is used so that labels come from the composed factory, which
        // requires the cast to succeed.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_AssessmentRequest_productId_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_AssessmentRequest_productId_feature", "_UI_AssessmentRequest_type"),
                UsersPackage.eINSTANCE.getAssessmentRequest_ProductId(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
                null));
    }

    private void addProductVersionPropertyDescriptor() {
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_AssessmentRequest_productVersion_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_AssessmentRequest_productVersion_feature",
                                "_UI_AssessmentRequest_type"),
                        UsersPackage.eINSTANCE.getAssessmentRequest_ProductVersion(), true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * Creation actions compose the child's icon with the creation icon.
     */
    protected final boolean shouldComposeCreationImage() {
        return true;
    }

    /**
     * The plain text is the styled label's string, so it always matches the styled form.
     */
    public final String getText(Object object) {
        return ((StyledString) getStyledText(object)).getString();
    }

    /**
     * The type name comes first in qualifier style, followed by " " and the product id when that
     * id is non-empty. For product id "p1" the text is the type name plus " p1"; null or "" leaves
     * only the type name.
     */
    public final Object getStyledText(Object object) {
        String productId = ((AssessmentRequest) object).getProductId();
        StyledString label = new StyledString();
        if (productId == null || productId.length() == 0)
            label.append(getString("_UI_AssessmentRequest_type"), StyledString.Style.QUALIFIER_STYLER);
        else
            label.append(getString("_UI_AssessmentRequest_type"), StyledString.Style.QUALIFIER_STYLER).append(" " + productId);
        return label;
    }

    public final void notifyChanged(Notification notification) {
        // Children are updated before the switch so that later notifications work on current data.
        updateChildren(notification);
        switch (notification.getFeatureID(AssessmentRequest.class)) {
            // label update only
            case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_ID:
            case UsersPackage.ASSESSMENT_REQUEST__PRODUCT_VERSION:
                // Both properties only affect text, so the item is relabelled without a content
                // refresh, even though the product version is not part of the label.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Other features go to the default handling.
        super.notifyChanged(notification);
    }

    /**
     * Only the inherited choices are collected; this type adds no child creation options.
     */
    protected final void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    public final ResourceLocator getResourceLocator() {
        return UsersEditPlugin.INSTANCE;
    }

}
