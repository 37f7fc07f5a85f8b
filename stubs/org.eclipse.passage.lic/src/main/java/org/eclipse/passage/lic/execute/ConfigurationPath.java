// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.execute;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

import org.eclipse.core.runtime.Platform;

/**
 * The configuration area of the running Eclipse installation, or {@code <user.home>/.passage}
 * outside of it
 */
public final class ConfigurationPath implements Supplier<Path> {

	@Override
	public Path get() {
		if (Platform.isRunning() && Platform.getConfigurationLocation() != null) {
			try {
				return Paths.get(Platform.getConfigurationLocation().getURL().toURI());
			} catch (URISyntaxException | IllegalArgumentException e) {
				// not a file location: fall back to the user home
			}
		}
		return Paths.get(System.getProperty("user.home"), ".passage"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
