// Stand-in for EMF Forms (org.eclipse.emf.ecp).
package org.eclipse.emf.ecp.view.internal.swt;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.osgi.framework.Bundle;

/**
 * The renderers contributed to the extension point org.eclipse.emf.ecp.renderers: one wins for a
 * control when the form's object is of its type and the control's feature path is its feature; one
 * without a feature wins for the control of the whole object.
 */
public final class Renderers {

	private static final String POINT = "org.eclipse.emf.ecp.renderers"; //$NON-NLS-1$

	public Optional<Class<?>> applicable(EObject root, VControl control) throws ECPRendererException {
		Optional<IConfigurationElement> found = contributions() //
				.filter(element -> typed(root.eClass(), element.getAttribute("type"))) //$NON-NLS-1$
				.filter(element -> path(control).equals(feature(element))) //
				.findFirst();
		if (found.isEmpty()) {
			return Optional.empty();
		}
		return Optional.of(type(found.get()));
	}

	private Stream<IConfigurationElement> contributions() {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			return Stream.empty();
		}
		return Arrays.stream(registry.getConfigurationElementsFor(POINT));
	}

	private boolean typed(EClass type, String name) {
		return Stream.concat(Stream.of(type), type.getEAllSuperTypes().stream()) //
				.map(EClass::getInstanceClassName) //
				.anyMatch(instance -> instance != null && instance.equals(name));
	}

	private String feature(IConfigurationElement element) {
		return Optional.ofNullable(element.getAttribute("feature")).orElse(""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String path(VControl control) {
		List<String> names = control.path().stream().map(EStructuralFeature::getName).toList();
		return String.join("/", names); //$NON-NLS-1$
	}

	private Class<?> type(IConfigurationElement element) throws ECPRendererException {
		String name = element.getAttribute("class"); //$NON-NLS-1$
		Bundle bundle = Platform.getBundle(element.getContributor().getName());
		try {
			return bundle.loadClass(name);
		} catch (ClassNotFoundException e) {
			throw new ECPRendererException(String.format("Renderer %s of %s is not found", name, bundle), e); //$NON-NLS-1$
		}
	}

}
