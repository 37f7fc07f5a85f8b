package ru.dorvefen.cordon.ltk.lic.keys.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

import ru.dorvefen.cordon.ltk.lic.keys.edit.KeysEditPlugin;

/**
 * Item provider of every keys model class: children, properties and new children come from the
 * class's features, the type name from the <code>_UI_&lt;Class&gt;_type</code> key.
 */
public final class KeysItemProvider extends ReflectiveItemProvider {

	public KeysItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected String getTypeText(Object object) {
		// For example, an EClass named Sample is looked up under _UI_Sample_type. The cast assumes
		// every adapted object is an EObject.
		return KeysEditPlugin.INSTANCE.getString("_UI_" + ((EObject) object).eClass().getName() + "_type"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
