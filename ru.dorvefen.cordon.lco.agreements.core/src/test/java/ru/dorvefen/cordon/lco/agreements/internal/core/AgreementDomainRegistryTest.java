/*
 * Round-trips an agreement group through the registry. The test writes a file with one agreement
 * and loads it by binding a gear that maps the file to the agreement xmi type and activating the
 * registry. It then changes the agreement's file through a command on the registry's editing
 * domain, saves, and reads the file back.
 */
package ru.dorvefen.cordon.lco.agreements.internal.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsFactory;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;
import ru.dorvefen.cordon.ltk.lic.agreements.model.util.AgreementsResourceFactoryImpl;

final class AgreementDomainRegistryTest {

	@TempDir
	Path folder;

	@Test
	void agreementGroupFileIsLoadedAndSavedBack() throws IOException {
		// Registers the agreements resource factory for the agreement file extension in the global
		// registry, so both the setup writer and the fresh reader parse the file as an agreement
		// model.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Agreements.xmi.id(),
				new AgreementsResourceFactoryImpl());
		Path file = folder.resolve("test." + Agreements.xmi.id()); //$NON-NLS-1$
		AgreementGroup group = AgreementsFactory.eINSTANCE.createAgreementGroup();
		Agreement agreement = AgreementsFactory.eINSTANCE.createAgreement();
		agreement.eSet(AgreementsPackage.eINSTANCE.getAgreement_Identifier(), "test.eula"); //$NON-NLS-1$
		group.getAgreements().add(agreement);
		Resource written = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		written.getContents().add(group);
		written.save(null);

		AgreementDomainRegistry registry = new AgreementDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Agreements.xmi)));
		// The test binds the gear before activation and looks up only afterwards, and relies on
		// that order.
		registry.activate(Map.of());
		Agreement loaded = registry.agreement("test.eula").get(); //$NON-NLS-1$
		EditingDomain domain = registry.getEditingDomain();
		// Going through the command stack makes the change the way an editor would, as an undoable
		// command.
		domain.getCommandStack().execute(
				SetCommand.create(domain, loaded, AgreementsPackage.eINSTANCE.getAgreement_File(), "eula.txt")); //$NON-NLS-1$
		loaded.eResource().save(null);

		// A new resource set forces a reread from disk instead of returning the object already
		// loaded.
		AgreementGroup saved = (AgreementGroup) new ResourceSetImpl()
				.getResource(URI.createFileURI(file.toString()), true).getContents().get(0);
		assertEquals("eula.txt", saved.getAgreements().get(0).getFile()); //$NON-NLS-1$
	}

}
