package ru.dorvefen.cordon.lco.api;

import java.util.Optional;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.StreamCodec;

import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;

/**
 * The operator's shared equipment: the workspace, hashes, codecs, runtime environments and
 * expression marshallers.
 */
public interface OperatorGear {

	OperatorWorkspace workspace();

	HashesRegistry hashes();

	/**
	 * The result is optional, so callers must handle a product without a codec.
	 */
	Optional<StreamCodec> codec(LicensedProduct product);

	RuntimeEnvironmentRegistry environments();

	ExpressionMarshallingRegistry authExpressionMarshappers();

	EditingDomainSource editingDomainSource();

	/**
	 * Gives a new editing domain on each call.
	 */
	interface EditingDomainSource {

		EditingDomain create();

	}

}
