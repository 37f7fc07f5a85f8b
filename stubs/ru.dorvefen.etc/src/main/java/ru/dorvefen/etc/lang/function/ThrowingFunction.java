// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang.function;

@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Exception> {

	R apply(T input) throws E;

}
