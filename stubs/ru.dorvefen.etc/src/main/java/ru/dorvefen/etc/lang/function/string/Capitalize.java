// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.lang.function.string;

import java.util.function.Function;

/**
 * Upper-cases the first letter: "disk" gives "Disk".
 */
public final class Capitalize implements Function<String, String> {

	@Override
	public String apply(String text) {
		if (text.isEmpty()) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}

}
