// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.model;

public final class VViewFactory {

	public static final VViewFactory eINSTANCE = new VViewFactory();

	private VViewFactory() {
	}

	public VViewModelProperties createViewModelLoadingProperties() {
		return new VViewModelProperties();
	}

}
