/*
 * Wizard page where the operator picks, for every user supplied by an earlier page, which hosts
 * the floating license covers. Each time the page is about to open, init rebuilds a user-to-hosts
 * map and stores it as the table's data. It then lists every host of every user and pre-checks the
 * host of each user who has exactly one. The page is complete only when each user has at least one
 * checked host, re-evaluated on every check change. The authentication column and the validation
 * read the stored map, and userHosts groups the final checks per user for callers.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.ColumnToAuthViewer;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.StateRelyingPage;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.AuthPageMessages;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthExpression;
import ru.dorvefen.cordon.ltk.lic.api.inspection.AuthenticationExpressionDescribed;
import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.HostsReadyForLicensing;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

final class AuthenticationPage extends StateRelyingPage {

	private final Supplier<Collection<User>> usersSupplier;

	/**
	 * Created in createControl and read by init and every helper here, so createControl must run
	 * before init.
	 */
	private CheckboxTableViewer viewer;

	final class HostComparator extends ViewerComparator {

		@Override
		public final int compare(Viewer viewer, Object e1, Object e2) {
			RuntimeEnvironmentHost left = (RuntimeEnvironmentHost) e1;
			RuntimeEnvironmentHost right = (RuntimeEnvironmentHost) e2;
			// Hosts of the same environment sort by host name; hosts of different environments
			// sort by the owner label from describeUser.
			if (left.getEnvironment() == right.getEnvironment()) {
				return left.getName().compareTo(right.getName());
			}
			return describeUser(left).compareTo(describeUser(right));
		}

	}

	AuthenticationPage(Supplier<Collection<User>> usersSupplier) {
		super(AuthenticationPage.class.getSimpleName());
		this.usersSupplier = usersSupplier;
		setTitle(AuthPageMessages.AuthenticationPage_Title);
		showDefaultMessage();
	}

	@Override
	public final void init() {
		createHostMap();
	}

	private Map<User, HostsReadyForLicensing> createHostMap() {
		// If the supplier returns the same user twice, toMap throws IllegalStateException.
		Map<User, HostsReadyForLicensing> result = usersSupplier.get().stream()
				.collect(Collectors.toMap(Function.identity(), HostsReadyForLicensing::new));
		// Kept on the table so the label provider and validation can reach the current map without
		// a field.
		viewer.getTable().setData(result);
		refreshInput(result);
		return result;
	}

	private void refreshInput(Map<User, HostsReadyForLicensing> map) {
		viewer.setInput(hostsOf(map));
		// Replaces all check marks with the defaults from checkedHosts, so choices made on an
		// earlier visit are lost.
		viewer.setCheckedElements(checkedHosts(map));

		viewer.refresh();
		updatePageComplete();
	}

	private static List<EnvironmentHost> hostsOf(Map<User, HostsReadyForLicensing> active) {
		return active.values().stream().map(HostsReadyForLicensing::hosts).flatMap(Collection::stream).toList();
	}

	private static Object[] checkedHosts(Map<User, HostsReadyForLicensing> active) {
		// Only a user with exactly one host gets that host pre-checked. If user A has one host and
		// user B has two, only A's host is checked, and the page stays incomplete until one of B's
		// hosts is checked.
		return active.values().stream().map(HostsReadyForLicensing::hosts).filter(hosts -> hosts.size() == 1)
				.map(hosts -> hosts.get(0)).toArray();
	}

	@Override
	public final void createControl(Composite parent) {
		Composite container = createContainer(parent);
		Table table = new Table(container,
				SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		viewer = new CheckboxTableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// Every check toggle re-runs validation, so the Next and Finish state follows the
		// selection.
		viewer.addCheckStateListener(event -> updatePageComplete());
		viewer.setComparator(new HostComparator());

		new ColumnToAuthViewer(AuthPageMessages.AuthenticationPage_ColumnLicensee, 280,
				cell -> cell.setText(((RuntimeEnvironmentHost) cell.getElement()).getName())).accept(viewer);

		new ColumnToAuthViewer(AuthPageMessages.AuthenticationPage_ColumnWorkstation, 120,
				cell -> cell.setText(describeUser((RuntimeEnvironmentHost) cell.getElement()))).accept(viewer);

		new ColumnToAuthViewer(AuthPageMessages.AuthenticationPage_ColumnAuth, 500,
				cell -> cell.setText(authText(cell))).accept(viewer);

		Dialog.applyDialogFont(container);
		setControl(container);
		// Before init the table has no data, so this first validation marks the page incomplete.
		updatePageComplete();
	}

	private static Composite createContainer(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		return container;
	}

	@SuppressWarnings("unchecked")
	private String authText(ViewerCell cell) {
		RuntimeEnvironmentHost host = (RuntimeEnvironmentHost) cell.getElement();
		Map<User, HostsReadyForLicensing> data = (Map<User, HostsReadyForLicensing>) viewer.getTable().getData();
		// The host's environment is contained in its user, which is the key of the stored map.
		HostsReadyForLicensing userHosts = data.get(host.getEnvironment().eContainer());
		AuthExpression expression = userHosts.expression(host);
		return new AuthenticationExpressionDescribed.SingleLine(expression).get();
	}

	private void showDefaultMessage() {
		setMessage(AuthPageMessages.AuthenticationPage_DefaultMessage, IMessageProvider.INFORMATION);
	}

	private void updatePageComplete() {
		setPageComplete(validatePage());
	}

	private boolean validatePage() {
		if (allUsersChecked()) {
			showDefaultMessage();
			return true;
		}
		setMessage(AuthPageMessages.AuthenticationPage_Error, IMessageProvider.ERROR);
		return false;
	}

	private boolean allUsersChecked() {
		Object data = viewer.getTable().getData();
		if (data == null) {
			return false;
		}

		// Counts distinct owning users among the checked hosts. With two users and two checked
		// hosts that both belong to user A, the count is 1, not 2, so the page is incomplete. An
		// empty map with nothing checked gives 0 == 0 and passes.
		long usersWithChecked = Arrays.stream(viewer.getCheckedElements()).map(RuntimeEnvironmentHost.class::cast)
				.map(host -> host.getEnvironment().eContainer()).distinct().count();

		return ((Map<?, ?>) data).size() == usersWithChecked;
	}

	/**
	 * The checked hosts of each user that has any.
	 */
	final Map<User, List<EnvironmentHost>> userHosts() {
		// Groups by the user containing each host's environment and keeps hosts in the order
		// getCheckedElements returns them.
		return Arrays.stream(viewer.getCheckedElements()).map(RuntimeEnvironmentHost.class::cast)
				.collect(Collectors.groupingBy(host -> (User) host.getEnvironment().eContainer(),
						Collectors.mapping(EnvironmentHost.class::cast, Collectors.toList())));
	}

	static String describeUser(RuntimeEnvironmentHost host) {
		User user = (User) host.getEnvironment().eContainer();
		// Produces labels such as name (identifier); the comparator sorts on this text too.
		return user.getName() + " (" + user.getIdentifier() + ")"; //$NON-NLS-1$//$NON-NLS-2$
	}

}
