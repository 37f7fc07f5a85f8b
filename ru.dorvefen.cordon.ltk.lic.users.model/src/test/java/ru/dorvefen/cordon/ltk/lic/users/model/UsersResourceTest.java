/*
 * Builds a user origin holding a user with a contact, an environment, a host with an assessment,
 * and a group listing that user. It saves the origin as XMI through UsersResourceFactoryImpl, then
 * loads the file into a second resource. The test checks that the loaded copy equals the original
 * feature by feature. It also checks that references inside the file point back at the loaded
 * objects.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserGroup;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.UsersResourceFactoryImpl;

final class UsersResourceTest {

	@Test
	void originSavedAsXmiLoadsBackEqual(@TempDir Path folder) throws IOException {
		UsersTestData data = new UsersTestData();
		UserOrigin origin = UsersFactory.eINSTANCE.createUserOrigin();
		origin.setIdentifier("acme"); //$NON-NLS-1$
		origin.setDescription("Acme licensees"); //$NON-NLS-1$
		User user = UsersFactory.eINSTANCE.createUser();
		user.setIdentifier("ann@acme.test"); //$NON-NLS-1$
		Contact contact = UsersFactory.eINSTANCE.createContact();
		contact.setName("Ann"); //$NON-NLS-1$
		contact.setEmail("ann@acme.test"); //$NON-NLS-1$
		user.setContact(contact);
		RuntimeEnvironment environment = data.environment();
		user.getEnvironments().add(environment);
		// The host opens at 1000 ms and is reported at 2000 ms. The serial token sits in both the
		// assessment's tokens and its expression, so the file has to carry that shared token.
		data.assessment(data.host(environment, new Date(1000), null), new Date(2000), "S-1", true); //$NON-NLS-1$
		origin.getUsers().add(user);
		UserGroup group = UsersFactory.eINSTANCE.createUserGroup();
		group.setName("admins"); //$NON-NLS-1$
		// The group gets an empty contact, so a contact with no name or email must also survive
		// the round trip.
		group.setContact(UsersFactory.eINSTANCE.createContact());
		group.getUsers().add(user);
		origin.getGroups().add(group);
		URI uri = URI.createFileURI(folder.resolve("acme.users_xmi").toString()); //$NON-NLS-1$
		Resource saved = new UsersResourceFactoryImpl().createResource(uri);
		saved.getContents().add(origin);
		saved.save(null);

		// A second resource is used so that the objects checked below are read from the file, not
		// reused from memory.
		Resource loaded = new UsersResourceFactoryImpl().createResource(uri);
		loaded.load(null);

		UserOrigin back = (UserOrigin) loaded.getContents().get(0);
		assertTrue(EcoreUtil.equals(origin, back));
		User backUser = back.getUsers().get(0);
		// The list compares elements with EObject equality, which is identity, so the group must
		// refer to the very user loaded into the origin.
		assertEquals(List.of(backUser), back.getGroups().get(0).getUsers());
		// After loading, the user's hosts must be the hosts of its single environment.
		assertEquals(backUser.getEnvironments().get(0).getHosts(), backUser.getHosts());
	}

}
