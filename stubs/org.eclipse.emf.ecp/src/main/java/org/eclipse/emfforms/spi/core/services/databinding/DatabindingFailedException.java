// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emfforms.spi.core.services.databinding;

public final class DatabindingFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatabindingFailedException(String message) {
		super(message);
	}

}
