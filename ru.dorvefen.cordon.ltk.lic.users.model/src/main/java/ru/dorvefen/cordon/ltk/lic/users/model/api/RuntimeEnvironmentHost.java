/*
 * EMF model interface that narrows EnvironmentHost: a named host with opened and closed dates and
 * a settable RuntimeEnvironment, plus a list of assessments that has no setter.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.api;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

import ru.dorvefen.cordon.ltk.lic.api.inspection.EnvironmentHost;

public interface RuntimeEnvironmentHost extends EObject, EnvironmentHost {

	@Override
	RuntimeEnvironment getEnvironment();

	void setEnvironment(RuntimeEnvironment value);

	String getName();

	void setName(String value);

	Date getOpened();

	void setOpened(Date value);

	Date getClosed();

	void setClosed(Date value);

	@Override
	EList<RuntimeEnvironmentAssessment> getAssessments();
}
