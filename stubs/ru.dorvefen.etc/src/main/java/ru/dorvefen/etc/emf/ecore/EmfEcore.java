// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.ecore;

/**
 * Conventions for EMF resources.
 */
public final class EmfEcore {

	/**
	 * URI schemes of resources.
	 */
	public enum Protocols {

		/**
		 * Resources made on the fly, kept in memory and read from no file.
		 */
		otf;

		public String schema() {
			return name();
		}

	}

	private EmfEcore() {
	}

}
