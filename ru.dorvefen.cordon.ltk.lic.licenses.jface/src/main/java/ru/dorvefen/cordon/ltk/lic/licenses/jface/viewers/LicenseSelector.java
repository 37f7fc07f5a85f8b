/*
 * Shows personal license packs in a sortable four-column table and reports the pack the user
 * picks. The constructor maps the preselected packs onto their counterparts in the full list.
 * install then builds the table, columns and sorter and applies that preselection, and get reads
 * the current selection, so install must run before get. Sorting state lives in one
 * ColumnComparator that the viewer and every header click listener share.
 */
package ru.dorvefen.cordon.ltk.lic.licenses.jface.viewers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

import ru.dorvefen.cordon.ltk.lic.licenses.internal.jface.Messages;

public final class LicenseSelector implements Supplier<Optional<PersonalLicensePack>> {

	private final List<? extends PersonalLicensePack> all;
	private final List<? extends PersonalLicensePack> initial;
	private TableViewer viewer;

	public LicenseSelector(List<PersonalLicensePack> all, List<PersonalLicensePack> initial) {
		this.all = all;
		// Each initial pack is replaced by a pack from all that has the same license requisites,
		// and packs with no counterpart are dropped, so the later selection names objects the
		// table actually holds.
		this.initial = match(initial, all);
	}

	public final void install(Composite parent, Consumer<SelectionChangedEvent> listener) {
		viewer = new TableViewer(parent,
				SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.MULTI | SWT.V_SCROLL);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setInput(all);
		// Set before the columns are created because each header listener casts the viewer's
		// comparator to ColumnComparator.
		viewer.setComparator(new ColumnComparator());
		// Adapts the Consumer to a selection listener; it is registered before setSelection, so it
		// also receives the preselection event.
		viewer.addSelectionChangedListener(listener::accept);
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData grid = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(grid);
		withColumns();
		// With reveal set, the table scrolls to the selection; every matched initial pack is
		// selected, since the table allows multiple selection.
		viewer.setSelection(new StructuredSelection(initial), true);
		viewer.refresh();
	}

	@Override
	public final Optional<PersonalLicensePack> get() {
		// Only the first selected row counts; with nothing selected this is null and the result is
		// empty.
		PersonalLicensePack selection = (PersonalLicensePack) viewer.getStructuredSelection().getFirstElement();
		return Optional.ofNullable(selection);
	}

	private List<? extends PersonalLicensePack> match(List<PersonalLicensePack> changed, List<PersonalLicensePack> all) {
		return changed.stream().map(p -> fromScope(p, all)).filter(Optional::isPresent).map(Optional::get).toList();
	}

	private Optional<PersonalLicensePack> fromScope(PersonalLicensePack pack, List<PersonalLicensePack> scope) {
		// If several packs in scope match, findAny may return any one of them.
		return scope.stream().filter(p -> match(pack, p)).findAny();
	}

	private boolean match(PersonalLicensePack left, PersonalLicensePack right) {
		return match(left.getLicense(), right.getLicense());
	}

	/**
	 * Licenses match when identifier, plan and issue date are all equal; user and product are not
	 * compared.
	 */
	private boolean match(LicenseRequisites left, LicenseRequisites right) {
		return left.getIdentifier().equals(right.getIdentifier()) && //
				left.getPlan().equals(right.getPlan()) && //
				left.getIssueDate().equals(right.getIssueDate());
	}

	private void withColumns() {
		column(Messages.LicenseSelector_ColumnUser, 330, 0, new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((PersonalLicensePack) element).getLicense().getUser().getIdentifier();
			}
		});
		column(Messages.LicenseSelector_ColumnIssueDate, 135, 1,
				new ColumnLabelProvider() {
					// Each formatter belongs to its own column provider and shows the date down to
					// the minute, dropping seconds.
					private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //$NON-NLS-1$

					@Override
					public String getText(Object element) {
						Date issueDate = ((PersonalLicensePack) element).getLicense().getIssueDate();
						return format.format(issueDate);
					}
				});
		column(Messages.LicenseSelector_ColumnId, 305, 2, new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((PersonalLicensePack) element).getLicense().getIdentifier();
			}
		});
		column(Messages.LicenseSelector_ColumnProduct, 380, 3, new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				ProductRef product = ((PersonalLicensePack) element).getLicense().getProduct();
				// The char is appended to the string, giving the identifier, a space and then the
				// version.
				return product.getIdentifier() + ' ' + product.getVersion();
			}
		});
	}

	private TableViewerColumn column(String text, int width, int columnIndex, ColumnLabelProvider labelProvider) {
		TableViewerColumn tvColumn = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn tcolumn = tvColumn.getColumn();
		tcolumn.setText(text);
		tcolumn.setWidth(width);
		tcolumn.setResizable(true);
		tcolumn.setMoveable(true);
		tvColumn.setLabelProvider(labelProvider);
		// Clicking the column that is already sorted flips its direction between SWT.DOWN and
		// SWT.UP. Clicking another column makes it the sort column with SWT.DOWN. The header arrow
		// is then updated, and refresh re-sorts the rows.
		tcolumn.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			//re-used comparator
			LicenseSelector.ColumnComparator comparator = (ColumnComparator) viewer.getComparator();
			if (columnIndex == comparator.column) {
				if (comparator.isAscending()) {
					comparator.direction = SWT.UP;
				} else {
					comparator.direction = SWT.DOWN;
				}
			} else {
				comparator.setColumn(columnIndex);
			}
			viewer.getTable().setSortDirection(comparator.direction);
			viewer.getTable().setSortColumn(tcolumn);
			viewer.refresh();

		}));
		return tvColumn;
	}

	static final class ColumnComparator extends ViewerComparator {

		int column;

		int direction;

		ColumnComparator() {
			// The table starts sorted by the user column with SWT.DOWN.
			setColumn(0);
		}

		private int getDirection() {
			return direction;
		}

		private void selectColumn(int column) {
			if (column == this.column) {
				toggleDirection();
			} else {
				setColumn(column);
			}
		}

		void setColumn(int column) {
			this.column = column;
			this.direction = SWT.DOWN;
		}

		private void toggleDirection() {
			if (isAscending()) {
				direction = SWT.UP;
			} else {
				direction = SWT.DOWN;
			}
		}

		boolean isAscending() {
			return direction == SWT.DOWN;
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// While isAscending holds, the natural order is negated, so in the issue date column
			// an older license compares as greater and sorts after a newer one. SWT.UP keeps the
			// natural order.
			int sign = isAscending() ? -1 : 1;
			return sign
					* compareLicenses((PersonalLicensePack) e1,
							(PersonalLicensePack) e2);
		}

		private int compareLicenses(PersonalLicensePack one,
				PersonalLicensePack two) {
			if (column == 0) {
				return one.getLicense().getUser().getIdentifier().compareTo(two.getLicense().getUser().getIdentifier());
			}
			if (column == 1) {
				return one.getLicense().getIssueDate().compareTo(two.getLicense().getIssueDate());
			}
			if (column == 2) {
				return one.getLicense().getIdentifier().compareTo(two.getLicense().getIdentifier());
			}
			// The product column (index 3) and any other index make all rows compare equal, so
			// sorting on them applies no ordering of its own.
			return 0;
		}
	}

}
