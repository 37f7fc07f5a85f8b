// Stand-in for EMF's edit UI (org.eclipse.emf.edit.ui).
package org.eclipse.emf.edit.ui.provider;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * SWT images for the image objects of item providers (an image URL, a composed image whose first
 * part is shown, an image descriptor or an image), created once and shared.
 */
final class Images {

	private static final Map<Object, Image> images = new ConcurrentHashMap<>();

	private Images() {
	}

	static Image image(Object image) {
		if (image == null || image instanceof Image) {
			return (Image) image;
		}
		if (image instanceof ComposedImage) {
			List<Object> parts = ((ComposedImage) image).getImages();
			// This stub shows only the first part; EMF overlays them all.
			return parts.isEmpty() ? null : image(parts.get(0));
		}
		return images.computeIfAbsent(image, Images::create);
	}

	private static Image create(Object image) {
		if (image instanceof URL) {
			return ImageDescriptor.createFromURL((URL) image).createImage(false);
		}
		if (image instanceof ImageDescriptor) {
			return ((ImageDescriptor) image).createImage(false);
		}
		return null;
	}

}
