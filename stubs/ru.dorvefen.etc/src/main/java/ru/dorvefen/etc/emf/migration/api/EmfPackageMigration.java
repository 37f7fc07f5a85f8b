// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.migration.api;

import org.eclipse.emf.ecore.xmi.XMLResource;

import ru.dorvefen.etc.emf.migration.MigrationConfiguration;

/**
 * An OSGi service: how documents of older namespaces of one package are read, and what is
 * completed after such a document is loaded. {@code DefaultResource} applies every such service.
 */
public interface EmfPackageMigration {

	MigrationConfiguration configuration();

	void complete(XMLResource resource);

}
