/*
 * An OSGi component that builds and issues personal and floating licence packs. The prepare and
 * create methods fill a pack in memory from a request: the requisites from plan, product and
 * period; the user reference or the user grants; and the feature grants of the plan. The issue
 * methods validate the pack, then work on a copy. They check its requisites, resolve the plan and
 * the signing material, and sign the copy. It is then written as XMI bytes, both plain and
 * encoded, into the pack's residence folder. Floating issuing also writes one encoded access file
 * per user, while personal issuing records the pack in its plan.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.diagnostic.Trouble;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.BaseDiagnostic;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.FloatingServer;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;
import org.eclipse.passage.lic.licenses.model.api.UserRef;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.issue.ErrorMessages;
import ru.dorvefen.cordon.lco.licenses.api.FloatingLicenseRequest;
import ru.dorvefen.cordon.lco.licenses.api.IssuedFloatingLicense;
import ru.dorvefen.cordon.lco.licenses.api.IssuedPersonalLicense;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;
import ru.dorvefen.cordon.lco.licenses.api.PersonalLicenseRequest;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * Prepares licence packs from requests and issues them: signed, encoded with the product version's
 * private key through the gear's codec, written under the data project's issued folder; a personal
 * pack is also added to its plan.
 */
@Component
public final class LcoOperatorLicenseService implements OperatorLicenseService {

	/**
	 * Obtained once from the supplier at activation. It provides the workspace, with its keys and
	 * pack folders, and the codecs.
	 */
	private final OperatorGear gear;
	private final LicenseRegistry plans;
	private final ProductRegistry products;

	@Activate
	public LcoOperatorLicenseService(@Reference OperatorGearSupplier gear, @Reference LicenseRegistry plans,
			@Reference ProductRegistry products) {
		this.gear = gear.get();
		this.plans = plans;
		this.products = products;
	}

	@Override
	public void prepareLicensePack(PersonalLicenseRequest request) throws LicensingException {
		// The template is filled in place; nothing is returned.
		PersonalLicensePack template = request.template();
		LicensePlan plan = request.plan();
		ProductVersion product = request.product();
		User user = request.user();
		ValidityPeriod period = new ValidityPeriod(request.validFrom(), request.validUntil());
		List<EvaluationInstructions> hosts = request.authentication();
		// An existing licence in the template is reused. Its current identifier, possibly null, is
		// handed to Requisites.
		PersonalLicenseRequisites license = Optional.ofNullable(template.getLicense())
				.orElseGet(LicensesFactory.eINSTANCE::createPersonalLicenseRequisites);
		new Requisites(plan, product, period).fill(license, Optional.ofNullable(license.getIdentifier()));
		// An existing user reference is reused, with only its identifier and name overwritten.
		UserRef ref = Optional.ofNullable(license.getUser()).orElseGet(LicensesFactory.eINSTANCE::createUserRef);
		ref.setIdentifier(user.getIdentifier());
		ref.setName(user.getName());
		license.setUser(ref);
		template.setLicense(license);
		// Old grants are cleared first, so preparing again does not pile them up. For example, a
		// plan of 3 features and 2 hosts leaves 6 grants of capacity 1.
		template.getFeatures().clear();
		template.getFeatures().addAll(new Grants(plan, period).personal(hosts));
	}

	@Override
	public ServiceInvocationResult<IssuedPersonalLicense> issueLicensePack(PersonalLicensePack template) {
		try {
			// Validation runs on the given template before anything else, so an invalid pack fails
			// before any file is written.
			valid(template);
			// Signing and writing act on a copy, so the caller's template is not signed. The
			// issued result carries the copy.
			PersonalLicensePack pack = EcoreUtil.copy(template);
			PersonalLicenseRequisites license = requisites(pack.getLicense());
			LicensePlan plan = plan(license);
			// Resolved before signing and writing, so a missing version, key or codec stops
			// issuing with no file on disk.
			IssuedFiles files = files(license, plan);
			new Signed().sign(pack, license);
			// The same bytes feed both files, so the plain file and the encoded one hold the same
			// signed pack.
			byte[] content = new XmiBytes().of(pack);
			Path decrypted = files.plain(license.getIdentifier() + new PassageFileExtension.LicenseDecrypted().get(),
					content);
			Path encrypted = files.encoded(license.getIdentifier() + new PassageFileExtension.LicenseEncrypted().get(),
					content);
			// The pack is recorded in its plan only after both files are written, so a failed
			// write leaves the plan unchanged.
			new PlanRecord(plan).add(pack);
			files.refresh();
			return new BaseServiceInvocationResult<>(new IssuedPersonalLicense(pack, decrypted, encrypted));
		} catch (LicensingException | RuntimeException e) {
			// Reports against the caller's template, whose licence may be null; failed handles
			// that case.
			return failed(template.getLicense(), e);
		}
	}

