/*
 * Assembles every service of the licensing access cycle for one product. The nested Builder
 * gathers requirements, condition-mining functions paired with acquirers, and per-environment sets
 * of five services; get() then adds defaults and passes the lists to withServices. withServices
 * wraps them in read-only registries and creates the fixed services: XMI transport, Bc codec,
 * bundle key keeper, MD5 hashes, permission emitter, agreement acceptance, permissions examination
 * and grant trace. Each registry accessor returns a lambda that reads its field on every call, so
 * registries handed out while building see the content that withServices assigns later.
 */
package ru.dorvefen.cordon.ltk.execute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.acquire.GrantsTraceService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionService;
import org.eclipse.passage.lic.api.acquire.LicenseAcquisitionServicesRegistry;
import org.eclipse.passage.lic.api.agreements.AgreementAcceptanceService;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluationService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionEvaluatorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionParsingService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionPasringRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessmentService;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionTokenAssessorsRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.PermissionEmittersRegistry;
import org.eclipse.passage.lic.api.conditions.evaluation.PermissionEmittingService;
import org.eclipse.passage.lic.api.conditions.mining.ConditionTransport;
import org.eclipse.passage.lic.api.conditions.mining.ConditionTransportRegistry;
import org.eclipse.passage.lic.api.conditions.mining.ContentType;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditionsRegistry;
import org.eclipse.passage.lic.api.conditions.mining.MiningEquipment;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.api.io.KeyKeeperRegistry;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.api.io.StreamCodecRegistry;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.api.requirements.ResolvedRequirements;
import org.eclipse.passage.lic.api.requirements.ResolvedRequirementsRegistry;
import org.eclipse.passage.lic.api.restrictions.PermissionsExaminationService;
import org.eclipse.passage.lic.api.restrictions.PermissionsExaminationServicesRegistry;
import org.eclipse.passage.lic.base.acquire.UserHomeLicenseAcquisitionService;
import org.eclipse.passage.lic.base.agreements.BaseAgreementAcceptanceService;
import org.eclipse.passage.lic.base.conditions.evaluation.BasePermissionEmittingService;
import org.eclipse.passage.lic.base.conditions.evaluation.BerlinProtocolExpressionParseService;
import org.eclipse.passage.lic.base.conditions.evaluation.SimpleMapExpressionEvaluationService;
import org.eclipse.passage.lic.base.conditions.mining.PersonalLicenseMiningEquipment;
import org.eclipse.passage.lic.base.conditions.mining.UserHomeResidentConditions;
import org.eclipse.passage.lic.base.io.MD5Hashes;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.eclipse.passage.lic.base.restrictions.BasePermissionsExaminationService;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.equinox.io.BundleKeyKeeper;
import org.eclipse.passage.lic.execute.ConfigurationPath;
import org.eclipse.passage.lic.licenses.model.transport.XmiConditionTransport;
import org.eclipse.passage.lic.oshi.HardwareAssessmentService;
import org.eclipse.passage.lic.oshi.HardwareEnvironment;
import org.osgi.framework.Bundle;

import ru.dorvefen.cordon.ltk.execute.environment.MultiEnvironment;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionEvaluationService;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionParsingService;
import ru.dorvefen.cordon.ltk.execute.environment.MultiExpressionTokenAssessmentService;
import ru.dorvefen.cordon.ltk.lic.api.LtkAccessCycleConfiguration;
import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentRegistry;
import ru.dorvefen.cordon.ltk.lic.api.inspection.RuntimeEnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.util.HardwareRuntimeEnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.lic.users.model.util.NoneRuntimeEnvironmentAssessmentService;

