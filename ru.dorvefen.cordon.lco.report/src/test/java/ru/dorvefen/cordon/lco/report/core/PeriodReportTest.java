/*
 * Checks report building against expected counts for packs issued within a period. PeriodReport
 * and ReportBuilder must both yield the same external counts per product, version and plan.
 * ReportPruner must drop empty plans and then products left with no plans, and Quarter must choose
 * period bounds and judge validity. Inputs are built with the Eclipse Passage licenses factory and
 * the report factory, and a stub LicenseRegistry is placed in a fresh Eclipse context. The counts
 * helper flattens each result into text keys for comparison.
 */
package ru.dorvefen.cordon.lco.report.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.api.UserRef;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.lco.report.prune.ReportBuilder;
import ru.dorvefen.cordon.lco.report.prune.ReportPruner;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

final class PeriodReportTest {

	private final LicensesFactory licenses = LicensesFactory.eINSTANCE;
	private final ReportFactory reports = ReportFactory.eINSTANCE;

	@Test
	void countsPacksOfThePeriodPerProductAndPlan() {
		LicensePlan basic = plan("basic"); //$NON-NLS-1$
		basic.getPersonal().add(pack("A", "1.0", "2026-02-01T10:00:00Z")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		basic.getPersonal().add(pack("A", "1.0", "2026-03-31T00:00:00Z")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		basic.getPersonal().add(pack("B", "2.0", "2026-01-01T00:00:00Z")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		basic.getPersonal().add(pack("A", "1.0", "2025-12-31T23:59:59Z")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		LicensePlan pro = plan("pro"); //$NON-NLS-1$
		pro.getPersonal().add(pack("A", "1.0", "2026-03-31T00:00:01Z")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IEclipseContext context = context(basic, pro);
		Period period = period("2026-01-01T00:00:00Z", "2026-03-31T00:00:00Z"); //$NON-NLS-1$ //$NON-NLS-2$

		// Both bounds are inclusive in this expectation: the A pack at 2026-03-31T00:00:00Z and
		// the B pack at 2026-01-01T00:00:00Z count, while the 2025-12-31 pack and pro's pack one
		// second after the end do not. That gives A 1.0 basic 2 and B 2.0 basic 1, and pro gets no
		// key at all rather than a 0 entry.
		Map<String, Integer> expected = Map.of("A 1.0 basic", 2, "B 2.0 basic", 1); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(expected, counts(new PeriodReport(context).forPeriod(period)));
		assertEquals(expected, counts(new ReportBuilder(context, period).build()));
	}

	@Test
	void prunesPlansWithoutLicencesAndProductsWithoutPlans() {
		IssuedLicensesReport report = reports.createIssuedLicensesReport();
		Product used = product(report, "A"); //$NON-NLS-1$
		plan(used, "empty", 0, 0); //$NON-NLS-1$
		plan(used, "internal", 1, 0); //$NON-NLS-1$
		plan(product(report, "B"), "empty", 0, 0); //$NON-NLS-1$ //$NON-NLS-2$

		// The internal plan survives with external 0 because it has one internal license; product
		// B disappears because its only plan is empty.
		assertEquals(Map.of("A 1.0 internal", 0), counts(new ReportPruner().prune(report))); //$NON-NLS-1$
	}

	@Test
	void quarterIsTheLastFinishedOneOfWholeDays() {
		// A date of 2026-02-10 expects the fourth quarter of 2025, ending at the last millisecond
		// of December 31.
		Period winter = new Quarter(ZonedDateTime.parse("2026-02-10T12:00:00Z")).period(); //$NON-NLS-1$
		assertEquals(date("2025-10-01T00:00:00Z"), winter.getFrom()); //$NON-NLS-1$
		assertEquals(date("2025-12-31T23:59:59.999Z"), winter.getTo()); //$NON-NLS-1$
		// 2026-03-26 lies in the same quarter as 2026-02-10 yet expects a period starting
		// 2026-01-01, so the result depends on where in the quarter the date falls.
		Period spring = new Quarter(ZonedDateTime.parse("2026-03-26T12:00:00Z")).period(); //$NON-NLS-1$
		assertEquals(date("2026-01-01T00:00:00Z"), spring.getFrom()); //$NON-NLS-1$
	}

	@Test
	void periodEndingBeforeItStartsIsInvalid() {
		Quarter quarter = new Quarter(ZonedDateTime.now(ZoneOffset.UTC));
		// Moving to one millisecond before from affects valid() only if period() returns the same
		// Period on each call, which this test relies on.
		quarter.period().setTo(new Date(quarter.period().getFrom().getTime() - 1));
		assertFalse(quarter.valid());
	}

	private Map<String, Integer> counts(IssuedLicensesReport report) {
		// TreeMap keeps the keys sorted, and assertEquals against a Map.of still compares by
		// contents only.
		Map<String, Integer> counts = new TreeMap<>();
		for (Product product : report.getProducts()) {
			for (Plan plan : product.getPlans()) {
				// The key joins identifier, version and plan id with spaces, and the value is the
				// external count only. A repeated key keeps the last plan's count, and every plan
				// must have its licenses set.
				counts.put(product.getIdentifier() + ' ' + product.getVersion() + ' ' + plan.getIdentifier(),
						plan.getLicenses().getExternal());
			}
		}
		return counts;
	}

	private IEclipseContext context(LicensePlan... plans) {
		IEclipseContext context = EclipseContextFactory.create();
		// The anonymous registry serves exactly the given plans; plan(id) returns empty when no
		// identifier matches.
		context.set(LicenseRegistry.class, new LicenseRegistry() {

			@Override
			public Collection<LicensePlan> plans() {
				// List.of rejects null elements, so every plan passed in must be non-null.
				return List.of(plans);
			}

			@Override
			public Optional<LicensePlan> plan(String id) {
				return plans().stream().filter(p -> p.getIdentifier().equals(id)).findAny();
			}
		});
		return context;
	}

	private LicensePlan plan(String id) {
		// Every plan gets the same single feature, identifier feature at version 1.0, so plans
		// differ only by identifier and packs.
		LicensePlan plan = licenses.createLicensePlan();
		plan.setIdentifier(id);
		VersionMatch match = licenses.createVersionMatch();
		match.setVersion("1.0"); //$NON-NLS-1$
		FeatureRef ref = licenses.createFeatureRef();
		ref.setIdentifier("feature"); //$NON-NLS-1$
		ref.setVersionMatch(match);
		LicensePlanFeature feature = licenses.createLicensePlanFeature();
		feature.setFeature(ref);
		plan.getFeatures().add(feature);
		return plan;
	}

	private PersonalLicensePack pack(String product, String version, String issued) {
		ProductRef ref = licenses.createProductRef();
		ref.setIdentifier(product);
		ref.setVersion(version);
		UserRef user = licenses.createUserRef();
		user.setIdentifier("user@example.com"); //$NON-NLS-1$
		PersonalLicenseRequisites requisites = licenses.createPersonalLicenseRequisites();
		requisites.setProduct(ref);
		requisites.setUser(user);
		// The issue date is the only per-pack value the first test varies to place packs inside or
		// outside the period.
		requisites.setIssueDate(date(issued));
		PersonalLicensePack pack = licenses.createPersonalLicensePack();
		pack.setLicense(requisites);
		return pack;
	}

	private Period period(String from, String to) {
		Period period = reports.createPeriod();
		period.setFrom(date(from));
		period.setTo(date(to));
		return period;
	}

	private Product product(IssuedLicensesReport report, String id) {
		Product product = reports.createProduct();
		product.setIdentifier(id);
		product.setVersion("1.0"); //$NON-NLS-1$
		// Adding to the report's list makes the report contain the product; every product gets
		// version 1.0, which is why keys look like A 1.0.
		report.getProducts().add(product);
		return product;
	}

	private void plan(Product product, String id, int internal, int external) {
		// This local licenses shadows the factory field, so within this method it names the counts
		// object, not the LicensesFactory.
		IssuedLicenses licenses = reports.createIssuedLicenses();
		licenses.setInternal(internal);
		licenses.setExternal(external);
		Plan plan = reports.createPlan();
		plan.setIdentifier(id);
		plan.setLicenses(licenses);
		// Adding to plans makes the product own the plan, which in turn owns its counts.
		product.getPlans().add(plan);
	}

	private static Date date(String instant) {
		// Instant.parse needs ISO-8601 UTC text such as 2026-01-01T00:00:00Z, and Date keeps
		// milliseconds, enough for the .999 bound.
		return Date.from(Instant.parse(instant));
	}

}
