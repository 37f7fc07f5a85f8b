/*
 * Keeps the agreement groups loaded from the workspace's agreement files in a map by group
 * identifier, and answers agreement lookups by flattening every group's agreements into one
 * stream. The inherited registry works through the hooks here. The content class, the EMF
 * classifier and the identifier and name attributes describe an agreement group. emfResource picks
 * handles of the agreement xmi type, and knownResources gives the workspace's agreement resources.
 * registerContent and unregisterContent keep the map in step with loaded content, and both lookups
 * read the map at call time, so they see only the groups registered so far.
 */
package ru.dorvefen.cordon.lco.agreements.internal.core;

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

import ru.dorvefen.cordon.lco.agreements.AgreementRegistry;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;

/**
 * The agreement groups of the workspace, by identifier.
 */
@Component(service = { EditingDomainRegistry.class, AgreementRegistry.class }, property = {
		"ru.dorvefen.cordon.emf.edit.domain.name=agreements", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=agreements_xmi" }, //$NON-NLS-1$
		reference = @Reference(name = "Gear", service = OperatorGearSupplier.class, bind = "bindGear", unbind = "unbindGear")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
public final class AgreementDomainRegistry extends BaseDomainRegistry<AgreementGroup> implements AgreementRegistry {

	// Keyed by the group identifier from resolveIdentifier; a second group with the same
	// identifier replaces the first, so the first group's agreements drop out of both lookups.
	private final Map<String, AgreementGroup> groups = new HashMap<>();

	@Override
	public Collection<Agreement> agreements() {
		// Order follows the HashMap's iteration over groups, so it is not defined between groups;
		// the agreements of one group keep their list order.
		return all().collect(Collectors.toList());
	}

	@Override
	public Optional<Agreement> agreement(String id) {
		// A null id throws NullPointerException; when two agreements share the id, either one may
		// be returned.
		return all().filter(agreement -> id.equals(agreement.getIdentifier())).findAny();
	}

	private Stream<Agreement> all() {
		return groups.values().stream().flatMap(group -> group.getAgreements().stream());
	}

	@Override
	public Class<AgreementGroup> getContentClass() {
		return AgreementGroup.class;
	}

	@Override
	public String resolveIdentifier(AgreementGroup content) {
		return content.getIdentifier();
	}

	@Override
	public void registerContent(AgreementGroup content) {
		groups.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		// Removing an id that was never registered leaves the map unchanged.
		groups.remove(id);
	}

	@Override
	public EClass getContentClassifier() {
		return AgreementsPackage.eINSTANCE.getAgreementGroup();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		return AgreementsPackage.eINSTANCE.getAgreementGroup_Identifier();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		return AgreementsPackage.eINSTANCE.getAgreementGroup_Name();
	}

	@Override
	protected boolean emfResource(ResourceHandle handle) {
		return Agreements.xmi.equals(handle.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace workspace) {
		return workspace.agreements();
	}

	@Override
	protected DomainContentAdapter<AgreementGroup, ? extends EditingDomainRegistry<AgreementGroup>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
