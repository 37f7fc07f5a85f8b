/*
 * Checks which workspace file names the editing veto prohibits: the public key, private key and
 * .licen files are vetoed in their listed order, while key pair models, product models and .lic
 * packs stay editable.
 */
package ru.dorvefen.cordon.lco.workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.Products;

final class LcoFileEditingVetoTest {

	@Test
	void keysAndEncryptedLicensesAreNotEditedButModelsAre() {
		List<String> names = List.of("acme_1.0.0.pub", "acme_1.0.0.scr", "acme.licen", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"acme_1.0.0." + Keys.xmi.id(), "acme." + Products.xmi.id(), "pack.lic"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<String> vetoed = names.stream().filter(name -> new LcoFileEditingVeto().editingProhibited(file(name)))
				.collect(Collectors.toList());
		assertEquals(names.subList(0, 3), vetoed);
	}

	private IFile file(String name) {
		// The proxy answers every IFile method with the name string, so the veto can only be
		// served by methods whose result is a String.
		return (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> name);
	}

}
