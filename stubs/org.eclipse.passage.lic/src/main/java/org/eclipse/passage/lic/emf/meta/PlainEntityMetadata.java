// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.emf.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public record PlainEntityMetadata(EClass eClass, EAttribute identification, EAttribute naming) implements EntityMetadata {
}
