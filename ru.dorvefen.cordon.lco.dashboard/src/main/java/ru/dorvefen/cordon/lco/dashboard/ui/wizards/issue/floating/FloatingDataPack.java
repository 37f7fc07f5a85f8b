/*
 * Holds optional starting values (a license plan, users and a product version) that are handed to
 * the floating-license request page.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;

public final class FloatingDataPack {
	
	private final Optional<LicensePlan> plan;
	private final List<User> users;
	private final Optional<ProductVersion> product;
	
	public FloatingDataPack(Optional<LicensePlan> plan, List<User> users, Optional<ProductVersion> product) {
		this.plan = plan;
		this.users = users;
		this.product = product;
	}
	
	/**
	 * Single-user form: an absent user becomes an empty list and a present one becomes a
	 * one-element list.
	 */
	public FloatingDataPack(Optional<LicensePlan> plan, Optional<User> user, Optional<ProductVersion> product) {
		this.plan = plan;
		this.users = this.users(user);
		this.product = product;
	}
	
	private List<User> users(Optional<User> user) {
		if (user.isEmpty()) {
			return Collections.emptyList();
		}
		return Collections.singletonList(user.get());
	}

	/**
	 * All values are empty: no plan, no users, no product.
	 */
	public FloatingDataPack() {
		this(Optional.empty(), Collections.emptyList(), Optional.empty());
	}
	
	final Optional<LicensePlan> plan() {
		return this.plan;
	}
	
	final List<User> users() {
		return this.users;
	}
	
	final Optional<ProductVersion> product() {
		return this.product;
	}

}
