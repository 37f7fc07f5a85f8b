/*
 * Declares the users model's factory, through which code obtains instances of its concrete
 * classes. A user origin, users and groups obtained here become linked by adding the users and
 * groups to the origin's getUsers or getGroups lists.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.meta;

import org.eclipse.emf.ecore.EFactory;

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
import ru.dorvefen.cordon.ltk.lic.users.model.impl.UsersFactoryImpl;

/**
 * EMF factory of the users model: one typed creation method per concrete class.
 */
public interface UsersFactory extends EFactory {

	/**
	 * Set when the interface is first initialized, from UsersFactoryImpl.getFactory, so every
	 * caller reading it shares this one instance.
	 */
	UsersFactory eINSTANCE = UsersFactoryImpl.getFactory();

	AssessmentFailure createAssessmentFailure();

	AssessmentReport createAssessmentReport();

	AssessmentRequest createAssessmentRequest();

	AuthenticationExpression createAuthenticationExpression();

	UserOrigin createUserOrigin();

	User createUser();

	UserGroup createUserGroup();

	Contact createContact();

	RuntimeEnvironment createRuntimeEnvironment();

	RuntimeEnvironmentAssessment createRuntimeEnvironmentAssessment();

	RuntimeEnvironmentAssessmentToken createRuntimeEnvironmentAssessmentToken();

	RuntimeEnvironmentHost createRuntimeEnvironmentHost();

	RuntimeEnvironmentProperty createRuntimeEnvironmentProperty();

	/**
	 * Returns the UsersPackage metadata that goes with this factory.
	 */
	UsersPackage getUsersPackage();

}
