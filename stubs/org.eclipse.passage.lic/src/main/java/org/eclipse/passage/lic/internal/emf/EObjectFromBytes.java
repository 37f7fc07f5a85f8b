// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.internal.emf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.passage.lic.api.LicensingException;

/**
 * The root object of an XMI document, which must be of the expected class
 */
public final class EObjectFromBytes {

	private final byte[] content;
	private final EClass expected;

	public EObjectFromBytes(byte[] content, EClass expected) {
		this.content = content;
		this.expected = expected;
	}

	public EObject get() throws LicensingException {
		Resource resource = new XMIResourceImpl();
		try {
			resource.load(new ByteArrayInputStream(content), Collections.emptyMap());
		} catch (IOException | RuntimeException e) {
			throw new LicensingException(String.format("Failed to read %s", expected.getName()), e); //$NON-NLS-1$
		}
		return resource.getContents().stream().filter(expected::isInstance).findFirst()
				.orElseThrow(() -> new LicensingException(String.format("No %s is found", expected.getName()))); //$NON-NLS-1$
	}

}
