// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.jface.viewers;

import java.util.Optional;

import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Presentation of the elements it is applicable to; an empty aspect leaves it to the default.
 */
public interface RichRepresentationElement {

	boolean applicable(Object element);

	Optional<Font> font(Object element);

	Optional<Color> foreground(Object element);

	Optional<Color> background(Object element);

	Optional<Image> image(Object element);

	Optional<String> text(Object element);

	Optional<StyledString> styledText(Object element);

	void dispose();

}
