package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.notify.AdapterFactory;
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
import ru.dorvefen.cordon.ltk.lic.users.model.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.users.model.DefaultExpressionProtocol;
import ru.dorvefen.cordon.ltk.lic.users.model.LastReportedDate;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * This is the item provider adapter for a
 * {@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment}
 * object. <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class RuntimeEnvironmentAssessmentItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource, IItemColorProvider, IItemFontProvider, IItemStyledLabelProvider {

	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RuntimeEnvironmentAssessmentItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReportedPropertyDescriptor(object);
			addExpressionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reported feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addReportedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RuntimeEnvironmentAssessment_reported_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentAssessment_reported_feature", //$NON-NLS-1$ //$NON-NLS-2$
							"_UI_RuntimeEnvironmentAssessment_type"), //$NON-NLS-1$
						UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Reported(), true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Expression feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExpressionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RuntimeEnvironmentAssessment_expression_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentAssessment_expression_feature", //$NON-NLS-1$ //$NON-NLS-2$
							"_UI_RuntimeEnvironmentAssessment_type"), //$NON-NLS-1$
						UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Expression(), true, true, true, null,
						null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Tokens());
			childrenFeatures.add(UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Expression());
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper
		// feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This makes the creation image composed with the object image.
	 */
	protected boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return ((StyledString) getStyledText(object)).getString();
	}

	public Object getStyledText(Object object) {
		StyledString styled = new StyledString(getString("_UI_RuntimeEnvironmentAssessment_type"), //$NON-NLS-1$
				StyledString.Style.QUALIFIER_STYLER);
		RuntimeEnvironmentAssessment assessment = ((RuntimeEnvironmentAssessment) object);
		styled.append(String.format(" of %d tokens", assessment.getTokens().size()), StyledString.Style.COUNTER_STYLER); //$NON-NLS-1$
		new LastReportedDate().apply(assessment).ifPresent(date -> styled
				.append(", reported " + new SimpleDateFormat("dd.MM.yyyy").format(date), StyledString.Style.QUALIFIER_STYLER)); //$NON-NLS-1$ //$NON-NLS-2$
		Optional.ofNullable(assessment.getExpression()).map(AuthenticationExpressionDescribed.SingleLine::new)
				.map(AuthenticationExpressionDescribed::get).ifPresent(expr -> styled.append(", auth: " + expr, //$NON-NLS-1$
						StyledString.Style.COUNTER_STYLER));
		return styled;
	}

	public Object getImage(Object object) {
		return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject")); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(RuntimeEnvironmentAssessment.class)) {
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS:
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(
				createChildParameter(UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Tokens(),
						UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken()));

		newChildDescriptors.add(
				createChildParameter(UsersPackage.eINSTANCE.getRuntimeEnvironmentAssessment_Expression(),
						reasonableExpression()));
	}

	private AuthenticationExpression reasonableExpression() {
		AuthenticationExpression expression = UsersFactory.eINSTANCE.createAuthenticationExpression();
		expression.setProtocol(new DefaultExpressionProtocol().get().identifier());
		return expression;
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return UsersEditPlugin.INSTANCE;
	}

}
