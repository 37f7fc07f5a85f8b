/*
 * Checks that KeysEditor's tree filters let a key pair through at the root but hide the pair's
 * product reference beneath it. The filters list is read by reflection from the LcoModelEditor
 * base class.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysFactory;

final class KeysEditorTest {

	@Test
	void treeHidesTheProductOfAKeyPair() throws ReflectiveOperationException {
		KeyPair pair = KeysFactory.eINSTANCE.createKeyPair();
		pair.setProduct(KeysFactory.eINSTANCE.createProductRef());
		List<ViewerFilter> filters = filters(new KeysEditor());
		// With a null parent, the pair stands at the top level, and every filter accepts it.
		assertTrue(filters.stream().allMatch(filter -> filter.select(null, null, pair)));
		// With the pair as parent, at least one filter rejects its product child.
		assertFalse(filters.stream().allMatch(filter -> filter.select(null, pair, pair.getProduct())));
	}

	/**
	 * The filters the editor puts on its tree, which only subclasses of the base editor see.
	 */
	@SuppressWarnings("unchecked")
	private List<ViewerFilter> filters(LcoModelEditor editor) throws ReflectiveOperationException {
		// The name must match the field declared in LcoModelEditor; if the field is renamed, this
		// throws NoSuchFieldException and the test fails.
		Field field = LcoModelEditor.class.getDeclaredField("filters"); //$NON-NLS-1$
		field.setAccessible(true);
		return (List<ViewerFilter>) field.get(editor);
	}

}
