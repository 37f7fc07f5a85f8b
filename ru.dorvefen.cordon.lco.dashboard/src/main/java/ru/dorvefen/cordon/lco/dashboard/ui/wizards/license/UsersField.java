/*
 * A field holding a list of users picked in a multi-choice dialog over the user registry. An empty
 * list is treated as no value at all, both for the initial list and for the dialog's result, so an
 * empty choice counts as missing.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserRegistry;

/**
 * Users chosen among those of the user registry; no user at all is no choice.
 */
final class UsersField extends ChoiceField<List<User>> {

	UsersField(List<User> initial, Runnable modified, LabelProvider labels, MandatoryService service) {
		// List.copyOf makes an unmodifiable copy, so later changes to the caller's list do not
		// reach the field. An empty initial list gives an empty Optional.
		super(Optional.of(initial).filter(users -> !users.isEmpty()).map(users -> (Object) List.copyOf(users)), modified,
				labels, service);
	}

	@Override
	protected String label() {
		return IssueLicensePageMessages.PageFields_users;
	}

	@Override
	protected String missing() {
		return IssueLicensePageMessages.PageFields_users_missing;
	}

	@Override
	protected void reflectData(Object value) {
		// Shows the users as their labels joined by a comma and a space. For example, two users
		// labelled A and B display as "A, B".
		super.reflectData(((List<?>) value).stream().map(labels::getText).collect(Collectors.joining(", "))); //$NON-NLS-1$
	}

	@Override
	protected Optional<List<User>> choose(Shell shell, Optional<List<User>> current) {
		// When the field is empty, nothing is preselected. An empty selection from the dialog
		// yields an empty Optional.
		return Optional.of(new ChosenOne<User>(shell, labels, IssueLicensePageMessages.PageFields_users_select)
				.all(service.get(UserRegistry.class).users(), current.orElse(List.of())))
				.filter(users -> !users.isEmpty());
	}

}
