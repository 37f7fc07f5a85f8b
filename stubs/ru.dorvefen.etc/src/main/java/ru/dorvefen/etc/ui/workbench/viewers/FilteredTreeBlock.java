// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workbench.viewers;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * A block of controls around a filtered viewer.
 */
public interface FilteredTreeBlock<V extends StructuredViewer> {

	V viewer();

}
