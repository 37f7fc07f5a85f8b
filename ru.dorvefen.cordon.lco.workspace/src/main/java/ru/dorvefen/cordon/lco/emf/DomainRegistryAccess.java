/*
 * Finds the editing domain registry for a domain and a file extension.
 */
package ru.dorvefen.cordon.lco.emf;

public interface DomainRegistryAccess {

	EditingDomainRegistry<?> getDomainRegistry(String domain, String fileExtension);

}
