/* Stand-in for the licences EMF model of the licensing library org.eclipse.passage.lic, written from this project's callers. */
package org.eclipse.passage.lic.licenses.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.passage.lic.licenses.model.meta.LicensesPackage;

/**
 * Keeps every feature value in the dynamic settings of its class, so the typed accessors only name
 * the feature.
 */
abstract class LicensesObject extends MinimalEObjectImpl.Container {

	LicensesObject(String type) {
		eSetClass((EClass) LicensesPackage.eINSTANCE.getEClassifier(type));
	}

	/**
	 * Generated EMF classes keep features in Java fields; this stub keeps none, so every value
	 * lives in dynamic settings.
	 */
	@Override
	protected final int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	final <T> T get(String feature) {
		return (T) eGet(eClass().getEStructuralFeature(feature));
	}

	final void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}

}
