/*
 * Holds the single licensing framework instance. Its access-cycle configuration is built once,
 * when the instance is created, from the application's product and this class's OSGi bundle.
 * Reading the product falls back to an invalid-product marker when it fails.
 */
package ru.dorvefen.cordon.lco.internal.seal;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.base.BaseFramework;
import org.eclipse.passage.lic.base.InvalidLicensedProduct;
import org.eclipse.passage.lic.equinox.LicensedApplication;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

final class LcoFramework extends BaseFramework {

	private final AccessCycleConfiguration access = new LcoAcc(this::product, this::bundle).get();

	static final Framework seal = new LcoFramework();

	private LcoFramework() {
	}

	@Override
	public AccessCycleConfiguration accessCycleConfiguration() {
		return access;
	}

	@Override
	protected final LicensedProduct productRead() {
		try {
			return new LicensedApplication().product();
		} catch (LicensingException e) {
			// A LicensingException is not passed on; callers get an invalid-product marker
			// instead.
			return new InvalidLicensedProduct();
		}
	}

	private Bundle bundle() {
		return FrameworkUtil.getBundle(getClass());
	}
}
