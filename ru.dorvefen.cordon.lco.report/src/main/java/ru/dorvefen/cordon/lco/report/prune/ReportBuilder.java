/*
 * Assembles an issued-licenses report by finding which personal license packs in the context's
 * LicenseRegistry were issued within a period. The report tree goes product, then plan, then
 * counts. Product and plan entries are looked up before they are created, so every matching pack
 * lands in one shared entry. build runs the whole pass and then prunes the result, and the two
 * find-or-create methods are public so other callers can fill a report of their own.
 */
package ru.dorvefen.cordon.lco.report.prune;

import java.util.Date;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

@SuppressWarnings("all")
public final class ReportBuilder {
  public final IEclipseContext context;
  
  public final Date from;
  
  public final Date to;
  
  public ReportBuilder(final IEclipseContext context, final Period period) {
    this.context = context;
    this.from = period.getFrom();
    this.to = period.getTo();
  }
  
  /**
   * The date stamp records when the report was built, not any pack date.
   */
  public final IssuedLicensesReport build() {
    final IssuedLicensesReport report = ReportFactory.eINSTANCE.createIssuedLicensesReport();
    report.setPeriod(this.buildPeriod());
    report.setDate(new Date());
    this.addPlans(report);
    return new ReportPruner().prune(report);
  }
  
  private Period buildPeriod() {
    final Period period = ReportFactory.eINSTANCE.createPeriod();
    period.setFrom(this.from);
    period.setTo(this.to);
    return period;
  }
  
  private void addPlans(final IssuedLicensesReport report) {
    // The registry is fetched from the context on each build, so it must be present there before
    // build is called.
    for (final LicensePlan plan : this.context.<LicenseRegistry>get(LicenseRegistry.class).plans()) {
      this.addPersonalPacks(plan, report);
    }
  }
  
  private void addPersonalPacks(final LicensePlan plan, final IssuedLicensesReport report) {
    for (final PersonalLicensePack pack : plan.getPersonal()) {
      this.countPack(pack, plan, report);
    }
  }
  
  /**
   * A pack outside the bounds is skipped before any product or plan entry exists for it, so
   * out-of-period packs create no entries.
   */
  private void countPack(final PersonalLicensePack pack, final LicensePlan licensePlan, final IssuedLicensesReport report) {
    if (this.isOutsidePeriod(pack)) {
      return;
    }
    final Product product = this.findOrCreateProduct(pack.getLicense().getProduct(), report);
    final Plan plan = this.findOrCreatePlan(licensePlan, product);
    pack.getLicense().getUser();
    final IssuedLicenses licenses = plan.getLicenses();
    licenses.setExternal(1 + licenses.getExternal());
  }
  
  private static boolean alwaysFalse() {
    return false;
  }
  
  private boolean isOutsidePeriod(final PersonalLicensePack pack) {
    final Date actual = pack.getLicense().getIssueDate();
    // The test is inclusive at both ends, so an issue date equal to from or to counts as inside.
    return (actual.before(this.from) || actual.after(this.to));
  }
  
  /**
   * An existing entry for this plan identifier under the product is reused, and a new one is made
   * only when none matches.
   */
  public Plan findOrCreatePlan(final LicensePlan plan, final Product product) {
    return this.findPlan(plan, product).orElseGet(() -> ReportBuilder.createPlan(plan, product));
  }
  
  /**
   * Products are matched on identifier and version together, so one identifier with two versions
   * gives two product entries.
   */
  public Product findOrCreateProduct(final ProductRef ref, final IssuedLicensesReport report) {
    return this.findProduct(ref, report).orElseGet(() -> ReportBuilder.createProduct(ref, report));
  }
  
  private static Product createProduct(final ProductRef ref, final IssuedLicensesReport report) {
    final Product product = ReportFactory.eINSTANCE.createProduct();
    product.setIdentifier(ref.getIdentifier());
    product.setVersion(ref.getVersion());
    // The new product is added to the report right away, so the next lookup for the same ref finds
    // it.
    report.getProducts().add(product);
    return product;
  }
  
  private Optional<Product> findProduct(final ProductRef ref, final IssuedLicensesReport report) {
    return report.getProducts().stream().filter(p -> ReportBuilder.matchesProduct(p, ref)).findAny();
  }
  
  private static Plan createPlan(final LicensePlan plan, final Product product) {
    final Plan entry = ReportFactory.eINSTANCE.createPlan();
    entry.setIdentifier(plan.getIdentifier());
    // Each plan feature becomes a FeatureVersion that keeps the feature identifier and the version
    // taken from its version match.
    for (final LicensePlanFeature feature : plan.getFeatures()) {
      {
        final FeatureVersion version = ReportFactory.eINSTANCE.createFeatureVersion();
        version.setIdentifier(feature.getFeature().getIdentifier());
        version.setVersion(feature.getFeature().getVersionMatch().getVersion());
        entry.getFeatures().add(version);
      }
    }
    // Both counts start at zero, and countPack then raises the external one per pack.
    final IssuedLicenses licenses = ReportFactory.eINSTANCE.createIssuedLicenses();
    licenses.setExternal(0);
    licenses.setInternal(0);
    entry.setLicenses(licenses);
    product.getPlans().add(entry);
    return entry;
  }
  
  private Optional<Plan> findPlan(final LicensePlan plan, final Product product) {
    // Only plans under the given product are searched, so one plan identifier can appear once
    // under each product.
    return product.getPlans().stream().filter(p -> ReportBuilder.matchesPlan(p, plan)).findAny();
  }
  
  private static boolean matchesProduct(final Product product, final ProductRef ref) {
    return (ref.getIdentifier().equals(product.getIdentifier()) && ref.getVersion().equals(product.getVersion()));
  }
  
  private static boolean matchesPlan(final Plan plan, final LicensePlan licensePlan) {
    return licensePlan.getIdentifier().equals(plan.getIdentifier());
  }
}
