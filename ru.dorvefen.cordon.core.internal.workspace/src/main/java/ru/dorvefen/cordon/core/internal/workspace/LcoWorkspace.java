/*
 * Gathers the workspace-backed repositories for features, products, keys, agreements, licenses,
 * users and license packs behind one OperatorWorkspace. Each repository is created once with its
 * LcoWorkspace, and every accessor returns that same instance rather than a new one.
 */
package ru.dorvefen.cordon.core.internal.workspace;

import org.eclipse.passage.loc.internal.api.workspace.Agreements;
import org.eclipse.passage.loc.internal.api.workspace.Features;
import org.eclipse.passage.loc.internal.api.workspace.Keys;
import org.eclipse.passage.loc.internal.api.workspace.LicensePacks;
import org.eclipse.passage.loc.internal.api.workspace.Licenses;
import org.eclipse.passage.loc.internal.api.workspace.OperatorWorkspace;
import org.eclipse.passage.loc.internal.api.workspace.Products;
import org.eclipse.passage.loc.internal.api.workspace.Users;

public final class LcoWorkspace implements OperatorWorkspace {

	/**
	 * None of the repository classes shown keeps mutable state, so sharing one instance among all
	 * callers of an accessor changes nothing between calls.
	 */
	private final Features features = new WorkspaceFeatures();
	private final Products products = new WorkspaceProducts();
	private final Keys keys = new WorkspaceKeys();
	private final Agreements agreements = new WorkspaceAgreements();
	private final Licenses licenses = new WorkspaceLicenses();
	private final Users users = new WorkspaceUsers();
	private final LicensePacks packs = new WorkspaceLicensePacks();

	@Override
	public Features features() {
		return features;
	}

	@Override
	public Products products() {
		return products;
	}

	@Override
	public Keys keys() {
		return keys;
	}

	@Override
	public Agreements agreements() {
		return agreements;
	}

	@Override
	public Licenses licenses() {
		return licenses;
	}

	@Override
	public Users users() {
		return users;
	}

	@Override
	public LicensePacks licensePacks() {
		return packs;
	}
}
