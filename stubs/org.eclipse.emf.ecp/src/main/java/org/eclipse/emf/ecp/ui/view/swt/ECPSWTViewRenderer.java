// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.ui.view.swt;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.view.internal.swt.Form;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewFactory;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.swt.widgets.Composite;

/**
 * Renders the form of an object into a composite; disposing the returned form lets go of its
 * bindings, and of its context when the form made it.
 */
public final class ECPSWTViewRenderer {

	public static final ECPSWTViewRenderer INSTANCE = new ECPSWTViewRenderer();

	private ECPSWTViewRenderer() {
	}

	public Composite render(Composite parent, EObject object) throws ECPRendererException {
		return render(parent, object, VViewFactory.eINSTANCE.createViewModelLoadingProperties());
	}

	public Composite render(Composite parent, EObject object, VViewModelProperties properties)
			throws ECPRendererException {
		if (object == null) {
			throw new ECPRendererException("There is no object to render"); //$NON-NLS-1$
		}
		ViewModelContext context = ViewModelContextFactory.INSTANCE
				.createViewModelContext(ViewProviderHelper.getView(object, properties), object);
		Composite form = render(parent, context);
		form.addDisposeListener(e -> context.dispose());
		return form;
	}

	public Composite render(Composite parent, ViewModelContext context) throws ECPRendererException {
		if (context.getDomainModel() == null) {
			throw new ECPRendererException("There is no object to render"); //$NON-NLS-1$
		}
		return new Form(context).install(parent);
	}

}
