package ru.dorvefen.cordon.ltk.lic.features.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

import ru.dorvefen.cordon.ltk.lic.features.edit.FeaturesEditPlugin;

/**
 * Item provider of every features model class: children, properties and new children come from the
 * class's features, the type name from the <code>_UI_&lt;Class&gt;_type</code> key.
 */
public final class FeaturesItemProvider extends ReflectiveItemProvider {

	public FeaturesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected String getTypeText(Object object) {
		// For example, an EClass named Sample is looked up under the key _UI_Sample_type. The cast
		// assumes every adapted object is an EObject.
		return FeaturesEditPlugin.INSTANCE.getString("_UI_" + ((EObject) object).eClass().getName() + "_type"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
