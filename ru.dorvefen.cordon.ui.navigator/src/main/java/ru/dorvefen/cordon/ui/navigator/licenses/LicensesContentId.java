/*
 * Holds only an empty final class with no fields or methods, which cannot be subclassed.
 */
package ru.dorvefen.cordon.ui.navigator.licenses;

public final class LicensesContentId {

}
