// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang.function;

@FunctionalInterface
public interface ThrowingSupplier<T, E extends Exception> {

	T get() throws E;

}
