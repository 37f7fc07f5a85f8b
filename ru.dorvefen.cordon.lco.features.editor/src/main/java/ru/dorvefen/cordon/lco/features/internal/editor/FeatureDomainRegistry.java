/*
 * Keeps the loaded feature sets in a map by identifier and answers feature lookups across all of
 * them. As the OSGi component for the features editing domain and the features_xmi file extension,
 * it receives the gear through bindGear. The base registry is given the workspace's feature
 * resources, which handle type counts as EMF, and which EClass and attributes carry identity and
 * name. Sets enter and leave the map through registerContent and unregisterContent, and the
 * lookups read whatever the map holds at call time.
 */
package ru.dorvefen.cordon.lco.features.internal.editor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.features.model.FeatureRegistry;
import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;

/**
 * The feature sets of the workspace, by identifier.
 */
@Component(service = { EditingDomainRegistry.class, FeatureRegistry.class }, property = {
		"ru.dorvefen.cordon.emf.edit.domain.name=features", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=features_xmi" }, //$NON-NLS-1$
		reference = @Reference(name = "Gear", service = OperatorGearSupplier.class, bind = "bindGear", unbind = "unbindGear")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
public final class FeatureDomainRegistry extends BaseDomainRegistry<FeatureSet> implements FeatureRegistry {

	// Set identifier to set. A set registered under an identifier already present replaces the
	// earlier one.
	private final Map<String, FeatureSet> sets = new HashMap<>();

	@Override
	public Optional<Feature> feature(String id) {
		// Searches every feature of every set in turn and returns any feature whose identifier
		// equals id. With duplicates, which one comes back is not fixed. A null id throws as soon
		// as there is a feature to compare.
		return features().filter(feature -> id.equals(feature.getIdentifier())).findAny();
	}

	@Override
	public Collection<FeatureVersion> featureVersions() {
		// Flattens the versions of all features in all sets into a new list.
		return features().flatMap(feature -> feature.getFeatureVersions().stream()).collect(Collectors.toList());
	}

	private Stream<Feature> features() {
		// Built fresh from the current map values on each call, so lookups see the latest
		// registrations.
		return sets.values().stream().flatMap(set -> set.getFeatures().stream());
	}

	@Override
	public Class<FeatureSet> getContentClass() {
		return FeatureSet.class;
	}

	@Override
	public String resolveIdentifier(FeatureSet content) {
		return content.getIdentifier();
	}

	@Override
	public void registerContent(FeatureSet content) {
		// The map key is the set's identifier attribute, the same one resolveIdentifier gives the
		// base registry.
		sets.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		sets.remove(id);
	}

	@Override
	public EClass getContentClassifier() {
		return FeaturesPackage.eINSTANCE.getFeatureSet();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		return FeaturesPackage.eINSTANCE.getFeatureSet_Identifier();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		return FeaturesPackage.eINSTANCE.getFeatureSet_Name();
	}

	@Override
	protected boolean emfResource(ResourceHandle handle) {
		// Only workspace handles of the Features.xmi type are treated as EMF resources of this
		// domain.
		return Features.xmi.equals(handle.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace workspace) {
		return workspace.features();
	}

	@Override
	protected DomainContentAdapter<FeatureSet, ? extends EditingDomainRegistry<FeatureSet>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
