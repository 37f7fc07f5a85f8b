// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.core.databinding.observable.value.ValueDiff;
import org.eclipse.core.databinding.property.INativePropertyListener;
import org.eclipse.core.databinding.property.IProperty;
import org.eclipse.core.databinding.property.ISimplePropertyListener;
import org.eclipse.core.databinding.property.value.SimpleValueProperty;
import org.eclipse.emf.databinding.internal.EMFPropertyListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A feature of an object as a value: a changed value is set by a command on the object's editing
 * domain, so it can be undone, or directly when there is no domain. The value type is the feature,
 * so the EMF binding context converts attribute values from and to text.
 */
public final class DomainValueProperty extends SimpleValueProperty<Object, Object> {

	private final EStructuralFeature feature;
	private final Function<EObject, Optional<EditingDomain>> domains;

	public DomainValueProperty(EStructuralFeature feature, Function<EObject, Optional<EditingDomain>> domains) {
		this.feature = feature;
		this.domains = domains;
	}

	@Override
	public Object getValueType() {
		return feature;
	}

	@Override
	protected Object doGetValue(Object source) {
		return ((EObject) source).eGet(feature);
	}

	@Override
	protected void doSetValue(Object source, Object value) {
		EObject object = (EObject) source;
		if (Objects.equals(object.eGet(feature), value)) {
			return;
		}
		Optional<EditingDomain> domain = domains.apply(object);
		if (domain.isPresent()) {
			domain.get().getCommandStack().execute(SetCommand.create(domain.get(), object, feature, value));
		} else {
			object.eSet(feature, value);
		}
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public INativePropertyListener<Object> adaptListener(
			ISimplePropertyListener<Object, ValueDiff<? extends Object>> listener) {
		return new EMFPropertyListener.EMFValuePropertyListener() {

			@Override
			protected IProperty getOwner() {
				return DomainValueProperty.this;
			}

			@Override
			protected ISimplePropertyListener getListener() {
				return listener;
			}

			@Override
			protected EStructuralFeature getFeature() {
				return feature;
			}
		};
	}

}
