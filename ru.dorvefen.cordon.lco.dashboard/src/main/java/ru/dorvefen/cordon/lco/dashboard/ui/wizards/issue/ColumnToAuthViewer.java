/*
 * Adds one titled column to a table viewer when accepted, with a fixed starting width, resizable
 * but not movable, and hands every cell paint to the consumer given at construction.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue;

import java.util.function.Consumer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;

public final class ColumnToAuthViewer implements Consumer<TableViewer> {
	
	private final String title;
	private final int width;
	
	/**
	 * Called for each cell of this column whenever the viewer refreshes it; it must set the cell
	 * text itself, because the label provider does nothing else.
	 */
	final Consumer<ViewerCell> update;
	
	public ColumnToAuthViewer(final String title, final int width, final Consumer<ViewerCell> update) {
		this.title = title;
		this.width = width;
		this.update = update;
	}
	
	@Override
	public final void accept(TableViewer t) {
		TableViewerColumn column = new TableViewerColumn(t, SWT.NONE);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.getColumn().setResizable(true);
		column.getColumn().setMoveable(false);
		column.setLabelProvider(new CellLabelProvider() {
			
			@Override
			public final void update(ViewerCell cell) {
				ColumnToAuthViewer.this.update.accept(cell);
			}
		});
	}

}
