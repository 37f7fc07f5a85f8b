package ru.dorvefen.cordon.lco.api.workspace;

import org.eclipse.emf.ecore.EObject;

public interface Agreements extends KnownResources {

	ResourceType xmi = () -> "agreements_xmi"; //$NON-NLS-1$

	/**
	 * Agreement text files, kept beside the models that name them.
	 */
	ResourceType text = () -> "txt"; //$NON-NLS-1$

	ResourceHandle located(String fileName, EObject product);

	boolean exists(String fileName, EObject product);

}
