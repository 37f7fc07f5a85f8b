/*
 * Holds pub and scr strings plus one contained product reference, all settable.
 */
package ru.dorvefen.cordon.ltk.lic.keys.model.api;

import org.eclipse.emf.ecore.EObject;

public interface KeyPair extends EObject {

	String getPub();

	void setPub(String value);

	String getScr();

	void setScr(String value);

	ProductRef getProduct();

	void setProduct(ProductRef value);

}
