/*
 * Service contract the RuntimeEnvironmentHostCommon subclasses look up over OSGi; each of its
 * three queries backs exactly one of Type, Name and Fits.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Optional;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;

public interface RuntimeEnvironmentHostGenerals {

	String type(String environment);

	Optional<String> name(RuntimeEnvironmentAssessment assessment);

	boolean fits(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentHost host);

}
