// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Supplier;

/**
 * The full stack trace of a throwable, causes included, as text.
 */
public final class StackTraceDescribed implements Supplier<String> {

	private final Throwable throwable;

	public StackTraceDescribed(Throwable throwable) {
		this.throwable = throwable;
	}

	@Override
	public String get() {
		StringWriter text = new StringWriter();
		try (PrintWriter writer = new PrintWriter(text)) {
			throwable.printStackTrace(writer);
		}
		return text.toString();
	}

}
