// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.migration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xml.type.AnyType;

/**
 * What a legacy document needs to be read into the current package: its namespaces, the legacy
 * features to drop, the legacy attributes that moved into a referenced object, and the legacy
 * attributes that evolve into new values. Legacy features are met as the unknown features EMF
 * records while loading.
 */
public final class MigrationConfiguration {

	/**
	 * Turns a legacy attribute of the given value into an object of the classifier; {@code null}
	 * when it does not convert.
	 */
	public interface AttributeEvolution {

		Object convert(String name, EClassifier classifier, AnyType args);

	}

	private record Ignored(String feature, EClass owner) {
	}

	private record Moved(String legacy, EAttribute target, EReference via) {
	}

	private record Evolved(String legacy, EStructuralFeature target, AttributeEvolution evolution) {
	}

	private final List<LegacyClassifiers> classifiers = new ArrayList<>();
	private final List<Ignored> ignored = new ArrayList<>();
	private final List<Moved> moved = new ArrayList<>();
	private final List<Evolved> evolved = new ArrayList<>();

	public MigrationConfiguration withClassifiers(LegacyClassifiers legacy) {
		classifiers.add(legacy);
		return this;
	}

	public MigrationConfiguration ignore(String feature, EClass owner) {
		ignored.add(new Ignored(feature, owner));
		return this;
	}

	public MigrationConfiguration withAttribute(String legacyName, EAttribute target, EReference via) {
		moved.add(new Moved(legacyName, target, via));
		return this;
	}

	public MigrationConfiguration evolve(String legacyName, EStructuralFeature target, AttributeEvolution evolution) {
		evolved.add(new Evolved(legacyName, target, evolution));
		return this;
	}

	/**
	 * Puts the legacy namespaces into the registry, each pointing at its target package.
	 */
	public void registerLegacy(Map<String, Object> registry) {
		classifiers.forEach(c -> registry.put(c.legacyNsUri(), c.target()));
	}

	/**
	 * Applies the configuration to the unknown features recorded for each object of the resource.
	 */
	public void migrate(XMLResource resource) {
		for (Map.Entry<EObject, AnyType> entry : new ArrayList<>(resource.getEObjectToExtensionMap().entrySet())) {
			migrate(entry.getKey(), entry.getValue());
		}
	}

	private void migrate(EObject object, AnyType unknown) {
		Set<FeatureMap.Entry> done = new HashSet<>();
		for (FeatureMap.Entry attribute : unknown.getAnyAttribute()) {
			String name = attribute.getEStructuralFeature().getName();
			String value = String.valueOf(attribute.getValue());
			if (ignored(object.eClass(), name)) {
				done.add(attribute);
			}
			for (Moved move : moved) {
				if (move.legacy().equals(name) && owns(move.via(), object)) {
					moveInto(object, move, value);
					done.add(attribute);
				}
			}
			for (Evolved evolution : evolved) {
				if (evolution.legacy().equals(name) && owns(evolution.target(), object)) {
					Object converted = evolution.evolution().convert(value, evolution.target().getEType(), unknown);
					if (converted != null) {
						put(object, evolution.target(), converted);
						done.add(attribute);
					}
				}
			}
		}
		unknown.getAnyAttribute().removeAll(done);
		unknown.getMixed().removeIf(e -> ignored(object.eClass(), e.getEStructuralFeature().getName()));
	}

	private boolean ignored(EClass type, String name) {
		return ignored.stream().anyMatch(i -> i.feature().equals(name) && i.owner().isSuperTypeOf(type));
	}

	private boolean owns(EStructuralFeature feature, EObject object) {
		return feature.getEContainingClass().isSuperTypeOf(object.eClass());
	}

	private void moveInto(EObject object, Moved move, String value) {
		EObject holder = (EObject) object.eGet(move.via());
		if (holder == null) {
			holder = EcoreUtil.create(move.via().getEReferenceType());
			object.eSet(move.via(), holder);
		}
		holder.eSet(move.target(), EcoreUtil.createFromString(move.target().getEAttributeType(), value));
	}

	@SuppressWarnings("unchecked")
	private void put(EObject object, EStructuralFeature feature, Object value) {
		if (feature.isMany()) {
			((List<Object>) object.eGet(feature)).add(value);
		} else {
			object.eSet(feature, value);
		}
	}

}
