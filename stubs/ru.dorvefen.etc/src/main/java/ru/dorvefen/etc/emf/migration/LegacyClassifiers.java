// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.migration;

import org.eclipse.emf.ecore.EPackage;

/**
 * Documents written in the legacy namespace are read with the classifiers of the target package.
 */
public final class LegacyClassifiers {

	private final String legacyNsUri;
	private final EPackage target;

	public LegacyClassifiers(String legacyNsUri, EPackage target) {
		this.legacyNsUri = legacyNsUri;
		this.target = target;
	}

	public String legacyNsUri() {
		return legacyNsUri;
	}

	public EPackage target() {
		return target;
	}

}
