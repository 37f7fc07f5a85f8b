/*
 * Round-trips a key pair file through KeyDomainRegistry. It writes a pair whose public key is old
 * public and has the registry load it from a FilesGear that maps the file to the keys XMI type. It
 * sets the public key to new public through an editing-domain command, saves, and rereads the file
 * in a fresh resource set. It also checks that the registry reports the Keys.xmi extension.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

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

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysFactory;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;
import ru.dorvefen.cordon.ltk.lic.keys.model.util.KeysResourceFactoryImpl;

final class KeyDomainRegistryTest {

	@TempDir
	Path folder;

	@Test
	void keyPairFileIsLoadedAndSavedBack() throws IOException {
		// Registers the keys resource factory for the extension in the global registry, so
		// creating and loading resources for the file uses the keys model.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Keys.xmi.id(), new KeysResourceFactoryImpl());
		// The file ends in the Keys.xmi extension so the factory and the gear both match it.
		Path file = folder.resolve("test.product_1.0.0." + Keys.xmi.id()); //$NON-NLS-1$
		KeyPair pair = KeysFactory.eINSTANCE.createKeyPair();
		pair.setPub("old public"); //$NON-NLS-1$
		Resource written = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		written.getContents().add(pair);
		written.save(null);

		KeyDomainRegistry registry = new KeyDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Keys.xmi)));
		// The gear is bound first, then load reads the mapped file into the editing domain.
		registry.load(Map.of());
		EditingDomain domain = registry.getEditingDomain();
		// The mapped file is the only resource the gear lists, and the test takes it as the first
		// resource of the domain's resource set.
		Resource loaded = domain.getResourceSet().getResources().get(0);
		domain.getCommandStack().execute(SetCommand.create(domain, loaded.getContents().get(0),
				KeysPackage.eINSTANCE.getKeyPair_Pub(), "new public")); //$NON-NLS-1$
		loaded.save(null);

		// A new resource set reads from disk, so the check sees what was saved.
		KeyPair saved = (KeyPair) new ResourceSetImpl().getResource(URI.createFileURI(file.toString()), true)
				.getContents().get(0);
		assertEquals("new public", saved.getPub()); //$NON-NLS-1$
		assertEquals(Keys.xmi.id(), registry.getFileExtension());
	}

}
