package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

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
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code>
 * method for each class of the model, starting with the actual class of the object
 * and proceeding up the inheritance hierarchy until a non-null result is returned,
 * which is the result of the switch. <!-- end-user-doc -->
 * @see ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage
 * @generated
 */
public class UsersSwitch<T> extends Switch<T> {

	/**
	 * The cached model package
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static UsersPackage modelPackage;
	
	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @see #isSwitchFor
	 * @generated
	 */
	public UsersSwitch() {
		if (modelPackage == null) {
			modelPackage = UsersPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result.
	 * <!-- begin-user-doc --> 
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case UsersPackage.ASSESSMENT_FAILURE: {
				Object result = caseAssessmentFailure((AssessmentFailure)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ASSESSMENT_REPORT: {
				Object result = caseAssessmentReport((AssessmentReport)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ASSESSMENT_REQUEST: {
				Object result = caseAssessmentRequest((AssessmentRequest)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.AUTHENTICATION_EXPRESSION: {
				AuthenticationExpression authenticationExpression = (AuthenticationExpression)theEObject;
				Object result = caseAuthenticationExpression(authenticationExpression);
				if (result == null) result = caseAbstractAuthenticationExpression(authenticationExpression);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.CONTACT: {
				Object result = caseContact((Contact)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.LICENSE_OWNER: {
				Object result = caseLicenseOwner((LicenseOwner)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.RUNTIME_ENVIRONMENT: {
				RuntimeEnvironment runtimeEnvironment = (RuntimeEnvironment)theEObject;
				Object result = caseRuntimeEnvironment(runtimeEnvironment);
				if (result == null) result = caseAbstractRuntimeEnvironment(runtimeEnvironment);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT: {
				RuntimeEnvironmentAssessment runtimeEnvironmentAssessment = (RuntimeEnvironmentAssessment)theEObject;
				Object result = caseRuntimeEnvironmentAssessment(runtimeEnvironmentAssessment);
				if (result == null) result = caseAbstractRuntimeEnvironmentAssessment(runtimeEnvironmentAssessment);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN: {
				RuntimeEnvironmentAssessmentToken runtimeEnvironmentAssessmentToken = (RuntimeEnvironmentAssessmentToken)theEObject;
				Object result = caseRuntimeEnvironmentAssessmentToken(runtimeEnvironmentAssessmentToken);
				if (result == null) result = caseAbstractRuntimeEnvironmentAssessmentToken(runtimeEnvironmentAssessmentToken);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.RUNTIME_ENVIRONMENT_HOST: {
				RuntimeEnvironmentHost runtimeEnvironmentHost = (RuntimeEnvironmentHost)theEObject;
				Object result = caseRuntimeEnvironmentHost(runtimeEnvironmentHost);
				if (result == null) result = caseAbstractRuntimeEnvironmentHost(runtimeEnvironmentHost);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY: {
				RuntimeEnvironmentProperty runtimeEnvironmentProperty = (RuntimeEnvironmentProperty)theEObject;
				Object result = caseRuntimeEnvironmentProperty(runtimeEnvironmentProperty);
				if (result == null) result = caseAbstractRuntimeEnvironmentProperty(runtimeEnvironmentProperty);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.USER: {
				User user = (User)theEObject;
				Object result = caseUser(user);
				if (result == null) result = caseLicenseOwner(user);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.USER_GROUP: {
				UserGroup userGroup = (UserGroup)theEObject;
				Object result = caseUserGroup(userGroup);
				if (result == null) result = caseLicenseOwner(userGroup);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.USER_ORIGIN: {
				Object result = caseUserOrigin((UserOrigin)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_AUTHENTICATION_EXPRESSION: {
				Object result = caseAbstractAuthenticationExpression((AuthExpression)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_RUNTIME_ENVIRONMENT: {
				Object result = caseAbstractRuntimeEnvironment((Environment)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_RUNTIME_ENVIRONMENT_PROPERTY: {
				Object result = caseAbstractRuntimeEnvironmentProperty((EnvironmentAttribute)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_RUNTIME_ENVIRONMENT_HOST: {
				Object result = caseAbstractRuntimeEnvironmentHost((EnvironmentHost)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT: {
				Object result = caseAbstractRuntimeEnvironmentAssessment((Assessment)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			case UsersPackage.ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN: {
				Object result = caseAbstractRuntimeEnvironmentAssessmentToken((AssessmentToken)theEObject);
				if (result == null) result = defaultCase(theEObject);
				return (T)result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assessment Failure</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assessment Failure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAssessmentFailure(AssessmentFailure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assessment Report</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assessment Report</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAssessmentReport(AssessmentReport object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assessment Request</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assessment Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAssessmentRequest(AssessmentRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Authentication Expression</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Authentication Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAuthenticationExpression(AuthenticationExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Origin</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Origin</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseUserOrigin(UserOrigin object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Authentication Expression</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Authentication Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractAuthenticationExpression(AuthExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Runtime Environment</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Runtime Environment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractRuntimeEnvironment(Environment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Property</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractRuntimeEnvironmentProperty(EnvironmentAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Host</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Host</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractRuntimeEnvironmentHost(EnvironmentHost object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Assessment</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Assessment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractRuntimeEnvironmentAssessment(Assessment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Assessment Token</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Runtime Environment Assessment Token</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAbstractRuntimeEnvironmentAssessmentToken(AssessmentToken object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseUser(User object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Group</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseUserGroup(UserGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Contact</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Contact</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseContact(Contact object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>License Owner</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>License Owner</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseLicenseOwner(LicenseOwner object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Environment</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Environment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRuntimeEnvironment(RuntimeEnvironment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Environment Assessment</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Environment Assessment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRuntimeEnvironmentAssessment(RuntimeEnvironmentAssessment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Environment Assessment Token</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Environment Assessment Token</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRuntimeEnvironmentAssessmentToken(RuntimeEnvironmentAssessmentToken object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Environment Host</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Environment Host</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRuntimeEnvironmentHost(RuntimeEnvironmentHost object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Environment Property</em>'.
	 * <!-- begin-user-doc --> 
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Environment Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRuntimeEnvironmentProperty(RuntimeEnvironmentProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
