package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentAttribute;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc
 * -->
 * 
 * @see ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage
 * @generated
 */
public class UsersAdapterFactory extends AdapterFactoryImpl {
	
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static UsersPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public UsersAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = UsersPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected UsersSwitch<Adapter> modelSwitch = new UsersSwitch<Adapter>() {
		@Override
		public Adapter caseAbstractRuntimeEnvironmentProperty(EnvironmentAttribute object) {
			return createAbstractRuntimeEnvironmentPropertyAdapter();
		}

		@Override
		public Adapter caseAssessmentRequest(AssessmentRequest object) {
			return createAssessmentRequestAdapter();
		}

		@Override
		public Adapter caseContact(Contact object) {
			return createContactAdapter();
		}

		@Override
		public Adapter caseAssessmentReport(AssessmentReport object) {
			return createAssessmentReportAdapter();
		}

		@Override
		public Adapter caseRuntimeEnvironmentProperty(RuntimeEnvironmentProperty object) {
			return createRuntimeEnvironmentPropertyAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}

		@Override
		public Adapter caseUserGroup(UserGroup object) {
			return createUserGroupAdapter();
		}

		@Override
		public Adapter caseAbstractRuntimeEnvironmentHost(EnvironmentHost object) {
			return createAbstractRuntimeEnvironmentHostAdapter();
		}

		@Override
		public Adapter caseUser(User object) {
			return createUserAdapter();
		}

		@Override
		public Adapter caseLicenseOwner(LicenseOwner object) {
			return createLicenseOwnerAdapter();
		}

		@Override
		public Adapter caseRuntimeEnvironment(RuntimeEnvironment object) {
			return createRuntimeEnvironmentAdapter();
		}

		@Override
		public Adapter caseAbstractRuntimeEnvironmentAssessmentToken(AssessmentToken object) {
			return createAbstractRuntimeEnvironmentAssessmentTokenAdapter();
		}

		@Override
		public Adapter caseUserOrigin(UserOrigin object) {
			return createUserOriginAdapter();
		}

		@Override
		public Adapter caseRuntimeEnvironmentHost(RuntimeEnvironmentHost object) {
			return createRuntimeEnvironmentHostAdapter();
		}

		@Override
		public Adapter caseAbstractAuthenticationExpression(AuthExpression object) {
			return createAbstractAuthenticationExpressionAdapter();
		}

		@Override
		public Adapter caseAbstractRuntimeEnvironmentAssessment(Assessment object) {
			return createAbstractRuntimeEnvironmentAssessmentAdapter();
		}

		@Override
		public Adapter caseAssessmentFailure(AssessmentFailure object) {
			return createAssessmentFailureAdapter();
		}

		@Override
		public Adapter caseRuntimeEnvironmentAssessmentToken(RuntimeEnvironmentAssessmentToken object) {
			return createRuntimeEnvironmentAssessmentTokenAdapter();
		}

		@Override
		public Adapter caseAuthenticationExpression(AuthenticationExpression object) {
			return createAuthenticationExpressionAdapter();
		}

		@Override
		public Adapter caseRuntimeEnvironmentAssessment(RuntimeEnvironmentAssessment object) {
			return createRuntimeEnvironmentAssessmentAdapter();
		}

		@Override
		public Adapter caseAbstractRuntimeEnvironment(Environment object) {
			return createAbstractRuntimeEnvironmentAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure <em>Assessment Failure</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure
	 * @generated
	 */
	public Adapter createAssessmentFailureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport <em>Assessment Report</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport
	 * @generated
	 */
	public Adapter createAssessmentReportAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest <em>Assessment Request</em>}'. <!-- begin-user-doc
	 * --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest
	 * @generated
	 */
	public Adapter createAssessmentRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression <em>Authentication Expression</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression
	 * @generated
	 */
	public Adapter createAuthenticationExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin <em>User Origin</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin
	 * @generated
	 */
	public Adapter createUserOriginAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression <em>Abstract Authentication Expression</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression
	 * @generated
	 */
	public Adapter createAbstractAuthenticationExpressionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.Environment <em>Abstract Runtime Environment</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.Environment
	 * @generated
	 */
	public Adapter createAbstractRuntimeEnvironmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentAttribute <em>Abstract Runtime Environment Property</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentAttribute
	 * @generated
	 */
	public Adapter createAbstractRuntimeEnvironmentPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost <em>Abstract Runtime Environment Host</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost
	 * @generated
	 */
	public Adapter createAbstractRuntimeEnvironmentHostAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment <em>Abstract Runtime Environment Assessment</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.Assessment
	 * @generated
	 */
	public Adapter createAbstractRuntimeEnvironmentAssessmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken <em>Abstract Runtime Environment Assessment
	 * Token</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case
	 * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.api.inspection.AssessmentToken
	 * @generated
	 */
	public Adapter createAbstractRuntimeEnvironmentAssessmentTokenAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.User <em>User</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.User
	 * @generated
	 */
	public Adapter createUserAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup <em>User Group</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup
	 * @generated
	 */
	public Adapter createUserGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.Contact <em>Contact</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.Contact
	 * @generated
	 */
	public Adapter createContactAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner <em>License Owner</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.LicenseOwner
	 * @generated
	 */
	public Adapter createLicenseOwnerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment <em>Runtime Environment</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment
	 * @generated
	 */
	public Adapter createRuntimeEnvironmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment <em>Runtime Environment
	 * Assessment</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment
	 * @generated
	 */
	public Adapter createRuntimeEnvironmentAssessmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken <em>Runtime Environment
	 * Assessment Token</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken
	 * @generated
	 */
	public Adapter createRuntimeEnvironmentAssessmentTokenAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost <em>Runtime Environment Host</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost
	 * @generated
	 */
	public Adapter createRuntimeEnvironmentHostAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class
	 * '{@link ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty <em>Runtime Environment
	 * Property</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * 
	 * @return the new adapter.
	 * @see ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty
	 * @generated
	 */
	public Adapter createRuntimeEnvironmentPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */ 
	public Adapter createEObjectAdapter() {
		return null;
	}	

}
