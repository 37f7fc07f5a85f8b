package ru.dorvefen.cordon.ltk.jface;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Holds the images the licensing views share, each read by its key from {@code icons/<key>.png}.
 */
public final class CordonJfacePlugin implements BundleActivator {

	/**
	 * Each key needs a file icons/<key>.png. Order has no effect, since images are looked up by
	 * key.
	 */
	private static final List<String> keys = List.of("project-meta", "project-deta", "project-data", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"agreementFiles", "agreements", "agreement", "key", "public-and-private", "private", "product", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"product-version", "product-line", "license", "license-plans", "license-plan", "user", "user-group", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"feature", "feature-set"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Set by start and cleared by stop.
	 */
	private static CordonJfacePlugin instance;
	private ImageRegistry images;

	@Override
	public void start(BundleContext context) throws Exception {
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
	}

	/**
	 * Null before the bundle starts and after it stops.
	 */
	public static CordonJfacePlugin instance() {
		return instance;
	}

	/**
	 * Made on first use, on the display of the program, which exists by then.
	 */
	public synchronized ImageRegistry images() {
		if (images == null) {
			images = new ImageRegistry(Display.getDefault());
			// The leading slash resolves the path from the classpath root rather than this class's
			// package. Only descriptors are stored here; each image is made on its first lookup.
			keys.forEach(key -> images.put(key,
					ImageDescriptor.createFromFile(CordonJfacePlugin.class, "/icons/" + key + ".png"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return images;
	}

}
