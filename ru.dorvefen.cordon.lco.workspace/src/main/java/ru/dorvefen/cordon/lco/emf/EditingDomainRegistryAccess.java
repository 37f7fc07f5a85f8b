/*
 * Finds the editing domain registry of a domain by its name alone.
 */
package ru.dorvefen.cordon.lco.emf;

public interface EditingDomainRegistryAccess {

	EditingDomainRegistry<?> getDomainRegistry(String domain);

}
