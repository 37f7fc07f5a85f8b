package ru.dorvefen.cordon.lco.workbench;

/**
 * Ids of the workbench parts the operator registers.
 */
public final class CordonUiWorkbench {

	public enum Perspectives {

		/**
		 * Must equal the id under which the perspective is declared.
		 */
		dashboard("ru.dorvefen.cordon.ui.workbench.perspectives.perspective.dashboard"); //$NON-NLS-1$

		private final String id;

		Perspectives(String id) {
			this.id = id;
		}

		public String id() {
			return id;
		}

	}

	private CordonUiWorkbench() {
	}

}
