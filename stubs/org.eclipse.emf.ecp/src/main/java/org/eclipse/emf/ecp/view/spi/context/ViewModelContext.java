// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.context;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The object a form shows, its view model and the editing domain its controls write through. Its
 * renderers take the services they need from the OSGi registry, then from the workbench.
 */
public final class ViewModelContext {

	private final VView view;
	private final EObject model;
	private final Optional<EditingDomain> domain;
	private final List<ServiceReference<?>> used = new ArrayList<>();
	private final List<Runnable> disposal = new ArrayList<>();
	private boolean disposed;

	/**
	 * In EMF Forms, ViewModelContext is an interface; this stub is a final class that only code in
	 * its own package can construct.
	 */
	ViewModelContext(VView view, EObject model, Optional<EditingDomain> domain) {
		this.view = view;
		this.model = model;
		this.domain = domain;
	}

	public EObject getDomainModel() {
		return model;
	}

	public VView getViewModel() {
		return view;
	}

	public Optional<EditingDomain> editingDomain() {
		return domain;
	}

	/**
	 * Null when neither the OSGi registry nor the running workbench offers the service.
	 */
	public <T> T getService(Class<T> type) {
		Optional<BundleContext> bundle = Optional.ofNullable(FrameworkUtil.getBundle(ViewModelContext.class))
				.map(Bundle::getBundleContext);
		if (bundle.isPresent()) {
			ServiceReference<T> reference = bundle.get().getServiceReference(type);
			T service = reference == null ? null : bundle.get().getService(reference);
			if (service != null) {
				used.add(reference);
				return service;
			}
		}
		if (bundle.isPresent() && PlatformUI.isWorkbenchRunning()) {
			return PlatformUI.getWorkbench().getService(type);
		}
		return null;
	}

	/**
	 * Runs when the context is disposed, e.g. to let go of the bindings of its controls.
	 */
	public void onDispose(Runnable runnable) {
		disposal.add(runnable);
	}

	public void dispose() {
		if (disposed) {
			return;
		}
		disposed = true;
		List.copyOf(disposal).forEach(Runnable::run);
		Optional.ofNullable(FrameworkUtil.getBundle(ViewModelContext.class)).map(Bundle::getBundleContext)
				.ifPresent(bundle -> used.forEach(bundle::ungetService));
		used.clear();
	}

}