public final class CordonBaseAccessCycleConfiguration
		implements AccessCycleConfiguration, LtkAccessCycleConfiguration {

	/**
	 * Suppliers are kept rather than values. The bundle is read once, inside withServices, when
	 * the key keeper is made. The product is passed on as a supplier to the codec, key keeper,
	 * acceptance, examination and grant trace.
	 */
	private final Supplier<LicensedProduct> product;
	private final Supplier<Bundle> bundle;

	/**
	 * These registries and services stay null until withServices runs, and a registry lambda
	 * queried before then yields null.
	 */
	private Registry<StringServiceId, ResolvedRequirements> requirements;
	private Registry<ConditionMiningTarget, MinedConditions> conditions;
	private Registry<ConditionMiningTarget, LicenseAcquisitionService> acquirers;
	private Registry<ContentType, ConditionTransport> transports;
	private Registry<LicensedProduct, StreamCodec> codecs;
	private Registry<LicensedProduct, KeyKeeper> keys;
	private Registry<StringServiceId, Hashes> hashes;
	private Registry<StringServiceId, PermissionEmittingService> emitters;
	private Registry<ExpressionProtocol, ExpressionParsingService> expressionParsers;
	private Registry<ExpressionProtocol, ExpressionEvaluationService> expressionEvaluators;
	private Registry<EvaluationType, ExpressionTokenAssessmentService> tokenAssessors;
	private Registry<EvaluationType, RuntimeEnvironment> environments;
	private Registry<EvaluationType, RuntimeEnvironmentAssessmentService> assessments;
	private Registry<StringServiceId, PermissionsExaminationService> examinators;
	/**
	 * Maps an environment's evaluation type to the protocol of the parser registered with it in
	 * withEnvironment; protocol() reads it.
	 */
	private Map<EvaluationType, ExpressionProtocol> protocols;
	private AgreementAcceptanceService acceptance;
	private GrantsTraceService forsakenGrants;

	/**
	 * Creates the configuration up front, so configuration() and the registries it hands out can
	 * be passed into services while building, before get() fills them.
	 */
	public static final class Builder implements Supplier<CordonBaseAccessCycleConfiguration> {

		private final CordonBaseAccessCycleConfiguration configuration;
		private final List<ResolvedRequirements> requirements = new ArrayList<>();
		/**
		 * Mining functions are stored rather than mined conditions because each one needs a
		 * MiningEquipment, which withServices builds from the configuration's own key keepers,
		 * codecs and transports.
		 */
		private final List<Function<MiningEquipment, MinedConditions>> conditions = new ArrayList<>();
		private final List<LicenseAcquisitionService> acquirers = new ArrayList<>();
		/**
		 * The five lists from environments to assessors are parallel: withEnvironment appends one
		 * entry to each, so index n of every list belongs to the same environment.
		 */
		private final List<RuntimeEnvironment> environments = new ArrayList<>();
		private final List<RuntimeEnvironmentAssessmentService> assessments = new ArrayList<>();
		private final List<ExpressionParsingService> parsers = new ArrayList<>();
		private final List<ExpressionEvaluationService> evaluators = new ArrayList<>();
		private final List<ExpressionTokenAssessmentService> assessors = new ArrayList<>();
		/**
		 * Keyed by environment id. A second environment with the same id overwrites the earlier
		 * protocol entry, while the lists keep both.
		 */
		private Map<EvaluationType, ExpressionProtocol> protocols = new HashMap<>();

		public Builder(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
			configuration = new CordonBaseAccessCycleConfiguration(product, bundle);
		}

		public final CordonBaseAccessCycleConfiguration configuration() {
			return configuration;
		}

		/**
		 * Appends the given requirements in order; calling with no arguments adds nothing, and
		 * repeated calls accumulate.
		 */
		public final Builder withLicensingRequirements(ResolvedRequirements... ids) {
			requirements.addAll(Arrays.asList(ids));
			return this;
		}

		/**
		 * Pairs user-home resident conditions with the user-home acquisition service;
		 * installDefaults also uses it when no mining equipment was added.
		 */
		public final Builder withUserHomeReesidentConditions() {
			return withConditionMiningEquipment(UserHomeResidentConditions::new,
					new UserHomeLicenseAcquisitionService());
		}

		/**
		 * The mining function and the acquirer are added together, so the conditions and acquirers
		 * lists grow in step.
		 */
		public final Builder withConditionMiningEquipment(
				Function<MiningEquipment, MinedConditions> equpment,
				LicenseAcquisitionService acquirer) {
			this.conditions.add(equpment);
			this.acquirers.add(acquirer);
			return this;
		}

		/**
		 * The hardware assessment service gets the configuration's environment registry, which is
		 * still empty here and is filled by withServices when get() runs.
		 */
		public final Builder withHardwareEnvironment() {
			return withEnvironment(new HardwareEnvironment(), new HardwareRuntimeEnvironmentAssessmentService(),
					new BerlinProtocolExpressionParseService(), new SimpleMapExpressionEvaluationService(),
					new HardwareAssessmentService(this.configuration.environments()));
		}

		/**
		 * Wraps several evaluation types and protocols into one composite environment. Each
		 * composite service is given the matching configuration registry, whose content is present
		 * only after get(). Its assessment is the none variant keyed by the composite
		 * environment's id.
		 */
		public final Builder withMultiEnvironemnt(List<EvaluationType> environments,
				List<ExpressionProtocol> protocols) {
			MultiEnvironment multienvironment = new MultiEnvironment(environments, this.configuration.environments());
			MultiExpressionParsingService parsers = new MultiExpressionParsingService(protocols,
					this.configuration.expressionParsers());
			MultiExpressionEvaluationService evaluators = new MultiExpressionEvaluationService(protocols,
					this.configuration.expressionEvaluators());
			MultiExpressionTokenAssessmentService assessors = new MultiExpressionTokenAssessmentService(environments,
					protocols, this.configuration.expressionAssessors());
			return withEnvironment(multienvironment, new NoneRuntimeEnvironmentAssessmentService(multienvironment.id()),
					parsers, evaluators, assessors);
		}

		/**
		 * Registers one environment with its assessment, parser, evaluator and token assessor. It
		 * records the parser's protocol under the environment's evaluation type, so
		 * protocol(environment.id()) later returns parsers.id().
		 */
		public final Builder withEnvironment(RuntimeEnvironment environment,
				RuntimeEnvironmentAssessmentService assessment, ExpressionParsingService parsers,
				ExpressionEvaluationService evaluators, ExpressionTokenAssessmentService assessors) {
			this.environments.add(environment);
			this.assessments.add(assessment);
			this.parsers.add(parsers);
			this.evaluators.add(evaluators);
			this.assessors.add(assessors);
			this.protocols.put(environment.id(), parsers.id());
			return this;
		}

		@Override
		public final CordonBaseAccessCycleConfiguration get() {
			// Defaults must be added before withServices copies the lists; otherwise an empty
			// condition or environment list would reach the registries.
			installDefaults();
			return configuration.withServices(
					requirements,
					conditions,
					acquirers,
					environments,
					assessments,
					parsers,
					evaluators,
					assessors,
					protocols);
		}

		/**
		 * Each default is added only when its list is empty: supplying any mining equipment
		 * suppresses the user-home one, and supplying any environment suppresses the hardware one.
		 * Requirements get no default, so the requirements registry can be empty.
		 */
		private void installDefaults() {
			if (conditions.isEmpty()) {
				withUserHomeReesidentConditions();
			}
			if (environments.isEmpty()) {
				withHardwareEnvironment();
			}
		}

	}

	/**
	 * Package-private: instances come from the Builder, which fills them through withServices in
	 * get().
	 */
	CordonBaseAccessCycleConfiguration(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
		this.bundle = bundle;
		this.product = product;
	}

	/**
	 * The order of assignments matters where later services take earlier ones. Parsers, evaluators
	 * and token assessors must come before the emitter, hashes before acceptance, and acceptance
	 * before examinators.
	 */
	CordonBaseAccessCycleConfiguration withServices(
			List<ResolvedRequirements> requirements,
			List<Function<MiningEquipment, MinedConditions>> miningEquipment,
			List<LicenseAcquisitionService> acquirers,
			List<RuntimeEnvironment> environments,
			List<RuntimeEnvironmentAssessmentService> assessments,
			List<ExpressionParsingService> parsers,
			List<ExpressionEvaluationService> evaluators,
			List<ExpressionTokenAssessmentService> assessors,
			Map<EvaluationType, ExpressionProtocol> protocols) {
		this.requirements = new ReadOnlyRegistry<>(requirements);
		// Each mining function gets its own PersonalLicenseMiningEquipment from miningEquipment().
		// Its key-keeper, codec and transport registries are lambdas that read their fields when
		// queried, and those fields are assigned below.
		this.conditions = new ReadOnlyRegistry<>(miningEquipment.stream().map(e -> e.apply(miningEquipment())).toList());
		this.acquirers = new ReadOnlyRegistry<>(acquirers);
		this.environments = new ReadOnlyRegistry<>(environments);
		this.assessments = new ReadOnlyRegistry<>(assessments);
		this.expressionParsers = new ReadOnlyRegistry<>(parsers);
		this.expressionEvaluators = new ReadOnlyRegistry<>(evaluators);
		this.tokenAssessors = new ReadOnlyRegistry<>(assessors);
		// The builder's map is kept by reference.
		this.protocols = protocols;
		this.transports = new ReadOnlyRegistry<>(List.of(new XmiConditionTransport()));
		this.codecs = new ReadOnlyRegistry<>(List.of(new BcStreamCodec(product)));
		// bundle.get() is called here, once per withServices call, while the product stays a
		// supplier.
		this.keys = new ReadOnlyRegistry<>(List.of(new BundleKeyKeeper(product, bundle.get())));
		this.hashes = new ReadOnlyRegistry<>(new MD5Hashes());
		// The emitter takes the parser, assessor and evaluator registries assigned above.
		this.emitters = new ReadOnlyRegistry<>(List.of(new BasePermissionEmittingService(expressionParsers(),
				expressionAssessors(), expressionEvaluators())));
		this.acceptance = new BaseAgreementAcceptanceService(hashes(), product);
		this.examinators = new ReadOnlyRegistry<>(new BasePermissionsExaminationService(acceptance, product));
		// this::acquirers gives the trace service the acquisition registry as a supplier. Its
		// constructor already loads stored grants through a residence built from the configuration
		// path.
		this.forsakenGrants = new StoringGrantTraceService(product, new ConfigurationPath(), this::acquirers);
		return this;
	}

	@Override
	public final MinedConditionsRegistry conditionMiners() {
		// Like every registry accessor here, this returns a new lambda that reads the field at
		// call time rather than a snapshot.
		return () -> conditions;
	}

	@Override
	public final LicenseAcquisitionServicesRegistry acquirers() {
		return () -> acquirers;
	}

	/**
	 * Builds a new equipment on each call from the current key-keeper, codec and transport
	 * registries.
	 */
	public final MiningEquipment miningEquipment() {
		return new PersonalLicenseMiningEquipment(keyKeepers(), codecs(), transports());
	}

	@Override
	public final ResolvedRequirementsRegistry requirementResolvers() {
		return () -> requirements;
	}

	@Override
	public final StreamCodecRegistry codecs() {
		return () -> codecs;
	}

	@Override
	public final KeyKeeperRegistry keyKeepers() {
		return () -> keys;
	}

	@Override
	public final ConditionTransportRegistry transports() {
		return () -> transports;
	}

	@Override
	public final PermissionEmittersRegistry permissionEmitters() {
		return () -> emitters;
	}

	@Override
	public final ExpressionPasringRegistry expressionParsers() {
		return () -> expressionParsers;
	}

	@Override
	public final ExpressionEvaluatorsRegistry expressionEvaluators() {
		return () -> expressionEvaluators;
	}

	@Override
	public final ExpressionTokenAssessorsRegistry expressionAssessors() {
		return () -> tokenAssessors;
	}

	@Override
	public final RuntimeEnvironmentRegistry environments() {
		return () -> environments;
	}

	@Override
	public final RuntimeEnvironmentAssessmentRegistry assessments() {
		return () -> assessments;
	}

	@Override
	public final PermissionsExaminationServicesRegistry examinators() {
		return () -> examinators;
	}

	@Override
	public final HashesRegistry hashes() {
		return () -> hashes;
	}

	@Override
	public final AgreementAcceptanceService acceptance() {
		return acceptance;
	}

	@Override
	public final GrantsTraceService grantsTrace() {
		return forsakenGrants;
	}

	@Override
	public final Optional<ExpressionProtocol> protocol(EvaluationType evaluation) {
		// Empty when no environment with this evaluation type was registered through
		// withEnvironment.
		return Optional.ofNullable(protocols.get(evaluation));
	}

}
