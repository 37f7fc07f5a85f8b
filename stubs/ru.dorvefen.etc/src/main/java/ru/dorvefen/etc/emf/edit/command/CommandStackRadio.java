// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.command;

import java.util.Collection;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Broadcasts the changes of the command stacks of the editing domains it listens to, and knows
 * which resources those commands left unsaved.
 */
public interface CommandStackRadio {

	void addListener(CommandStackListener listener);

	void removeListener(CommandStackListener listener);

	Collection<Resource> dirty();

	/**
	 * Tells that the resource has been saved.
	 */
	void saved(Resource resource);

}
