/*
 * A span between a from date and a to date, each read and written separately.
 */
package ru.dorvefen.cordon.lco.report.model.api;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface Period extends EObject {

	Date getFrom();

	void setFrom(Date value);

	Date getTo();

	void setTo(Date value);

}
