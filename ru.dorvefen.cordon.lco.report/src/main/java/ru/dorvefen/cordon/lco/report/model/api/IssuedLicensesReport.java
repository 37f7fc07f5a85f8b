/*
 * Root of a report: sets its period and date and exposes the list of products it contains.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IssuedLicensesReport extends EObject {

	void setPeriod(Period value);

	void setDate(Date value);

	EList<Product> getProducts();

}
