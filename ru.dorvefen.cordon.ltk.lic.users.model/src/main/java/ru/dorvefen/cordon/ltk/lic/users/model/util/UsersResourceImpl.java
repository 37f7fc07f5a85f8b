package ru.dorvefen.cordon.ltk.lic.users.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The XMI resource for the model.
 * 
 * @generated
 */
public class UsersResourceImpl extends XMIResourceImpl {

	/**
	 * Creates a resource for the given <code>URI</code>.
	 * 
	 * @param uri
	 *            the <code>URI</code>
	 * @generated
	 */
	public UsersResourceImpl(URI uri) {
		super(uri);
	}

}
