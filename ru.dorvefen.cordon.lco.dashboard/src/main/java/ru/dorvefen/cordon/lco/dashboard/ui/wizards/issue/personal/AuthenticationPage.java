/*
 * Shows the hosts of the user picked on the request page as a checkbox table, keeping only rows
 * accepted by the allowed-environments filter. Each row also shows that host's authentication
 * expression. init reads the user through the supplier and wraps it in HostsReadyForLicensing. It
 * stores that object as the table's data, where the authentication column's label code finds it.
 * The page is complete only while at least one row is checked, and checkedHosts hands those rows
 * to the license request. createControl must run before init, because init and every helper use
 * the viewer it creates.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

import ru.dorvefen.cordon.lco.dashboard.ui.AllowedEnvironmentHostsViewerFilter;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.ColumnToAuthViewer;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.equinox.AllowedEnvironments;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.AuthPageMessages;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.HostsReadyForLicensing;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

final class AuthenticationPage extends StateRelyingPage {

	/**
	 * Queried on every init, so the table follows whichever user is selected when the page is
	 * entered, not the one known at construction.
	 */
	private final Supplier<Optional<User>> userSupplier;
	private CheckboxTableViewer viewer;

	/**
	 * Computed once per page instance and shared with the viewer filter built in createControl.
	 */
	private final Set<String> environments = new AllowedEnvironments().get();

	AuthenticationPage(Supplier<Optional<User>> userSupplier) {
		super(AuthenticationPage.class.getSimpleName());
		this.userSupplier = userSupplier;
		setTitle(AuthPageMessages.AuthenticationPage_Title);
		showDefaultMessage();
	}

	@Override
	public void createControl(Composite parent) {
		Composite content = createLayoutComposite(parent);
		Table hostsTable = new Table(content,
				SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		hostsTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		hostsTable.setHeaderVisible(true);
		hostsTable.setLinesVisible(true);
		viewer = new CheckboxTableViewer(hostsTable);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// A user click re-evaluates completion and swaps the info and error messages on every
		// toggle.
		viewer.addCheckStateListener(e -> updatePageComplete());
		viewer.setFilters(new ViewerFilter[] {new AllowedEnvironmentHostsViewerFilter(environments)});

		new ColumnToAuthViewer(AuthPageMessages.AuthenticationPage_ColumnLicensee, 400, cell -> {
			// The cast assumes every input element is a RuntimeEnvironmentHost; another element
			// type would fail here with ClassCastException.
			RuntimeEnvironmentHost runtimeHost = (RuntimeEnvironmentHost) cell.getElement();
			cell.setText(runtimeHost.getName());
		}).accept(viewer);

		new ColumnToAuthViewer(AuthPageMessages.AuthenticationPage_ColumnAuth, 600, cell -> {
			cell.setText(describeAuthentication(cell));
		}).accept(viewer);

		Dialog.applyDialogFont(content);
		setControl(content);
		// No input is set yet, so nothing is checked and the page starts incomplete and shows the
		// error message.
		updatePageComplete();
	}

	@Override
	public void init() {
		Optional<User> current = userSupplier.get();
		// With no user the table is emptied. No row label is drawn, so the table data is not
		// needed in this branch.
		if (current.isEmpty()) {
			showHosts(Collections.emptyList());
		} else {
			HostsReadyForLicensing hosts = new HostsReadyForLicensing(current.get());
			// Must precede showHosts, because setInput and refresh draw the authentication column,
			// and describeAuthentication reads this object back from the table data.
			viewer.getTable().setData(hosts);
			showHosts(hosts.hosts());
		}
	}

	/**
	 * Returns an unmodifiable list, empty when nothing is checked; the cast expects every checked
	 * element to be an EnvironmentHost.
	 */
	final List<EnvironmentHost> checkedHosts() {
		Object[] checked = viewer.getCheckedElements();
		return Arrays
		        .stream(checked)
		        .map(ce -> (EnvironmentHost) ce)
		        .toList();
	}

	private static Composite createLayoutComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		composite.setLayout(new GridLayout());
		return composite;
	}

	private void showHosts(List<?> hosts) {
		viewer.setInput(hosts);
		//select first host if it is single - otherwise up to user
		viewer.setAllChecked(hosts.size() == 1);
		viewer.refresh();
		// A programmatic check change does not notify check-state listeners, so completion is
		// recomputed here explicitly.
		updatePageComplete();
	}

	private void showDefaultMessage() {
		setMessage(AuthPageMessages.AuthenticationPage_DefaultMessage, IMessageProvider.INFORMATION);
	}

	private void updatePageComplete() {
		setPageComplete(hasCheckedHosts());
	}

	/**
	 * Besides answering the question, this sets the page message: the default info text when
	 * something is checked, the error text otherwise.
	 */
	private boolean hasCheckedHosts() {
		boolean result = viewer.getCheckedElements().length > 0;
		if (result) {
			showDefaultMessage();
		} else {
			setMessage(AuthPageMessages.AuthenticationPage_Error, IMessageProvider.ERROR);
		}
		return result;
	}

	/**
	 * Depends on init having stored a HostsReadyForLicensing as table data; the host's expression
	 * is then rendered as a single line.
	 */
	private String describeAuthentication(final ViewerCell cell) {
		RuntimeEnvironmentHost runtimeHost = (RuntimeEnvironmentHost) cell.getElement();
		HostsReadyForLicensing hosts = (HostsReadyForLicensing) viewer.getTable().getData();
		AuthExpression expression = hosts.expression(runtimeHost);
		return new AuthenticationExpressionDescribed.SingleLine(expression).get();
	}

}
