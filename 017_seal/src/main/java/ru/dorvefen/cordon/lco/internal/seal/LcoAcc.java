package ru.dorvefen.cordon.lco.internal.seal;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

import ru.dorvefen.cordon.ltk.execute.CordonBaseAccessCycleConfiguration;

final class LcoAcc extends CordonBaseAccessCycleConfiguration {

	LcoAcc(Supplier<LicensedProduct> product, Supplier<Bundle> bundle) {
		// Requirements are built once, when this configuration is constructed, and are not re-read
		// on later access cycles.
		super(product, () -> FrameworkUtil.getBundle(LcoAcc.class), new LcoRequirements().get());
	}
}
