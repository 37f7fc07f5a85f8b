package ru.dorvefen.cordon.lco.dashboard.internal.emfforms.properties;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Gives a model editor, through its editing domain, the Properties page that shows the selected
 * object as a form.
 */
public final class FormsPropertySheetPages implements IAdapterFactory {

	@Override
	public <T> T getAdapter(Object adaptable, Class<T> adapterType) {
		// The class is compared by identity, so only the Properties page itself is served, and
		// only to editors that expose an editing domain. Null lets other factories answer.
		if (adapterType != IPropertySheetPage.class || !(adaptable instanceof IEditingDomainProvider)) {
			return null;
		}
		// Each request gets a new page bound to the editor that asked.
		return adapterType.cast(new FormsPropertySheetPage((IEditingDomainProvider) adaptable));
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IPropertySheetPage.class };
	}

}
