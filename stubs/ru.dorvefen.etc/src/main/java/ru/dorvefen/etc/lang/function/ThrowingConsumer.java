// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang.function;

@FunctionalInterface
public interface ThrowingConsumer<T, E extends Exception> {

	void accept(T input) throws E;

}
