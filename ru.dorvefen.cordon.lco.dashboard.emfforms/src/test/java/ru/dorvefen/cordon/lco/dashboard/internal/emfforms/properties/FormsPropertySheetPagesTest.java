/*
 * Checks the adapter factory's guards: an editing domain provider asking for a property sheet page
 * gets the forms page, while a plain object or another adapter type gets null.
 */
package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.properties;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.junit.jupiter.api.Test;

final class FormsPropertySheetPagesTest {

	private final FormsPropertySheetPages pages = new FormsPropertySheetPages();

	@Test
	void editorWithEditingDomainGetsFormsPage() {
		EditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
		// A lambda is enough here, because the factory checks only the instance type.
		IEditingDomainProvider editor = () -> domain;

		assertInstanceOf(FormsPropertySheetPage.class, pages.getAdapter(editor, IPropertySheetPage.class));
	}

	@Test
	void otherPartsAndAdaptersGetNothing() {
		// This provider returns no domain; the second assertion still gets null because the
		// requested type is not IPropertySheetPage.
		IEditingDomainProvider editor = () -> null;

		assertNull(pages.getAdapter(new Object(), IPropertySheetPage.class));
		assertNull(pages.getAdapter(editor, IPropertySheetEntry.class));
	}

}
