package ru.dorvefen.cordon.lco.api.workspace;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public interface Keys {

	ResourceType xmi = () -> "keys_xmi"; //$NON-NLS-1$

	ResourceType pub = () -> "pub"; //$NON-NLS-1$

	/**
	 * Path of the product version's key pair file when it exists.
	 */
	Optional<String> existing(String product, String version, EObject employing);

	ResourceHandle located(String product, String version, EObject employing);

	ResourceHandle locatedPub(String product, String version, EObject employing);

	/**
	 * The private key file, beside the public one.
	 */
	ResourceHandle locatedScr(String product, String version, EObject employing);

}
