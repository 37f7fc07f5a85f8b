/*
 * Declares a lookup contract for license plans: retrieve every plan, or one by identifier.
 */
package ru.dorvefen.cordon.ltk.lic.licenses.model;

import java.util.Collection;
import java.util.Optional;

import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

public interface LicenseRegistry {

	Collection<LicensePlan> plans();

	/**
	 * The Optional result lets callers handle an id with no plan.
	 */
	Optional<LicensePlan> plan(String id);

}
