package ru.dorvefen.cordon.lco.report.prune;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;

/**
 * Removes every plan whose internal and external counts are both zero, then every product left
 * with no plans. The report passed in is changed in place and returned.
 */
@SuppressWarnings("all")
public final class ReportPruner implements Function<IssuedLicensesReport, IssuedLicensesReport> {
  public final IssuedLicensesReport prune(final IssuedLicensesReport report) {
    this.pruneProducts(report);
    return report;
  }
  
  private void pruneProducts(final IssuedLicensesReport it) {
    final Consumer<Product> _function = (Product product) -> {
      this.prunePlans(product);
    };
    // Plans go first, so a product whose plans were all unused is empty by the time the product
    // filter runs.
    it.getProducts().forEach(_function);
    final Predicate<Product> _function_1 = (Product it_1) -> {
      return this.hasNoPlans(it_1);
    };
    // The matches are collected into a separate list before removal, so the product list is not
    // changed while it is being streamed.
    final List<Product> unused = it.getProducts().stream().<Product>filter(_function_1).toList();
    it.getProducts().removeAll(unused);
  }
  
  private void prunePlans(final Product it) {
    final Predicate<Plan> _function = (Plan it_1) -> {
      return this.isUnused(it_1);
    };
    final List<Plan> unused = it.getPlans().stream().<Plan>filter(_function).toList();
    it.getPlans().removeAll(unused);
  }
  
  private boolean isUnused(final Plan it) {
    // A plan counts as used if either count is non-zero.
    return (it.getLicenses().getInternal() == 0 && it.getLicenses().getExternal() == 0);
  }
  
  private boolean hasNoPlans(final Product it) {
    return it.getPlans().isEmpty();
  }
  
  @Override
  public final IssuedLicensesReport apply(final IssuedLicensesReport p) {
    return this.prune(p);
  }
}
