// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.spi.model;

import java.util.List;

/**
 * The view model of an object: one control per feature of its class, in the class's order.
 */
public final class VView {

	private final List<VControl> controls;
	private final VViewModelProperties properties;

	public VView(List<VControl> controls, VViewModelProperties properties) {
		this.controls = List.copyOf(controls);
		this.properties = properties;
	}

	public List<VControl> controls() {
		return controls;
	}

	public VViewModelProperties properties() {
		return properties;
	}

}
