package ru.dorvefen.cordon.ltk.yars.api;

import java.util.List;

/**
 * The storage type parameter only ties fetched data to the storage it came from; no method here
 * uses it.
 */
public interface FetchedData<S extends Storage<?>, R> {

	/**
	 * The fetched report graph nodes
	 * @return the list of nodes, assuming they are already in the order to build the report 
	 * 
	 */
	List<R> get();
	
}
