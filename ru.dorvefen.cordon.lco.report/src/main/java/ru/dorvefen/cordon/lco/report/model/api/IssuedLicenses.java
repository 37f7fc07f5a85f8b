/*
 * Two int license counts of a plan, external and internal, each read and set.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import org.eclipse.emf.ecore.EObject;

public interface IssuedLicenses extends EObject {

	int getExternal();

	void setExternal(int value);

	int getInternal();

	void setInternal(int value);

}
