// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.licenses.model.transport;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.EvaluationType;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.Condition;
import org.eclipse.passage.lic.api.conditions.ConditionPack;
import org.eclipse.passage.lic.api.conditions.VersionRule;
import org.eclipse.passage.lic.api.conditions.mining.ConditionTransport;
import org.eclipse.passage.lic.api.conditions.mining.ContentType;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.internal.emf.EObjectFromBytes;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ValidityPeriodClosed;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

/**
 * Reads a personal licence pack (XMI): a condition per feature grant, valid for the grant's period
 * (else the licence's), on the environment its authentication instructions describe.
 */
public final class XmiConditionTransport implements ConditionTransport {

	@Override
	public ContentType id() {
		return new ContentType.Xml();
	}

	@Override
	public ConditionPack read(InputStream input, String origin) throws LicensingException {
		PersonalLicensePack pack;
		try {
			pack = (PersonalLicensePack) new EObjectFromBytes(input.readAllBytes(),
					LicensesPackage.eINSTANCE.getPersonalLicensePack()).get();
		} catch (IOException e) {
			throw new LicensingException(String.format("Licence %s is not read", origin), e); //$NON-NLS-1$
		}
		PersonalLicenseRequisites license = pack.getLicense();
		if (license == null || license.getProduct() == null) {
			throw new LicensingException(String.format("Licence %s names no product", origin)); //$NON-NLS-1$
		}
		List<Condition> conditions = new ArrayList<>();
		for (int i = 0; i < pack.getFeatures().size(); i++) {
			conditions.add(condition(license, pack.getFeatures().get(i), i, origin));
		}
		return new ConditionPack(
				new BaseLicensedProduct(license.getProduct().getIdentifier(), license.getProduct().getVersion()), origin,
				conditions);
	}

	private Condition condition(PersonalLicenseRequisites license, FeatureGrant grant, int index, String origin)
			throws LicensingException {
		if (grant.getFeature() == null || grant.getFeature().getVersionMatch() == null
				|| grant.getAuthentication() == null || grant.getAuthentication().getType() == null
				|| grant.getAuthentication().getExpression() == null) {
			throw new LicensingException(String.format("Grant %d of licence %s is incomplete", index, origin)); //$NON-NLS-1$
		}
		Optional<ValidityPeriodClosed> valid = Optional.ofNullable(grant.getValid())
				.or(() -> Optional.ofNullable(license.getValid()));
		return new Condition(license.getIdentifier() + '#' + index, //
				grant.getFeature().getIdentifier(), //
				grant.getFeature().getVersionMatch().getVersion(), //
				VersionRule.of(grant.getFeature().getVersionMatch().getRule()), //
				valid.map(ValidityPeriodClosed::getFrom).map(this::zoned).orElse(null), //
				valid.map(ValidityPeriodClosed::getUntil).map(this::zoned).orElse(null), //
				new EvaluationType.Of(grant.getAuthentication().getType()), //
				grant.getAuthentication().getExpression());
	}

	private ZonedDateTime zoned(Date date) {
		return ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}

}
