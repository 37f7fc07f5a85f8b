/*
 * Builds and registers the Ecore metadata for the users model: twenty classes, with their
 * attributes, references and containment trees. Fourteen are model classes, one of them the
 * abstract LicenseOwner, and six are feature-less abstract classes typed by the inspection API
 * interfaces. init() is the entry point. It reuses or creates the package object, runs
 * createPackageContents() to make every class and feature in a fixed order, then
 * initializePackageContents() to set names, supertypes, types, bounds and opposites, and finally
 * freezes and registers it under its namespace URI. The typed getters read the class fields or
 * index into a class's local feature list, so they depend on that creation order and only work
 * after creation.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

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
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * Implements the UsersPackage interface on EMF's EPackageImpl; the constructor is private, so
 * init() is the only way to obtain an instance from outside this class.
 */
public final class UsersPackageImpl extends EPackageImpl implements UsersPackage {

	private UsersPackageImpl() {
		// The namespace URI is both the registry key and the package identity; init() and
		// initializePackageContents() all use eNS_URI.
		super(eNS_URI, UsersFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by the whole class: once init() has set it, later init() calls skip
	 * building and only look the package up in the global registry by eNS_URI.
	 */
	private static boolean staticInitialized = false;

	/**
	 * Returns the package, building it on the first call. The order of steps matters: contents are
	 * created before they are initialized, because initializePackageContents() reads features
	 * through the index-based getters and links opposite references to classes created further
	 * down. Freezing and registering come last, so in this flow the registry receives the package
	 * only after both build steps.
	 */
	public static UsersPackage init() {
		// After the first call nothing is built; the result is whatever the global registry holds
		// under eNS_URI, cast to UsersPackage.
		if (staticInitialized) {
			return (UsersPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered;
		UsersPackageImpl thePackage;
		// The registry may already hold an entry under eNS_URI that is not a UsersPackageImpl,
		// such as an EPackage.Descriptor; get() is used rather than getEPackage() so that such an
		// entry is inspected without being resolved. Only an existing UsersPackageImpl is reused;
		// anything else is replaced by the put below.
		if ((registered = EPackage.Registry.INSTANCE.get(eNS_URI)) instanceof UsersPackageImpl) {
			thePackage = (UsersPackageImpl) registered;
		} else {
			// A new instance is bound to UsersFactory.eINSTANCE by the constructor; its class
			// fields stay null until createPackageContents() runs.
			thePackage = new UsersPackageImpl();
		}
		// Set before the contents are built, so an init() call reached while building takes the
		// registry path above instead of starting a second build.
		staticInitialized = true;
		// Both build steps are guarded by per-instance flags, and instances are only made here, so
		// a reused registered instance that init() already built passes through them unchanged.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// freeze() is EMF's mark that the package metadata is complete, so it runs only after both
		// build steps have filled in every class and feature.
		thePackage.freeze();
		// Registration is the last step: the put overwrites any descriptor or other entry under
		// eNS_URI, so later registry lookups, including the early return above, get this object.
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	/**
	 * One field per EClass of the model; each is null until createPackageContents() assigns it,
	 * and the class getters below return the field directly.
	 */
	private EClass assessmentFailureClass = null;
	private EClass assessmentReportClass = null;
	private EClass assessmentRequestClass = null;
	private EClass authenticationExpressionClass = null;
	private EClass contactClass = null;
	private EClass licenseOwnerClass = null;
	private EClass runtimeEnvironmentClass = null;
	private EClass runtimeEnvironmentAssessmentClass = null;
	private EClass runtimeEnvironmentAssessmentTokenClass = null;
	private EClass runtimeEnvironmentHostClass = null;
	private EClass runtimeEnvironmentPropertyClass = null;
	private EClass userClass = null;
	private EClass userGroupClass = null;
	private EClass userOriginClass = null;
	/**
	 * The six abstract classes from here on carry no features of their own; they exist to give the
	 * concrete classes supertypes whose instance classes are the inspection API interfaces.
	 */
	private EClass abstractAuthenticationExpressionClass = null;
	private EClass abstractRuntimeEnvironmentClass = null;
	private EClass abstractRuntimeEnvironmentPropertyClass = null;
	private EClass abstractRuntimeEnvironmentHostClass = null;
	private EClass abstractRuntimeEnvironmentAssessmentClass = null;
	private EClass abstractRuntimeEnvironmentAssessmentTokenClass = null;

	/**
	 * Class getters return the field as is, so before init() has built the package they return
	 * null, and the feature getters that dereference these fields would throw.
	 */
	@Override
	public final EClass getAssessmentFailure() {
		return assessmentFailureClass;
	}

	/**
	 * Feature getters read the class's local feature list by position, and that position is the
	 * order of the create calls in createPackageContents(): environment is created first for
	 * AssessmentFailure, so it is index 0, message 1 and trace 2. Reordering those calls without
	 * changing these indexes returns the wrong feature or fails the cast.
	 */
	@Override
	public final EAttribute getAssessmentFailure_Environment() {
		return (EAttribute) assessmentFailureClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getAssessmentFailure_Message() {
		return (EAttribute) assessmentFailureClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getAssessmentFailure_Trace() {
		return (EAttribute) assessmentFailureClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EClass getAssessmentReport() {
		return assessmentReportClass;
	}

	@Override
	public final EAttribute getAssessmentReport_Identifier() {
		return (EAttribute) assessmentReportClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getAssessmentReport_Created() {
		return (EAttribute) assessmentReportClass.getEStructuralFeatures().get(1);
	}

	/**
	 * AssessmentReport mixes kinds: identifier and created are created as attributes at 0 and 1,
	 * and request, environments and failures as references at 2 to 4, so the cast in each of these
	 * five getters matches the kind created at its index.
	 */
	@Override
	public final EReference getAssessmentReport_Request() {
		return (EReference) assessmentReportClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EReference getAssessmentReport_Environments() {
		return (EReference) assessmentReportClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EReference getAssessmentReport_Failures() {
		return (EReference) assessmentReportClass.getEStructuralFeatures().get(4);
	}

	@Override
	public final EClass getAssessmentRequest() {
		return assessmentRequestClass;
	}

	@Override
	public final EAttribute getAssessmentRequest_ProductId() {
		return (EAttribute) assessmentRequestClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getAssessmentRequest_ProductVersion() {
		return (EAttribute) assessmentRequestClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EClass getAuthenticationExpression() {
		return authenticationExpressionClass;
	}

	/**
	 * Index 0 is a reference and index 1 an attribute here because createPackageContents() creates
	 * assessment, protocol and tokens in that order for this class.
	 */
	@Override
	public final EReference getAuthenticationExpression_Assessment() {
		return (EReference) authenticationExpressionClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getAuthenticationExpression_Protocol() {
		return (EAttribute) authenticationExpressionClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EReference getAuthenticationExpression_Tokens() {
		return (EReference) authenticationExpressionClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EClass getUserOrigin() {
		return userOriginClass;
	}

	@Override
	public final EAttribute getUserOrigin_Identifier() {
		return (EAttribute) userOriginClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getUserOrigin_Name() {
		return (EAttribute) userOriginClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getUserOrigin_Description() {
		return (EAttribute) userOriginClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Users at 3 and groups at 4 are the containment lists whose opposites are the origin
	 * references of User and UserGroup, as linked in initializePackageContents().
	 */
	@Override
	public final EReference getUserOrigin_Users() {
		return (EReference) userOriginClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EReference getUserOrigin_Groups() {
		return (EReference) userOriginClass.getEStructuralFeatures().get(4);
	}

	@Override
	public final EClass getAbstractAuthenticationExpression() {
		return abstractAuthenticationExpressionClass;
	}

	/**
	 * The abstract class getters are used as supertypes in initializePackageContents(); besides
	 * that they only give access to the feature-less classes.
	 */
	@Override
	public final EClass getAbstractRuntimeEnvironment() {
		return abstractRuntimeEnvironmentClass;
	}

	@Override
	public final EClass getAbstractRuntimeEnvironmentProperty() {
		return abstractRuntimeEnvironmentPropertyClass;
	}

	@Override
	public final EClass getAbstractRuntimeEnvironmentHost() {
		return abstractRuntimeEnvironmentHostClass;
	}

	@Override
	public final EClass getAbstractRuntimeEnvironmentAssessment() {
		return abstractRuntimeEnvironmentAssessmentClass;
	}

	@Override
	public final EClass getAbstractRuntimeEnvironmentAssessmentToken() {
		return abstractRuntimeEnvironmentAssessmentTokenClass;
	}

	@Override
	public final EClass getUser() {
		return userClass;
	}

	/**
	 * Index 0 even though User inherits LicenseOwner's four features: getEStructuralFeatures()
	 * holds only the features declared on the class itself, and inherited ones do not occupy
	 * positions in it.
	 */
	@Override
	public final EReference getUser_Origin() {
		return (EReference) userClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EReference getUser_Environments() {
		return (EReference) userClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EReference getUser_Hosts() {
		return (EReference) userClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EClass getUserGroup() {
		return userGroupClass;
	}

	@Override
	public final EReference getUserGroup_Users() {
		return (EReference) userGroupClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EReference getUserGroup_Origin() {
		return (EReference) userGroupClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EClass getContact() {
		return contactClass;
	}

	@Override
	public final EAttribute getContact_Name() {
		return (EAttribute) contactClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getContact_Title() {
		return (EAttribute) contactClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getContact_Position() {
		return (EAttribute) contactClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EAttribute getContact_Email() {
		return (EAttribute) contactClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EAttribute getContact_Address() {
		return (EAttribute) contactClass.getEStructuralFeatures().get(4);
	}

	@Override
	public final EClass getLicenseOwner() {
		return licenseOwnerClass;
	}

	/**
	 * These four LicenseOwner features are inherited by User and UserGroup through the supertypes
	 * added in initializePackageContents(); they are reached through these getters, not through
	 * User or UserGroup getters.
	 */
	@Override
	public final EAttribute getLicenseOwner_Identifier() {
		return (EAttribute) licenseOwnerClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getLicenseOwner_Name() {
		return (EAttribute) licenseOwnerClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getLicenseOwner_Description() {
		return (EAttribute) licenseOwnerClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Contact is the only reference of LicenseOwner and the only one of its features declared with
	 * a lower bound of 1; it is a containment, so a license owner owns its Contact object.
	 */
	@Override
	public final EReference getLicenseOwner_Contact() {
		return (EReference) licenseOwnerClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EClass getRuntimeEnvironment() {
		return runtimeEnvironmentClass;
	}

	@Override
	public final EAttribute getRuntimeEnvironment_Name() {
		return (EAttribute) runtimeEnvironmentClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getRuntimeEnvironment_Explanation() {
		return (EAttribute) runtimeEnvironmentClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EReference getRuntimeEnvironment_Characteristics() {
		return (EReference) runtimeEnvironmentClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EReference getRuntimeEnvironment_Hosts() {
		return (EReference) runtimeEnvironmentClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EClass getRuntimeEnvironmentAssessment() {
		return runtimeEnvironmentAssessmentClass;
	}

	/**
	 * Host at 0 is the container back-link whose opposite is RuntimeEnvironmentHost.assessments;
	 * reported at 1 is a multi-valued date attribute rather than a single date.
	 */
	@Override
	public final EReference getRuntimeEnvironmentAssessment_Host() {
		return (EReference) runtimeEnvironmentAssessmentClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentAssessment_Reported() {
		return (EAttribute) runtimeEnvironmentAssessmentClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EReference getRuntimeEnvironmentAssessment_Tokens() {
		return (EReference) runtimeEnvironmentAssessmentClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EReference getRuntimeEnvironmentAssessment_Expression() {
		return (EReference) runtimeEnvironmentAssessmentClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EClass getRuntimeEnvironmentAssessmentToken() {
		return runtimeEnvironmentAssessmentTokenClass;
	}

	@Override
	public final EReference getRuntimeEnvironmentAssessmentToken_Assessment() {
		return (EReference) runtimeEnvironmentAssessmentTokenClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EReference getRuntimeEnvironmentAssessmentToken_Property() {
		return (EReference) runtimeEnvironmentAssessmentTokenClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Value at 2 and pack at 3 are attributes, after the two references assessment and property at
	 * 0 and 1.
	 */
	@Override
	public final EAttribute getRuntimeEnvironmentAssessmentToken_Value() {
		return (EAttribute) runtimeEnvironmentAssessmentTokenClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Pack is an int attribute declared with the default literal "0", so a token whose pack was
	 * never set reads as 0.
	 */
	@Override
	public final EAttribute getRuntimeEnvironmentAssessmentToken_Pack() {
		return (EAttribute) runtimeEnvironmentAssessmentTokenClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EClass getRuntimeEnvironmentHost() {
		return runtimeEnvironmentHostClass;
	}

	/**
	 * Environment at 0 is the container back-link whose opposite is RuntimeEnvironment.hosts;
	 * name, opened and closed follow at 1 to 3 and the assessments containment at 4.
	 */
	@Override
	public final EReference getRuntimeEnvironmentHost_Environment() {
		return (EReference) runtimeEnvironmentHostClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentHost_Name() {
		return (EAttribute) runtimeEnvironmentHostClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentHost_Opened() {
		return (EAttribute) runtimeEnvironmentHostClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentHost_Closed() {
		return (EAttribute) runtimeEnvironmentHostClass.getEStructuralFeatures().get(3);
	}

	@Override
	public final EReference getRuntimeEnvironmentHost_Assessments() {
		return (EReference) runtimeEnvironmentHostClass.getEStructuralFeatures().get(4);
	}

	@Override
	public final EClass getRuntimeEnvironmentProperty() {
		return runtimeEnvironmentPropertyClass;
	}

	/**
	 * Environment at 0 is the container back-link whose opposite is
	 * RuntimeEnvironment.characteristics; name, family and multiple follow as attributes at 1 to
	 * 3.
	 */
	@Override
	public final EReference getRuntimeEnvironmentProperty_Environment() {
		return (EReference) runtimeEnvironmentPropertyClass.getEStructuralFeatures().get(0);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentProperty_Name() {
		return (EAttribute) runtimeEnvironmentPropertyClass.getEStructuralFeatures().get(1);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentProperty_Family() {
		return (EAttribute) runtimeEnvironmentPropertyClass.getEStructuralFeatures().get(2);
	}

	@Override
	public final EAttribute getRuntimeEnvironmentProperty_Multiple() {
		return (EAttribute) runtimeEnvironmentPropertyClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the EFactory held by the package, which the constructor set to
	 * UsersFactory.eINSTANCE; the cast relies on that.
	 */
	@Override
	public final UsersFactory getUsersFactory() {
		return (UsersFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes createPackageContents() run its body once for a given package
	 * object.
	 */
	private boolean contentsCreated = false;

	/**
	 * Creates every class with its classifier ID and, per class, its own attributes and references
	 * with their feature IDs, but sets no names, types, bounds or supertypes; those come in
	 * initializePackageContents(). The order of the create calls within a class fixes the indexes
	 * read by the feature getters.
	 */
	private void createPackageContents() {
		if (contentsCreated) {
			return;
		}
		contentsCreated = true;
		// All classes are created in one pass before any is initialized, so that
		// initializePackageContents() can point a reference at a feature created further down,
		// such as AuthenticationExpression.assessment, whose opposite
		// RuntimeEnvironmentAssessment.expression is created later in this method.
		assessmentFailureClass = createEClass(ASSESSMENT_FAILURE);
		createEAttribute(assessmentFailureClass, ASSESSMENT_FAILURE__ENVIRONMENT);
		createEAttribute(assessmentFailureClass, ASSESSMENT_FAILURE__MESSAGE);
		createEAttribute(assessmentFailureClass, ASSESSMENT_FAILURE__TRACE);
		assessmentReportClass = createEClass(ASSESSMENT_REPORT);
		createEAttribute(assessmentReportClass, ASSESSMENT_REPORT__IDENTIFIER);
		createEAttribute(assessmentReportClass, ASSESSMENT_REPORT__CREATED);
		createEReference(assessmentReportClass, ASSESSMENT_REPORT__REQUEST);
		createEReference(assessmentReportClass, ASSESSMENT_REPORT__ENVIRONMENTS);
		createEReference(assessmentReportClass, ASSESSMENT_REPORT__FAILURES);
		assessmentRequestClass = createEClass(ASSESSMENT_REQUEST);
		createEAttribute(assessmentRequestClass, ASSESSMENT_REQUEST__PRODUCT_ID);
		createEAttribute(assessmentRequestClass, ASSESSMENT_REQUEST__PRODUCT_VERSION);
		authenticationExpressionClass = createEClass(AUTHENTICATION_EXPRESSION);
		createEReference(authenticationExpressionClass, AUTHENTICATION_EXPRESSION__ASSESSMENT);
		createEAttribute(authenticationExpressionClass, AUTHENTICATION_EXPRESSION__PROTOCOL);
		createEReference(authenticationExpressionClass, AUTHENTICATION_EXPRESSION__TOKENS);
		contactClass = createEClass(CONTACT);
		createEAttribute(contactClass, CONTACT__NAME);
		createEAttribute(contactClass, CONTACT__TITLE);
		createEAttribute(contactClass, CONTACT__POSITION);
		createEAttribute(contactClass, CONTACT__EMAIL);
		createEAttribute(contactClass, CONTACT__ADDRESS);
		licenseOwnerClass = createEClass(LICENSE_OWNER);
		createEAttribute(licenseOwnerClass, LICENSE_OWNER__IDENTIFIER);
		createEAttribute(licenseOwnerClass, LICENSE_OWNER__NAME);
		createEAttribute(licenseOwnerClass, LICENSE_OWNER__DESCRIPTION);
		createEReference(licenseOwnerClass, LICENSE_OWNER__CONTACT);
		runtimeEnvironmentClass = createEClass(RUNTIME_ENVIRONMENT);
		createEAttribute(runtimeEnvironmentClass, RUNTIME_ENVIRONMENT__NAME);
		createEAttribute(runtimeEnvironmentClass, RUNTIME_ENVIRONMENT__EXPLANATION);
		createEReference(runtimeEnvironmentClass, RUNTIME_ENVIRONMENT__CHARACTERISTICS);
		createEReference(runtimeEnvironmentClass, RUNTIME_ENVIRONMENT__HOSTS);
		runtimeEnvironmentAssessmentClass = createEClass(RUNTIME_ENVIRONMENT_ASSESSMENT);
		createEReference(runtimeEnvironmentAssessmentClass, RUNTIME_ENVIRONMENT_ASSESSMENT__HOST);
		createEAttribute(runtimeEnvironmentAssessmentClass, RUNTIME_ENVIRONMENT_ASSESSMENT__REPORTED);
		createEReference(runtimeEnvironmentAssessmentClass, RUNTIME_ENVIRONMENT_ASSESSMENT__TOKENS);
		createEReference(runtimeEnvironmentAssessmentClass, RUNTIME_ENVIRONMENT_ASSESSMENT__EXPRESSION);
		runtimeEnvironmentAssessmentTokenClass = createEClass(RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN);
		createEReference(runtimeEnvironmentAssessmentTokenClass, RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__ASSESSMENT);
		createEReference(runtimeEnvironmentAssessmentTokenClass, RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PROPERTY);
		createEAttribute(runtimeEnvironmentAssessmentTokenClass, RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__VALUE);
		createEAttribute(runtimeEnvironmentAssessmentTokenClass, RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN__PACK);
		runtimeEnvironmentHostClass = createEClass(RUNTIME_ENVIRONMENT_HOST);
		createEReference(runtimeEnvironmentHostClass, RUNTIME_ENVIRONMENT_HOST__ENVIRONMENT);
		createEAttribute(runtimeEnvironmentHostClass, RUNTIME_ENVIRONMENT_HOST__NAME);
		createEAttribute(runtimeEnvironmentHostClass, RUNTIME_ENVIRONMENT_HOST__OPENED);
		createEAttribute(runtimeEnvironmentHostClass, RUNTIME_ENVIRONMENT_HOST__CLOSED);
		createEReference(runtimeEnvironmentHostClass, RUNTIME_ENVIRONMENT_HOST__ASSESSMENTS);
		runtimeEnvironmentPropertyClass = createEClass(RUNTIME_ENVIRONMENT_PROPERTY);
		createEReference(runtimeEnvironmentPropertyClass, RUNTIME_ENVIRONMENT_PROPERTY__ENVIRONMENT);
		createEAttribute(runtimeEnvironmentPropertyClass, RUNTIME_ENVIRONMENT_PROPERTY__NAME);
		createEAttribute(runtimeEnvironmentPropertyClass, RUNTIME_ENVIRONMENT_PROPERTY__FAMILY);
		createEAttribute(runtimeEnvironmentPropertyClass, RUNTIME_ENVIRONMENT_PROPERTY__MULTIPLE);
		// feature ids of users and groups follow the four inherited license owner features
		userClass = createEClass(USER);
		// Only User's own three references are created here; the inherited identifier, name,
		// description and contact belong to LicenseOwner and are not created again.
		createEReference(userClass, USER__ORIGIN);
		createEReference(userClass, USER__ENVIRONMENTS);
		createEReference(userClass, USER__HOSTS);
		userGroupClass = createEClass(USER_GROUP);
		createEReference(userGroupClass, USER_GROUP__USERS);
		createEReference(userGroupClass, USER_GROUP__ORIGIN);
		userOriginClass = createEClass(USER_ORIGIN);
		createEAttribute(userOriginClass, USER_ORIGIN__IDENTIFIER);
		createEAttribute(userOriginClass, USER_ORIGIN__NAME);
		createEAttribute(userOriginClass, USER_ORIGIN__DESCRIPTION);
		createEReference(userOriginClass, USER_ORIGIN__USERS);
		createEReference(userOriginClass, USER_ORIGIN__GROUPS);
		// Created with no features; these classes only receive names, instance classes and
		// abstract and interface flags in initializePackageContents().
		abstractAuthenticationExpressionClass = createEClass(ABSTRACT_AUTHENTICATION_EXPRESSION);
		abstractRuntimeEnvironmentClass = createEClass(ABSTRACT_RUNTIME_ENVIRONMENT);
		abstractRuntimeEnvironmentPropertyClass = createEClass(ABSTRACT_RUNTIME_ENVIRONMENT_PROPERTY);
		abstractRuntimeEnvironmentHostClass = createEClass(ABSTRACT_RUNTIME_ENVIRONMENT_HOST);
		abstractRuntimeEnvironmentAssessmentClass = createEClass(ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT);
		abstractRuntimeEnvironmentAssessmentTokenClass = createEClass(ABSTRACT_RUNTIME_ENVIRONMENT_ASSESSMENT_TOKEN);
	}

	/**
	 * Per-instance guard that makes initializePackageContents() run its body once; it is set at
	 * entry, before any work is done.
	 */
	private boolean contentsInitialized = false;

	/**
	 * Fills in what creation left empty: package name, prefix and URI, supertypes, then per class
	 * its instance class, name and abstract and interface flags, and per feature its type, name,
	 * default, bounds, opposite and flags. An upper bound of -1 means unbounded and a lower bound
	 * of 1 marks a required feature. It ends by putting the package in a resource.
	 */
	private void initializePackageContents() {
		if (contentsInitialized) {
			return;
		}
		contentsInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Six concrete classes take one abstract API class each as supertype, so their instances
		// are typed by the matching inspection interface: RuntimeEnvironment, for example, gets
		// AbstractRuntimeEnvironment, whose instance class is Environment.
		authenticationExpressionClass.getESuperTypes().add(getAbstractAuthenticationExpression());
		runtimeEnvironmentClass.getESuperTypes().add(getAbstractRuntimeEnvironment());
		runtimeEnvironmentAssessmentClass.getESuperTypes().add(getAbstractRuntimeEnvironmentAssessment());
		runtimeEnvironmentAssessmentTokenClass.getESuperTypes().add(getAbstractRuntimeEnvironmentAssessmentToken());
		runtimeEnvironmentHostClass.getESuperTypes().add(getAbstractRuntimeEnvironmentHost());
		runtimeEnvironmentPropertyClass.getESuperTypes().add(getAbstractRuntimeEnvironmentProperty());
		// User and UserGroup both extend LicenseOwner, so both inherit its identifier, name,
		// description and contact; LicenseOwner itself is declared abstract and an interface
		// below.
		userClass.getESuperTypes().add(getLicenseOwner());
		userGroupClass.getESuperTypes().add(getLicenseOwner());

		// IS_GENERATED_INSTANCE_CLASS marks AssessmentFailure.class as generated for this model,
		// unlike the abstract API classes at the end, whose instance classes come from the
		// inspection API.
		initEClass(assessmentFailureClass, AssessmentFailure.class, "AssessmentFailure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Environment and message are required single strings (1..1), while trace is optional
		// (0..1); none of the three has a default literal.
		initEAttribute(getAssessmentFailure_Environment(), ecorePackage.getEString(), "environment", null, 1, 1,
				AssessmentFailure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssessmentFailure_Message(), ecorePackage.getEString(), "message", null, 1, 1,
				AssessmentFailure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssessmentFailure_Trace(), ecorePackage.getEString(), "trace", null, 0, 1,
				AssessmentFailure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(assessmentReportClass, AssessmentReport.class, "AssessmentReport", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAssessmentReport_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1,
				AssessmentReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssessmentReport_Created(), ecorePackage.getEDate(), "created", null, 1, 1,
				AssessmentReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Request, environments and failures are containments without opposites: a report owns one
		// request and any number of environments and failures, and these children reach the report
		// only through their EMF container.
		initEReference(getAssessmentReport_Request(), getAssessmentRequest(), null, "request", null, 1, 1,
				AssessmentReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAssessmentReport_Environments(), getRuntimeEnvironment(), null, "environments", null, 0, -1,
				AssessmentReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAssessmentReport_Failures(), getAssessmentFailure(), null, "failures", null, 0, -1,
				AssessmentReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(assessmentRequestClass, AssessmentRequest.class, "AssessmentRequest", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAssessmentRequest_ProductId(), ecorePackage.getEString(), "productId", null, 1, 1,
				AssessmentRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAssessmentRequest_ProductVersion(), ecorePackage.getEString(), "productVersion", null, 1, 1,
				AssessmentRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(authenticationExpressionClass, AuthenticationExpression.class, "AuthenticationExpression", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Assessment is the back half of the pair with RuntimeEnvironmentAssessment.expression:
		// the assessment contains at most one expression, and setting either end updates the
		// other. It is transient, so it is not written out; its value follows from the containing
		// assessment.
		initEReference(getAuthenticationExpression_Assessment(), getRuntimeEnvironmentAssessment(),
				getRuntimeEnvironmentAssessment_Expression(), "assessment", null, 1, 1, AuthenticationExpression.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAuthenticationExpression_Protocol(), ecorePackage.getEString(), "protocol", null, 0, 1,
				AuthenticationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Tokens is a cross-reference of at least one token, with no opposite and with proxy
		// resolution on; tokens are owned through RuntimeEnvironmentAssessment.tokens, and this
		// list only refers to them.
		initEReference(getAuthenticationExpression_Tokens(), getRuntimeEnvironmentAssessmentToken(), null, "tokens",
				null, 1, -1, AuthenticationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contactClass, Contact.class, "Contact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContact_Name(), ecorePackage.getEString(), "name", null, 1, 1, Contact.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContact_Title(), ecorePackage.getEString(), "title", null, 0, 1, Contact.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContact_Position(), ecorePackage.getEString(), "position", null, 0, 1, Contact.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContact_Email(), ecorePackage.getEString(), "email", null, 1, 1, Contact.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContact_Address(), ecorePackage.getEString(), "address", null, 0, 1, Contact.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// LicenseOwner is declared abstract and as an interface, so it serves as the shared
		// supertype of User and UserGroup; its three attributes are all optional.
		initEClass(licenseOwnerClass, LicenseOwner.class, "LicenseOwner", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLicenseOwner_Identifier(), ecorePackage.getEString(), "identifier", null, 0, 1,
				LicenseOwner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseOwner_Name(), ecorePackage.getEString(), "name", null, 0, 1, LicenseOwner.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLicenseOwner_Description(), ecorePackage.getEString(), "description", null, 0, 1,
				LicenseOwner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Contact is a required containment of exactly one Contact; because it is declared on
		// LicenseOwner, each user and each user group owns its own contact.
		initEReference(getLicenseOwner_Contact(), getContact(), null, "contact", null, 1, 1, LicenseOwner.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(runtimeEnvironmentClass, RuntimeEnvironment.class, "RuntimeEnvironment", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRuntimeEnvironment_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				RuntimeEnvironment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironment_Explanation(), ecorePackage.getEString(), "explanation", null, 0, 1,
				RuntimeEnvironment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Characteristics and hosts are containments with opposites: a RuntimeEnvironment needs at
		// least one property and may have any number of hosts, and the environment feature of each
		// child points back at it.
		initEReference(getRuntimeEnvironment_Characteristics(), getRuntimeEnvironmentProperty(),
				getRuntimeEnvironmentProperty_Environment(), "characteristics", null, 1, -1, RuntimeEnvironment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeEnvironment_Hosts(), getRuntimeEnvironmentHost(), getRuntimeEnvironmentHost_Environment(),
				"hosts", null, 0, -1, RuntimeEnvironment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeEnvironmentAssessmentClass, RuntimeEnvironmentAssessment.class,
				"RuntimeEnvironmentAssessment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Host is the transient container side of RuntimeEnvironmentHost.assessments, with bounds
		// 1..1, so its value comes from the host that contains the assessment.
		initEReference(getRuntimeEnvironmentAssessment_Host(), getRuntimeEnvironmentHost(),
				getRuntimeEnvironmentHost_Assessments(), "host", null, 1, 1, RuntimeEnvironmentAssessment.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the single dates elsewhere in this package, reported has bounds 1..-1, so it is a
		// list of dates that must hold at least one value.
		initEAttribute(getRuntimeEnvironmentAssessment_Reported(), ecorePackage.getEDate(), "reported", null, 1, -1,
				RuntimeEnvironmentAssessment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Tokens is the containment side of the pair with
		// RuntimeEnvironmentAssessmentToken.assessment, so adding a token here sets its assessment
		// back-link.
		initEReference(getRuntimeEnvironmentAssessment_Tokens(), getRuntimeEnvironmentAssessmentToken(),
				getRuntimeEnvironmentAssessmentToken_Assessment(), "tokens", null, 0, -1,
				RuntimeEnvironmentAssessment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeEnvironmentAssessment_Expression(), getAuthenticationExpression(),
				getAuthenticationExpression_Assessment(), "expression", null, 0, 1, RuntimeEnvironmentAssessment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeEnvironmentAssessmentTokenClass, RuntimeEnvironmentAssessmentToken.class,
				"RuntimeEnvironmentAssessmentToken", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeEnvironmentAssessmentToken_Assessment(), getRuntimeEnvironmentAssessment(),
				getRuntimeEnvironmentAssessment_Tokens(), "assessment", null, 1, 1,
				RuntimeEnvironmentAssessmentToken.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeEnvironmentAssessmentToken_Property(), getRuntimeEnvironmentProperty(), null,
				"property", null, 1, 1, RuntimeEnvironmentAssessmentToken.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentAssessmentToken_Value(), ecorePackage.getEString(), "value", null, 1, 1,
				RuntimeEnvironmentAssessmentToken.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The int type with default literal "0" means pack needs no explicit value to satisfy its
		// 1..1 bound.
		initEAttribute(getRuntimeEnvironmentAssessmentToken_Pack(), ecorePackage.getEInt(), "pack", "0", 1, 1,
				RuntimeEnvironmentAssessmentToken.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeEnvironmentHostClass, RuntimeEnvironmentHost.class, "RuntimeEnvironmentHost", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeEnvironmentHost_Environment(), getRuntimeEnvironment(), getRuntimeEnvironment_Hosts(),
				"environment", null, 1, 1, RuntimeEnvironmentHost.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentHost_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				RuntimeEnvironmentHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentHost_Opened(), ecorePackage.getEDate(), "opened", null, 0, 1,
				RuntimeEnvironmentHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentHost_Closed(), ecorePackage.getEDate(), "closed", null, 0, 1,
				RuntimeEnvironmentHost.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Assessments has lower bound 1, so a host is only valid with at least one assessment; EMF
		// checks such bounds during validation, not when the list changes.
		initEReference(getRuntimeEnvironmentHost_Assessments(), getRuntimeEnvironmentAssessment(),
				getRuntimeEnvironmentAssessment_Host(), "assessments", null, 1, -1, RuntimeEnvironmentHost.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeEnvironmentPropertyClass, RuntimeEnvironmentProperty.class, "RuntimeEnvironmentProperty",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeEnvironmentProperty_Environment(), getRuntimeEnvironment(),
				getRuntimeEnvironment_Characteristics(), "environment", null, 1, 1, RuntimeEnvironmentProperty.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentProperty_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				RuntimeEnvironmentProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentProperty_Family(), ecorePackage.getEString(), "family", null, 0, 1,
				RuntimeEnvironmentProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeEnvironmentProperty_Multiple(), ecorePackage.getEBoolean(), "multiple", null, 0, 1,
				RuntimeEnvironmentProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Origin pairs with UserOrigin.users, so an origin owns its users and the origin reference
		// of each user points back to it.
		initEReference(getUser_Origin(), getUserOrigin(), getUserOrigin_Users(), "origin", null, 1, 1, User.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// RuntimeEnvironment is contained both here and in AssessmentReport.environments; since an
		// EMF object has one container, adding an environment to one of these lists removes it
		// from the other.
		initEReference(getUser_Environments(), getRuntimeEnvironment(), null, "environments", null, 0, -1, User.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Hosts is derived, volatile and transient: it has no stored list, its value is supplied
		// by the User implementation, and it is not serialized. It is non-containment, so it only
		// exposes hosts whose owner is a RuntimeEnvironment through its hosts list.
		initEReference(getUser_Hosts(), getRuntimeEnvironmentHost(), null, "hosts", null, 0, -1, User.class,
				IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		initEClass(userGroupClass, UserGroup.class, "UserGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Users is a non-containment cross-reference with proxy resolution, so a group only refers
		// to users owned by a UserOrigin, and nothing here stops the same user from appearing in
		// several groups.
		initEReference(getUserGroup_Users(), getUser(), null, "users", null, 0, -1, UserGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getUserGroup_Origin(), getUserOrigin(), getUserOrigin_Groups(), "origin", null, 1, 1,
				UserGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userOriginClass, UserOrigin.class, "UserOrigin", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserOrigin_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1,
				UserOrigin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserOrigin_Name(), ecorePackage.getEString(), "name", null, 0, 1, UserOrigin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserOrigin_Description(), ecorePackage.getEString(), "description", null, 1, 1,
				UserOrigin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// UserOrigin owns both its users and its groups; the opposites declared above keep the
		// origin reference of each user and group in step with these lists.
		initEReference(getUserOrigin_Users(), getUser(), getUser_Origin(), "users", null, 0, -1, UserOrigin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getUserOrigin_Groups(), getUserGroup(), getUserGroup_Origin(), "groups", null, 0, -1,
				UserOrigin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The six abstract classes map to inspection API interfaces instead of generated ones,
		// hence !IS_GENERATED_INSTANCE_CLASS; their model names keep the Abstract prefix while the
		// Java types are AuthExpression, Environment, EnvironmentAttribute, EnvironmentHost,
		// Assessment and AssessmentToken.
		initEClass(abstractAuthenticationExpressionClass, AuthExpression.class, "AbstractAuthenticationExpression",
				IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRuntimeEnvironmentClass, Environment.class, "AbstractRuntimeEnvironment", IS_ABSTRACT,
				IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRuntimeEnvironmentPropertyClass, EnvironmentAttribute.class,
				"AbstractRuntimeEnvironmentProperty", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRuntimeEnvironmentHostClass, EnvironmentHost.class, "AbstractRuntimeEnvironmentHost",
				IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRuntimeEnvironmentAssessmentClass, Assessment.class, "AbstractRuntimeEnvironmentAssessment",
				IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRuntimeEnvironmentAssessmentTokenClass, AssessmentToken.class,
				"AbstractRuntimeEnvironmentAssessmentToken", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource under eNS_URI as the last step, so that references to
		// its classes and features from model resources resolve against that URI.
		createResource(eNS_URI);
	}

}
