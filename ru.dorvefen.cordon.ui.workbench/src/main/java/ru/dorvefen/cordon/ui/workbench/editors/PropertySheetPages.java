/*
 * Creates a property sheet page for a model editor from the editor and its editing domain.
 */
package ru.dorvefen.cordon.ui.workbench.editors;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public interface PropertySheetPages {

	IPropertySheetPage createPropertyPage(AdapterFactoryEditingDomain domain, BaseModelEditor parent);
}
