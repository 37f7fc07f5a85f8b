/*
 * A text field whose value counts only as a whole number between min and max, both inclusive.
 * number() parses the trimmed text, and error() reports the configured message whenever that parse
 * yields nothing.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;

/**
 * A whole number within bounds, typed as text.
 */
final class NumberField extends AbstractTextField {

	private final String label;
	private final String error;
	private final int min;
	private final int max;

	NumberField(String label, String error, int min, int max, Optional<Object> initial, Runnable modified,
			LabelProvider labels, MandatoryService service) {
		super(initial, modified, labels, service);
		this.label = label;
		this.error = error;
		this.min = min;
		this.max = max;
	}

	/**
	 * Empty for absent text, non-numeric text or an out-of-range value. For example, with bounds 1
	 * to 65535, " 8080 " gives 8080, while "70000" and "abc" give empty.
	 */
	Optional<Integer> number() {
		try {
			// Integer.valueOf throws on text such as "" or "12a"; that exception is caught below
			// and becomes empty.
			return data().map(String.class::cast).map(String::trim).map(Integer::valueOf)
					.filter(value -> value >= min && value <= max);
		} catch (NumberFormatException e) {
			return Optional.empty();
		}
	}

	@Override
	public Optional<String> error() {
		return number().isPresent() ? Optional.empty() : Optional.of(error);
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
