// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

/**
 * The id of a navigator commonFilter.
 */
public interface CommonFilterIdentity {

	String id();

}
