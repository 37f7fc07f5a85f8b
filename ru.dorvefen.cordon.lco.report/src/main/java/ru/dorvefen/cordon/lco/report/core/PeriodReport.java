/*
 * Builds an issued-licenses report for one period by counting the personal license packs issued
 * inside it. A ReportBuilder holds the context and the period bounds, and also supplies the
 * product and plan lookups that fill the report as packs are counted. Every plan in the context's
 * LicenseRegistry is walked pack by pack, and the finished report is pruned before it is returned.
 */
package ru.dorvefen.cordon.lco.report.core;

import java.util.Date;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

import ru.dorvefen.cordon.lco.report.prune.ReportBuilder;
import ru.dorvefen.cordon.lco.report.prune.ReportPruner;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

@SuppressWarnings("all")
public final class PeriodReport {
  private IEclipseContext context;
  
  public PeriodReport(final IEclipseContext context) {
    this.context = context;
  }
  
  public final IssuedLicensesReport forPeriod(final Period period) {
    final ReportBuilder builder = new ReportBuilder(this.context, period);
    final IssuedLicensesReport report = ReportFactory.eINSTANCE.createIssuedLicensesReport();
    // The report gets its own Period object that carries the same bounds as the builder.
    final Period rep = ReportFactory.eINSTANCE.createPeriod();
    rep.setFrom(builder.from);
    rep.setTo(builder.to);
    report.setPeriod(rep);
    report.setDate(new Date());
    for (final LicensePlan plan : builder.context.<LicenseRegistry>get(LicenseRegistry.class).plans()) {
      for (final PersonalLicensePack pack : plan.getPersonal()) {
        {
          final Date actual = pack.getLicense().getIssueDate();
          // Both bounds are inclusive, so a pack issued exactly at the builder's from or to
          // instant is still counted.
          if (actual.before(builder.from) || actual.after(builder.to)) {
            continue;
          }
          final Product product = builder.findOrCreateProduct(pack.getLicense().getProduct(), report);
          final Plan rec = builder.findOrCreatePlan(plan, product);
          pack.getLicense().getUser();
          final IssuedLicenses licenses = rec.getLicenses();
          // Each in-period pack adds one to the external count of its product and plan entry, so
          // three such packs under one plan give 3.
          licenses.setExternal(1 + licenses.getExternal());
        }
      }
    }
    // Pruning removes plan entries whose counts stayed at zero and products left with no plans.
    return new ReportPruner().prune(report);
  }
}
