// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.context;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public final class ViewModelContextFactory {

	public static final ViewModelContextFactory INSTANCE = new ViewModelContextFactory();

	private ViewModelContextFactory() {
	}

	/**
	 * The controls write through the editing domain of the object, or straight into it when it has
	 * none.
	 */
	public ViewModelContext createViewModelContext(VView view, EObject model) {
		return new ViewModelContext(view, model,
				Optional.ofNullable(AdapterFactoryEditingDomain.getEditingDomainFor(model)));
	}

	public ViewModelContext createViewModelContext(VView view, EObject model, EditingDomain domain) {
		return new ViewModelContext(view, model, Optional.of(domain));
	}

}
