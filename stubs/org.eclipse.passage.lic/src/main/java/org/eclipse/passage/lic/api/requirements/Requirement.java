// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.requirements;

import java.util.List;

import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.eclipse.passage.lic.api.restrictions.RestrictionLevel;

public interface Requirement {

	Feature feature();

	RestrictionLevel restrictionLevel();

	List<ResolvedAgreement> agreements();

	String source();

}
