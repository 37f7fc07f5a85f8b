/*
 * Workspace folder, known only by the URI string it gives.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface FolderHandle {

	String uri();

}
