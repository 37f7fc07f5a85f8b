/*
 * Pulls what a license is issued for out of a command's current selection: the users, one license
 * plan and one product version, each picked out by element type through FilteredSelection.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.handlers.licenses.issue;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.ui.handlers.HandlerUtil;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserOrigin;
import ru.dorvefen.etc.jface.selection.FilteredSelection;

final class FromSelection {

	private final IStructuredSelection selection;

	/**
	 * Takes the selection that HandlerUtil reports as current for this execution event.
	 */
	FromSelection(ExecutionEvent event) {
		this(HandlerUtil.getCurrentStructuredSelection(event));
	}

	FromSelection(IStructuredSelection selection) {
		super();
		this.selection = selection;
	}

	/**
	 * Users selected directly come first, followed by every user of each selected UserOrigin; a
	 * user picked both ways appears once.
	 */
	List<User> users() {
		List<User> users = new FilteredSelection(selection, User.class).get();
		List<UserOrigin> companies = new FilteredSelection(selection, UserOrigin.class).get();
		// Duplicates are judged by User equals, and the first occurrence keeps its place.
		return Stream.concat(users.stream(), companies.stream().flatMap(c -> c.getUsers().stream())).distinct()
				.toList();
	}

	Optional<User> user() {
		// A directly selected user wins over one reached through an origin; empty when neither is
		// selected.
		return users().stream().findFirst();
	}

	Optional<LicensePlan> plan() {
		return typed(LicensePlan.class);
	}

	Optional<ProductVersion> product() {
		return typed(ProductVersion.class);
	}

	private <T> Optional<T> typed(Class<T> type) {
		// With several matches of the type, findAny may return any of them; empty when none match.
		return new FilteredSelection(selection, type).get().stream().findAny();
	}

}
