// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.restrictions;

import java.util.Collection;

public record ExaminationCertificate(Collection<Restriction> restrictions) {
}