	@Override
	public FloatingLicensePack createFloatingLicensePack(FloatingLicenseRequest request,
			Optional<FloatingLicensePack> previous) throws LicensingException {
		LicensePlan plan = request.plan();
		ProductVersion product = request.product();
		ValidityPeriod period = new ValidityPeriod(request.validFrom(), request.validUntil());
		int capacity = request.defaultCapacity();
		// A fresh pack is built each time; previous lends only its licence identifier and its
		// host.
		FloatingLicensePack pack = LicensesFactory.eINSTANCE.createFloatingLicensePack();
		FloatingLicenseRequisites license = LicensesFactory.eINSTANCE.createFloatingLicenseRequisites();
		new Requisites(plan, product, period).fill(license,
				previous.map(FloatingLicensePack::getLicense).map(LicenseRequisites::getIdentifier));
		pack.setLicense(license);
		// The previous host is copied because an EMF object belongs to one container at a time.
		// Without a previous pack, a new server entry is made.
		pack.setHost(previous.map(FloatingLicensePack::getHost).map(EcoreUtil::copy).orElseGet(this::server));
		for (User user : request.users()) {
			// A user without an identifier aborts the whole pack, since every user grant is keyed
			// by that identifier.
			if (user.getIdentifier() == null || user.getIdentifier().isBlank()) {
				throw new LicensingException(String.format(Messages.Floating_no_user, user.getName()));
			}
			// One user grant per authentication host, so a user with no hosts gets no grant at
			// all.
			for (EvaluationInstructions host : request.authentication(user)) {
				UserGrant grant = LicensesFactory.eINSTANCE.createUserGrant();
				grant.setUser(user.getIdentifier());
				grant.setAuthentication(host);
				pack.getUsers().add(grant);
			}
		}
		// Every feature grant gets the full capacity and no authentication. For example, 2
		// features with capacity 5 give 2 grants, each of capacity 5.
		pack.getFeatures().addAll(new Grants(plan, period).floating(capacity));
		return pack;
	}

	@Override
	public ServiceInvocationResult<IssuedFloatingLicense> issueFloatingLicensePack(FloatingLicensePack source,
			List<FloatingLicenseAccess> accesses) {
		try {
			valid(source);
			FloatingLicensePack pack = EcoreUtil.copy(source);
			FloatingLicenseRequisites license = requisites(pack.getLicense());
			// Here the plan serves only to locate the residence folder. Unlike a personal pack, a
			// floating pack is not recorded in its plan.
			IssuedFiles files = files(license, plan(license));
			new Signed().sign(pack, license);
			byte[] content = new XmiBytes().of(pack);
			// Floating packs use their own extensions, kept apart from personal ones.
			Path decrypted = files.plain(license.getIdentifier() + FloatingFiles.pack, content);
			Path encrypted = files.encoded(license.getIdentifier() + FloatingFiles.packEncrypted, content);
			Map<String, Path> written = new LinkedHashMap<>();
			// Only the first access per user is written. Each access file is named by the user's
			// identifier plus the access extension.
			for (FloatingLicenseAccess access : perUser(accesses).values()) {
				// Each access is serialised from a copy and then encoded with the same key and
				// codec as the pack.
				written.put(access.getUser(), files.encoded(access.getUser() + FloatingFiles.accessEncrypted,
						new XmiBytes().of(EcoreUtil.copy(access))));
			}
			files.refresh();
			return new BaseServiceInvocationResult<>(
					new IssuedFloatingLicense(pack, decrypted, encrypted, Collections.unmodifiableMap(written)));
		} catch (LicensingException | RuntimeException e) {
			return failed(source.getLicense(), e);
		}
	}

