/*
 * Collects the fields of one composed wizard page in the order they are added. Each with-method
 * creates a field that shares the page's modified callback, the service and a single label
 * provider, registers it, and returns a supplier that reads the field's current value whenever it
 * is called. After the fields are added, install creates their controls in that same order, enable
 * switches them all together, and error gives the first message in that order.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.swt.widgets.Composite;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.workbench.viewers.DomainRegistryLabelProvider;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * A block of fields of a composed page; each field added gives the supplier of its current value.
 */
public final class PageFields {

	/**
	 * The order of this list is both the order of rows in the grid and the priority of error
	 * messages.
	 */
	private final List<AbstractLicenseField> fields = new ArrayList<>();
	private final Runnable modified;
	private final MandatoryService service;
	private final LabelProvider labels = new DomainRegistryLabelProvider();

	PageFields(Runnable modified, MandatoryService service) {
		this.modified = modified;
		this.service = service;
	}

	public Supplier<Optional<LicensePlan>> withLicensePlan(Optional<LicensePlan> initial) {
		return added(new LicensePlanField(initial, modified, labels, service))::data;
	}

	public Supplier<Optional<User>> withUser(Optional<User> initial) {
		return added(new UserField(initial, modified, labels, service))::data;
	}

	public Supplier<Optional<Collection<User>>> withUsers(List<User> initial) {
		UsersField field = added(new UsersField(initial, modified, labels, service));
		// Mapping users to itself widens Optional of List to Optional of Collection, which a
		// method reference to data could not do.
		return () -> field.data().map(users -> users);
	}

	public Supplier<Optional<ProductVersion>> withProductVersion(Optional<ProductVersion> initial) {
		return added(new ProductVersionField(initial.map(Object.class::cast), modified, labels, service))::data;
	}

	/**
	 * The first day at index 0, the last at 1.
	 */
	public Supplier<Optional<List<LocalDate>>> withPeriod() {
		return added(new PeriodField(modified, labels, service))::data;
	}

	/**
	 * Starts with the text "1" and accepts 1 up to Integer.MAX_VALUE. The supplier yields the
	 * parsed number, not the raw text.
	 */
	public Supplier<Optional<Integer>> withDefaultCapacity() {
		return added(new NumberField(IssueLicensePageMessages.PageFields_capacity,
				IssueLicensePageMessages.PageFields_capacity_wrong, 1, Integer.MAX_VALUE, Optional.of("1"), modified, //$NON-NLS-1$
				labels, service))::number;
	}

	/**
	 * Starts empty, so it reports its error until a port from 1 to 65535 is typed.
	 */
	public Supplier<Optional<Integer>> withPort() {
		return added(new NumberField(IssueLicensePageMessages.PageFields_port,
				IssueLicensePageMessages.PageFields_port_wrong, 1, 65535, Optional.empty(), modified, labels,
				service))::number;
	}

	public Supplier<Optional<String>> withIp() {
		TextField field = added(new TextField(IssueLicensePageMessages.PageFields_ip,
				IssueLicensePageMessages.PageFields_ip_missing, Optional.empty(), modified, labels, service));
		// Whitespace-only input reads as empty, so callers never receive a blank address.
		return () -> field.data().map(String.class::cast).map(String::trim).filter(ip -> !ip.isEmpty());
	}

	void install(Composite parent) {
		fields.forEach(field -> field.installControll(parent));
	}

	void enable(boolean enabled) {
		fields.forEach(field -> field.enable(enabled));
	}

	Optional<String> error() {
		// Only the first error among the fields, in the order they were added, reaches the page;
		// the result is empty when no field fails.
		return fields.stream().map(AbstractLicenseField::error).flatMap(Optional::stream).findFirst();
	}

	private <F extends AbstractLicenseField> F added(F field) {
		fields.add(field);
		return field;
	}

}
