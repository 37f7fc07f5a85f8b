package ru.dorvefen.cordon.lco.equinox;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.KnownResources;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.emf.DomainContentAdapter;
import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.etc.emf.edit.domain.EtcEditingDomain;

/**
 * A domain registry component: on activation it loads every workspace file of its domain into its
 * editing domain and registers their root content. Listening to the running workspace, it loads the
 * domain's files added to the workspace later and drops the removed ones.
 */
public abstract class BaseDomainRegistry<C>
		implements EditingDomainRegistry<C>, IEditingDomainProvider, IResourceChangeListener {

	/**
	 * Component property naming the domain of the registry.
	 */
	public static final String DOMAIN_NAME = "ru.dorvefen.cordon.emf.edit.domain.name"; //$NON-NLS-1$
	/**
	 * Component property naming the extension of the domain's files.
	 */
	public static final String FILE_EXTENSION = "ru.dorvefen.cordon.emf.edit.file.extension"; //$NON-NLS-1$

	private final EtcEditingDomain domain = new EtcEditingDomain(
			new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), new BasicCommandStack());
	private Optional<OperatorGearSupplier> gear = Optional.empty();
	/**
	 * Keeps its default until activate reads FILE_EXTENSION; a missing property keeps the current
	 * value.
	 */
	private String extension = ""; //$NON-NLS-1$
	private DomainContentAdapter<C, ? extends EditingDomainRegistry<C>> adapter;
	/**
	 * URIs seen by the last refresh; a file missing from the next refresh is unloaded.
	 */
	private Set<String> known = Set.of();

	public void activate(Map<String, Object> properties) {
		extension = String.valueOf(properties.getOrDefault(FILE_EXTENSION, extension));
		adapter = createContentAdapter();
		ResourceSet resources = domain.getResourceSet();
		// The adapter goes on before the first refresh, so the roots that refresh loads are
		// registered.
		resources.eAdapters().add(adapter);
		refresh();
		// Outside a running platform there is no workspace listener, and only this first refresh
		// loads files.
		if (Platform.isRunning()) {
			ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		}
	}

	/**
	 * Only a change that adds or removes members, or opens or closes a project, can change the
	 * domain's files; saves and marker changes leave the workspace unwalked.
	 */
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		Optional.ofNullable(event.getDelta()).filter(this::membersComeOrGo).ifPresent(delta -> refresh());
	}

	private boolean membersComeOrGo(IResourceDelta delta) {
		// Added or removed deltas count at once. A changed delta counts only when a project opens
		// or closes, or through a child, so a tree holding only saves gives false.
		return delta.getKind() != IResourceDelta.CHANGED || (delta.getFlags() & IResourceDelta.OPEN) != 0
				|| Arrays.stream(delta.getAffectedChildren()).anyMatch(this::membersComeOrGo);
	}

	private void refresh() {
		// Without a bound gear the list is empty, so every previously known file is unloaded.
		List<ResourceHandle> files = gear.map(g -> knownResources(g.get().workspace())).map(KnownResources::all)
				.orElseGet(List::of).stream().filter(this::emfResource).collect(Collectors.toList());
		ResourceSet resources = domain.getResourceSet();
		// Files already in the set are not loaded again, including ones whose earlier load failed.
		files.stream().filter(file -> resources.getResource(URI.createURI(file.uri()), false) == null)
				.filter(this::written).forEach(this::load);
		// Empty files count as present though unloaded, so they are not treated as removed.
		Set<String> present = files.stream().map(ResourceHandle::uri).collect(Collectors.toSet());
		known.stream().filter(uri -> !present.contains(uri))
				.map(uri -> resources.getResource(URI.createURI(uri), false)).filter(Objects::nonNull)
				.forEach(removed -> {
					removed.unload();
					resources.getResources().remove(removed);
				});
		known = present;
	}

	/**
	 * Whether the file holds anything: a file just created is empty until its model is saved into it.
	 */
	private boolean written(ResourceHandle handle) {
		try {
			// A content change alone does not trigger refresh. An empty file skipped here
			// therefore stays unloaded after a later save, unless its resource is added to the set
			// elsewhere.
			return handle.content().length > 0;
		} catch (Exception e) {
			// An unreadable file is treated as written, so load tries it and logs the failure.
			return true;
		}
	}

	private void load(ResourceHandle handle) {
		try {
			// Demand loading leaves the resource in the set even when loading throws.
			domain.getResourceSet().getResource(URI.createURI(handle.uri()), true);
		} catch (RuntimeException e) {
			Platform.getLog(getClass()).log(Status.error(handle.info(), e));
		}
	}

	public void deactivate(Map<String, Object> properties) {
		if (Platform.isRunning()) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		}
		ResourceSet resources = domain.getResourceSet();
		// Removing the adapter from the set detaches it from all contents, so the unloading below
		// is not reported to it.
		resources.eAdapters().remove(adapter);
		resources.getResources().forEach(Resource::unload);
		resources.getResources().clear();
	}

	public void bindGear(OperatorGearSupplier supplier) {
		gear = Optional.of(supplier);
	}

	public void unbindGear(OperatorGearSupplier supplier) {
		// Only the bound supplier clears the gear; unbinding another one leaves it in place.
		if (gear.filter(supplier::equals).isPresent()) {
			gear = Optional.empty();
		}
	}

	@Override
	public EditingDomain getEditingDomain() {
		return domain;
	}

	@Override
	public String getFileExtension() {
		return extension;
	}

	/**
	 * Whether the workspace file is one of this domain's model files.
	 */
	protected abstract boolean emfResource(ResourceHandle handle);

	protected abstract KnownResources knownResources(OperatorWorkspace workspace);

	protected abstract DomainContentAdapter<C, ? extends EditingDomainRegistry<C>> createContentAdapter();

}
