/*
 * Adapts AuthenticationExpression model objects for EMF viewers and property sheets. It offers
 * three properties: an assessment reference, a protocol attribute and a tokens reference. Its
 * label is produced entirely by AuthenticationExpressionDescribed.SingleLine rather than by
 * reading a single field. The icon is the generic Ecore object image passed through overlayImage.
 * Only a protocol change is mapped to a label update; every other change goes to the default
 * handling.
 */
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

import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class AuthenticationExpressionItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
        IItemLabelProvider, IItemPropertySource, IStructuredItemContentProvider, ITreeItemContentProvider, IItemStyledLabelProvider,
        IItemColorProvider, IItemFontProvider {

    public AuthenticationExpressionItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Descriptors are built on first use in the order assessment, protocol, tokens, and the cached
     * list is returned afterwards.
     */
    public final List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addAssessmentPropertyDescriptor();
            addProtocolPropertyDescriptor();
            addTokensPropertyDescriptor();
        }
        return itemPropertyDescriptors;
    }

    private void addAssessmentPropertyDescriptor() {
        // Assessment is a settable reference whose choices are sorted and which has no static
        // image set.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_AuthenticationExpression_assessment_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_AuthenticationExpression_assessment_feature",
                                "_UI_AuthenticationExpression_type"),
                        UsersPackage.eINSTANCE.getAuthenticationExpression_Assessment(), true, false, true, null, null, null));
    }

    private void addProtocolPropertyDescriptor() {
        // Protocol is the only attribute-style descriptor here: settable, single-line, unsorted,
        // with the generic value icon.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_AuthenticationExpression_protocol_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_AuthenticationExpression_protocol_feature",
                                "_UI_AuthenticationExpression_type"),
                        UsersPackage.eINSTANCE.getAuthenticationExpression_Protocol(), true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    private void addTokensPropertyDescriptor() {
        // Tokens uses the same flags as assessment: settable, with sorted choices and no static
        // image.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_AuthenticationExpression_tokens_feature"),
                        getString("_UI_PropertyDescriptor_description", "_UI_AuthenticationExpression_tokens_feature",
                                "_UI_AuthenticationExpression_type"),
                        UsersPackage.eINSTANCE.getAuthenticationExpression_Tokens(), true, false, true, null, null, null));
    }

    /**
     * Creation actions compose the child's icon with the creation icon.
     */
    protected final boolean shouldComposeCreationImage() {
        return true;
    }

    /**
     * The plain text is the describer's single-line string with its styling dropped.
     */
    public final String getText(Object object) {
        return ((StyledString) getStyledText(object)).getString();
    }

    public final Object getStyledText(Object object) {
        StyledString label = new StyledString();
        // A fresh describer is built per call around the cast object, so the label reflects the
        // expression's state at the moment it is asked for.
        AuthenticationExpressionDescribed.SingleLine describer = new AuthenticationExpressionDescribed.SingleLine(
                (AuthenticationExpression) object);
        // The whole description is appended in qualifier style; no type name is prefixed, unlike
        // the other providers.
        label.append(describer.get(), StyledString.Style.QUALIFIER_STYLER);
        return label;
    }

    /**
     * The base image is the generic object icon from Ecore's edit plugin, and overlayImage may add
     * decorations to it.
     */
    public final Object getImage(Object object) {
        return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject"));
    }

    public final void notifyChanged(Notification notification) {
        updateChildren(notification);
        // Feature IDs are resolved against AuthenticationExpression so that the constants apply to
        // subclasses as well.
        switch (notification.getFeatureID(AuthenticationExpression.class)) {
            // label update only
            case UsersPackage.AUTHENTICATION_EXPRESSION__PROTOCOL:
                // A protocol change relabels the item without refreshing its content.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Assessment and tokens changes, like any other feature, go to the default handling.
        super.notifyChanged(notification);
    }

    /**
     * Only the inherited creation choices are offered; no child types are added here.
     */
    protected final void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * UsersEditPlugin supplies the strings for all _UI_ keys used by the descriptors above.
     */
    public final ResourceLocator getResourceLocator() {
        return UsersEditPlugin.INSTANCE;
    }

}
