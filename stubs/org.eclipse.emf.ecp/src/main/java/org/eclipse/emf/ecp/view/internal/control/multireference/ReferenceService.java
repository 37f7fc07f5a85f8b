// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.control.multireference;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecp.view.internal.swt.FormDialog;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.widgets.Shell;

/**
 * Makes new objects for the references of a form.
 */
public final class ReferenceService {

	private final Function<EObject, Optional<EditingDomain>> domains;
	private final Supplier<Shell> shell;
	private final VViewModelProperties properties;

	ReferenceService(Function<EObject, Optional<EditingDomain>> domains, Supplier<Shell> shell,
			VViewModelProperties properties) {
		this.domains = domains;
		this.shell = shell;
		this.properties = properties;
	}

	/**
	 * Adds a new object of the reference's type to the owner, by a command when the owner has an
	 * editing domain, and opens its form in a dialog when asked to. The object is the domain's new
	 * child for the reference, as the model's editing makes it, or a bare one where there is none. An
	 * abstract type is left alone.
	 */
	@SuppressWarnings("unchecked")
	public void addNewModelElements(EObject owner, EReference reference, boolean openInEditor) {
		EClass type = reference.getEReferenceType();
		if (type.isAbstract() || type.isInterface()) {
			return;
		}
		Optional<EditingDomain> domain = domains.apply(owner);
		EObject created = domain.map(d -> d.getNewChildDescriptors(owner, null)).orElseGet(List::of).stream()
				.filter(CommandParameter.class::isInstance).map(CommandParameter.class::cast)
				.filter(child -> reference.equals(child.getEStructuralFeature()) && type.isInstance(child.getValue()))
				.map(CommandParameter::getEValue).findFirst().orElseGet(() -> EcoreUtil.create(type));
		if (domain.isPresent()) {
			Command add = reference.isMany() //
					? AddCommand.create(domain.get(), owner, reference, created)
					: SetCommand.create(domain.get(), owner, reference, created);
			domain.get().getCommandStack().execute(add);
		} else if (reference.isMany()) {
			((EList<EObject>) owner.eGet(reference)).add(created);
		} else {
			owner.eSet(reference, created);
		}
		if (openInEditor && created.eContainer() != null) {
			new FormDialog(shell.get(), created, domain, properties).open();
		}
	}

}
