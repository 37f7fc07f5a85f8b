/*
 * Gives EMF the resource type for this model: each call builds a DefaultResource, either bare or
 * bound to the given URI, so loading and saving go through that class.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.passage.lic.emf.resource.BlindResourceFactory;

import ru.dorvefen.etc.emf.xmi.DefaultResource;

/**
 * The resource factory for the model. It creates <code>DefaultResource</code>
 * instances.
 */
public final class UsersEnResourceFactoryImpl extends ResourceFactoryImpl implements BlindResourceFactory {

	@Override
	public final Resource createResource() {
		return new DefaultResource();
	}

	/**
	 * The base factory would build a plain resource here; this override hands the URI straight to
	 * DefaultResource instead.
	 */
	@Override
	public final Resource createResource(URI uri) {
		return new DefaultResource(uri);
	}

}
