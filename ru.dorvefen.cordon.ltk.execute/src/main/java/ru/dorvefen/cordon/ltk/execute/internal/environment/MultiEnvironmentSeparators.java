package ru.dorvefen.cordon.ltk.execute.internal.environment;

public interface MultiEnvironmentSeparators {
	/**
	 * Separates fragments of a multi expression string
	 */
	char environment = '+';
	/**
	 * All three separators are the same character, so the parse and marshal formats stay
	 * symmetric.
	 */
	char protocol = '+';
	/**
	 * Separates marshalled expression fragments
	 */
	char expression = '+';

}
