package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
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
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * This is the item provider adapter for a
 * {@link ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure} object.
 */
public final class AssessmentFailureItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IItemColorProvider,
		IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider {

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public AssessmentFailureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached for every later call. The order here sets the
		// order of properties in the sheet.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addEnvironmentPropertyDescriptor();
			addMessagePropertyDescriptor();
			addTracePropertyDescriptor();
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Environment feature.
	 */
	private void addEnvironmentPropertyDescriptor() {
		// The descriptor is non-multiline and non-sortable and uses the generic value image. The
		// cast assumes the factory is composeable.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_AssessmentFailure_environment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AssessmentFailure_environment_feature", "_UI_AssessmentFailure_type"),
				UsersPackage.eINSTANCE.getAssessmentFailure_Environment(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Message feature.
	 */
	private void addMessagePropertyDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_AssessmentFailure_message_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AssessmentFailure_message_feature", "_UI_AssessmentFailure_type"),
				UsersPackage.eINSTANCE.getAssessmentFailure_Message(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Trace feature.
	 */
	private void addTracePropertyDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_AssessmentFailure_trace_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_AssessmentFailure_trace_feature", "_UI_AssessmentFailure_type"),
				UsersPackage.eINSTANCE.getAssessmentFailure_Trace(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Creation images are composed with the child image.
	 */
	@Override
	protected boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return ((StyledString) getStyledText(object)).getString();
	}

	/**
	 * This returns the label styled text for the adapted class.
	 */
	@Override
	public Object getStyledText(Object object) {
		// The label is the type name, followed by the environment string only when that string is
		// non-empty.
		String label = ((AssessmentFailure) object).getEnvironment();
		StyledString styled = new StyledString();
		if (label == null || label.length() == 0) {
			styled.append(getString("_UI_AssessmentFailure_type"), StyledString.Style.QUALIFIER_STYLER);
		} else {
			styled.append(getString("_UI_AssessmentFailure_type"), StyledString.Style.QUALIFIER_STYLER).append(" " + label);
		}
		return styled;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// feature ids of environment, message and trace
		switch (notification.getFeatureID(AssessmentFailure.class)) {
		case UsersPackage.ASSESSMENT_FAILURE__ENVIRONMENT:
		case UsersPackage.ASSESSMENT_FAILURE__MESSAGE:
		case UsersPackage.ASSESSMENT_FAILURE__TRACE:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Any other feature falls through to the default handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings come from the plugin singleton, which in turn depends on the plugin having been
		// started.
		return UsersEditPlugin.INSTANCE;
	}

}
