package ru.dorvefen.cordon.ltk.yars.api;

/**
 * The internal API for call protection from container exceptions  
 *
 * @param <T> the exception type the call may throw
 */
@FunctionalInterface
public interface Unsafe<T extends Exception> {

	/**
	 * The thrown type is a type parameter, so one interface wraps calls with different checked
	 * exceptions.
	 */
	void call() throws T;

}
