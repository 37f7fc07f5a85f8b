package ru.dorvefen.cordon.ltk.yars.api;

/**
 * General API to access data that may be used to create reports.
 *
 * @param <E> real data type used by the backing storage implementation
 */
public interface Storage<E> {
	
}
