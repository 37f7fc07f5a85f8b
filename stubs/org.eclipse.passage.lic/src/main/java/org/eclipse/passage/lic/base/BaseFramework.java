// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;

public abstract class BaseFramework implements Framework {

	private LicensedProduct product;

	protected abstract LicensedProduct productRead();

	@Override
	public final synchronized LicensedProduct product() {
		if (product == null) {
			product = productRead();
		}
		return product;
	}

}
