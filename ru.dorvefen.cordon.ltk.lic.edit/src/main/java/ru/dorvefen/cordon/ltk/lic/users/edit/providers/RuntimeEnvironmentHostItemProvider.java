package ru.dorvefen.cordon.ltk.lic.users.edit.providers;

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
import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.edit.UsersEditPlugin;
import ru.dorvefen.cordon.ltk.lic.users.model.LatestReasonableAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.cordon.ltk.lic.users.model.util.ExpressionProtocolForEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.util.RuntimeEnvironmentHostCommon;
import ru.dorvefen.etc.lang.function.string.Capitalize;

public final class RuntimeEnvironmentHostItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IItemColorProvider, IItemFontProvider, IItemLabelProvider, IItemPropertySource, IItemStyledLabelProvider, IStructuredItemContentProvider, ITreeItemContentProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public RuntimeEnvironmentHostItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNameFeatureDescriptor();
			addOpenedFeatureDescriptor();
			addClosedFeatureDescriptor();
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private void addNameFeatureDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_RuntimeEnvironmentHost_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentHost_name_feature",
						"_UI_RuntimeEnvironmentHost_type"),
				UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Name(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Opened feature. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private void addOpenedFeatureDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_RuntimeEnvironmentHost_opened_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentHost_opened_feature",
						"_UI_RuntimeEnvironmentHost_type"),
				UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Opened(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Closed feature. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private void addClosedFeatureDescriptor() {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_RuntimeEnvironmentHost_closed_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RuntimeEnvironmentHost_closed_feature",
						"_UI_RuntimeEnvironmentHost_type"),
				UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Closed(), true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Assessments());
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature to use for adding the given child. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * Creation images are composed with the child image. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		return ((StyledString) getStyledText(object)).getString();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Object getStyledText(Object object) {
		StyledString rendered = new StyledString();
		RuntimeEnvironmentHost host = (RuntimeEnvironmentHost) object;
		Optional<AuthExpression> expression = new LatestReasonableAssessment(host).get() //
		.map(Assessment::getExpression);
		if (host.getClosed() != null) {
			rendered.append(" \u2b24 ", StyledString.Style.DECORATIONS_STYLER);
		} else {
			if (expression.isEmpty()) {
				rendered.append(" \u29B8 ", StyledString.Style.DECORATIONS_STYLER);
			} else {
				rendered.append(" \u25CB ", StyledString.Style.DECORATIONS_STYLER);
			}
		}
		getEnvironmentName(host).ifPresent(name -> rendered.append("[" + name + "] ", StyledString.Style.DECORATIONS_STYLER));
		rendered.append(getHostTypeName(host), StyledString.Style.DECORATIONS_STYLER);
		Optional.ofNullable(host.getName()).ifPresent(value -> rendered.append(" " + value));
		rendered.append(" " + (expression.isEmpty() ? Messages.RuntimeEnvironmentHostItemProvider_NoExpression
				: new AuthenticationExpressionDescribed.SingleLine(expression.get()).get()), StyledString.Style.QUALIFIER_STYLER);
		return rendered;
	}

	private static Optional<String> getEnvironmentName(RuntimeEnvironmentHost host) {
		return Optional.ofNullable(host.getEnvironment()) //
		.map(RuntimeEnvironment::getName) //
		.map(new Capitalize());
	}
	
	private static String getHostTypeName(RuntimeEnvironmentHost host) {
		try {
			return new RuntimeEnvironmentHostCommon.Type(host).get();			
		} catch (LicensingException e) {
			return new RuntimeEnvironmentHostCommon.Type(host).basic();
		}
	}

	/**
	 * This returns the generic EObject image overlaid for the adapted object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, EcoreEditPlugin.INSTANCE.getImage("full/obj16/EObject"));
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by
	 * creating a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(RuntimeEnvironmentHost.class)) {
		case UsersPackage.RUNTIME_ENVIRONMENT_HOST__NAME:
		case UsersPackage.RUNTIME_ENVIRONMENT_HOST__OPENED:
		case UsersPackage.RUNTIME_ENVIRONMENT_HOST__CLOSED:
			// label refresh only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case UsersPackage.RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS:
			// content refresh only
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		default:
			super.notifyChanged(notification);
			return;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created
	 * under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(createChildParameter(UsersPackage.eINSTANCE.getRuntimeEnvironmentHost_Assessments(), createAssessment(object)));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return UsersEditPlugin.INSTANCE;
	}

	private static RuntimeEnvironmentAssessment createAssessment(Object host) {
		RuntimeEnvironmentAssessment assessment = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessment();
		AuthenticationExpression expression = UsersFactory.eINSTANCE.createAuthenticationExpression();
		String protocol = new ExpressionProtocolForEnvironment().id((EnvironmentHost)host);
		expression.setProtocol(protocol);
		assessment.setExpression(expression);
		return assessment;
	}

}
