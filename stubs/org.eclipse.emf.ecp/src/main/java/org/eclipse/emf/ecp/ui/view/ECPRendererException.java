// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.ui.view;

/**
 * A form could not be rendered: no object to show or a registered renderer that cannot be built.
 */
public final class ECPRendererException extends Exception {

	private static final long serialVersionUID = 1L;

	public ECPRendererException(String message) {
		super(message);
	}

	public ECPRendererException(String message, Throwable cause) {
		super(message, cause);
	}

}
