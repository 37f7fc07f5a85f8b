/*
 * Assembles the resolved licensing requirements: a fatal requirement for the product at its
 * current release, tied to an agreement text in this bundle, followed by the warning and error
 * requirements from LcoLicensingRequirements.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.requirements.ResolvedRequirements;
import org.eclipse.passage.lic.equinox.requirements.BundleResidentAgreement;
import org.osgi.framework.FrameworkUtil;

import ru.dorvefen.cordon.lco.api.LcoLicensingRequirements;
import ru.dorvefen.cordon.lco.api.LcoRelease;
import ru.dorvefen.cordon.ltk.base.requirements.DorveFenRequirements;

final class LcoRequirements implements Supplier<ResolvedRequirements> {

	@Override
	public ResolvedRequirements get() {
		// The release is read twice, once as the requirement version and once inside the
		// description text.
		DorveFenRequirements.Builder builder = new DorveFenRequirements.Builder()
				.withFatalRequirement(new DorveFenRequirements.Descriptor(
						"cordon.lco.product",
						"Acme Cordon License Control Operator", new LcoRelease().get(),
						license(),
						String.format("LCO %s licensing requirements set", new LcoRelease().get())));
		LcoLicensingRequirements issuing = new LcoLicensingRequirements();
		issuing.warns().forEach(builder::withWarnRequirement);
		issuing.errors().forEach(builder::withErrorRequirement);
		return builder.get();
	}

	private BundleResidentAgreement license() {
		// The agreement path is resolved within the bundle that holds this class.
		return new BundleResidentAgreement(FrameworkUtil.getBundle(LcoRequirements.class),
				"licenses/DorveFen-Cordon-LCO-EULA.txt");
	}

}
