// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.emf.meta;

/**
 * What tells the entities of a class apart and names them
 */
public interface EntityMetadata {
}
