package ru.dorvefen.cordon.ui.internal.navigator.rework;

import java.util.function.Supplier;

/**
 * <p>
 * Returns an identifier of the filter to use in a navigator.
 */
public final class PatternFilterId implements Supplier<String> {

	@Override
	public String get() {
		// FilteredCommonViewer activates the pattern filter under this id when it is off.
		return "ru.dorvefen.cordon.ui.navigator.commonFilter.pattern"; //$NON-NLS-1$
	}

}
