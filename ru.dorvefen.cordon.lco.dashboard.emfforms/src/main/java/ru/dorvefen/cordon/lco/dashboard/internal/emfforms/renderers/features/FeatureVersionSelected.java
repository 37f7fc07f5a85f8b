/*
 * Lets the user pick a feature version in a dialog and hands the pick to a caller-supplied action.
 * Each run reads the bound model value through the supplier. If that value is a String, it is used
 * as a feature identifier in the registry, and the last version of that feature becomes the
 * dialog's preselection. The dialog offers every feature version in the registry, and the action
 * runs only when the dialog returns a version. asListener wires the same run to a widget's
 * selection event.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.renderers.features;

import java.util.Collections;
import java.util.Iterator;
import java.util.Optional;
import java.util.function.Consumer;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;

import ru.dorvefen.cordon.lco.workbench.SelectedClassifier;
import ru.dorvefen.cordon.ltk.lic.features.model.FeatureRegistry;
import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;
import ru.dorvefen.etc.lang.function.ThrowingSupplier;

final class FeatureVersionSelected {

	/**
	 * Kept as a supplier so the observable is fetched anew on every run, and its
	 * DatabindingFailedException is caught and reported in apply.
	 */
	private final ThrowingSupplier<IObservableValue<?>, DatabindingFailedException> observable;
	private final FeatureRegistry registry;
	private final ReportService reporting;

	FeatureVersionSelected(ThrowingSupplier<IObservableValue<?>, DatabindingFailedException> observable,
			FeatureRegistry registry, ReportService reporting) {
		this.observable = observable;
		this.registry = registry;
		this.reporting = reporting;
	}

	public SelectionListener asListener(Consumer<FeatureVersion> action) {
		return new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				apply(action);
			}
		};
	}

	/**
	 * The action is not called when the dialog returns an empty Optional. Binding failures are
	 * reported rather than thrown, so a caller's listener never sees them.
	 */
	public void apply(Consumer<FeatureVersion> action) {
		try {
			feature(initial()).ifPresent(action);
		} catch (DatabindingFailedException e) {
			reporting.report(new DatabindingFailedReport(e));
		}
	}

	/**
	 * Any value that is not a String, including null for an unset model value, gives no
	 * preselection rather than an error.
	 */
	private Optional<FeatureVersion> initial() throws DatabindingFailedException {
		Object value = observable.get().getValue();
		if (value instanceof String) {
			return lastVersion((String) value);
		}
		return Optional.empty();
	}

	/**
	 * Walks the whole iterator and keeps only its final element. For versions iterated as 1.0,
	 * 2.0, 3.0 it returns 3.0. For an unknown identifier the iterator is empty and the result is
	 * empty.
	 */
	private Optional<FeatureVersion> lastVersion(String id) {
		Iterator<? extends FeatureVersion> all = versions(id);
		Optional<FeatureVersion> last = Optional.empty();
		while (all.hasNext()) {
			last = Optional.of(all.next());
		}
		return last;
	}

	/**
	 * An identifier the registry does not know yields an empty iterator, so lastVersion needs no
	 * separate absent case.
	 */
	private Iterator<FeatureVersion> versions(String id) {
		Optional<Feature> feature = registry.feature(id);
		if (feature.isPresent()) {
			return feature.get().getFeatureVersions().iterator();
		}
		return Collections.emptyListIterator();
	}

	/**
	 * The dialog is parented to the display's active shell. It lists all feature versions in the
	 * registry, not only those of the preselected feature, so the user may switch to another
	 * feature.
	 */
	private Optional<FeatureVersion> feature(Optional<FeatureVersion> initial) {
		return new SelectedClassifier(Display.getDefault().getActiveShell(),
				FeaturesPackage.eINSTANCE.getFeature().getName(), Messages.FeatureIdRenderers_SelectFeatureVerion_Title)
						.get(registry.featureVersions(), initial);
	}

}
