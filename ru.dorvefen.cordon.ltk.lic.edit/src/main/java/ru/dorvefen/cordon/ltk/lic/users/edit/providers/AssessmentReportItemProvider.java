/*
 * Adapts AssessmentReport model objects for EMF viewers and property sheets. It describes three
 * editable properties (identifier, created, request) and shows environments and failures as tree
 * children. The descriptor and child-feature lists are built lazily and cached in fields inherited
 * from ItemProviderAdapter. The label comes from getStyledText, which getText strips of styling.
 * Model changes are turned into viewer notifications: a label update for scalar fields, a content
 * refresh for child lists, and the default handling for any other feature.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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

import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class AssessmentReportItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
        IItemLabelProvider, IItemPropertySource, IStructuredItemContentProvider, ITreeItemContentProvider, IItemStyledLabelProvider,
        IItemColorProvider, IItemFontProvider {

    public AssessmentReportItemProvider(UsersItemProviderAdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * The list is built only once. The super call creates the inherited list, and the three adds
     * fill it in display order. Later calls return the cached list, whatever object is passed.
     */
    public final List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addIdentifierPropertyDescriptor();
            addCreatedPropertyDescriptor();
            addRequestPropertyDescriptor();
        }
        return itemPropertyDescriptors;
    }

    private void addIdentifierPropertyDescriptor() {
        // Descriptors get the root of the composed adapter factory, so values are labelled by
        // whichever provider that factory picks; the cast requires a composeable factory. The
        // flags mean settable, single-line, unsorted choices, with the generic value icon. The
        // description fills a shared pattern with the translated feature and type names.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_AssessmentReport_identifier_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_AssessmentReport_identifier_feature", "_UI_AssessmentReport_type"),
                UsersPackage.eINSTANCE.getAssessmentReport_Identifier(), true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    private void addCreatedPropertyDescriptor() {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_AssessmentReport_created_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_AssessmentReport_created_feature", "_UI_AssessmentReport_type"),
                UsersPackage.eINSTANCE.getAssessmentReport_Created(), true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    private void addRequestPropertyDescriptor() {
        // Unlike the two attribute descriptors, the request's choices are sorted and no static
        // image is set.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_AssessmentReport_request_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_AssessmentReport_request_feature", "_UI_AssessmentReport_type"),
                UsersPackage.eINSTANCE.getAssessmentReport_Request(), true, false, true, null, null, null));
    }

    /**
     * Environments and failures become tree children in this order. Like the descriptors, the list
     * is computed once and then reused.
     */
    public final Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(UsersPackage.eINSTANCE.getAssessmentReport_Environments());
            childrenFeatures.add(UsersPackage.eINSTANCE.getAssessmentReport_Failures());
        }
        return childrenFeatures;
    }

    protected final EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    /**
     * Creation actions show the new child's icon composed with the creation icon.
     */
    protected final boolean shouldComposeCreationImage() {
        return true;
    }

    /**
     * The text is derived from the styled label so the two never differ; the cast holds because
     * getStyledText always returns a StyledString.
     */
    public final String getText(Object object) {
        return ((StyledString) getStyledText(object)).getString();
    }

    /**
     * The translated type name is always shown in qualifier style; a non-empty identifier follows
     * after a space in default style. For identifier "R-7" the text is the type name plus " R-7";
     * null or "" gives the type name alone.
     */
    public final Object getStyledText(Object object) {
        String identifier = ((AssessmentReport) object).getIdentifier();
        StyledString label = new StyledString();
        if (identifier == null || identifier.length() == 0)
            label.append(getString("_UI_AssessmentReport_type"), StyledString.Style.QUALIFIER_STYLER);
        else
            label.append(getString("_UI_AssessmentReport_type"), StyledString.Style.QUALIFIER_STYLER).append(" " + identifier);
        return label;
    }

    public final void notifyChanged(Notification notification) {
        // Child bookkeeping is updated first, so the refresh fired below sees the current child
        // lists.
        updateChildren(notification);
        // Resolving the ID against AssessmentReport keeps these constants valid for subclasses
        // that add features.
        switch (notification.getFeatureID(AssessmentReport.class)) {
            // label update only
            case UsersPackage.ASSESSMENT_REPORT__IDENTIFIER:
            case UsersPackage.ASSESSMENT_REPORT__CREATED:
                // A scalar change only relabels this item; its structure is not refreshed.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            // content refresh
            case UsersPackage.ASSESSMENT_REPORT__ENVIRONMENTS:
            case UsersPackage.ASSESSMENT_REPORT__FAILURES:
                // A child list change refreshes the item's content without relabelling it.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        // Any other feature, the request reference included, falls to the default handling.
        super.notifyChanged(notification);
    }

    /**
     * Offers one creation choice per child feature: a new runtime environment for environments and
     * a new assessment failure for failures, both made by the users factory.
     */
    protected final void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
        newChildDescriptors.add(
                createChildParameter(UsersPackage.eINSTANCE.getAssessmentReport_Environments(), UsersFactory.eINSTANCE.createRuntimeEnvironment()));
        newChildDescriptors.add(
                createChildParameter(UsersPackage.eINSTANCE.getAssessmentReport_Failures(), UsersFactory.eINSTANCE.createAssessmentFailure()));
    }

    /**
     * This locator resolves every _UI_ key read through getString in this provider.
     */
    public final ResourceLocator getResourceLocator() {
        return UsersEditPlugin.INSTANCE;
    }

}
