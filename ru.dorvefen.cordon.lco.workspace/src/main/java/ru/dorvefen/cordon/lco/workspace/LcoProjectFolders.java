/*
 * Folder names used inside an operator project: Meta names model folders, and Data names the
 * stored-data folders.
 */
package ru.dorvefen.cordon.lco.workspace;

public interface LcoProjectFolders {
	public interface Meta {
		public static final String products = "products"; //$NON-NLS-1$
		public static final String features = "features"; //$NON-NLS-1$
	}

	public interface Data {
		public static final String agreements = "agreements"; //$NON-NLS-1$
		public static final String files = "files"; //$NON-NLS-1$
		public static final String keys = "keys"; //$NON-NLS-1$
		/**
		 * The constant licenses names the folder "issued", while plans names "licenses". Callers
		 * use the constants, so keep this mapping when renaming.
		 */
		public static final String licenses = "issued"; //$NON-NLS-1$
		public static final String plans = "licenses"; //$NON-NLS-1$
		public static final String users = "users"; //$NON-NLS-1$
	}
}
