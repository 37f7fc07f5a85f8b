package ru.dorvefen.cordon.ltk.lic.licenses.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

import ru.dorvefen.cordon.ltk.lic.licenses.edit.LicensesEditPlugin;

/**
 * Item provider of every licenses model class: children, properties and new children come from the
 * class's features, the type name from the <code>_UI_&lt;Class&gt;_type</code> key.
 */
public final class LicensesItemProvider extends ReflectiveItemProvider {

	public LicensesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected String getTypeText(Object object) {
		return LicensesEditPlugin.INSTANCE.getString("_UI_" + ((EObject) object).eClass().getName() + "_type"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
