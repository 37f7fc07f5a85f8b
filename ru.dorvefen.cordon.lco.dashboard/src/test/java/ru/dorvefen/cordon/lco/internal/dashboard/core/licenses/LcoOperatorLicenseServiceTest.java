/*
 * Tests personal and floating licence issuing through LcoOperatorLicenseService. Helpers build
 * three things: a one-feature plan attached to an XMI resource in the temporary folder, users with
 * one hardware host whose assessment is a Berlin protocol expression over a disk serial, and a
 * service backed by an in-line registry of that plan and one product version. Personal issuing
 * runs prepareLicensePack on the request, then issueLicensePack on its template. Floating issuing
 * runs createFloatingLicensePack, then issueFloatingLicensePack with one access per user. Failure
 * cases expect a severe diagnostic with nothing written and the plan unchanged, or a
 * LicensingException when the period ends before it starts.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.decoded;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.gear;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.version;
import static ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.Issuing.versionWithKeys;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.conditions.Condition;
import org.eclipse.passage.lic.internal.licenses.model.EmptyPersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.eclipse.passage.lic.licenses.model.transport.XmiConditionTransport;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.FloatingLicenseData;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.request.PersonalLicenseData;
import ru.dorvefen.cordon.lco.licenses.api.IssuedFloatingLicense;
import ru.dorvefen.cordon.lco.licenses.api.IssuedPersonalLicense;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.AuthenticationExpression;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

final class LcoOperatorLicenseServiceTest {

	/**
	 * The product identifier shared by the key files and the version the service is given.
	 */
	private static final String PRODUCT = "test.issue.product"; //$NON-NLS-1$
	/**
	 * The version string for keys and product version; the plan's version match uses the same
	 * value.
	 */
	private static final String VERSION = "1.0.0"; //$NON-NLS-1$

	/**
	 * JUnit gives each test its own directory; the gear and the plan file live in it.
	 */
	@TempDir
	Path folder;

	@Test
	void personalLicenceIsIssuedForTheCheckedHost() throws Exception {
		FilesGear gear = gear(folder);
		// Key files must exist for this version, or issuing is refused, as
		// versionWithoutKeysIsRefused shows.
		ProductVersion version = versionWithKeys(gear, PRODUCT, VERSION);
		LicensePlan plan = plan();
		LcoOperatorLicenseService service = service(gear, plan, version);
		// Alice's licence runs from today until thirty days ahead.
		PersonalLicenseData request = request(gear, plan, version, () -> LocalDate.now().plusDays(30));

		// Preparation runs on the request first; issueLicensePack then receives that request's
		// template.
		service.prepareLicensePack(request);
		ServiceInvocationResult<IssuedPersonalLicense> result = service.issueLicensePack(request.template());

		assertTrue(result.diagnostic().severe().isEmpty(), result.diagnostic().severe()::toString);
		IssuedPersonalLicense issued = result.data().get();
		// The encrypted file, decoded with this version's keys, must give exactly the bytes of the
		// decrypted file.
		byte[] decoded = decoded(gear, PRODUCT, VERSION, issued.encrypted());
		assertArrayEquals(Files.readAllBytes(issued.decrypted()), decoded);
		// The decoded bytes are XMI conditions, read back with the encrypted path as source name.
		Collection<Condition> conditions = new XmiConditionTransport()
				.read(new ByteArrayInputStream(decoded), issued.encrypted().toString()).conditions();
		assertEquals(1, conditions.size());
		Condition condition = conditions.iterator().next();
		assertEquals("test.feature", condition.feature()); //$NON-NLS-1$
		// The expression is the protocol, then !!, then family.name=value of the host's token:
		// protocol berlin and token disk/serial/SN-1 give berlin!!disk.serial=SN-1.
		assertEquals("berlin!!disk.serial=SN-1", condition.expression()); //$NON-NLS-1$
		// The issued pack has been added to the plan as its only personal pack.
		assertEquals(List.of(issued.pack()), plan.getPersonal());
		// A new resource on the plan's file URI reads from disk, so this proves the service saved
		// the plan.
		Resource reloaded = new XMIResourceImpl(plan.eResource().getURI());
		reloaded.load(Map.of());
		PersonalLicensePack saved = ((LicensePlan) reloaded.getContents().get(0)).getPersonal().get(0);
		assertEquals(issued.pack().getLicense().getIdentifier(), saved.getLicense().getIdentifier());
		// The saved licence's signature carries exactly one attribute named digest.
		assertEquals(1, saved.getLicense().getSignature().getAttributes().stream()
				.filter(a -> "digest".equals(a.getName())).count()); //$NON-NLS-1$
	}

	@Test
	void floatingLicenceGetsAnAccessFilePerUser() throws Exception {
		FilesGear gear = gear(folder);
		ProductVersion version = versionWithKeys(gear, PRODUCT, VERSION);
		LicensePlan plan = plan();
		// Two users with different serials, in the order alice, then bob.
		List<User> users = List.of(user("alice", "SN-1"), user("bob", "SN-2")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		LcoOperatorLicenseService service = service(gear, plan, version);
		// Floating request: the users, plan and version, validity from today for thirty days,
		// capacity 5, and each user's hosts.
		FloatingLicenseData request = new FloatingLicenseData(gear.authExpressionMarshappers(), () -> users,
				() -> Optional.of(plan), () -> Optional.of(version), LocalDate::now,
				() -> LocalDate.now().plusDays(30), () -> 5, this::hosts);

		// An empty Optional makes a new pack rather than reworking an existing one.
		FloatingLicensePack pack = service.createFloatingLicensePack(request, Optional.empty());
		// The capacity supplier's value, 5, lands on the pack's first feature.
		assertEquals(5, pack.getFeatures().get(0).getCapacity());
		// The second grant belongs to bob, so grants follow the order of the users list and carry
		// his serial SN-2.
		assertEquals("berlin!!disk.serial=SN-2", pack.getUsers().get(1).getAuthentication().getExpression()); //$NON-NLS-1$
		// Passing the earlier pack back keeps its licence identifier.
		FloatingLicensePack again = service.createFloatingLicensePack(request, Optional.of(pack));
		assertEquals(pack.getLicense().getIdentifier(), again.getLicense().getIdentifier());
		// Each user grant gets one access, built by access() from the grant's user and the pack.
		ServiceInvocationResult<IssuedFloatingLicense> result = service.issueFloatingLicensePack(again,
				again.getUsers().stream().map(grant -> access(grant.getUser(), again)).toList());

		assertTrue(result.diagnostic().severe().isEmpty(), result.diagnostic().severe()::toString);
		IssuedFloatingLicense issued = result.data().get();
		assertArrayEquals(Files.readAllBytes(issued.decrypted()), decoded(gear, PRODUCT, VERSION, issued.encrypted()));
		// Access files are keyed by user identifier, in user order.
		assertEquals(List.of("alice", "bob"), List.copyOf(issued.accesses().keySet())); //$NON-NLS-1$ //$NON-NLS-2$
		// Bob's decoded access contains 7000, the server port that access() sets.
		assertTrue(new String(decoded(gear, PRODUCT, VERSION, issued.accesses().get("bob"))).contains("7000")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void hostOfTwoValuesOfOnePropertyIsAuthenticatedByTheFirst() throws Exception {
		FilesGear gear = gear(folder);
		// A version without keys is enough here, since this test only builds the pack and signs
		// nothing.
		ProductVersion version = version(PRODUCT, VERSION);
		LicensePlan plan = plan();
		User user = user("alice", "SN-1"); //$NON-NLS-1$ //$NON-NLS-2$
		// Alice's only assessment, on her first host in her first environment.
		RuntimeEnvironmentAssessment assessment = user.getEnvironments().get(0).getHosts().get(0).getAssessments().get(0);
		RuntimeEnvironmentAssessmentToken second = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken();
		// The second token shares the first token's property, disk serial, but has a different
		// value.
		second.setProperty(assessment.getTokens().get(0).getProperty());
		second.setValue("SN-3"); //$NON-NLS-1$
		// The token goes into both the assessment and its expression, so the expression now holds
		// disk.serial twice: SN-1, then SN-3.
		assessment.getTokens().add(second);
		assessment.getExpression().getTokens().add(second);
		FloatingLicenseData request = new FloatingLicenseData(gear.authExpressionMarshappers(), () -> List.of(user),
				() -> Optional.of(plan), () -> Optional.of(version), LocalDate::now,
				() -> LocalDate.now().plusDays(30), () -> 5, this::hosts);

		FloatingLicensePack pack = service(gear, plan, version).createFloatingLicensePack(request, Optional.empty());
		// Only the first value is written: the expression is berlin!!disk.serial=SN-1, with no
		// entry for SN-3.
		assertEquals("berlin!!disk.serial=SN-1", pack.getUsers().get(0).getAuthentication().getExpression()); //$NON-NLS-1$
	}

	@Test
	void versionWithoutKeysIsRefused() throws Exception {
		FilesGear gear = gear(folder);
		// No key files are created for this version.
		ProductVersion version = version(PRODUCT, VERSION);
		LicensePlan plan = plan();
		LcoOperatorLicenseService service = service(gear, plan, version);
		// The licence ends today, the same day it starts; preparation accepts this, and the
		// refusal comes only at issuing.
		PersonalLicenseData request = request(gear, plan, version, LocalDate::now);
		service.prepareLicensePack(request);

		ServiceInvocationResult<IssuedPersonalLicense> result = service.issueLicensePack(request.template());

		assertEquals(1, result.diagnostic().severe().size());
		assertTrue(result.data().isEmpty());
		// Nothing reaches the disk and nothing is added to the plan when issuing fails.
		assertFalse(Files.exists(gear.issued()));
		assertTrue(plan.getPersonal().isEmpty());
	}

	@Test
	void periodEndingBeforeItStartsIsRefused() {
		FilesGear gear = gear(folder);
		LicensePlan plan = plan();
		ProductVersion version = version(PRODUCT, VERSION);
		// The period ends yesterday, before it starts today, so prepareLicensePack throws instead
		// of returning.
		PersonalLicenseData request = request(gear, plan, version, () -> LocalDate.now().minusDays(1));
		assertThrows(LicensingException.class, () -> service(gear, plan, version).prepareLicensePack(request));
	}

	/**
	 * Alice's personal licence from today until the given day.
	 */
	private PersonalLicenseData request(FilesGear gear, LicensePlan plan, ProductVersion version,
			Supplier<LocalDate> until) {
		// A fresh Alice with serial SN-1 on each call. The request starts from an empty personal
		// pack, and its hosts come from her first environment.
		User user = user("alice", "SN-1"); //$NON-NLS-1$ //$NON-NLS-2$
		return new PersonalLicenseData(new EmptyPersonalLicensePack().get(), gear.authExpressionMarshappers(),
				() -> Optional.of(user), () -> Optional.of(plan), () -> Optional.of(version), LocalDate::now,
				until, () -> hosts(user));
	}

	private LcoOperatorLicenseService service(FilesGear gear, LicensePlan plan, ProductVersion version) {
		// An in-line registry holding the single plan; the version supplier likewise gives just
		// the one version.
		return new LcoOperatorLicenseService(gear, new LicenseRegistry() {

			@Override
			public Collection<LicensePlan> plans() {
				return List.of(plan);
			}

			@Override
			public Optional<LicensePlan> plan(String id) {
				// Lookup matches only the plan's own identifier, test.plan; any other id gives an
				// empty Optional.
				return Optional.of(plan).filter(p -> p.getIdentifier().equals(id));
			}

		}, () -> List.of(version));
	}

	/**
	 * A plan of one feature, kept in a file as the workspace keeps it.
	 */
	private LicensePlan plan() {
		LicensesFactory factory = LicensesFactory.eINSTANCE;
		VersionMatch match = factory.createVersionMatch();
		match.setVersion("1.0.0"); //$NON-NLS-1$
		// Version 1.0.0 with rule compatible on the plan's single feature, test.feature.
		match.setRule("compatible"); //$NON-NLS-1$
		FeatureRef ref = factory.createFeatureRef();
		ref.setIdentifier("test.feature"); //$NON-NLS-1$
		ref.setVersionMatch(match);
		LicensePlanFeature feature = factory.createLicensePlanFeature();
		feature.setFeature(ref);
		LicensePlan plan = factory.createLicensePlan();
		plan.setIdentifier("test.plan"); //$NON-NLS-1$
		plan.getFeatures().add(feature);
		// The plan is only attached to a resource on plans.licenses_xmi, not saved. The file
		// exists only once the service saves the plan, which the first test relies on when it
		// reloads it.
		Resource resource = new XMIResourceImpl(URI.createFileURI(folder.resolve("plans.licenses_xmi").toString())); //$NON-NLS-1$
		resource.getContents().add(plan);
		return plan;
	}

	/**
	 * A user with one open hardware host whose assessment expresses its disk serial.
	 */
	private User user(String name, String serial) {
		UsersFactory factory = UsersFactory.eINSTANCE;
		RuntimeEnvironmentProperty property = factory.createRuntimeEnvironmentProperty();
		property.setFamily("disk"); //$NON-NLS-1$
		property.setName("serial"); //$NON-NLS-1$
		RuntimeEnvironment environment = factory.createRuntimeEnvironment();
		environment.setName("hardware"); //$NON-NLS-1$
		environment.getCharacteristics().add(property);
		RuntimeEnvironmentHost host = factory.createRuntimeEnvironmentHost();
		host.setName(name + "-workstation"); //$NON-NLS-1$
		// The host counts as opened from Date(0), the epoch.
		host.setOpened(new Date(0));
		environment.getHosts().add(host);
		RuntimeEnvironmentAssessmentToken token = factory.createRuntimeEnvironmentAssessmentToken();
		token.setProperty(property);
		token.setValue(serial);
		RuntimeEnvironmentAssessment assessment = factory.createRuntimeEnvironmentAssessment();
		// The assessment is reported at the time of the call.
		assessment.getReported().add(new Date());
		assessment.getTokens().add(token);
		AuthenticationExpression expression = factory.createAuthenticationExpression();
		// The protocol gives the berlin prefix seen in the expected expressions.
		expression.setProtocol("berlin"); //$NON-NLS-1$
		// The same token object is in the assessment and in its expression.
		expression.getTokens().add(token);
		assessment.setExpression(expression);
		host.getAssessments().add(assessment);
		User user = factory.createUser();
		user.setIdentifier(name);
		user.setName(name);
		user.getEnvironments().add(environment);
		return user;
	}

	private List<EnvironmentHost> hosts(User user) {
		// Hosts of the user's first environment, copied into an unmodifiable list.
		return List.copyOf(user.getEnvironments().get(0).getHosts());
	}

	private FloatingLicenseAccess access(String user, FloatingLicensePack pack) {
		FloatingLicenseAccess access = LicensesFactory.eINSTANCE.createFloatingLicenseAccess();
		access.setUser(user);
		access.setOriginLicensePack(pack.getLicense().getIdentifier());
		access.setServer(LicensesFactory.eINSTANCE.createFloatingServerConnection());
		access.getServer().setIp("10.0.0.1"); //$NON-NLS-1$
		access.getServer().setPort(7000);
		return access;
	}

}
