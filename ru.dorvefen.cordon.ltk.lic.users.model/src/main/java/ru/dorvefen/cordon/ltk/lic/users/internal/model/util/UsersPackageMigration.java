/*
 * Supplies the migration setup for older user model documents and fills in users after loading.
 * The configuration maps classifiers from eight legacy namespaces onto the current package and
 * ignores the legacy userLicenses feature of User. It routes the email and fullName attributes
 * into the owner's contact and adds the environment attribute conversion. After loading, complete
 * visits each user under every UserOrigin root. It fills a missing identifier from the contact
 * email and a missing name from the contact name.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.util;

import java.util.function.Supplier;

import org.eclipse.emf.ecore.xmi.XMLResource;
import org.osgi.service.component.annotations.Component;

import ru.dorvefen.cordon.ltk.lic.users.model.api.Contact;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.emf.migration.LegacyClassifiers;
import ru.dorvefen.etc.emf.migration.MigrationConfiguration;
import ru.dorvefen.etc.emf.migration.api.EmfPackageMigration;

@Component
public final class UsersPackageMigration implements EmfPackageMigration {

	static final class MigrationConfigurationSupplier implements Supplier<MigrationConfiguration> {

		@Override
		public MigrationConfiguration get() {
			// Builds a fresh configuration on every call, so no instance is shared between
			// migrations.
			return buildConfiguration();
		}

		public MigrationConfiguration buildConfiguration() {
			UsersPackage usersPackage = UsersPackage.eINSTANCE;
			// Each namespace is registered against the current package, so types from documents of
			// that namespace resolve to current classifiers.
			MigrationConfiguration configuration = new MigrationConfiguration() //
					.withClassifiers(classifiersV0_3_3()) //
					.withClassifiers(classifiersUsers0_4_0()) //
					.withClassifiers(classifiersUsers0_5_0()) //
					.withClassifiers(classifiersUsers1_0_0()) //
					.withClassifiers(classifiersUsers1_1_0()) //
					.withClassifiers(classifiersUsers2_0_0()) //
					.withClassifiers(classifiersUsers3_0_0()) //
					.withClassifiers(classifiersCordon4_1_0()) //
					.ignore("userLicenses", usersPackage.getUser()) //
					.withAttribute("email", //
							usersPackage.getContact_Email(), //
							usersPackage.getLicenseOwner_Contact()) //
					.withAttribute("fullName", //
							usersPackage.getContact_Name(), //
							usersPackage.getLicenseOwner_Contact());
			// The environment conversion is added to the same configuration instance after the
			// classifier and attribute rules.
			new EnvironmentAttributeEvolution().evolveConfiguration(configuration);
			return configuration;
		}

		private static LegacyClassifiers classifiersV0_3_3() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/0.3.3", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers0_4_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/0.4.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers0_5_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/0.5.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers1_0_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/1.0.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers1_1_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/1.1.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers2_0_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/2.0.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersUsers3_0_0() {
			return new LegacyClassifiers("http://www.eclipse.org/passage/lic/users/3.0.0", UsersPackage.eINSTANCE);
		}

		private static LegacyClassifiers classifiersCordon4_1_0() {
			return new LegacyClassifiers("http://www.dorvefen.ru/cordon/lic/users/4.1.0", UsersPackage.eINSTANCE);
		}
	}

	@Override
	public MigrationConfiguration configuration() {
		return new MigrationConfigurationSupplier().get();
	}

	@Override
	public void complete(XMLResource resource) {
		// Only UserOrigin roots are visited. Other root objects are left unchanged.
		resource.getContents().stream() //
				.filter(UserOrigin.class::isInstance) //
				.map(UserOrigin.class::cast) //
				.forEach(this::complete);
	}

	private void complete(UserOrigin origin) {
		origin.getUsers().forEach(this::complete);
	}

	private void complete(User user) {
		// If the user has no contact, a detached new Contact is used, so the values copied below
		// come from that fresh object.
		Contact contact = new OwnerContactFunction().apply(user);
		// Only null fields are filled. An identifier or name already present is kept.
		if (user.getIdentifier() == null) {
			user.setIdentifier(contact.getEmail());
		}
		if (user.getName() == null) {
			user.setName(contact.getName());
		}
	}

}
