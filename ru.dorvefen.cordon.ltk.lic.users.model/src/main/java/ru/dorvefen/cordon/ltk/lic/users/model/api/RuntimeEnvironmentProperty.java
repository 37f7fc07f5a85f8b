/*
 * EMF model interface that narrows EnvironmentAttribute with a settable RuntimeEnvironment, a
 * name, a family string and a boolean multiple flag.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentAttribute;

public interface RuntimeEnvironmentProperty extends EObject, EnvironmentAttribute {

	@Override
	RuntimeEnvironment getEnvironment();

	void setEnvironment(RuntimeEnvironment value);

	String getName();

	void setName(String value);

	String getFamily();

	void setFamily(String value);

	boolean isMultiple();

	void setMultiple(boolean value);
}
