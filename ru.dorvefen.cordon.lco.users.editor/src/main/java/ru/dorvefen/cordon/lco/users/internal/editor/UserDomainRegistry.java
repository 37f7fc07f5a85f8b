/*
 * Keeps the user origins of the workspace in memory, keyed by identifier, and answers user and
 * origin lookups from them as the editing domain registry of the users domain. Origins enter and
 * leave the map only through registerContent and unregisterContent. Every query reads that map, so
 * it reflects just the origins registered at the moment of the call. The classifier, identifier
 * and name attributes, the resource type check and the workspace's known resources describe which
 * EMF content and files this registry deals with.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserRegistry;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;

/**
 * The user origins of the workspace, by identifier.
 */
@Component(service = { EditingDomainRegistry.class, UserRegistry.class }, property = {
		"ru.dorvefen.cordon.emf.edit.domain.name=users", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=users_xmi" }, //$NON-NLS-1$
		reference = @Reference(name = "Gear", service = OperatorGearSupplier.class, bind = "bindGear", unbind = "unbindGear")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
public final class UserDomainRegistry extends BaseDomainRegistry<UserOrigin> implements UserRegistry {

	// Keyed by each origin's identifier, so a second origin with the same identifier replaces the
	// first. HashMap keeps no order, so userOrigins and users return in no fixed order.
	private final Map<String, UserOrigin> origins = new HashMap<>();

	@Override
	public Collection<UserOrigin> userOrigins() {
		// Returns a new list, so callers can change it without touching the map.
		return new ArrayList<>(origins.values());
	}

	@Override
	public Optional<UserOrigin> userOrigin(String identifier) {
		return Optional.ofNullable(origins.get(identifier));
	}

	@Override
	public Collection<User> users() {
		// Flattens the users of every registered origin into one list; a user listed under two
		// origins appears twice.
		return origins.values().stream().flatMap(origin -> origin.getUsers().stream()).collect(Collectors.toList());
	}

	@Override
	public Optional<User> user(String identifier) {
		// Rebuilds and scans the full user list on each call, so the cost grows with the total
		// number of users. With duplicate identifiers, findAny may return any of them, and a null
		// identifier throws here.
		return users().stream().filter(user -> identifier.equals(user.getIdentifier())).findAny();
	}

	@Override
	public Class<UserOrigin> getContentClass() {
		return UserOrigin.class;
	}

	@Override
	public String resolveIdentifier(UserOrigin content) {
		return content.getIdentifier();
	}

	@Override
	public void registerContent(UserOrigin content) {
		// Keys through resolveIdentifier, so the key is the same identifier value that
		// unregisterContent is later given.
		origins.put(resolveIdentifier(content), content);
	}

	@Override
	public void unregisterContent(String id) {
		// An unknown id leaves the map unchanged.
		origins.remove(id);
	}

	@Override
	public EClass getContentClassifier() {
		return UsersPackage.eINSTANCE.getUserOrigin();
	}

	@Override
	public EStructuralFeature getContentIdentifierAttribute() {
		return UsersPackage.eINSTANCE.getUserOrigin_Identifier();
	}

	@Override
	public EStructuralFeature getContentNameAttribute() {
		return UsersPackage.eINSTANCE.getUserOrigin_Name();
	}

	@Override
	protected boolean emfResource(ResourceHandle handle) {
		// Only resources typed as users XMI count as model files of this domain.
		return Users.xmi.equals(handle.type());
	}

	@Override
	protected KnownResources knownResources(OperatorWorkspace workspace) {
		return workspace.users();
	}

	@Override
	protected DomainContentAdapter<UserOrigin, ? extends EditingDomainRegistry<UserOrigin>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
