package ru.dorvefen.cordon.ltk.lic.agreements.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The resource factory of the agreements model: its files are plain XMI.
 */
public final class AgreementsResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		// Each call returns a new XMI resource for the URI. It is neither loaded nor added to a
		// resource set here.
		return new XMIResourceImpl(uri);
	}

}
