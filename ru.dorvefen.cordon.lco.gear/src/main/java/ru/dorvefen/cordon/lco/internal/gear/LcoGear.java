/*
 * Supplies the licensing operator's services from one eagerly built instance. The constructor
 * creates a hardware runtime environment, two hash services, an expression marshalling service and
 * a workspace once, and the accessors hand these same objects out. Stream codecs and editing
 * domains are built anew on each request.
 */
package ru.dorvefen.cordon.lco.internal.gear;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.api.registry.Registry;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.base.io.MD5Hashes;
import org.eclipse.passage.lic.base.registry.ReadOnlyRegistry;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.oshi.HardwareEnvironment;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.workspace.LcoWorkspace;
import ru.dorvefen.cordon.ltk.base.cypher.MD5R2Hashes;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingService;
import ru.dorvefen.etc.emf.edit.domain.EtcEditingDomain;

final class LcoGear implements OperatorGear {
	/**
	 * Created when the class initializes, and the private constructor allows no other instance, so
	 * every caller shares the same registries and workspace.
	 */
	static final LcoGear gear = new LcoGear();

	private final Registry<EvaluationType, RuntimeEnvironment> environments;
	private final Registry<StringServiceId, Hashes> hashes;
	private final Registry<ExpressionProtocol, ExpressionMarshallingService> marshallers;
	private final OperatorWorkspace workspace;

	private LcoGear() {
		environments = new ReadOnlyRegistry<>(Arrays.asList(new HardwareEnvironment()));
		hashes = new ReadOnlyRegistry<>(new MD5Hashes(), new MD5R2Hashes());
		marshallers = new ReadOnlyRegistry<>(new BerlinExpressionMarshalling());
		workspace = new LcoWorkspace();
	}

	@Override
	public Optional<StreamCodec> codec(LicensedProduct product) {
		// A null product fails here at once with a NullPointerException, so the returned Optional
		// is never empty.
		Objects.requireNonNull(product, "LcoGear::codec -> product"); //$NON-NLS-1$
		// A new codec is built on every call, and its supplier always yields the product captured
		// here.
		return Optional.of(new BcStreamCodec(() -> {
			return product;
		}));
	}

	@Override
	public RuntimeEnvironmentRegistry environments() {
		// Each call returns a new registry view, but every view exposes the single registry built
		// in the constructor.
		return () -> {
			return environments;
		};
	}

	@Override
	public OperatorWorkspace workspace() {
		return workspace;
	}

	@Override
	public HashesRegistry hashes() {
		return () -> hashes;
	}

	@Override
	public ExpressionMarshallingRegistry authExpressionMarshappers() {
		return () -> marshallers;
	}

	@Override
	public EditingDomainSource editingDomainSource() {
		// Each use of the returned source builds a fresh editing domain with its own command
		// stack, so domains never share undo history.
		return () -> new EtcEditingDomain(
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), new BasicCommandStack());
	}

}
