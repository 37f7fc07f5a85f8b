/*
 * A JFace viewer filter that keeps only runtime environment hosts whose environment name is in the
 * given set.
 */
package ru.dorvefen.cordon.lco.dashboard.ui;

import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

/**
 * Lets through the hosts of the environments licences can be bound to.
 */
public final class AllowedEnvironmentHostsViewerFilter extends ViewerFilter {

	private final Set<String> environments;

	public AllowedEnvironmentHostsViewerFilter(Set<String> environments) {
		this.environments = environments;
	}

	@Override
	public boolean select(Viewer viewer, Object parent, Object element) {
		// Anything that is not a RuntimeEnvironmentHost, and any host without an environment, is
		// filtered out; the set is held by reference, so later changes to it count on the next
		// filtering.
		return element instanceof RuntimeEnvironmentHost host && host.getEnvironment() != null
				&& environments.contains(host.getEnvironment().getName());
	}

}
