package ru.dorvefen.cordon.lco.emf;

/**
 * A registry for the files of another extension within a domain, e.g. licence packs among licences.
 */
public interface SubDomainRegistry<C> extends EditingDomainRegistry<C> {

	String domain();

}
