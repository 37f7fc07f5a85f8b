/*
 * Single entry point to the operator workspace. It builds one service object for each resource
 * kind (features, products, keys, agreements, licenses, users and license packs) when it is
 * constructed, and every accessor returns that same instance. Callers reach each kind's file
 * listing and location logic only through these accessors.
 */
package ru.dorvefen.cordon.lco.workspace;

import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.Users;

public final class LcoWorkspace implements OperatorWorkspace {

	/**
	 * Each field is created once per workspace object, so repeated accessor calls share it.
	 */
	private final Features features = new WorkspaceFeatures();
	private final Products products = new WorkspaceProducts();
	private final Keys keys = new WorkspaceKeys();
	private final Agreements agreements = new WorkspaceAgreements();
	private final Licenses licenses = new WorkspaceLicenses();
	private final Users users = new WorkspaceUsers();
	private final LicensePacks packs = new WorkspaceLicensePacks();

	@Override
	public final Features features() {
		return features;
	}

	@Override
	public final Products products() {
		return products;
	}

	@Override
	public final Keys keys() {
		return keys;
	}

	@Override
	public final Agreements agreements() {
		return agreements;
	}

	@Override
	public final Licenses licenses() {
		return licenses;
	}

	@Override
	public final Users users() {
		return users;
	}

	@Override
	public final LicensePacks licensePacks() {
		return packs;
	}

}
