package ru.dorvefen.cordon.lco.api;

import java.util.function.Supplier;

/**
 * The operator's release: the version its licence requirements ask for.
 */
public final class LcoRelease implements Supplier<String> {

	@Override
	public String get() {
		return "1.0.0"; //$NON-NLS-1$
	}

}
