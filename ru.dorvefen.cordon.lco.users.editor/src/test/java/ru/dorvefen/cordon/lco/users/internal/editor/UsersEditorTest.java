/*
 * Checks that the tree filters of the users editor, read by reflection from the base editor, let
 * only User children of a user through, hiding contacts and runtime environments.
 */
package ru.dorvefen.cordon.lco.users.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.workbench.editors.LcoModelEditor;
import ru.dorvefen.cordon.ltk.lic.users.model.api.User;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

final class UsersEditorTest {

	@Test
	void treeHidesContactsAndEnvironments() throws ReflectiveOperationException {
		User user = UsersFactory.eINSTANCE.createUser();
		List<Object> children = List.of(UsersFactory.eINSTANCE.createContact(),
				UsersFactory.eINSTANCE.createRuntimeEnvironment(), UsersFactory.eINSTANCE.createUser());
		List<ViewerFilter> filters = filters(new UsersEditor());
		// A child stays only if every filter selects it; of the three children, only the third, a
		// User, should remain.
		assertEquals(List.of(children.get(2)), children.stream()
				.filter(child -> filters.stream().allMatch(filter -> filter.select(null, user, child))).toList());
	}

	/**
	 * The filters the editor puts on its tree, which only subclasses of the base editor see.
	 */
	@SuppressWarnings("unchecked")
	private List<ViewerFilter> filters(LcoModelEditor editor) throws ReflectiveOperationException {
		// The name must match the private field of LcoModelEditor; if that field is renamed, this
		// throws NoSuchFieldException.
		Field field = LcoModelEditor.class.getDeclaredField("filters"); //$NON-NLS-1$
		field.setAccessible(true);
		return (List<ViewerFilter>) field.get(editor);
	}

}
