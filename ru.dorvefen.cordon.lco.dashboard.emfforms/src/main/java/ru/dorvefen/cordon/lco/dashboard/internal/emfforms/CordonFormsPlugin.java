/*
 * Builds an image registry of toolbar icons when the bundle starts and disposes it when the bundle
 * stops. Other classes reach the registry through the static instance() accessor, so it is usable
 * only after start has run. Each icon is loaded from a platform:/plugin URL. A path that fails to
 * parse is printed and skipped, and its key stays unregistered.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Optional;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class CordonFormsPlugin implements BundleActivator {
	private final ImageRegistry images = new ImageRegistry();

	private static CordonFormsPlugin instance;

	@Override
	public void start(BundleContext context) throws Exception {
		registerImages();
		// The instance is published only after registration, so a caller of instance() sees either
		// null or a fully filled registry.
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Disposing the registry releases every image it created from the registered descriptors.
		images.dispose();
	}

	public static CordonFormsPlugin instance() {
		return instance;
	}

	public ImageRegistry images() {
		return images;
	}

	private void registerImages() {
		registerImage("add", //$NON-NLS-1$
				"platform:/plugin/ru.dorvefen.cordon.lco.dashboard.emfforms/icons/add.png"); //$NON-NLS-1$
		registerImage("remove", //$NON-NLS-1$
				"platform:/plugin/ru.dorvefen.cordon.lco.dashboard.emfforms/icons/delete.png"); //$NON-NLS-1$
		registerImage("up", //$NON-NLS-1$
				"platform:/plugin/ru.dorvefen.cordon.lco.dashboard.emfforms/icons/arrow_up.png"); //$NON-NLS-1$
		registerImage("down", //$NON-NLS-1$
				"platform:/plugin/ru.dorvefen.cordon.lco.dashboard.emfforms/icons/arrow_down.png"); //$NON-NLS-1$
		registerImage("import", //$NON-NLS-1$
				"platform:/plugin/org.eclipse.ui.ide/icons/full/etool16/import_wiz.png"); //$NON-NLS-1$
		// This key reuses the same icon file as "import".
		registerImage("import-raw", //$NON-NLS-1$
				"platform:/plugin/org.eclipse.ui.ide/icons/full/etool16/import_wiz.png"); //$NON-NLS-1$
	}

	private void registerImage(String id, String path) {
		descriptor(path).ifPresent(d -> images.put(id, d));
	}

	private Optional<ImageDescriptor> descriptor(String path) {
		try {
			ImageDescriptor fromURL = ImageDescriptor.createFromURL(new URI(path).toURL());
			// A null descriptor becomes an empty Optional, so registerImage adds nothing for that
			// id.
			return Optional.ofNullable(fromURL);
		} catch (MalformedURLException | URISyntaxException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}

}