	/**
	 * A user granted from several hosts has one access still.
	 */
	private Map<String, FloatingLicenseAccess> perUser(List<FloatingLicenseAccess> accesses) {
		// LinkedHashMap keeps users in first-seen order, and putIfAbsent keeps a user's first
		// access and drops the later ones.
		Map<String, FloatingLicenseAccess> users = new LinkedHashMap<>();
		accesses.forEach(access -> users.putIfAbsent(access.getUser(), access));
		return users;
	}

	/**
	 * A server entry with hardware authentication and an empty expression, used when no previous
	 * pack supplies a host.
	 */
	private FloatingServer server() {
		EvaluationInstructions authentication = LicensesFactory.eINSTANCE.createEvaluationInstructions();
		authentication.setType(new EvaluationType.Hardware().identifier());
		authentication.setExpression(""); //$NON-NLS-1$
		FloatingServer server = LicensesFactory.eINSTANCE.createFloatingServer();
		server.setAuthentication(authentication);
		return server;
	}

	private void valid(EObject pack) throws LicensingException {
		// Any message from ErrorMessages aborts issuing, with that message inside the exception's
		// text.
		Optional<String> errors = new ErrorMessages().apply(pack);
		if (errors.isPresent()) {
			throw new LicensingException(String.format(Messages.Issue_invalid_pack, errors.get()));
		}
	}

	private <R extends LicenseRequisites> R requisites(R license) throws LicensingException {
		// Every field used later for lookups and file names must be present. The checks run from
		// outer to inner so that none of them dereferences null.
		if (license == null || license.getIdentifier() == null || license.getPlan() == null
				|| license.getProduct() == null || license.getProduct().getIdentifier() == null
				|| license.getProduct().getVersion() == null) {
			throw new LicensingException(Messages.Issue_no_requisites);
		}
		return license;
	}

	private LicensePlan plan(LicenseRequisites license) throws LicensingException {
		// The plan is looked up by the identifier the licence names; an unknown plan aborts
		// issuing.
		return plans.plan(license.getPlan())
				.orElseThrow(() -> new LicensingException(String.format(Messages.Issue_no_plan, license.getPlan())));
	}

	/**
	 * Refuses a product version without keys before anything is written.
	 */
	private IssuedFiles files(LicenseRequisites license, LicensePlan plan) throws LicensingException {
		String identifier = license.getProduct().getIdentifier();
		String number = license.getProduct().getVersion();
		ProductVersion version = new RegisteredVersion(products).get(identifier, number);
		// The private key is read before the codec lookup and before the residence path is
		// computed.
		byte[] key = new ProductKeys(gear.workspace().keys()).privateKey(version);
		LicensedProduct product = new BaseLicensedProduct(identifier, number);
		StreamCodec codec = gear.codec(product).orElseThrow(
				() -> new LicensingException(String.format(Messages.Issue_no_codec, identifier, number)));
		// The folder comes from the workspace's pack layout, built from the licence identifier,
		// product identifier, version and plan. Its URI is turned into a path.
		Path residence = Path.of(
				gear.workspace().licensePacks().packResidence(license.getIdentifier(), identifier, number, plan).uri());
		return new IssuedFiles(residence, product, codec, key);
	}

	private <T> ServiceInvocationResult<T> failed(LicenseRequisites license, Exception e) {
		// LicensingException messages pass through. Other exceptions get a generic message with
		// the licence identifier, or an empty one when the licence is null.
		String details = e instanceof LicensingException ? e.getMessage()
				: String.format(Messages.Issue_failed,
						Optional.ofNullable(license).map(LicenseRequisites::getIdentifier).orElse("")); //$NON-NLS-1$
		return new BaseServiceInvocationResult<>(new BaseDiagnostic(List.of(new Trouble(details, e)), List.of()),
				null);
	}

}
