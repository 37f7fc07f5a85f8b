/*
 * Checks that the plans registry and the license packs registry each load a model file they get
 * through a files gear, take an edit through their editing domain and save it back to that file.
 * It also checks that the registry access adapters find each registry by domain name and file
 * extension. Each file test writes a model with written, binds a FilesGear that maps the path to
 * its resource type, and activates or loads the registry. It then edits with changedAndSaved and
 * reads the file again with reloaded, so the assert sees only what reached disk.
 */
package ru.dorvefen.cordon.lco.licenses.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.passage.lic.internal.licenses.model.EmptyPersonalLicensePack;
import org.eclipse.passage.lic.internal.licenses.model.util.LicensesResourceFactoryImpl;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.licenses.licensepacks.internal.editor.LicensePacksRegistry;
import ru.dorvefen.cordon.lco.workspace.KnownLicensePacks;
import ru.dorvefen.cordon.lco.workspace.adapters.LcoDomainRegistryAccess;
import ru.dorvefen.cordon.lco.workspace.adapters.LcoEditingDomainRegistryAccess;

final class LicenseRegistriesTest {

	/**
	 * JUnit gives each test a new empty folder, so a file one test writes is never seen by
	 * another.
	 */
	@TempDir
	Path folder;

	@Test
	void planFileIsLoadedAndSavedBack() throws IOException {
		LicensePlan plan = LicensesFactory.eINSTANCE.createLicensePlan();
		plan.setIdentifier("test.plan"); //$NON-NLS-1$
		Path file = written(plan, Licenses.xmi.id());
		LicenseDomainRegistry registry = new LicenseDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Licenses.xmi)));
		// The property map is empty, and the test relies on activation loading the file the gear
		// lists, since plan("test.plan") must then find the plan written above.
		registry.activate(Map.of());
		changedAndSaved(registry.getEditingDomain(), registry.plan("test.plan").get(), //$NON-NLS-1$
				LicensesPackage.eINSTANCE.getLicensePlan_Name(), "Renamed"); //$NON-NLS-1$
		assertEquals("Renamed", ((LicensePlan) reloaded(file)).getName()); //$NON-NLS-1$
	}

	@Test
	void planIsFoundUnderTheIdentifierItIsGivenLater() throws IOException {
		// The plan is written with no identifier, so it can only be found later under one set
		// through the editing domain.
		Path file = written(LicensesFactory.eINSTANCE.createLicensePlan(), Licenses.xmi.id());
		LicenseDomainRegistry registry = new LicenseDomainRegistry();
		registry.bindGear(new FilesGear(Map.of(file, Licenses.xmi)));
		registry.activate(Map.of());
		// One file holding one plan was bound, so the first plan is the loaded one.
		LicensePlan plan = registry.plans().iterator().next();
		EditingDomain domain = registry.getEditingDomain();
		// The identifier is set by a command on the domain's stack; the asserts expect the
		// registry to follow that change, finding the same object under the new key and holding it
		// only once, not under both the old and the new key.
		domain.getCommandStack().execute(SetCommand.create(domain, plan,
				LicensesPackage.eINSTANCE.getLicensePlan_Identifier(), "test.plan")); //$NON-NLS-1$
		assertSame(plan, registry.plan("test.plan").get()); //$NON-NLS-1$
		assertEquals(1, registry.plans().size());
	}

	@Test
	void packFileIsLoadedAndSavedBack() throws IOException {
		PersonalLicensePack pack = new EmptyPersonalLicensePack().get();
		Path file = written(pack, KnownLicensePacks.lic.id());
		LicensePacksRegistry registry = new LicensePacksRegistry();
		registry.bindGear(new FilesGear(Map.of(file, KnownLicensePacks.lic)));
		// The packs registry is started with load rather than activate.
		registry.load(Map.of());
		EditingDomain domain = registry.getEditingDomain();
		// Only one file was bound, so the pack is the first root of the first resource in the
		// domain's resource set.
		PersonalLicensePack loaded = (PersonalLicensePack) domain.getResourceSet().getResources().get(0)
				.getContents().get(0);
		// The identifier feature is looked up by name on the license object's class.
		changedAndSaved(domain, loaded.getLicense(), loaded.getLicense().eClass().getEStructuralFeature("identifier"), //$NON-NLS-1$
				"test.license"); //$NON-NLS-1$
		assertEquals("test.license", ((PersonalLicensePack) reloaded(file)).getLicense().getIdentifier()); //$NON-NLS-1$
	}

	@Test
	void editorsFindPlansAndPacksRegistries() {
		LicenseDomainRegistry plans = new LicenseDomainRegistry();
		LcoEditingDomainRegistryAccess domains = new LcoEditingDomainRegistryAccess();
		// Plans are bound under the domain name licenses and packs as a sub-registry; the asserts
		// expect the lic extension to reach packs and the plans extension to reach plans within
		// that same domain name.
		domains.bindEditingDomainRegistry(plans, Map.of(BaseDomainRegistry.DOMAIN_NAME, "licenses")); //$NON-NLS-1$
		LicensePacksRegistry packs = new LicensePacksRegistry();
		LcoDomainRegistryAccess access = new LcoDomainRegistryAccess();
		access.bindEditingDomainRegistryAccess(domains);
		access.bindSubDomainRegistry(packs);
		assertSame(packs, access.getDomainRegistry("licenses", "lic")); //$NON-NLS-1$ //$NON-NLS-2$
		assertSame(plans, access.getDomainRegistry("licenses", Licenses.xmi.id())); //$NON-NLS-1$
	}

	private Path written(EObject root, String extension) throws IOException {
		// The factory is put in the global registry, so both the resource set here and the one in
		// reloaded parse the file with it; the entry stays in place for later tests.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, new LicensesResourceFactoryImpl());
		Path file = folder.resolve("test." + extension); //$NON-NLS-1$
		Resource resource = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		resource.getContents().add(root);
		resource.save(null);
		return file;
	}

	private void changedAndSaved(EditingDomain domain, EObject owner, EStructuralFeature feature, String value)
			throws IOException {
		// The change goes through the command stack, and then only the owner's own resource is
		// saved.
		domain.getCommandStack().execute(SetCommand.create(domain, owner, feature, value));
		owner.eResource().save(null);
	}

	private EObject reloaded(Path file) {
		// A new resource set is used, not the domain's, so the object comes from the file rather
		// than from memory; get(0) expects a single root.
		return new ResourceSetImpl().getResource(URI.createFileURI(file.toString()), true).getContents().get(0);
	}

}
