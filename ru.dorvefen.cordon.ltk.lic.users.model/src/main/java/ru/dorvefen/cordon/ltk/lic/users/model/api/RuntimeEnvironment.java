package ru.dorvefen.cordon.ltk.lic.users.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.Environment;

/**
 * Narrows the inherited characteristics and hosts to this model's own types.
 */
public interface RuntimeEnvironment extends EObject, Environment {

	/**
	 * Get the name of the entity
	 */
	@Override
	String getName();

	/**
	 * Set the name of the entity
	 */
	void setName(String value);

	String getExplanation();

	void setExplanation(String value);

	@Override
	EList<RuntimeEnvironmentProperty> getCharacteristics();

	@Override
	EList<RuntimeEnvironmentHost> getHosts();
}
