/*
 * Keeps the licence plans loaded from the workspace's licence resources in a map by identifier and
 * serves them as the LicenseRegistry. As the OSGi component for the licenses editing domain and
 * the licenses_xmi extension, it receives the gear through bindGear. The base registry is given
 * the workspace's licence resources, which handle type counts as EMF, and the EClass and
 * attributes for plan identity and name. Plans enter and leave the map through registerContent and
 * unregisterContent, and plans() and plan(id) read the map as it stands at call time.
 */
package ru.dorvefen.cordon.lco.licenses.internal.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

/**
 * The licence plans of the workspace, by identifier.
 */
@Component(service = { EditingDomainRegistry.class, LicenseRegistry.class }, property = {
		"ru.dorvefen.cordon.emf.edit.domain.name=licenses", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=licenses_xmi" }, //$NON-NLS-1$
		reference = @Reference(name = "Gear", service = OperatorGearSupplier.class, bind = "bindGear", unbind = "unbindGear")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
public final class LicenseDomainRegistry extends BaseDomainRegistry<LicensePlan> implements LicenseRegistry {

	// Plan identifier to plan. Registering a plan whose identifier is already present replaces the
	// earlier one.
	private final Map<String, LicensePlan> plans = new HashMap<>();

	@Override
	public Collection<LicensePlan> plans() {
		// Returns a new list, so callers can change it without touching the map. Its order follows
		// the HashMap and is not fixed.
		return new ArrayList<>(plans.values());
	}

	@Override
	public Optional<LicensePlan> plan(String id) {
		// An identifier with no plan gives an empty Optional.
		return Optional.ofNullable(plans.get(id));
	}

	@Override
	public Class<LicensePlan> getContentClass() {
		return LicensePlan.class;
	}

	@Override
	public String resolveIdentifier(LicensePlan content) {
		return content.getIdentifier();
	}

	@Override
	public void registerContent(LicensePlan content) {
		// Keyed by the plan's identifier attribute, the value resolveIdentifier gives the base
		// registry.
		plans.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		plans.remove(id);
	}

	@Override
	public EClass getContentClassifier() {
		return LicensesPackage.eINSTANCE.getLicensePlan();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		return LicensesPackage.eINSTANCE.getLicensePlan_Identifier();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		return LicensesPackage.eINSTANCE.getLicensePlan_Name();
	}

	@Override
	protected boolean emfResource(ResourceHandle handle) {
		// Only workspace handles of the Licenses.xmi type are treated as EMF resources of this
		// domain.
		return Licenses.xmi.equals(handle.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace workspace) {
		// The workspace's licence resources are the ones this registry loads.
		return workspace.licenses();
	}

	@Override
	protected DomainContentAdapter<LicensePlan, ? extends EditingDomainRegistry<LicensePlan>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
