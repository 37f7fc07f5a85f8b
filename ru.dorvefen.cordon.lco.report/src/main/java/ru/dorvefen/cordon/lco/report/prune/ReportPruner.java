/*
 * Removes empty entries from a report in place and returns the same report instance. Plan entries
 * with both counts at zero are dropped first, and then any product left with no plans is dropped.
 */
package ru.dorvefen.cordon.lco.report.prune;

import java.util.List;
import java.util.function.Function;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;

@SuppressWarnings("all")
public final class ReportPruner implements Function<IssuedLicensesReport, IssuedLicensesReport> {
  public final IssuedLicensesReport prune(final IssuedLicensesReport report) {
    this.pruneProducts(report);
    return report;
  }
  
  private void pruneProducts(final IssuedLicensesReport report) {
    // Plans are pruned before products are checked, so a product whose plans were all removed is
    // dropped in the same call.
    report.getProducts().forEach(product -> this.prunePlans(product));
    // The matches are collected into a list before removeAll, so the product list is not changed
    // while it is being streamed.
    final List<Product> unused = report.getProducts().stream().filter(product -> this.hasNoPlans(product)).toList();
    report.getProducts().removeAll(unused);
  }
  
  private void prunePlans(final Product product) {
    final List<Plan> unused = product.getPlans().stream().filter(plan -> this.isUnused(plan)).toList();
    product.getPlans().removeAll(unused);
  }
  
  private boolean isUnused(final Plan plan) {
    return (plan.getLicenses().getInternal() == 0 && plan.getLicenses().getExternal() == 0);
  }
  
  private boolean hasNoPlans(final Product product) {
    return product.getPlans().isEmpty();
  }
  
  @Override
  public final IssuedLicensesReport apply(final IssuedLicensesReport report) {
    return this.prune(report);
  }
}
