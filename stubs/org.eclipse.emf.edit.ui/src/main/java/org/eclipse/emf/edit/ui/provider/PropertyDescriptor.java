// Stand-in for EMF's edit UI (org.eclipse.emf.edit.ui).
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * One property of an object for the property sheet. It is edited in a combo when the item property
 * descriptor offers choices (or the value is a boolean), in a text field for other single-valued
 * data types; other properties are read-only here.
 */
public class PropertyDescriptor implements IPropertyDescriptor {

	protected final Object object;
	protected final IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
	}

	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		if (!itemPropertyDescriptor.canSetProperty(object) || itemPropertyDescriptor.isMany(object)) {
			// Many-valued properties get no editor in this stub, while EMF's descriptor opens a
			// feature editor dialog for them.
			return null;
		}
		Object feature = itemPropertyDescriptor.getFeature(object);
		Collection<?> choices = itemPropertyDescriptor.getChoiceOfValues(object);
		if (choices == null && feature instanceof EAttribute
				&& ((EAttribute) feature).getEAttributeType().getInstanceClass() == boolean.class) {
			// Only primitive boolean gets the true/false combo here; EMF's descriptor treats the
			// Boolean wrapper type the same way.
			choices = List.of(Boolean.TRUE, Boolean.FALSE);
		}
		if (choices != null) {
			return new Choice(parent, new ArrayList<>(choices));
		}
		if (feature instanceof EAttribute) {
			return new DataText(parent, ((EAttribute) feature).getEAttributeType(),
					itemPropertyDescriptor.isMultiLine(object));
		}
		return null;
	}

	@Override
	public String getCategory() {
		return itemPropertyDescriptor.getCategory(object);
	}

	@Override
	public String getDescription() {
		return itemPropertyDescriptor.getDescription(object);
	}

	@Override
	public String getDisplayName() {
		return itemPropertyDescriptor.getDisplayName(object);
	}

	@Override
	public String[] getFilterFlags() {
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	@Override
	public Object getHelpContextIds() {
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	@Override
	public Object getId() {
		return itemPropertyDescriptor.getId(object);
	}

	@Override
	public ILabelProvider getLabelProvider() {
		IItemLabelProvider labels = itemPropertyDescriptor.getLabelProvider(object);
		return new LabelProvider() {

			@Override
			public String getText(Object element) {
				return labels.getText(element);
			}

			@Override
			public Image getImage(Object element) {
				return Images.image(labels.getImage(element));
			}

		};
	}

	@Override
	public boolean isCompatibleWith(IPropertyDescriptor another) {
		return false;
	}

	private String label(Object value) {
		return itemPropertyDescriptor.getLabelProvider(object).getText(value);
	}

	private final class Choice extends ComboBoxCellEditor {

		private final List<Object> values;

		Choice(Composite parent, List<Object> values) {
			super(parent, values.stream().map(PropertyDescriptor.this::label).toArray(String[]::new), SWT.READ_ONLY);
			this.values = values;
		}

		@Override
		protected Object doGetValue() {
			int index = (Integer) super.doGetValue();
			return index < 0 ? null : values.get(index);
		}

		@Override
		protected void doSetValue(Object value) {
			super.doSetValue(values.indexOf(value));
		}

	}

	private static final class DataText extends TextCellEditor {

		private final EDataType type;

		DataText(Composite parent, EDataType type, boolean multiLine) {
			super(parent, multiLine ? SWT.MULTI | SWT.WRAP : SWT.SINGLE);
			this.type = type;
			setValidator(value -> {
				try {
					EcoreUtil.createFromString(type, (String) value);
					return null;
				} catch (RuntimeException e) {
					return e.getMessage() == null ? e.toString() : e.getMessage();
				}
			});
		}

		@Override
		protected Object doGetValue() {
			return EcoreUtil.createFromString(type, (String) super.doGetValue());
		}

		@Override
		protected void doSetValue(Object value) {
			super.doSetValue(Objects.toString(EcoreUtil.convertToString(type, value), "")); //$NON-NLS-1$
		}

	}

}
