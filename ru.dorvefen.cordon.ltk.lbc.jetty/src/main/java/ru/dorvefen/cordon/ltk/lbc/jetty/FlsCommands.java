/*
 * Registers one UploadLicense command with the OSGi bundle context, built from the caller's
 * category and a value unwrapped from storage.
 */
package ru.dorvefen.cordon.ltk.lbc.jetty;

import java.nio.file.Path;

import org.osgi.framework.BundleContext;

import ru.dorvefen.cordon.ltk.lic.net.connect.Storage;

public final class FlsCommands {

	public void register(BundleContext context, String category, Storage storage) {
		new UploadLicense(category, storage.get().get()).register(context);
	}

}
