/*
 * Contract for writing T nodes into a ListMedia while reporting Progress.
 */
package ru.dorvefen.cordon.ltk.yars.api;

public interface ExportData<T, M extends ListMedia<T>> {

	void write(M media, Progress<T> progress);
	
}
