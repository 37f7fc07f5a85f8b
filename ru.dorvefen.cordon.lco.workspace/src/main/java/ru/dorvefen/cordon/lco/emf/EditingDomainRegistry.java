package ru.dorvefen.cordon.lco.emf;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Keeps the model files of one domain loaded in an editing domain and indexes their root content.
 */
public interface EditingDomainRegistry<C> {

	Class<C> getContentClass();

	String resolveIdentifier(C content);

	void registerContent(C content);

	/**
	 * It takes an identifier rather than content, so removed content is unregistered by what
	 * resolveIdentifier gives.
	 */
	void unregisterContent(String id);

	/**
	 * Extension of the domain's model files, without the dot.
	 */
	String getFileExtension();

	EClass getContentClassifier();

	EStructuralFeature getContentIdentifierAttribute();

	EStructuralFeature getContentNameAttribute();

}
