// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.hash;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A hash of an EMF object.
 */
public interface Hash {

	long of(EObject object);

	/**
	 * Hashes the object and everything it contains: every set, stored attribute value of each of
	 * them, named {@code Class.attribute}, in containment order.
	 */
	final class Deep implements Hash {

		private final ModThirdLong values;

		public Deep(ModThirdLong values) {
			this.values = values;
		}

		@Override
		public long of(EObject object) {
			long hash = shallow(object);
			for (var contents = object.eAllContents(); contents.hasNext();) {
				hash = Math.floorMod(hash * 31 + shallow(contents.next()), ModThirdLong.MODULUS);
			}
			return hash;
		}

		private long shallow(EObject object) {
			long hash = values.hash(object.eClass().getName(), object.eClass().getName());
			for (EAttribute attribute : object.eClass().getEAllAttributes()) {
				if (attribute.isTransient() || attribute.isDerived() || !object.eIsSet(attribute)) {
					continue;
				}
				String property = object.eClass().getName() + '.' + attribute.getName();
				for (Object value : values(object, attribute)) {
					String text = EcoreUtil.convertToString(attribute.getEAttributeType(), value);
					hash = Math.floorMod(hash * 31 + values.hash(property, String.valueOf(text)), ModThirdLong.MODULUS);
				}
			}
			return hash;
		}

		private List<?> values(EObject object, EAttribute attribute) {
			Object value = object.eGet(attribute);
			return attribute.isMany() ? new ArrayList<>((Collection<?>) value) : List.of(value);
		}

	}

}
