package ru.dorvefen.cordon.lco.report.core;

import java.util.Collection;
import java.util.Date;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.common.util.EList;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;

import ru.dorvefen.cordon.lco.report.prune.ReportBuilder;
import ru.dorvefen.cordon.lco.report.prune.ReportPruner;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

/**
 * Same counting as ReportBuilder.build, written out in line. Product and plan lookup still goes
 * through the builder.
 */
@SuppressWarnings("all")
public final class PeriodReport {
  private IEclipseContext context;
  
  public PeriodReport(final IEclipseContext context) {
    this.context = context;
  }
  
  /**
   * The period bounds come from the builder, which copied them at construction time.
   */
  public final IssuedLicensesReport forPeriod(final Period period) {
    final ReportBuilder builder = new ReportBuilder(this.context, period);
    final IssuedLicensesReport report = ReportFactory.eINSTANCE.createIssuedLicensesReport();
    final Period rep = ReportFactory.eINSTANCE.createPeriod();
    rep.setFrom(builder.from);
    rep.setTo(builder.to);
    report.setPeriod(rep);
    Date date = new Date();
    report.setDate(date);
    LicenseRegistry _get = builder.context.<LicenseRegistry>get(LicenseRegistry.class);
    Collection<LicensePlan> _plans = _get.plans();
    for (final LicensePlan plan : _plans) {
      EList<PersonalLicensePack> _personal = plan.getPersonal();
      for (final PersonalLicensePack pack : _personal) {
        {
          final Date actual = pack.getLicense().getIssueDate();
          boolean _or = false;
          // A date before from is skipped without checking the upper bound. Both bounds are
          // inclusive, as in ReportBuilder.
          boolean _before = actual.before(builder.from);
          if (_before) {
            _or = true;
          } else {
            boolean _after = actual.after(builder.to);
            _or = _after;
          }
          if (_or) {
            continue;
          }
          ProductRef _product = pack.getLicense().getProduct();
          // Lookups create entries in this report, not in one built by the builder, so the
          // builder's own state is never touched.
          final Product product = builder.findOrCreateProduct(_product, report);
          final Plan rec = builder.findOrCreatePlan(plan, product);
          pack.getLicense().getUser();
          IssuedLicenses _licenses = rec.getLicenses();
          int _external = _licenses.getExternal();
          int _plus = (1 + _external);
          _licenses.setExternal(_plus);
        }
      }
    }
    final ReportPruner pruner = new ReportPruner();
    // Pruning removes products and plans that stayed at zero.
    return pruner.prune(report);
  }
}
