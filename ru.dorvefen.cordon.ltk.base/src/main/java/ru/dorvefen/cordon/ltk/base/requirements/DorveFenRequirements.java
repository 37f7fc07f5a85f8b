/*
 * Turns descriptors grouped by restriction level into licensing requirements for the Eclipse
 * Passage framework. A caller fills the nested Builder with descriptors at info, warning, error or
 * fatal level and calls get(). Then all() maps each descriptor to a BaseRequirement. That
 * requirement carries the feature with the prefixed id from Note, the descriptor's agreements and
 * source, and the level of the list the descriptor sat in. Requirements come out grouped as info,
 * warning, error, fatal, each group in insertion order.
 */
package ru.dorvefen.cordon.ltk.base.requirements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.api.requirements.Feature;
import org.eclipse.passage.lic.api.requirements.Requirement;
import org.eclipse.passage.lic.api.requirements.ResolvedRequirements;
import org.eclipse.passage.lic.api.restrictions.RestrictionLevel;
import org.eclipse.passage.lic.base.BaseFeatureIdentifier;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;
import org.eclipse.passage.lic.base.requirements.BaseFeature;
import org.eclipse.passage.lic.base.requirements.BaseRequirement;

public final class DorveFenRequirements implements ResolvedRequirements {

	/**
	 * Prefixes a bare id with "ru.dorvefen.", so the id "core" becomes "ru.dorvefen.core".
	 */
	public record Note(String id) {

		public final String dorvefenId() {
			return "ru.dorvefen." + this.id;
		}

	}

	/**
	 * Describes one feature to require: lics are the agreements attached to its requirement, and
	 * source is passed to the requirement unchanged.
	 */
	public record Descriptor(String id, String name, String version, List<ResolvedAgreement> lics, String source) {

		/**
		 * Wraps a single agreement with List.of, which rejects a null agreement with a
		 * NullPointerException.
		 */
		public Descriptor(String id, String name, String version, ResolvedAgreement agreement, String source) {
			this(id, name, version, List.of(agreement), source);
		}

		/**
		 * For a feature that needs no agreement; its requirement then carries an empty agreement
		 * list.
		 */
		public Descriptor(String id, String name, String version, String source) {
			this(id, name, version, Collections.emptyList(), source);
		}

		public final String dorvefenId() {
			return new Note(this.id).dorvefenId();
		}

		/**
		 * The feature identifier is the prefixed id, not the raw one. The provider is always
		 * "DorveFen".
		 */
		public final Feature feature() {
			return new BaseFeature(new BaseFeatureIdentifier(this.dorvefenId()), this.version(), this.name(),
					this.provider());
		}

		private String provider() {
			return "DorveFen";
		}
	}

	/**
	 * Each with-method appends to the list for its level and returns the same builder, so calls
	 * chain. A descriptor added twice yields two requirements.
	 */
	public static final class Builder implements Supplier<ResolvedRequirements> {

		private final List<Descriptor> infos = new ArrayList<>();
		private final List<Descriptor> warns = new ArrayList<>();
		private final List<Descriptor> errors = new ArrayList<>();
		private final List<Descriptor> fatals = new ArrayList<>();

		public final Builder withInfoRequirement(Descriptor descriptor) {
			this.infos.add(descriptor);
			return this;
		}

		public final Builder withWarnRequirement(Descriptor descriptor) {
			this.warns.add(descriptor);
			return this;
		}

		public final Builder withErrorRequirement(Descriptor descriptor) {
			this.errors.add(descriptor);
			return this;
		}

		public final Builder withFatalRequirement(Descriptor descriptor) {
			this.fatals.add(descriptor);
			return this;
		}

		@Override
		public final ResolvedRequirements get() {
			// The builder's own lists are handed over without copying, so descriptors added after
			// get() also show up in the built requirements.
			return new DorveFenRequirements(this.infos, this.warns, this.errors, this.fatals);
		}

	}

	private final List<Descriptor> warns;
	private final List<Descriptor> errors;
	private final List<Descriptor> fatals;
	private final List<Descriptor> infos;

	DorveFenRequirements(List<Descriptor> infos, List<Descriptor> warns, List<Descriptor> errors,
			List<Descriptor> fatals) {
		this.infos = infos;
		this.warns = warns;
		this.errors = errors;
		this.fatals = fatals;
	}

	@Override
	public final StringServiceId id() {
		// A constant id, the same for every instance, under which this supplier is identified.
		return new StringServiceId("dorvefen-requirements-supplier");//$NON-NLS-1$
	}

	@Override
	public final ServiceInvocationResult<Collection<Requirement>> all() {
		return new BaseServiceInvocationResult<>(this.requirements());
	}

	/**
	 * Concatenates the four level streams in a fixed order, and toList gives an unmodifiable
	 * result. Example: one warn and one fatal descriptor give two requirements, with the warning
	 * first.
	 */
	private List<Requirement> requirements() {
		return List.of(this.requirements(this.infos, new RestrictionLevel.Info()),
				this.requirements(this.warns, new RestrictionLevel.Warning()),
				this.requirements(this.errors, new RestrictionLevel.Error()),
				this.requirements(this.fatals, new RestrictionLevel.Fatal())).stream().flatMap(Function.identity())
				.toList();
	}

	private Stream<Requirement> requirements(List<Descriptor> list, RestrictionLevel level) {
		return list.stream().map(descriptor -> requirement(descriptor, level));
	}

	/**
	 * The level comes from the list the descriptor was taken from, not from the descriptor itself.
	 */
	private Requirement requirement(Descriptor descriptor, RestrictionLevel level) {
		return new BaseRequirement(descriptor.feature(), level, descriptor.lics(), descriptor.source());
	}

}
