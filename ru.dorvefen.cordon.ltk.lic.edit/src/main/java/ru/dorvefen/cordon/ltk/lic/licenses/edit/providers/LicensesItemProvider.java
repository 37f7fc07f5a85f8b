package ru.dorvefen.cordon.ltk.lic.licenses.edit.providers;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.LicensePlanFeature;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

import ru.dorvefen.cordon.ltk.lic.licenses.edit.LicensesEditPlugin;

/**
 * Item provider of every licenses model class: children, properties and new children come from the
 * class's features, the type name from the <code>_UI_&lt;Class&gt;_type</code> key.
 */
public final class LicensesItemProvider extends ReflectiveItemProvider {

	public LicensesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * A new plan feature comes with its feature reference and version match, which the plan's form
	 * fills in.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> descriptors, Object object) {
		// The superclass fills the descriptors first, because the step below edits the child
		// values it created.
		super.collectNewChildDescriptors(descriptors, object);
		// Each descriptor's value is a prospective child. Only plan features get a fresh feature
		// reference holding an empty version match, so the form has objects to edit.
		descriptors.stream().map(descriptor -> ((CommandParameter) descriptor).getValue())
				.filter(LicensePlanFeature.class::isInstance).map(LicensePlanFeature.class::cast)
				.forEach(feature -> {
					FeatureRef reference = LicensesFactory.eINSTANCE.createFeatureRef();
					reference.setVersionMatch(LicensesFactory.eINSTANCE.createVersionMatch());
					feature.setFeature(reference);
				});
	}

	@Override
	protected String getTypeText(Object object) {
		// For example, an EClass named Sample is looked up under the key _UI_Sample_type. The cast
		// assumes every adapted object is an EObject.
		return LicensesEditPlugin.INSTANCE.getString("_UI_" + ((EObject) object).eClass().getName() + "_type"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
