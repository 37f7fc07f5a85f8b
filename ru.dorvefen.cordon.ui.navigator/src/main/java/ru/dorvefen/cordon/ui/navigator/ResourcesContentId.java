/*
 * Supplies one fixed string for the resources content, returning the same value on every get call.
 */
package ru.dorvefen.cordon.ui.navigator;

import java.util.function.Supplier;

public final class ResourcesContentId implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.ui.navigator.navigatorContent.resources"; //$NON-NLS-1$
	}

}
