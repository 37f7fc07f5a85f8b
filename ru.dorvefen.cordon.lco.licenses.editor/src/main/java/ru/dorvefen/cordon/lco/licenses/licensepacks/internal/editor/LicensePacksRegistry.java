/*
 * OSGi component that registers personal license packs as a sub-domain of the licenses editing
 * domain. Packs are kept in a map keyed by the identifier of their license requisites.
 * registerContent and unregisterContent edit that map, and deactivation clears it before the base
 * class deactivates. Lifecycle and the operator gear binding are delegated to BaseDomainRegistry.
 * The workspace's license pack resources and the lic resource type decide which resources are
 * handled. The EClass and attribute accessors are unsupported and throw.
 */
package ru.dorvefen.cordon.lco.licenses.licensepacks.internal.editor;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.emf.SubDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.workspace.KnownLicensePacks;

@Component(service = SubDomainRegistry.class)
public final class LicensePacksRegistry extends BaseDomainRegistry<PersonalLicensePack>
		implements SubDomainRegistry<PersonalLicensePack> {

	/**
	 * Keyed by resolveIdentifier. Packs with no license, or with equal identifiers, share one key,
	 * so a later registration replaces the earlier one.
	 */
	private final Map<String, PersonalLicensePack> packs = new HashMap<>();

	@Activate
	public void load(Map<String, Object> properties) {
		super.activate(properties);
	}

	@Deactivate
	public void unload(Map<String, Object> properties) {
		packs.clear();
		super.deactivate(properties);
	}

	@Override
	@Reference
	public void bindGear(OperatorGearSupplier gear) {
		super.bindGear(gear);
	}

	@Override
	public void unbindGear(OperatorGearSupplier gear) {
		super.unbindGear(gear);
	}

	@Override
	public Class<PersonalLicensePack> getContentClass() {
		return PersonalLicensePack.class;
	}

	@Override
	public EClass getContentClassifier() {
		throw new UnsupportedOperationException();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		throw new UnsupportedOperationException();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String resolveIdentifier(PersonalLicensePack content) {
		// A pack without a license yields an empty identifier instead of failing; a null content
		// itself throws.
		return Optional.ofNullable(content.getLicense()).map(LicenseRequisites::getIdentifier).orElse(""); //$NON-NLS-1$
	}

	@Override
	protected boolean emfResource(ResourceHandle resource) {
		return KnownLicensePacks.lic.equals(resource.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace operatorWorkspace) {
		// The cast assumes the object returned by licensePacks() also implements KnownResources;
		// otherwise a ClassCastException is raised.
		return (KnownResources) operatorWorkspace.licensePacks();
	}

	@Override
	public void registerContent(PersonalLicensePack content) {
		packs.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		packs.remove(id);
	}

	@Override
	public String getFileExtension() {
		return KnownLicensePacks.lic.id();
	}

	@Override
	public String domain() {
		return "licenses"; //$NON-NLS-1$
	}

	@Override
	protected DomainContentAdapter<PersonalLicensePack, ? extends EditingDomainRegistry<PersonalLicensePack>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
