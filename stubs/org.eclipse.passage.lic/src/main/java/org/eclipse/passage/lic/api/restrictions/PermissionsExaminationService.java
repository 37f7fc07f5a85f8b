// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.restrictions;

import java.util.Collection;

import org.eclipse.passage.lic.api.conditions.evaluation.Permission;
import org.eclipse.passage.lic.api.registry.Service;
import org.eclipse.passage.lic.api.registry.StringServiceId;
import org.eclipse.passage.lic.api.requirements.Requirement;

public interface PermissionsExaminationService extends Service<StringServiceId> {

	ExaminationCertificate examine(Collection<Requirement> requirements, Collection<Permission> permissions);

}
