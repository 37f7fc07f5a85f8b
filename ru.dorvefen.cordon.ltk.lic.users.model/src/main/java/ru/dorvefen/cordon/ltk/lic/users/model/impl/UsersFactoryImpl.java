/*
 * Creates the objects of the users model for EMF. getFactory prefers the factory already
 * registered under the package namespace URI and otherwise builds a new one. The reflective create
 * method maps an EClass to a concrete object by its classifier ID. Each typed create method
 * returns a new, empty implementation instance. getUsersPackage hands back the package this
 * factory is bound to.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentFailure;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentRequest;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

public final class UsersFactoryImpl extends EFactoryImpl implements UsersFactory {

	/**
	 * Looks up the factory in the global EMF package registry. Any exception from the lookup or
	 * from the cast is logged to the Ecore plugin log instead of being thrown. For example, a
	 * ClassCastException is raised when the object registered for the URI is not a UsersFactory.
	 */
	public static UsersFactory getFactory() {
		try {
			UsersFactory registered = (UsersFactory) EPackage.Registry.INSTANCE
					.getEFactory(UsersPackage.eNS_URI);
			if (registered != null) {
				return registered;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered for the URI or when the lookup failed. This code does
		// not add the new instance to the registry, so each such call builds a separate factory.
		return new UsersFactoryImpl();
	}

	@Override
	public final EObject create(EClass eClass) {
		// Dispatch uses only the classifier ID, a position number defined by UsersPackage, and not
		// the EClass identity. A UsersPackage class whose ID has no case here falls through to the
		// exception.
		switch (eClass.getClassifierID()) {
		case UsersPackage.ASSESSMENT_FAILURE:
			return createAssessmentFailure();
		case UsersPackage.ASSESSMENT_REPORT:
			return createAssessmentReport();
		case UsersPackage.ASSESSMENT_REQUEST:
			return createAssessmentRequest();
		case UsersPackage.AUTHENTICATION_EXPRESSION:
			return createAuthenticationExpression();
		case UsersPackage.CONTACT:
			return createContact();
		case UsersPackage.RUNTIME_ENVIRONMENT:
			return createRuntimeEnvironment();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT:
			return createRuntimeEnvironmentAssessment();
		case UsersPackage.RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN:
			return createRuntimeEnvironmentAssessmentToken();
		case UsersPackage.RUNTIME_ENVIRONMENT_HOST:
			return createRuntimeEnvironmentHost();
		case UsersPackage.RUNTIME_ENVIRONMENT_PROPERTY:
			return createRuntimeEnvironmentProperty();
		case UsersPackage.USER:
			return createUser();
		case UsersPackage.USER_GROUP:
			return createUserGroup();
		case UsersPackage.USER_ORIGIN:
			return createUserOrigin();
		default:
			// Unlike the typed methods, the reflective path refuses unknown classes by throwing
			// instead of returning null.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Like every typed create method below, this returns a fresh object on each call, with no
	 * caching and no features set. Callers must fill it in and attach it to a containment or
	 * resource themselves.
	 */
	@Override
	public final AssessmentFailure createAssessmentFailure() {
		AssessmentFailureImpl assessmentFailure = new AssessmentFailureImpl();
		return assessmentFailure;
	}

	@Override
	public final AssessmentReport createAssessmentReport() {
		AssessmentReportImpl assessmentReport = new AssessmentReportImpl();
		return assessmentReport;
	}

	@Override
	public final AssessmentRequest createAssessmentRequest() {
		AssessmentRequestImpl assessmentRequest = new AssessmentRequestImpl();
		return assessmentRequest;
	}

	@Override
	public final AuthenticationExpression createAuthenticationExpression() {
		AuthenticationExpressionImpl authenticationExpression = new AuthenticationExpressionImpl();
		return authenticationExpression;
	}

	/**
	 * The typed methods follow no fixed order, so the switch above, not their position, decides
	 * which one a classifier ID reaches.
	 */
	@Override
	public final UserOrigin createUserOrigin() {
		UserOriginImpl userOrigin = new UserOriginImpl();
		return userOrigin;
	}

	@Override
	public final User createUser() {
		UserImpl user = new UserImpl();
		return user;
	}

	@Override
	public final UserGroup createUserGroup() {
		UserGroupImpl userGroup = new UserGroupImpl();
		return userGroup;
	}

	@Override
	public final Contact createContact() {
		ContactImpl contact = new ContactImpl();
		return contact;
	}

	@Override
	public final RuntimeEnvironment createRuntimeEnvironment() {
		RuntimeEnvironmentImpl runtimeEnvironment = new RuntimeEnvironmentImpl();
		return runtimeEnvironment;
	}

	@Override
	public final RuntimeEnvironmentAssessment createRuntimeEnvironmentAssessment() {
		RuntimeEnvironmentAssessmentImpl runtimeEnvironmentAssessment = new RuntimeEnvironmentAssessmentImpl();
		return runtimeEnvironmentAssessment;
	}

	@Override
	public final RuntimeEnvironmentAssessmentToken createRuntimeEnvironmentAssessmentToken() {
		RuntimeEnvironmentAssessmentTokenImpl runtimeEnvironmentAssessmentToken = new RuntimeEnvironmentAssessmentTokenImpl();
		return runtimeEnvironmentAssessmentToken;
	}

	@Override
	public final RuntimeEnvironmentHost createRuntimeEnvironmentHost() {
		RuntimeEnvironmentHostImpl runtimeEnvironmentHost = new RuntimeEnvironmentHostImpl();
		return runtimeEnvironmentHost;
	}

	@Override
	public final RuntimeEnvironmentProperty createRuntimeEnvironmentProperty() {
		RuntimeEnvironmentPropertyImpl runtimeEnvironmentProperty = new RuntimeEnvironmentPropertyImpl();
		return runtimeEnvironmentProperty;
	}

	/**
	 * The cast succeeds only when the package bound to this factory is a UsersPackage.
	 */
	@Override
	public final UsersPackage getUsersPackage() {
		return (UsersPackage) getEPackage();
	}

	/**
	 * Reads the static package singleton directly instead of the package bound to this instance.
	 */
	@Deprecated
	private static UsersPackage getDefaultUsersPackage() {
		return UsersPackage.eINSTANCE;
	}

}
