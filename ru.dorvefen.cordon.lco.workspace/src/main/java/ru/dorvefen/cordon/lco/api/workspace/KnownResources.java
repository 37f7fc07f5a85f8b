/*
 * Group of workspace resources that lists all of its handles.
 */
package ru.dorvefen.cordon.lco.api.workspace;

import java.util.List;

public interface KnownResources {

	List<ResourceHandle> all();

}
