/*
 * Tests three navigator rules with resources built as dynamic proxies: how the viewer comparator
 * orders projects and folder children, how the editing veto center refuses key and encrypted
 * license files only while the veto is bound, and that every message field received text. The
 * resource helper answers only name, parent, identity hash and equality, so any other call from
 * the code under test throws.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.internal.navigator.i18n.Messages;
import ru.dorvefen.cordon.lco.workspace.LcoFileEditingVeto;

final class LicensingExplorerRulesTest {

	@Test
	void licensingProjectsFoldersAndModelsComeFirst() {
		IProject plain = resource(IProject.class, "alpha", null);
		IProject data = resource(IProject.class, "acme-data", null);
		IProject meta = resource(IProject.class, "acme-meta", null);
		IFolder notes = resource(IFolder.class, "notes", data);
		IFolder keys = resource(IFolder.class, "Keys", data);
		IFile readme = resource(IFile.class, "readme.txt", data);
		IFile model = resource(IFile.class, "acme.features_xmi", data);
		Object[] projects = { plain, meta, data };
		Object[] children = { readme, notes, model, keys };
		// The sort gets a null viewer. The expected result is acme-data, acme-meta, then alpha;
		// among the children, the Keys folder and the acme.features_xmi model come before notes
		// and readme.
		new LcoViewerComparator().sort(null, projects);
		new LcoViewerComparator().sort(null, children);
		assertEquals(List.of(data, meta, plain), Arrays.asList(projects));
		assertEquals(List.of(keys, model, notes, readme), Arrays.asList(children));
	}

	@Test
	void keysAndEncryptedLicensesAreNotOpened() {
		EditingVetoCenter center = new EditingVetoCenter();
		LcoFileEditingVeto veto = new LcoFileEditingVeto();
		center.bindVeto(veto);
		// While the veto is bound, files ending in scr, pub and licen are refused and a keys_xmi
		// model stays editable.
		assertFalse(center.canEdit(resource(IFile.class, "acme.scr", null)));
		assertFalse(center.canEdit(resource(IFile.class, "acme.pub", null)));
		assertFalse(center.canEdit(resource(IFile.class, "acme.licen", null)));
		assertTrue(center.canEdit(resource(IFile.class, "acme.keys_xmi", null)));
		center.unbindVeto(veto);
		// After unbinding, the same scr file is editable again, which shows the refusal came from
		// the bound veto and not from the center.
		assertTrue(center.canEdit(resource(IFile.class, "acme.scr", null)));
	}

	@Test
	void everyKindLabelHasItsText() throws IllegalAccessException {
		// getFields lists the public fields, and NLS fills a key without text with a value
		// starting NLS missing message, so that prefix marks an empty label; the field name
		// becomes the failure message.
		for (Field field : Messages.class.getFields()) {
			assertFalse(((String) field.get(null)).startsWith("NLS missing message"), field.getName()); //$NON-NLS-1$
		}
	}

	/**
	 * The proxy uses the interface's own class loader. Equality is proxy identity, so lists of
	 * these compare by identity, and any other method throws UnsupportedOperationException naming
	 * that method.
	 */
	private static <R extends IResource> R resource(Class<R> type, String name, IContainer parent) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName", "toString" -> name; //$NON-NLS-1$ //$NON-NLS-2$
				case "getParent" -> parent; //$NON-NLS-1$
				case "hashCode" -> System.identityHashCode(proxy); //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> throw new UnsupportedOperationException(method.getName());
				}));
	}

}
