/*
 * Edits a license plan's agreements list, which the plan stores as identifier strings, in a table
 * with a toolbar of add, remove, move up and move down buttons. install must run before reflect.
 * reflect resolves the plan's identifiers into Agreement objects from the registry and makes them
 * the table input. Each tool changes two things in step: the in-memory input list shown in the
 * table, and the plan's agreements feature, through EMF commands on the license registry's editing
 * domain. After each change, refresh redraws the table and re-tests each button's enabling
 * predicate against the index of the first selected row.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.agreements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

import ru.dorvefen.cordon.lco.agreements.AgreementRegistry;
import ru.dorvefen.cordon.lco.dashboard.internal.emfforms.CordonFormsPlugin;
import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.workbench.SelectedClassifier;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

public final class AgreementsEditor {

	private final AgreementRegistry agreements;
	private final LicenseRegistry licenses;
	/**
	 * Holds every toolbar button; each button carries its enabling predicate as widget data.
	 */
	private final List<Button> tools = new ArrayList<>();

	private TableViewer viewer;
	/**
	 * Set by reflect, and every command targets it, so reflect must run before any tool edits the
	 * list.
	 */
	private LicensePlan plan;

	public AgreementsEditor(AgreementRegistry agreements, LicenseRegistry licenses) {
		this.agreements = agreements;
		this.licenses = licenses;
	}

	public void reflect(LicensePlan plan) {
		this.plan = plan;
		// The input is copied into an ArrayList because the tools add, remove and reorder it in
		// place, and the list returned by toList() cannot be modified. Identifiers with no
		// registered agreement are left out of the table.
		viewer.setInput(new ArrayList<>(resolved(plan.getAgreements())));
		refresh();
	}

	public AgreementsEditor install(Composite parent) {
		Composite owner = owner(parent);
		installToolBar(owner);
		installViewer(owner);
		// With no input and no selection the index is -1, so only add is enabled: remove needs 0
		// or more, up needs more than 0, and down needs 0 or more.
		updateTools();
		return this;
	}

	private void installToolBar(Composite owner) {
		Composite toolbar = toolbar(owner);
		installTool(toolbar, "add", "Add Agreement", this::add, i -> true); //$NON-NLS-1$//$NON-NLS-2$
		installTool(toolbar, "remove", "Remove Agreement", this::remove, i -> i >= 0); //$NON-NLS-1$//$NON-NLS-2$
		installTool(toolbar, "up", "Move Up", this::up, i -> i > 0); //$NON-NLS-1$ //$NON-NLS-2$
		// For example, with 3 rows, down is enabled at index 1 (1 < 2) but not at index 2.
		installTool(toolbar, "down", "Move down", this::down, i -> i >= 0 && i < input().size() - 1); //$NON-NLS-1$//$NON-NLS-2$
		// The stretching label takes the spare width, so the buttons stay packed at the left.
		new Label(toolbar, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	public Control control() {
		return viewer.getTable();
	}

	Widget widget() {
		return viewer.getTable();
	}

	private void installTool(Composite toolbar, String image, String tooltip, Consumer<SelectionEvent> action,
			Predicate<Integer> enable) {
		Button tool = new Button(toolbar, SWT.PUSH);
		tool.setImage(CordonFormsPlugin.instance().images().get(image));
		tool.setToolTipText(tooltip);
		tool.addSelectionListener(SelectionListener.widgetSelectedAdapter(action));
		tool.setData(enable);
		tools.add(tool);
	}

	private void installViewer(Composite parent) {
		// SWT.MULTI allows several rows to be selected, but every tool acts on the first selected
		// element only.
		viewer = new TableViewer(parent,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		installColumns();
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The method reference resolves to the SelectionChangedEvent overload.
		viewer.addSelectionChangedListener(this::updateTools);
	}

	private Composite owner(Composite parent) {
		Composite owner = new Composite(parent, SWT.NONE);
		owner.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		owner.setLayout(new GridLayout());
		return owner;
	}

	private Composite toolbar(Composite parent) {
		Composite toolbar = new Composite(parent, SWT.NONE);
		toolbar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		toolbar.setLayout(new GridLayout(6, false));
		return toolbar;
	}

	private void installColumns() {
		TableViewerColumn name = new TableViewerColumn(viewer, SWT.NONE);
		name.getColumn().setWidth(300);
		name.getColumn().setText("Name"); //$NON-NLS-1$
		name.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return CordonJfacePlugin.instance().images().get("agreement"); //$NON-NLS-1$
			}

			@Override
			public String getText(Object element) {
				// Assumes the input holds only Agreement objects, which reflect and add guarantee.
				return ((Agreement) element).getName();
			}
		});
		TableViewerColumn file = new TableViewerColumn(viewer, SWT.NONE);
		file.getColumn().setWidth(250);
		file.getColumn().setText("File"); //$NON-NLS-1$
		file.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((Agreement) element).getFile();
			}
		});
	}

	private void updateTools() {
		updateTools(viewer.getStructuredSelection());
	}

	private void updateTools(SelectionChangedEvent event) {
		updateTools(event.getStructuredSelection());
	}

	private void updateTools(IStructuredSelection selection) {
		int selected = selected(selection);
		// Each button's data is the Predicate<Integer> stored by installTool.
		tools.forEach(tool -> tool.setEnabled(((Predicate<Integer>) tool.getData()).test(selected)));
	}

	private int selected(IStructuredSelection selection) {
		int selected = -1;
		if (!selection.isEmpty()) {
			// indexOf uses equals and gives -1 if the element is not in the input.
			selected = input().indexOf(selection.getFirstElement());
		}
		return selected;
	}

	private List<Agreement> input() {
		List<Agreement> original = (List<Agreement>) viewer.getInput();
		// Before reflect sets an input, this returns an empty list that cannot be modified.
		return original == null ? Collections.emptyList() : original;
	}

	private List<Agreement> resolved(List<String> ids) {
		return ids //
				.stream() //
				.map(agreements::agreement) //
				.filter(Optional::isPresent) //
				.map(Optional::get) //
				.toList();
	}

	private void refresh() {
		// Stores the identifiers of the current rows, in table order, as the table's data.
		viewer.getTable().setData(refs());
		viewer.refresh();
		viewer.getTable().layout();
		updateTools();
	}

	private void add(SelectionEvent e) {
		Optional<Agreement> more = more();
		if (more.isEmpty()) {
			return;
		}
		Agreement agreement = more.get();
		// The table list is updated first, then the plan is changed through a command, and refresh
		// redraws both.
		input().add(agreement);
		add(agreement.getIdentifier());
		refresh();
	}

	private List<String> refs() {
		return input().stream().map(Agreement::getIdentifier).toList();
	}

	private Optional<Agreement> more() {
		return new SelectedClassifier(//
				Display.getDefault().getActiveShell(), //
				AgreementsPackage.eINSTANCE.getAgreement().getName(), //
				"Select Licensing Agreement" //$NON-NLS-1$
		).get(available());
	}

	private Collection<Agreement> available() {
		Collection<Agreement> available = new ArrayList<>(agreements.agreements());
		// removeAll uses equals to drop agreements already in the table, so the dialog offers only
		// ones not yet in the plan.
		available.removeAll(input());
		return available;
	}

	private void remove(SelectionEvent e) {
		IStructuredSelection selection = viewer.getStructuredSelection();
		if (selection.isEmpty()) {
			return;
		}
		Agreement agreement = (Agreement) selection.getFirstElement();
		input().remove(agreement);
		remove(agreement.getIdentifier());
		refresh();
	}

	private void up(SelectionEvent e) {
		reorder(e, i -> i - 1);
	}

	private void down(SelectionEvent e) {
		reorder(e, i -> i + 1);
	}

	private void reorder(SelectionEvent e, UnaryOperator<Integer> next) {
		IStructuredSelection selection = viewer.getStructuredSelection();
		if (selection.isEmpty()) {
			return;
		}
		Agreement agreement = (Agreement) selection.getFirstElement();
		// The predicates keep future in range: up is disabled at index 0 and down at the last
		// index. For example, with 3 rows and index 2 selected, up gives future 1, so row 2 is
		// removed and reinserted at 1.
		int current = selected(viewer.getStructuredSelection());
		int future = next.apply(current);
		List<Agreement> input = input();
		// current is a primitive int, so this call removes by index, not by object.
		input.remove(current);
		input.add(future, agreement);
		// The same two indices are applied to the plan's identifier list through MoveCommand.
		move(current, future);
		refresh();
	}

	private void move(int current, int future) {
		EditingDomain domain = domain();
		// Running the change through the domain's command stack puts it in that stack's undo
		// history.
		domain.getCommandStack().execute(
				MoveCommand.create(//
						domain, //
						plan, //
						LicensesPackage.eINSTANCE.getLicensePlan_Agreements(), //
						current, //
						future //
				)//
		);
	}

	private void add(String agreement) {
		EditingDomain domain = domain();
		domain.getCommandStack().execute(
				AddCommand.create(//
						domain, //
						plan, //
						LicensesPackage.eINSTANCE.getLicensePlan_Agreements(), //
						agreement//
				)//
		);
	}

	private void remove(String agreement) {
		EditingDomain domain = domain();
		CommandStack commandStack = domain.getCommandStack();
		System.out.println("LicPlan.agreements remove on " + commandStack); //$NON-NLS-1$
		// RemoveCommand removes the matching identifier string from the plan's agreements feature.
		commandStack.execute(
				RemoveCommand.create(//
						domain, //
						plan, //
						LicensesPackage.eINSTANCE.getLicensePlan_Agreements(), //
						agreement//
				)//
		);
	}

	private EditingDomain domain() {
		// Relies on the license registry also being a BaseDomainRegistry; the cast
		// fails at runtime otherwise.
		return ((BaseDomainRegistry) licenses).getEditingDomain();
	}

}
