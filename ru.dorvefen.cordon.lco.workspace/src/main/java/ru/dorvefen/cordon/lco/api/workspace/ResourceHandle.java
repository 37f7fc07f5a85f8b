/*
 * Workspace resource with a type and URI, read and written as bytes.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface ResourceHandle {

	String info();

	void write(byte[] content) throws Exception;

	byte[] content() throws Exception;

	ResourceType type();

	String uri();

}
