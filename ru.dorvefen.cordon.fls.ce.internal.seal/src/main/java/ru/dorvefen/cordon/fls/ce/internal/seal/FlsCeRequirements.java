/*
 * Builds the requirement set for this product: one warn-level requirement giving the product id,
 * display name, version and an end-user agreement text shipped inside this bundle.
 */
package ru.dorvefen.cordon.fls.ce.internal.seal;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.requirements.ResolvedRequirements;
import org.eclipse.passage.lic.equinox.requirements.BundleResidentAgreement;
import org.osgi.framework.FrameworkUtil;

import ru.dorvefen.cordon.ltk.base.requirements.DorveFenRequirements;

final class FlsCeRequirements implements Supplier<ResolvedRequirements> {

	@Override
	public ResolvedRequirements get() {
		return new DorveFenRequirements.Builder().withWarnRequirement(new DorveFenRequirements.Descriptor(
				"cordon.fls.ce.product", "DorveFen Floating License Server Communit Edition", "3.1.0", license(),
				"Fls CE 3.1.0 licensing requirements set")).get();
	}

	/**
	 * The agreement is resolved as a resource of the bundle that contains this class, at a fixed
	 * relative path.
	 */
	private BundleResidentAgreement license() {
		return new BundleResidentAgreement(FrameworkUtil.getBundle(FlsCeRequirements.class),
				"licenses/DorveFen-Cordon-FLS-CE-EULA.txt"); //$NON-NLS-1$
	}

}
