/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.internal.licenses.model;

import java.util.function.Supplier;

import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

/**
 * A pack whose requisites already hold the product, user and validity parts to be filled in.
 */
public final class EmptyPersonalLicensePack implements Supplier<PersonalLicensePack> {

	@Override
	public PersonalLicensePack get() {
		LicensesFactory factory = LicensesFactory.eINSTANCE;
		PersonalLicenseRequisites license = factory.createPersonalLicenseRequisites();
		license.setProduct(factory.createProductRef());
		license.setUser(factory.createUserRef());
		license.setValid(factory.createValidityPeriodClosed());
		PersonalLicensePack pack = factory.createPersonalLicensePack();
		pack.setLicense(license);
		return pack;
	}

}
