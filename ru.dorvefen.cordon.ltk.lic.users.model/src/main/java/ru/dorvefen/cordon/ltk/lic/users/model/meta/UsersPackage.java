/*
 * Describes a model as an EMF EPackage: a fixed integer ID for each of its twenty classifiers and
 * for each structural feature inside a class, plus getters that return the EClass, EAttribute and
 * EReference metaobjects behind those IDs. Callers reach all of it through eINSTANCE, then use the
 * getters for reflective access or the integer IDs wherever EMF takes a classifier or feature ID.
 * The two kinds of constant must agree with each other. Every ..._OPERATION_COUNT is zero, so no
 * class here declares operations.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import ru.dorvefen.cordon.ltk.lic.users.model.impl.UsersPackageImpl;

public interface UsersPackage extends EPackage {

	/**
	 * Name, namespace URI and prefix of the package; EMF's package registry is keyed by the
	 * namespace URI, so documents serialized under a different value would not resolve to this
	 * package.
	 */
	String eNAME = "users"; //$NON-NLS-1$
	String eNS_URI = "http://www.dorvefen.ru/cordon/lic/users/4.7.0"; //$NON-NLS-1$
	String eNS_PREFIX = "users"; //$NON-NLS-1$

	/**
	 * As an interface field this is set once, when the interface is first initialized, from
	 * UsersPackageImpl.init(); every later read returns that same object.
	 */
	UsersPackage eINSTANCE = UsersPackageImpl.init();

	/**
	 * Classifier IDs and feature IDs share one flat list. Feature IDs restart at 0 for each class,
	 * and the matching FEATURE_COUNT is one past the last of them: ASSESSMENT_FAILURE features 0,
	 * 1 and 2 give a count of 3.
	 */
	int ASSESSMENT_FAILURE = 0;
	int ASSESSMENT_FAILURE__ENVIRONMENT = 0;
	int ASSESSMENT_FAILURE__MESSAGE = 1;
	int ASSESSMENT_FAILURE__TRACE = 2;
	int ASSESSMENT_FAILURE_FEATURE_COUNT = 3;
	int ASSESSMENT_FAILURE_OPERATION_COUNT = 0;
	/**
	 * ASSESSMENT_REPORT features run 0 to 4, so its count is 5; a new feature would take ID 5 and
	 * raise the count to 6.
	 */
	int ASSESSMENT_REPORT = 1;
	int ASSESSMENT_REPORT__IDENTIFIER = 0;
	int ASSESSMENT_REPORT__CREATED = 1;
	int ASSESSMENT_REPORT__REQUEST = 2;
	int ASSESSMENT_REPORT__ENVIRONMENTS = 3;
	int ASSESSMENT_REPORT__FAILURES = 4;
	int ASSESSMENT_REPORT_FEATURE_COUNT = 5;
	int ASSESSMENT_REPORT_OPERATION_COUNT = 0;
	int ASSESSMENT_REQUEST = 2;
	int ASSESSMENT_REQUEST__PRODUCT_ID = 0;
	int ASSESSMENT_REQUEST__PRODUCT_VERSION = 1;
	int ASSESSMENT_REQUEST_FEATURE_COUNT = 2;
	int ASSESSMENT_REQUEST_OPERATION_COUNT = 0;
	/**
	 * Abstract classifiers take IDs 14 to 19, after every concrete one at 0 to 13, so values are
	 * not in declaration order: this 14 comes before AUTHENTICATION_EXPRESSION = 3. They declare
	 * no features, hence both counts are zero.
	 */
	int ABSTRACT_AUTHENTICATION_EXPRESSION = 14;
	int ABSTRACT_AUTHENTICATION_EXPRESSION_FEATURE_COUNT = 0;
	int ABSTRACT_AUTHENTICATION_EXPRESSION_OPERATION_COUNT = 0;
	int AUTHENTICATION_EXPRESSION = 3;
	int AUTHENTICATION_EXPRESSION__ASSESSMENT = 0;
	int AUTHENTICATION_EXPRESSION__PROTOCOL = 1;
	int AUTHENTICATION_EXPRESSION__TOKENS = 2;
	int AUTHENTICATION_EXPRESSION_FEATURE_COUNT = 3;
	int AUTHENTICATION_EXPRESSION_OPERATION_COUNT = 0;
	/**
	 * Only the classifier IDs of USER_ORIGIN, USER and USER_GROUP sit here; their feature IDs come
	 * after the runtime-environment block below.
	 */
	int USER_ORIGIN = 13;
	int USER = 11;
	int USER_GROUP = 12;
	int CONTACT = 4;
	int CONTACT__NAME = 0;
	int CONTACT__TITLE = 1;
	int CONTACT__POSITION = 2;
	int CONTACT__EMAIL = 3;
	int CONTACT__ADDRESS = 4;
	int CONTACT_FEATURE_COUNT = 5;
	int CONTACT_OPERATION_COUNT = 0;
	/**
	 * LICENSE_OWNER has four features, 0 to 3, so its count is 4.
	 */
	int LICENSE_OWNER = 5;
	int LICENSE_OWNER__IDENTIFIER = 0;
	int LICENSE_OWNER__NAME = 1;
	int LICENSE_OWNER__DESCRIPTION = 2;
	int LICENSE_OWNER__CONTACT = 3;
	int LICENSE_OWNER_FEATURE_COUNT = 4;
	int LICENSE_OWNER_OPERATION_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT = 15;
	int ABSTRACT_RUNTIME_ENVIRONMENT_FEATURE_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_OPERATION_COUNT = 0;
	/**
	 * Each concrete runtime-environment class here is paired with an abstract classifier of the
	 * same base name declared just before it, which has its own ID and zero features.
	 */
	int RUNTIME_ENVIRONMENT = 6;
	int RUNTIME_ENVIRONMENT__NAME = 0;
	int RUNTIME_ENVIRONMENT__EXPLANATION = 1;
	int RUNTIME_ENVIRONMENT__CHARACTERISTICS = 2;
	int RUNTIME_ENVIRONMENT__HOSTS = 3;
	int RUNTIME_ENVIRONMENT_FEATURE_COUNT = 4;
	int RUNTIME_ENVIRONMENT_OPERATION_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT = 18;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_FEATURE_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_OPERATION_COUNT = 0;
	int RUNTIME_ENVIRONMENT_ASSESSMENT = 7;
	int RUNTIME_ENVIRONMENT_ASSESSMENT__HOST = 0;
	int RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED = 1;
	int RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS = 2;
	int RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION = 3;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_FEATURE_COUNT = 4;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_OPERATION_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN = 19;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN_FEATURE_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN_OPERATION_COUNT = 0;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN = 8;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT = 0;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY = 1;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE = 2;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK = 3;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN_FEATURE_COUNT = 4;
	int RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN_OPERATION_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_HOST = 17;
	int ABSTRACT_RUNTIME_ENVIRONMENT_HOST_FEATURE_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_HOST_OPERATION_COUNT = 0;
	/**
	 * RUNTIME_ENVIRONMENT_HOST features run 0 to 4, giving a count of 5.
	 */
	int RUNTIME_ENVIRONMENT_HOST = 9;
	int RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT = 0;
	int RUNTIME_ENVIRONMENT_HOST__NAME = 1;
	int RUNTIME_ENVIRONMENT_HOST__OPENED = 2;
	int RUNTIME_ENVIRONMENT_HOST__CLOSED = 3;
	int RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS = 4;
	int RUNTIME_ENVIRONMENT_HOST_FEATURE_COUNT = 5;
	int RUNTIME_ENVIRONMENT_HOST_OPERATION_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_PROPERTY = 16;
	int ABSTRACT_RUNTIME_ENVIRONMENT_PROPERTY_FEATURE_COUNT = 0;
	int ABSTRACT_RUNTIME_ENVIRONMENT_PROPERTY_OPERATION_COUNT = 0;
	int RUNTIME_ENVIRONMENT_PROPERTY = 10;
	int RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT = 0;
	int RUNTIME_ENVIRONMENT_PROPERTY__NAME = 1;
	int RUNTIME_ENVIRONMENT_PROPERTY__FAMILY = 2;
	int RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE = 3;
	int RUNTIME_ENVIRONMENT_PROPERTY_FEATURE_COUNT = 4;
	int RUNTIME_ENVIRONMENT_PROPERTY_OPERATION_COUNT = 0;
	/**
	 * USER features run 0 to 6, so USER_FEATURE_COUNT is 7; USER_GROUP reaches 5 for a count of 6
	 * and USER_ORIGIN reaches 4 for a count of 5.
	 */
	int USER__IDENTIFIER = 0;
	int USER__NAME = 1;
	int USER__DESCRIPTION = 2;
	int USER__CONTACT = 3;
	int USER__ORIGIN = 4;
	int USER__ENVIRONMENTS = 5;
	int USER__HOSTS = 6;
	int USER_FEATURE_COUNT = 7;
	int USER_OPERATION_COUNT = 0;
	int USER_GROUP__IDENTIFIER = 0;
	int USER_GROUP__NAME = 1;
	int USER_GROUP__DESCRIPTION = 2;
	int USER_GROUP__CONTACT = 3;
	int USER_GROUP__USERS = 4;
	int USER_GROUP__ORIGIN = 5;
	int USER_GROUP_FEATURE_COUNT = 6;
	int USER_GROUP_OPERATION_COUNT = 0;
	int USER_ORIGIN__IDENTIFIER = 0;
	int USER_ORIGIN__NAME = 1;
	int USER_ORIGIN__DESCRIPTION = 2;
	int USER_ORIGIN__USERS = 3;
	int USER_ORIGIN__GROUPS = 4;
	int USER_ORIGIN_FEATURE_COUNT = 5;
	int USER_ORIGIN_OPERATION_COUNT = 0;

	/**
	 * Each getter returns the metaobject for one class or one feature. The declared return type
	 * shows the kind of feature: an EAttribute holds plain values and an EReference points at
	 * other model objects.
	 */
	EClass getAssessmentFailure();

	EAttribute getAssessmentFailure_Environment();

	EAttribute getAssessmentFailure_Message();

	EAttribute getAssessmentFailure_Trace();

	EClass getAssessmentReport();

	EAttribute getAssessmentReport_Identifier();

	EAttribute getAssessmentReport_Created();

	/**
	 * Request, Environments and Failures are typed as references, while Identifier and Created are
	 * attributes.
	 */
	EReference getAssessmentReport_Request();

	EReference getAssessmentReport_Environments();

	EReference getAssessmentReport_Failures();

	EClass getAssessmentRequest();

	EAttribute getAssessmentRequest_ProductId();

	EAttribute getAssessmentRequest_ProductVersion();

	EClass getAuthenticationExpression();

	EReference getAuthenticationExpression_Assessment();

	EAttribute getAuthenticationExpression_Protocol();

	EReference getAuthenticationExpression_Tokens();

	EClass getUserOrigin();

	EAttribute getUserOrigin_Identifier();

	EAttribute getUserOrigin_Name();

	EAttribute getUserOrigin_Description();

	EReference getUserOrigin_Users();

	EReference getUserOrigin_Groups();

	/**
	 * These return the metaobjects of the abstract classifiers with IDs 14 to 19; they have no
	 * features, so no feature getters follow them.
	 */
	EClass getAbstractAuthenticationExpression();

	EClass getAbstractRuntimeEnvironment();

	EClass getAbstractRuntimeEnvironmentProperty();

	EClass getAbstractRuntimeEnvironmentHost();

	EClass getAbstractRuntimeEnvironmentAssessment();

	EClass getAbstractRuntimeEnvironmentAssessmentToken();

	/**
	 * Of the seven USER feature IDs, only Origin, Environments and Hosts have getters in this
	 * interface.
	 */
	EClass getUser();

	EReference getUser_Origin();

	EReference getUser_Environments();

	EReference getUser_Hosts();

	/**
	 * UserGroup likewise has getters here only for Users and Origin, not for its other four
	 * feature IDs.
	 */
	EClass getUserGroup();

	EReference getUserGroup_Users();

	EReference getUserGroup_Origin();

	EClass getContact();

	EAttribute getContact_Name();

	EAttribute getContact_Title();

	EAttribute getContact_Position();

	EAttribute getContact_Email();

	EAttribute getContact_Address();

	EClass getLicenseOwner();

	EAttribute getLicenseOwner_Identifier();

	EAttribute getLicenseOwner_Name();

	EAttribute getLicenseOwner_Description();

	EReference getLicenseOwner_Contact();

	EClass getRuntimeEnvironment();

	EAttribute getRuntimeEnvironment_Name();

	EAttribute getRuntimeEnvironment_Explanation();

	EReference getRuntimeEnvironment_Characteristics();

	EReference getRuntimeEnvironment_Hosts();

	EClass getRuntimeEnvironmentAssessment();

	EReference getRuntimeEnvironmentAssessment_Host();

	EAttribute getRuntimeEnvironmentAssessment_Reported();

	EReference getRuntimeEnvironmentAssessment_Tokens();

	EReference getRuntimeEnvironmentAssessment_Expression();

	EClass getRuntimeEnvironmentAssessmentToken();

	/**
	 * A token's Assessment and Property are references, while Value and Pack are attributes.
	 */
	EReference getRuntimeEnvironmentAssessmentToken_Assessment();

	EReference getRuntimeEnvironmentAssessmentToken_Property();

	EAttribute getRuntimeEnvironmentAssessmentToken_Value();

	EAttribute getRuntimeEnvironmentAssessmentToken_Pack();

	EClass getRuntimeEnvironmentHost();

	/**
	 * A host's Environment and Assessments are references; Name, Opened and Closed are attributes.
	 */
	EReference getRuntimeEnvironmentHost_Environment();

	EAttribute getRuntimeEnvironmentHost_Name();

	EAttribute getRuntimeEnvironmentHost_Opened();

	EAttribute getRuntimeEnvironmentHost_Closed();

	EReference getRuntimeEnvironmentHost_Assessments();

	EClass getRuntimeEnvironmentProperty();

	EReference getRuntimeEnvironmentProperty_Environment();

	EAttribute getRuntimeEnvironmentProperty_Name();

	EAttribute getRuntimeEnvironmentProperty_Family();

	EAttribute getRuntimeEnvironmentProperty_Multiple();

	/**
	 * Returns the UsersFactory that goes with this package.
	 */
	UsersFactory getUsersFactory();

}
