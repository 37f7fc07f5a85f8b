package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Optional;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

/**
 * One host-handling rule for a single kind of environment, chosen through applicable.
 */
public interface RuntimeEnvironmentHostGeneral {

	/**
	 * @param environment
	 *            environment name
	 * @return true if this general applies to the given environment, false otherwise
	 */
	boolean applicable(String environment);

	/**
	 * Host type label this general gives to environments it applies to.
	 */
	String type();

	/**
	 * @return name for the host in assessment, if any
	 */
	Optional<String> name(RuntimeEnvironmentAssessment assessment);

	/**
	 * True if the host is acceptable for the given assessment.
	 */
	boolean fits(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentHost host);

}
