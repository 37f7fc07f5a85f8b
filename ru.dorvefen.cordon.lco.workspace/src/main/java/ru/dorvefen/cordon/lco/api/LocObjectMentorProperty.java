package ru.dorvefen.cordon.lco.api;

import java.util.function.Supplier;

/**
 * The key of the view model property that carries an object's mentor to its forms.
 */
public final class LocObjectMentorProperty implements Supplier<String> {

	@Override
	public String get() {
		return "ru.dorvefen.cordon.lco.mentor"; //$NON-NLS-1$
	}

}
