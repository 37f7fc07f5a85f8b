/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.described;

import java.util.Date;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;

/**
 * Plain text of a personal pack, one line per requisite and per feature grant; parts not filled yet
 * are left blank.
 */
public final class DescribedPersonalLicense implements Supplier<String> {

	private final PersonalLicensePack pack;

	public DescribedPersonalLicense(PersonalLicensePack pack) {
		this.pack = pack;
	}

	@Override
	public String get() {
		StringBuilder out = new StringBuilder();
		Optional<PersonalLicenseRequisites> license = Optional.ofNullable(pack.getLicense());
		line(out, "License", license.map(PersonalLicenseRequisites::getIdentifier)); //$NON-NLS-1$
		line(out, "Plan", license.map(PersonalLicenseRequisites::getPlan)); //$NON-NLS-1$
		line(out, "Issued", license.map(PersonalLicenseRequisites::getIssueDate).map(Date::toString)); //$NON-NLS-1$
		line(out, "Product", license.map(PersonalLicenseRequisites::getProduct) //$NON-NLS-1$
				.map(p -> p.getIdentifier() + ' ' + p.getVersion()));
		line(out, "User", license.map(PersonalLicenseRequisites::getUser) //$NON-NLS-1$
				.map(u -> u.getIdentifier() + " (" + u.getName() + ')')); //$NON-NLS-1$
		line(out, "Valid", license.map(PersonalLicenseRequisites::getValid).map(this::period)); //$NON-NLS-1$
		for (FeatureGrant grant : pack.getFeatures()) {
			line(out, "Feature", Optional.ofNullable(grant.getFeature()).map(f -> f.getIdentifier() + ' ' //$NON-NLS-1$
					+ Optional.ofNullable(f.getVersionMatch()).map(v -> v.getVersion() + ' ' + v.getRule()).orElse("") //$NON-NLS-1$
					+ ", capacity " + grant.getCapacity() //$NON-NLS-1$
					+ Optional.ofNullable(grant.getValid()).map(this::period).map(p -> ", " + p).orElse(""))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return out.toString();
	}

	private String period(ValidityPeriodClosed period) {
		return period.getFrom() + " - " + period.getUntil(); //$NON-NLS-1$
	}

	private void line(StringBuilder out, String title, Optional<String> value) {
		out.append(title).append(": ").append(value.orElse("")).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
