package ru.dorvefen.cordon.lco.report.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The resource factory of the report model: a report file is plain XMI.
 */
public final class ReportResourceFactoryImpl extends ResourceFactoryImpl {

	/**
	 * Every URI gets a new XMI resource. The URI's extension is not checked here.
	 */
	@Override
	public Resource createResource(URI uri) {
		return new XMIResourceImpl(uri);
	}

}
