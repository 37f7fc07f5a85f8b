/*
 * Supplies the fixed licensing explorer view id to callers that expect a string supplier.
 */
package ru.dorvefen.cordon.lco.workbench.viewers;

import java.util.function.Supplier;

public final class LicensingExplorerId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.ui.navigator.views.view.licensing"; //$NON-NLS-1$
	}

}
