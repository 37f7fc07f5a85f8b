/*
 * Records an issued pack in its plan and writes the plan's file. When the plan has an editing
 * domain, the pack goes in through its command stack, so the addition is undoable like any edit;
 * otherwise it is added to the list directly. A plan in no resource is changed in memory only.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;

/**
 * Adds an issued pack to its plan through the plan's editing domain and saves the plan's file, so
 * the plan lists every pack issued from it.
 */
final class PlanRecord {

	private final LicensePlan plan;

	PlanRecord(LicensePlan plan) {
		this.plan = plan;
	}

	void add(PersonalLicensePack pack) throws LicensingException {
		Optional<EditingDomain> domain = Optional.ofNullable(AdapterFactoryEditingDomain.getEditingDomainFor(plan));
		if (domain.isPresent()) {
			domain.get().getCommandStack().execute(new AddCommand(domain.get(), plan.getPersonal(), pack));
		} else {
			plan.getPersonal().add(pack);
		}
		Resource resource = plan.eResource();
		if (resource == null) {
			return;
		}
		try {
			resource.save(Map.of());
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to save plan %s", plan.getIdentifier()), e); //$NON-NLS-1$
		}
		// Runs only after a successful save, setting the command stack's save point so it no
		// longer reports unsaved changes; a failed save throws before this and leaves the stack
		// marked as changed.
		domain.map(EditingDomain::getCommandStack).filter(BasicCommandStack.class::isInstance)
				.map(BasicCommandStack.class::cast).ifPresent(BasicCommandStack::saveIsDone);
	}

}
