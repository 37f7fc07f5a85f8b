/*
 * Checks that ReportSaver writes a report to the given path with the lir extension added. The file
 * must load back with the report as the first root and a checksum object as the second, whose
 * value equals the checksum computed again over the loaded report. The report built by report()
 * has one product with one plan holding two external licenses, so nested content is checked after
 * the round trip.
 */
package ru.dorvefen.cordon.lco.report.internal.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.report.model.api.IssuedLicenses;
import ru.dorvefen.cordon.lco.report.model.api.IssuedLicensesReport;
import ru.dorvefen.cordon.lco.report.model.api.Period;
import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportFactory;
import ru.dorvefen.cordon.lco.report.model.util.ReportResourceFactoryImpl;
import ru.dorvefen.etc.signature.model.meta.SignaturePackage;
import ru.dorvefen.etc.signature.model.util.EObjectChecksum;

final class ReportSaverTest {

	@Test
	void savedReportLoadsBackWithItsChecksum(@TempDir Path folder) throws Exception {
		// The path given has no extension and the saver adds .lir, as the next assert checks;
		// orElseThrow fails the test if save returns an empty Optional.
		File saved = new ReportSaver(report(), folder.resolve("LIR_01-10-2026_31-12-2026").toFile()).save() //$NON-NLS-1$
				.orElseThrow();
		assertEquals("LIR_01-10-2026_31-12-2026.lir", saved.getName()); //$NON-NLS-1$

		List<EObject> contents = load(saved).getContents();
		IssuedLicensesReport loaded = (IssuedLicensesReport) contents.get(0);
		Plan plan = loaded.getProducts().get(0).getPlans().get(0);
		assertEquals("basic", plan.getIdentifier()); //$NON-NLS-1$
		assertEquals(2, plan.getLicenses().getExternal());
		EObject checksum = contents.get(1);
		// The checksum's class is compared by identity, because each EClass is a single instance
		// in its package.
		assertSame(SignaturePackage.CHECKSUM, checksum.eClass());
		// The checksum is computed again over the loaded report, not the one in memory, so equal
		// values show that the stored checksum matches the content read back.
		assertEquals(new EObjectChecksum().apply(loaded).eGet(SignaturePackage.CHECKSUM__VALUE),
				checksum.eGet(SignaturePackage.CHECKSUM__VALUE));
	}

	private Resource load(File file) {
		ResourceSetImpl set = new ResourceSetImpl();
		// The factory is registered in this resource set only, not globally, so the lir extension
		// maps to the report model only here.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("lir", new ReportResourceFactoryImpl()); //$NON-NLS-1$
		return set.getResource(URI.createFileURI(file.getAbsolutePath()), true);
	}

	private IssuedLicensesReport report() {
		ReportFactory factory = ReportFactory.eINSTANCE;
		Period period = factory.createPeriod();
		period.setFrom(new Date(1_790_000_000_000L));
		period.setTo(new Date(1_798_000_000_000L));
		IssuedLicenses licenses = factory.createIssuedLicenses();
		licenses.setExternal(2);
		Plan plan = factory.createPlan();
		plan.setIdentifier("basic"); //$NON-NLS-1$
		plan.setLicenses(licenses);
		Product product = factory.createProduct();
		product.setIdentifier("product"); //$NON-NLS-1$
		product.setVersion("1.0"); //$NON-NLS-1$
		product.getPlans().add(plan);
		IssuedLicensesReport report = factory.createIssuedLicensesReport();
		report.setPeriod(period);
		// The report date is the current time, while the period uses fixed instants.
		report.setDate(new Date());
		report.getProducts().add(product);
		return report;
	}

}
