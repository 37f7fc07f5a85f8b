package ru.dorvefen.cordon.ltk.lic.keys.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The resource factory of the keys model: its files are plain XMI.
 */
public final class KeysResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		// A fresh resource is made per call; loading and saving are left to the caller.
		return new XMIResourceImpl(uri);
	}

}
