/*
 * A field for a licence plan whose selection dialog is shaped by the licences domain's select-plan
 * request rather than by this class. The request built from the current plan supplies the
 * candidates, the label provider, the title, an optional image and the plan to preselect. Only the
 * field label and the missing-value text come from this page's messages.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.lco.licenses.ui.SelectLicensePlan;
import ru.dorvefen.cordon.lco.workbench.SelectRequest;

/**
 * A licence plan chosen as the licences domain offers it.
 */
final class LicensePlanField extends ChoiceField<LicensePlan> {

	LicensePlanField(Optional<LicensePlan> initial, Runnable modified, LabelProvider labels,
			MandatoryService service) {
		// The base field keeps its value untyped, so the typed initial plan is widened to Object.
		super(initial.map(Object.class::cast), modified, labels, service);
	}

	@Override
	protected String label() {
		return IssueLicensePageMessages.PageFields_plan;
	}

	@Override
	protected String missing() {
		return IssueLicensePageMessages.PageFields_plan_missing;
	}

	@Override
	protected Optional<LicensePlan> choose(Shell shell, Optional<LicensePlan> current) {
		SelectRequest<LicensePlan> request = new SelectLicensePlan(service, current).get();
		// The request's input is copied into a list because the chooser is handed a list of
		// candidates.
		List<LicensePlan> candidates = new ArrayList<>();
		request.input().get().forEach(candidates::add);
		// The image supplier may yield null, hence ofNullable. The preselection comes from the
		// request, which was built from the current plan.
		return new ChosenOne<LicensePlan>(shell, request.appearance().labels(), request.appearance().title(),
				Optional.ofNullable(request.appearance().image().get())).get(candidates, request.initial().get());
	}

}
