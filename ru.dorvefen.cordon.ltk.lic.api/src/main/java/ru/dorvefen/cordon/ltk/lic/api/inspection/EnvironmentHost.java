/*
 * Host within an environment, with opening and closing dates and its assessments.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.Date;
import java.util.List;

public interface EnvironmentHost {

	Environment getEnvironment();

	String getName();

	Date getClosed();

	Date getOpened();

	List<? extends Assessment> getAssessments();

}
