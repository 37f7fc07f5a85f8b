/*
 * A group of agreements, with an identifier, a name and an agreement list.
 */
package ru.dorvefen.cordon.ltk.lic.agreements.model.api;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AgreementGroup extends EObject {

	String getIdentifier();

	String getName();

	EList<Agreement> getAgreements();

}
