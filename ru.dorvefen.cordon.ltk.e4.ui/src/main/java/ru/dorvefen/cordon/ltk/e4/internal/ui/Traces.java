/*
 * Declares string constants naming trace options, which as interface fields are implicitly public
 * static final.
 */
package ru.dorvefen.cordon.ltk.e4.internal.ui;

public interface Traces {

	String addon = "e4uiaddon"; //$NON-NLS-1$
}
