/*
 * Tracks KeyPair model contents for the editing domain named keys, and reports the keys XMI
 * extension and the KeyPair EClass as that domain's metadata. The OSGi runtime activates and
 * deactivates the component and injects the gear supplier, and each lifecycle method hands
 * straight to the base registry. Registered contents live in a map keyed by a hex string taken
 * from each pair's identity hash, and the map is emptied on deactivation.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysPackage;

@Component(property = { "ru.dorvefen.cordon.emf.edit.domain.name=keys", //$NON-NLS-1$
		"ru.dorvefen.cordon.emf.edit.file.extension=keys_xmi" }) //$NON-NLS-1$
public final class KeyDomainRegistry extends BaseDomainRegistry<KeyPair> implements EditingDomainRegistry<KeyPair> {

	// Registering the same pair twice only overwrites its own entry, because the key is derived
	// from the instance.
	private final Map<String, KeyPair> keys = new HashMap<>();

	
	public KeyDomainRegistry() {
		super();
	}

	@Activate
	public final void load(Map<String, Object> properties) {
		super.activate(properties);
	}
	
	@Deactivate
	public final void unload(Map<String, Object> properties) {
		// Drops every registered pair before the base class deactivates, so none carry over to a
		// later activation.
		keys.clear();
		super.deactivate(properties);
	}
	
	@Override
	@Reference
	public final void bindGear(OperatorGearSupplier gear) {
		super.bindGear(gear);
	}
	
	@Override
	public final void unbindGear(OperatorGearSupplier gear) {
		super.unbindGear(gear);
	}
	
	@Override
	public final Class<KeyPair> getContentClass() {
		return KeyPair.class;
	}

	@Override
	public final String resolveIdentifier(KeyPair content) {
		// The id depends on the instance, not on its field values; for example, an identity hash
		// of 255 gives "ff".
		return Long.toHexString(System.identityHashCode(content));
	}

	@Override
	public final void registerContent(KeyPair content) {
		keys.put(resolveIdentifier(content), content);
	}

	@Override
	public final void unregisterContent(String id) {
		keys.remove(id);
	}
	
	@Override
	public final String getFileExtension() {
		return Keys.xmi.id();
	}

	@Override
	public final EClass getContentClassifier() {
		return KeysPackage.eINSTANCE.getKeyPair();
	}

	@Override
	public final EStructuralFeature getContentIdentifierAttribute() {
		// Key pairs have neither an identifier nor a name attribute.
		throw new UnsupportedOperationException();
	}

	@Override
	public final EStructuralFeature getContentNameAttribute() {
		throw new UnsupportedOperationException();
	}

	@Override
	protected final boolean emfResource(ResourceHandle handle) {
		// Only handles whose type equals the keys XMI constant are treated as EMF resources.
		return Keys.xmi.equals(handle.type());
	}

	@Override
	protected final KnownResources knownResources(OperatorWorkspace workspace) {
		// The cast assumes the workspace's keys view implements KnownResources; otherwise a
		// ClassCastException is thrown here.
		return (KnownResources) workspace.keys();
	}

	@Override
	protected final DomainContentAdapter<KeyPair, ? extends EditingDomainRegistry<KeyPair>> createContentAdapter() {
		return new DomainContentAdapter.NothinPersonal<>(this);
	}

}
