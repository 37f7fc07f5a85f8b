/*
 * A field for a single user, chosen in a dialog that lists every user of the user registry,
 * reached through the service when the dialog opens. The current user is passed to the dialog for
 * preselection. The typed initial user is widened to Object for the untyped base field.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.api.UserRegistry;

/**
 * A user chosen among those of the user registry.
 */
final class UserField extends ChoiceField<User> {

	UserField(Optional<User> initial, Runnable modified, LabelProvider labels, MandatoryService service) {
		super(initial.map(Object.class::cast), modified, labels, service);
	}

	@Override
	protected String label() {
		return IssueLicensePageMessages.PageFields_user;
	}

	@Override
	protected String missing() {
		return IssueLicensePageMessages.PageFields_user_missing;
	}

	@Override
	protected Optional<User> choose(Shell shell, Optional<User> current) {
		return new ChosenOne<User>(shell, labels, IssueLicensePageMessages.PageFields_user_select)
				.get(service.get(UserRegistry.class).users(), current);
	}

}
