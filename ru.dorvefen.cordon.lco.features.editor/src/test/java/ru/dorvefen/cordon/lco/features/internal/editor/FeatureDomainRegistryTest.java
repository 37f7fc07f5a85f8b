/*
 * Round-trips a feature set file through FeatureDomainRegistry. It writes a set with one feature
 * and lets the registry load it from a FilesGear that maps the file to the features XMI type. It
 * then renames the feature through an editing-domain command, saves, and reads the file again in a
 * fresh resource set to check the new name.
 */
package ru.dorvefen.cordon.lco.features.internal.editor;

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

import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.FilesGear;
import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesFactory;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;
import ru.dorvefen.cordon.ltk.lic.features.model.util.FeaturesResourceFactoryImpl;

final class FeatureDomainRegistryTest {

	@TempDir
	Path folder;

	@Test
	void featureSetFileIsLoadedAndSavedBack() throws IOException {
		// Registers the feature model's resource factory for the extension in the global registry,
		// so creating and loading resources for the file uses the feature model.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(Features.xmi.id(),
				new FeaturesResourceFactoryImpl());
		// The file must end in the Features.xmi extension for the factory and the gear to match
		// it.
		Path file = folder.resolve("test." + Features.xmi.id()); //$NON-NLS-1$
		FeatureSet set = FeaturesFactory.eINSTANCE.createFeatureSet();
		set.eSet(FeaturesPackage.eINSTANCE.getFeatureSet_Identifier(), "test.features"); //$NON-NLS-1$
		Feature feature = FeaturesFactory.eINSTANCE.createFeature();
		feature.eSet(FeaturesPackage.eINSTANCE.getFeature_Identifier(), "test.feature"); //$NON-NLS-1$
		set.getFeatures().add(feature);
		Resource written = new ResourceSetImpl().createResource(URI.createFileURI(file.toString()));
		written.getContents().add(set);
		written.save(null);

		FeatureDomainRegistry registry = new FeatureDomainRegistry();
		// The gear must be bound before activate, which loads the workspace's feature files.
		registry.bindGear(new FilesGear(Map.of(file, Features.xmi)));
		registry.activate(Map.of());
		Feature loaded = registry.feature("test.feature").get(); //$NON-NLS-1$
		EditingDomain domain = registry.getEditingDomain();
		// The change goes through the domain's command stack, not a direct setter.
		domain.getCommandStack().execute(
				SetCommand.create(domain, loaded, FeaturesPackage.eINSTANCE.getFeature_Name(), "Renamed")); //$NON-NLS-1$
		loaded.eResource().save(null);

		// A new resource set reads from disk, so the check sees the saved file, not the in-memory
		// object.
		FeatureSet saved = (FeatureSet) new ResourceSetImpl().getResource(URI.createFileURI(file.toString()), true)
				.getContents().get(0);
		assertEquals("Renamed", saved.getFeatures().get(0).getName()); //$NON-NLS-1$
	}

}
