/*
 * Maps a project to its companion data project by name: a trailing "-meta" is replaced by "-data",
 * and any other name just gets "-data" appended, so "acme-meta" and "acme" both map to
 * "acme-data".
 */
package ru.dorvefen.cordon.core.internal.workspace;

import java.util.function.Function;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

final class MetaData implements Function<IProject, IProject> {
	private final String metasuffix = "-meta";
	private final String datasuffix = "-data";

	@Override
	public IProject apply(IProject meta) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(data(meta.getName()));
	}

	private String data(String meta) {
		String base = meta.endsWith(metasuffix) ? meta.substring(0, meta.length() - metasuffix.length()) : meta;
		return new StringBuilder(base).append(datasuffix).toString();
	}
}
