package ru.dorvefen.cordon.ltk.jface.actions;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;

/**
 * A service offering, for a selection, the commands of one section; sections are ordered by key.
 */
public interface CordonActionFactory {

	String section();

	List<Action> actions(ISelection selection);

	interface Action {

		String command();

		String image();

	}

	/**
	 * A plain holder that keeps both values exactly as given, with no check for null or empty
	 * strings.
	 */
	final class BaseAction implements Action {

		private final String command;
		private final String image;

		public BaseAction(String command, String image) {
			this.command = command;
			this.image = image;
		}

		@Override
		public String command() {
			return command;
		}

		@Override
		public String image() {
			return image;
		}

	}

}
