package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.passage.lic.api.LicensingException;

/**
 * An object as the XMI document of which it is the root; the object must be in no resource and is
 * in none afterwards.
 */
final class XmiBytes {

	byte[] of(EObject root) throws LicensingException {
		Resource resource = new XMIResourceImpl();
		// Adding the root takes it out of any container it had, which is why it must be in no
		// resource beforehand.
		resource.getContents().add(root);
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		try {
			resource.save(content, Map.of());
		} catch (IOException e) {
			throw new LicensingException(String.format("Failed to write %s", root.eClass().getName()), e); //$NON-NLS-1$
		} finally {
			// Cleared in finally so the root leaves the resource even when saving fails.
			resource.getContents().clear();
		}
		return content.toByteArray();
	}

}
