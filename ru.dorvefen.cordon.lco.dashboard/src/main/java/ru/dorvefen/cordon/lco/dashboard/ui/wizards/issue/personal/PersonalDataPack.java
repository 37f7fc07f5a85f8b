/*
 * Holds the plan, user and product version to preselect in the personal licence wizard. The
 * getters are package-private, so only that package can read them.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Optional;

import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

/**
 * Initial values for the personal licence wizard; any part may be empty, meaning nothing is
 * preselected.
 */
public final class PersonalDataPack {

	private final Optional<LicensePlan> plan;
	private final Optional<User> user;
	private final Optional<ProductVersion> product;

	public PersonalDataPack(Optional<LicensePlan> plan, Optional<User> user, Optional<ProductVersion> product) {
		this.plan = plan;
		this.user = user;
		this.product = product;
	}

	/**
	 * Nothing is preselected, for opening the wizard without a usable selection.
	 */
	public PersonalDataPack() {
		this(Optional.empty(), Optional.empty(), Optional.empty());
	}

	Optional<LicensePlan> plan() {
		return plan;
	}

	Optional<User> user() {
		return user;
	}

	Optional<ProductVersion> product() {
		return product;
	}

}
