/*
 * Describes a request to pick one license plan. get() bundles into a SelectRequest the plan type,
 * the "licenses" domain, a lazy supplier of every plan from the license registry, the preselected
 * plan, and a titled appearance with an icon.
 */
package ru.dorvefen.cordon.lco.licenses.ui;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;

import ru.dorvefen.cordon.lco.jface.dialogs.Appearance;
import ru.dorvefen.cordon.lco.licenses.internal.ui.i18n.LicensesUiMessages;
import ru.dorvefen.cordon.lco.workbench.SelectRequest;
import ru.dorvefen.cordon.lco.workbench.SupplySelectRequest;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.lic.licenses.model.LicenseRegistry;

public final class SelectLicensePlan extends SupplySelectRequest<LicensePlan> {

	public SelectLicensePlan(MandatoryService context) {
		// Nothing is preselected.
		this(context, Optional.empty());
	}

	public SelectLicensePlan(MandatoryService context, Optional<LicensePlan> selected) {
		super(context, selected);
	}

	@Override
	public final SelectRequest<LicensePlan> get() {
		// The lambda reads the inherited initial field each time it is called, not when the
		// request is built.
		return new SelectRequest<>(LicensePlan.class, domain(), input(), () -> initial, appearance());
	}

	private Supplier<Iterable<LicensePlan>> input() {
		// The registry is looked up from the context on each call, and its plans are copied into a
		// list, so every call sees the current plans.
		return () -> StreamSupport
				.stream(context.get(LicenseRegistry.class).plans().spliterator(), false)
				.collect(Collectors.toList());
	}

	private Appearance appearance() {
		return new Appearance(LicensesUiMessages.LicensesUi_select_license_plan,
				() -> CordonJfacePlugin.instance().images().get("license-plan"), labels()); //$NON-NLS-1$
	}

	private String domain() {
		return "licenses"; //$NON-NLS-1$
	}
}
