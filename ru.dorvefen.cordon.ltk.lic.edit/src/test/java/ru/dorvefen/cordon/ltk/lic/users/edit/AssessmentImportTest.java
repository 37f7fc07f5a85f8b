/*
 * Checks that importing the same assessment report twice into a user's host merges into the
 * existing model instead of duplicating it, and that each import undoes as one command. The user,
 * environment and host live in a users resource inside the editing domain's resource set. Each
 * report is saved to a file and loaded back before it is handed to AssessmentImport. After both
 * imports the host keeps one characteristic and one assessment with both reported dates, and two
 * undos remove them in reverse order.
 */
package ru.dorvefen.cordon.ltk.lic.users.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.ltk.lic.users.model.api.AssessmentReport;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.UsersResourceFactoryImpl;

final class AssessmentImportTest {

	private final UsersFactory factory = UsersFactory.eINSTANCE;

	@Test
	void assessmentFileMergesIntoHostOnceAndUndoesInOneStep(@TempDir Path folder) throws IOException {
		// An empty composed factory is enough here; the domain is needed for its command stack,
		// whose undo the test drives.
		EditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
		RuntimeEnvironmentHost host = userHost(domain, folder);

		// Both reports are written to the same file name and differ only in their reported date,
		// 5000 ms and then 6000 ms.
		new AssessmentImport(host, domain).accept(reportFile(folder, new Date(5000)));
		new AssessmentImport(host, domain).accept(reportFile(folder, new Date(6000)));

		User user = (User) host.getEnvironment().eContainer();
		// The host stays the user's only host, so the import did not add a second one.
		assertEquals(List.of(host), user.getHosts());
		RuntimeEnvironmentProperty serial = host.getEnvironment().getCharacteristics().get(0);
		assertEquals(1, host.getEnvironment().getCharacteristics().size());
		RuntimeEnvironmentAssessment imported = host.getAssessments().get(0);
		assertEquals(1, host.getAssessments().size());
		// The imported token points at the host environment's own serial property, not at the
		// property from the loaded report.
		assertSame(serial, imported.getTokens().get(0).getProperty());
		assertEquals(List.of(new Date(5000), new Date(6000)), imported.getReported());
		// The first undo drops only the second date, so the whole second import was one command.
		domain.getCommandStack().undo();
		assertEquals(List.of(new Date(5000)), imported.getReported());
		// The second undo removes both the assessment and the serial characteristic added by the
		// first import.
		domain.getCommandStack().undo();
		assertEquals(List.of(), host.getAssessments());
		assertEquals(List.of(), host.getEnvironment().getCharacteristics());
	}

	private RuntimeEnvironmentHost userHost(EditingDomain domain, Path folder) {
		RuntimeEnvironment environment = factory.createRuntimeEnvironment();
		// The names "hardware" and "workstation" match the environment built in report and the
		// name of the report file.
		environment.setName("hardware"); //$NON-NLS-1$
		RuntimeEnvironmentHost host = factory.createRuntimeEnvironmentHost();
		host.setName("workstation"); //$NON-NLS-1$
		environment.getHosts().add(host);
		User user = factory.createUser();
		user.getEnvironments().add(environment);
		Resource users = new UsersResourceFactoryImpl()
				.createResource(URI.createFileURI(folder.resolve("acme.users_xmi").toString())); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(users);
		users.getContents().add(user);
		return host;
	}

	/**
	 * Saving and then loading through a fresh resource gives the import objects read from disk,
	 * separate from the ones built in report.
	 */
	private AssessmentReport reportFile(Path folder, Date reported) throws IOException {
		URI file = URI.createFileURI(folder.resolve("workstation.assessment_xmi").toString()); //$NON-NLS-1$
		Resource saved = new UsersResourceFactoryImpl().createResource(file);
		saved.getContents().add(report(reported));
		saved.save(null);
		Resource loaded = new UsersResourceFactoryImpl().createResource(file);
		loaded.load(null);
		return (AssessmentReport) loaded.getContents().get(0);
	}

	private AssessmentReport report(Date reported) {
		RuntimeEnvironment environment = factory.createRuntimeEnvironment();
		environment.setName("hardware"); //$NON-NLS-1$
		RuntimeEnvironmentProperty property = factory.createRuntimeEnvironmentProperty();
		property.setFamily("disk"); //$NON-NLS-1$
		property.setName("serial"); //$NON-NLS-1$
		environment.getCharacteristics().add(property);
		RuntimeEnvironmentHost host = factory.createRuntimeEnvironmentHost();
		environment.getHosts().add(host);
		RuntimeEnvironmentAssessment assessment = factory.createRuntimeEnvironmentAssessment();
		assessment.getReported().add(reported);
		RuntimeEnvironmentAssessmentToken token = factory.createRuntimeEnvironmentAssessmentToken();
		token.setProperty(property);
		token.setValue("S-1"); //$NON-NLS-1$
		assessment.getTokens().add(token);
		host.getAssessments().add(assessment);
		AssessmentReport report = factory.createAssessmentReport();
		report.getEnvironments().add(environment);
		return report;
	}

}
