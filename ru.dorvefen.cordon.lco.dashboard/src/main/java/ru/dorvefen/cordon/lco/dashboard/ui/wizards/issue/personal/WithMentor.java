/*
 * Adds a mentor property for an EMF object to EMF Forms view properties. It does so only when the
 * Eclipse context holds a LocObjectMentorshipService that returns a mentor for that object.
 * Otherwise the properties are left unchanged.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.personal;

import java.util.Objects;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;

import ru.dorvefen.cordon.lco.api.LocObjectMentorProperty;
import ru.dorvefen.cordon.lco.api.LocObjectMentorshipService;

public final class WithMentor {

	private final EObject target;
	private final IEclipseContext context;

	public WithMentor(EObject target, IEclipseContext context) {
		// Null target or context is rejected immediately with NullPointerException.
		this.target = Objects.requireNonNull(target);
		this.context = Objects.requireNonNull(context);
	}

	public void inProperties(VViewModelProperties properties) {
		mentor().ifPresent(m -> properties.addInheritableProperty(new LocObjectMentorProperty().get(), m));
	}

	private Optional<String> mentor() {
		// A missing service and a service with no mentor both give an empty result.
		return Optional.ofNullable(context.get(LocObjectMentorshipService.class)).flatMap(s -> s.mentor(target));
	}

}
