// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.edit.domain;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * The editing domain of a model domain; its command stack is heard by a {@link CommandStackRadioBox}.
 */
public class EtcEditingDomain extends AdapterFactoryEditingDomain {

	public EtcEditingDomain(AdapterFactory adapterFactory, CommandStack commandStack) {
		super(adapterFactory, commandStack);
	}

	public EtcEditingDomain(AdapterFactory adapterFactory, CommandStack commandStack, ResourceSet resourceSet) {
		super(adapterFactory, commandStack, resourceSet);
	}

}
