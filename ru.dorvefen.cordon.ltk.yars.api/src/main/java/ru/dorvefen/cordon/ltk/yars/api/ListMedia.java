package ru.dorvefen.cordon.ltk.yars.api;

/**
 * An abstraction for general destination where
 * the report to be exported to.
 *
 * @param <T> the data type to build the report from
 */
public interface ListMedia<T> {

	/**
	 * Called before any node and finish after all of them, so startNode and finishNode pairs sit
	 * between the two.
	 */
	void start() throws ReportException;
	
	void finish() throws ReportException;
	
	void startNode(T node) throws ReportException;
	
	void finishNode(T node) throws ReportException;
	
	void inner(String name, String text) throws ReportException;
}
