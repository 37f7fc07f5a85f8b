package ru.dorvefen.cordon.lco.api.workspace;

/**
 * Kind of a workspace resource; its id is also the file extension searched for.
 */
@FunctionalInterface
public interface ResourceType {

	/**
	 * For example "products_xmi" for product models and "txt" for agreement texts.
	 */
	String id();

}
