/*
 * Checks the round trip of a users file. One origin with one user is written to a temporary
 * folder, and the registry loads it through a gear that maps the file to the users XMI type. A
 * name is then set on the loaded user through the registry's command stack, and the file is read
 * back afresh to find the new name.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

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
import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.cordon.ltk.lic.users.model.util.UsersResourceFactoryImpl;

final class UserDomainRegistryTest {

	@TempDir
	Path folder;

	@Test
	void userOriginFileIsLoadedAndSavedBack() throws IOException {
		// Puts the users resource factory for this extension in the global registry, so both the
		// plain resource sets here and the registry parse the file as users XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Users.xmi.id(), new UsersResourceFactoryImpl());
		Path file = folder.resolve("test." + Users.xmi.id()); //$NON-NLS-1$
		UserOrigin origin = UsersFactory.eINSTANCE.createUserOrigin();
		User user = UsersFactory.eINSTANCE.createUser();
		user.setIdentifier("user@example.com"); //$NON-NLS-1$
		origin.getUsers().add(user);
		Resource written = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		written.getContents().add(origin);
		written.save(null);

		UserDomainRegistry registry = new UserDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Users.xmi)));
		registry.activate(Map.of());
		// The user is found only if activation loaded the file and registered its origin; get
		// fails the test otherwise.
		User loaded = registry.user("user@example.com").get(); //$NON-NLS-1$
		EditingDomain domain = registry.getEditingDomain();
		// The change goes through the domain's command stack, as an editor would make it, and sets
		// the LicenseOwner name feature on the user.
		domain.getCommandStack().execute(
				SetCommand.create(domain, loaded, UsersPackage.eINSTANCE.getLicenseOwner_Name(), "Test User")); //$NON-NLS-1$
		loaded.eResource().save(null);

		// A fresh resource set reads the file from disk, so the assertion sees what was saved, not
		// the in-memory object.
		UserOrigin saved = (UserOrigin) new ResourceSetImpl().getResource(URI.createFileURI(file.toString()), true)
				.getContents().get(0);
		assertEquals("Test User", saved.getUsers().get(0).getName()); //$NON-NLS-1$
	}

}
