/*
 * Pairs each project with its partner by name: a project ending in "-meta" pairs with the same
 * base name ending in "-data", and the reverse. If the input already has the wanted suffix, data
 * and meta return it unchanged; otherwise they return a workspace handle for the partner, which
 * may not exist yet.
 */
package ru.dorvefen.cordon.lco.workspace;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

public final class MetaData {

	private final String metasuffix = "-meta"; //$NON-NLS-1$
	private final String datasuffix = "-data"; //$NON-NLS-1$

	public final IProject data(final IProject project) {
		if (isData(project)) {
			return project;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getProject(data(project.getName()));
	}

	public final IProject meta(final IProject project) {
		if (isMeta(project)) {
			return project;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getProject(meta(project.getName()));
	}

	public final boolean isMeta(final IProject project) {
		return project.getName().endsWith(metasuffix);
	}

	public final boolean isData(final IProject project) {
		return project.getName().endsWith(datasuffix);
	}

	private String data(final String name) {
		// Example: "shop-meta" becomes "shop-data", and a name with neither suffix, such as
		// "shop", just gains one, giving "shop-data".
		final String clean = name.endsWith(metasuffix) ? name.substring(0, name.length() - metasuffix.length()) : name;
		return clean + datasuffix;
	}

	private String meta(final String name) {
		final String clean = name.endsWith(datasuffix) ? name.substring(0, name.length() - datasuffix.length()) : name;
		return clean + metasuffix;
	}

}
