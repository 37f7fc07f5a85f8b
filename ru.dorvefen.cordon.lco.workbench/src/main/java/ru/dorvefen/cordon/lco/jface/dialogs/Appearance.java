package ru.dorvefen.cordon.lco.jface.dialogs;

import java.util.function.Supplier;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * How a choice is shown: its title, its image and the labels of the candidates.
 */
public final class Appearance {

	private final String title;
	/**
	 * Kept as a supplier rather than an image, so getting the image is left to whoever shows the
	 * choice.
	 */
	private final Supplier<Image> image;
	private final LabelProvider labels;

	public Appearance(String title, Supplier<Image> image, LabelProvider labels) {
		this.title = title;
		this.image = image;
		this.labels = labels;
	}

	public String title() {
		return title;
	}

	public Supplier<Image> image() {
		return image;
	}

	public LabelProvider labels() {
		return labels;
	}

}
