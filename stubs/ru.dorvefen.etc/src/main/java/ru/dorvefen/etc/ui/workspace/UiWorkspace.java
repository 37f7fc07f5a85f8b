// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.workspace;

import ru.dorvefen.etc.ui.navigator.CommonFilterIdentity;

/**
 * <p>
 * Identifiers of the filters to use in a navigator over the workspace.
 */
public final class UiWorkspace {

	public enum CommonFilters implements CommonFilterIdentity {

		/**
		 * FilteredCommonViewer activates the pattern filter under this id when it is off; the
		 * commonFilter is declared in this bundle's plugin.xml.
		 */
		pattern("ru.dorvefen.etc.ui.workspace.commonFilter.pattern"); //$NON-NLS-1$

		private final String id;

		CommonFilters(String id) {
			this.id = id;
		}

		@Override
		public String id() {
			return id;
		}

	}

	private UiWorkspace() {
	}

}
