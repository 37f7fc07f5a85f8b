// Stand-in for EMF's common UI (org.eclipse.emf.common.ui).
package org.eclipse.emf.common.ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * A UI plug-in that is also an EMF resource locator: strings come from the bundle's
 * {@code plugin.properties} (translated through the platform, via {@code Bundle-Localization}),
 * images from its {@code icons/} folder.
 */
public abstract class EclipseUIPlugin extends AbstractUIPlugin implements ResourceLocator {

	@Override
	public URL getBaseURL() {
		return getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * The URL of {@code icons/<key>.png} or {@code icons/<key>.gif}.
	 */
	@Override
	public Object getImage(String key) {
		for (String extension : new String[] { ".png", ".gif" }) { //$NON-NLS-1$ //$NON-NLS-2$
			URL image = getBundle().getEntry("icons/" + key + extension); //$NON-NLS-1$
			if (image != null) {
				return image;
			}
		}
		throw new MissingResourceException(getBundle().getSymbolicName() + ": icons/" + key, getClass().getName(), key); //$NON-NLS-1$
	}

	@Override
	public String getString(String key) {
		return getString(key, true);
	}

	@Override
	public String getString(String key, boolean translate) {
		return strings(translate).getString(key);
	}

	@Override
	public String getString(String key, Object[] substitutions) {
		return getString(key, substitutions, true);
	}

	@Override
	public String getString(String key, Object[] substitutions, boolean translate) {
		return MessageFormat.format(getString(key, translate), substitutions);
	}

	private ResourceBundle strings(boolean translate) {
		if (translate) {
			return Platform.getResourceBundle(getBundle());
		}
		URL properties = getBundle().getEntry("plugin.properties"); //$NON-NLS-1$
		if (properties == null) {
			throw new MissingResourceException("plugin.properties", getClass().getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try (InputStream input = properties.openStream()) {
			return new PropertyResourceBundle(input);
		} catch (IOException e) {
			throw new MissingResourceException(e.getMessage(), getClass().getName(), ""); //$NON-NLS-1$
		}
	}

}
