/*
 * Supplies the constant id of the resources navigator content extension through the Supplier
 * interface.
 */
package ru.dorvefen.cordon.lco.navigator;

import java.util.function.Supplier;

public final class ResourcesContentId implements Supplier<String> {

	@Override
	public final String get() {
		return "ru.dorvefen.cordon.ui.navigator.navigatorContent.resources"; //$NON-NLS-1$
	}

}
