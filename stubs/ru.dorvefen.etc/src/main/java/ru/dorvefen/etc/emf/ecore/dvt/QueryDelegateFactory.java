// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.ecore.dvt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Internal.SettingDelegate;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicSettingDelegate;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * Setting delegates for derived features: the features a subclass registers read their values
 * from a {@link MultipleValues} as an unmodifiable list. Register the factory under the setting
 * delegate URI of the package (EMF's {@code setting_delegate} extension point or
 * {@code SettingDelegate.Factory.Registry}); EMF then asks it for the delegate of each such feature.
 */
public abstract class QueryDelegateFactory implements SettingDelegate.Factory {

	private final Map<EStructuralFeature, MultipleValues<?, ?>> delegates = new HashMap<>();

	protected abstract void registerDelegates();

	protected void registerDelegate(EClass owner, EStructuralFeature feature, MultipleValues<?, ?> values) {
		if (!feature.getEContainingClass().isSuperTypeOf(owner)) {
			throw new IllegalArgumentException(String.format("%s is no feature of %s", feature.getName(), owner.getName())); //$NON-NLS-1$
		}
		delegates.put(feature, values);
	}

	@Override
	public synchronized SettingDelegate createSettingDelegate(EStructuralFeature feature) {
		if (delegates.isEmpty()) {
			registerDelegates();
		}
		MultipleValues<?, ?> values = delegates.get(feature);
		if (values == null) {
			return null;
		}
		return new BasicSettingDelegate.Stateless(feature) {

			@Override
			protected Object get(InternalEObject owner, boolean resolve, boolean coreType) {
				Object[] data = values.of(owner).toArray();
				return new EcoreEList.UnmodifiableEList<>(owner, eStructuralFeature, data.length, data);
			}

			@Override
			protected boolean isSet(InternalEObject owner) {
				return !values.of(owner).isEmpty();
			}

		};
	}

}
