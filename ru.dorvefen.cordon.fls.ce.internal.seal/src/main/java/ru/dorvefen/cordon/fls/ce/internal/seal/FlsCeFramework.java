/*
 * Provides the shared licensing framework. A single static instance builds its access-cycle
 * configuration once. The product it reports is read from the running application, falling back to
 * an invalid-product marker when that read throws.
 */
package ru.dorvefen.cordon.fls.ce.internal.seal;

import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.base.BaseFramework;
import org.eclipse.passage.lic.base.InvalidLicensedProduct;
import org.eclipse.passage.lic.equinox.LicensedApplication;

public class FlsCeFramework extends BaseFramework {

	static final Framework instance = new FlsCeFramework();

	private final AccessCycleConfiguration configuration;

	public FlsCeFramework() {
		// The lambda defers the call to super.product() until the configuration asks for it,
		// instead of making it during construction.
		this.configuration = new FlsCeAccessCycleConfiguration(() -> FlsCeFramework.super.product());
	}

	@Override
	protected final LicensedProduct productRead() {
		try {
			return new LicensedApplication().product();
		} catch (LicensingException e) {
			return new InvalidLicensedProduct();
		}
	}

	@Override
	public AccessCycleConfiguration accessCycleConfiguration() {
		return configuration;
	}
}
