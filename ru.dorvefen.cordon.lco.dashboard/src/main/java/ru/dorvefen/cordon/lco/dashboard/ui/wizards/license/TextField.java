/*
 * A text field whose label and error message are fixed when it is constructed; reading and
 * validating the text are left to AbstractTextField, which asks this class only for those two
 * texts.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;

/**
 * A text that must not be blank.
 */
final class TextField extends AbstractTextField {

	private final String label;
	private final String error;

	TextField(String label, String error, Optional<Object> initial, Runnable modified, LabelProvider labels,
			MandatoryService service) {
		super(initial, modified, labels, service);
		this.label = label;
		this.error = error;
	}

	@Override
	protected String label() {
		return label;
	}

	@Override
	protected String errorMessage() {
		return error;
	}

}
