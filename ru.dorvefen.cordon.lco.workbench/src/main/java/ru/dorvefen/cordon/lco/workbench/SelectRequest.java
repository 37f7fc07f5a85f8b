package ru.dorvefen.cordon.lco.workbench;

import java.util.Optional;
import java.util.function.Supplier;

import ru.dorvefen.cordon.lco.jface.dialogs.Appearance;

/**
 * What to offer for the choice of one object of a domain: the candidates, the one chosen before and
 * how the choice looks.
 */
public final class SelectRequest<T> {

	private final Class<T> type;
	private final String domain;
	/**
	 * The candidates and the initial choice are held as suppliers and read through get, not fixed
	 * when the request is built.
	 */
	private final Supplier<? extends Iterable<? extends T>> input;
	private final Supplier<Optional<T>> initial;
	private final Appearance appearance;

	public SelectRequest(Class<T> type, String domain, Supplier<? extends Iterable<? extends T>> input,
			Supplier<Optional<T>> initial, Appearance appearance) {
		this.type = type;
		this.domain = domain;
		this.input = input;
		this.initial = initial;
		this.appearance = appearance;
	}

	public Class<T> type() {
		return type;
	}

	public String domain() {
		return domain;
	}

	public Supplier<? extends Iterable<? extends T>> input() {
		return input;
	}

	public Supplier<Optional<T>> initial() {
		return initial;
	}

	public Appearance appearance() {
		return appearance;
	}

}
