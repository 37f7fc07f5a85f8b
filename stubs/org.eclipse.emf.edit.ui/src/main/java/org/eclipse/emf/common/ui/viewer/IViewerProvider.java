// Stand-in for EMF's common UI (org.eclipse.emf.common.ui).
package org.eclipse.emf.common.ui.viewer;

import org.eclipse.jface.viewers.Viewer;

/**
 * A part that shows its content in a viewer.
 */
public interface IViewerProvider {

	Viewer getViewer();

}
