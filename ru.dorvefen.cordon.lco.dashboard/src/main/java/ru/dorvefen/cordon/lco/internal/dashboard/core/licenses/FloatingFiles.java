package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

/**
 * Extensions of an issued floating pack's files, apart from the personal packs' ones, so that no
 * reader of personal packs takes them for one.
 */
interface FloatingFiles {

	/**
	 * Each name keeps its leading dot. Files are named by a licence or user identifier followed by
	 * one of these.
	 */
	String pack = ".flic"; //$NON-NLS-1$

	String packEncrypted = ".flicen"; //$NON-NLS-1$

	String accessEncrypted = ".flac"; //$NON-NLS-1$

}
