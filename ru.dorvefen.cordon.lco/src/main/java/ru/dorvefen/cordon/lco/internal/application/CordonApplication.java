/*
 * Runs the workbench UI: names the display after the product, blocks in createAndRunWorkbench
 * until the workbench closes, then turns its return code into an exit code.
 */
package ru.dorvefen.cordon.lco.internal.application;

import java.util.Optional;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public final class CordonApplication implements IApplication {

	@Override
	public final Object start(IApplicationContext context) throws Exception {
		// getProduct() may be null, leaving the name unset; it is set before createDisplay.
		Optional.ofNullable(Platform.getProduct())
				.map(IProduct::getName)
				.ifPresent(Display::setAppName);
		CordonWorkbenchAdvisor advisor = new CordonWorkbenchAdvisor();
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, advisor);
			// Only RETURN_RESTART gives EXIT_RESTART; every other code gives EXIT_OK.
			if (returnCode == PlatformUI.RETURN_RESTART) {
				return IApplication.EXIT_RESTART;
			}
			return IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	@Override
	public final void stop() {

	}

}
