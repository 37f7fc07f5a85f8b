// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.domain;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import ru.dorvefen.etc.emf.edit.command.CommandStackRadio;

/**
 * Listens to the command stacks of its editing domains: each command executed, undone or redone
 * marks the resources of its affected objects, which stay dirty until saved or until the stack is
 * back at its save point; every change is passed on to the listeners.
 */
public class CommandStackRadioBox implements CommandStackRadio {

	private final List<CommandStackListener> listeners = new CopyOnWriteArrayList<>();
	private final Map<CommandStack, Set<Resource>> touched = new ConcurrentHashMap<>();

	public CommandStackRadioBox withSource(EtcEditingDomain domain) {
		CommandStack stack = domain.getCommandStack();
		if (touched.putIfAbsent(stack, ConcurrentHashMap.newKeySet()) == null) {
			stack.addCommandStackListener(event -> changed(stack, event));
		}
		return this;
	}

	@Override
	public void addListener(CommandStackListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(CommandStackListener listener) {
		listeners.remove(listener);
	}

	@Override
	public Collection<Resource> dirty() {
		Set<Resource> dirty = new HashSet<>();
		touched.forEach((stack, resources) -> {
			if (!(stack instanceof BasicCommandStack) || ((BasicCommandStack) stack).isSaveNeeded()) {
				dirty.addAll(resources);
			}
		});
		return dirty;
	}

	@Override
	public void saved(Resource resource) {
		touched.forEach((stack, resources) -> {
			if (resources.remove(resource) && resources.isEmpty() && stack instanceof BasicCommandStack) {
				((BasicCommandStack) stack).saveIsDone();
			}
		});
	}

	private void changed(CommandStack stack, EventObject event) {
		Command command = stack.getMostRecentCommand();
		if (command != null) {
			for (Object affected : command.getAffectedObjects()) {
				Resource resource = affected instanceof Resource ? (Resource) affected
						: affected instanceof EObject ? ((EObject) affected).eResource() : null;
				if (resource != null) {
					touched.get(stack).add(resource);
				}
			}
		}
		listeners.forEach(listener -> listener.commandStackChanged(event));
	}

}
