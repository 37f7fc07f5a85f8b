package ru.dorvefen.cordon.lco.workbench.viewers;

import java.util.Optional;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;

/**
 * Labels the content of the domain registries: by name, else identifier; a version (which has
 * neither) together with what it is a version of, e.g. "Acme Editor 1.0.0". Text is shown as it
 * is.
 */
public final class DomainRegistryLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof String text) {
			return text;
		}
		if (element instanceof EObject object) {
			return text(object).orElseGet(() -> super.getText(element));
		}
		return super.getText(element);
	}

	/**
	 * The shared image named after the class, e.g. "product-version" for a ProductVersion.
	 */
	@Override
	public Image getImage(Object element) {
		// There is no image while the shared plugin is not running.
		if (!(element instanceof EObject object) || CordonJfacePlugin.instance() == null) {
			return null;
		}
		// Only a lowercase letter followed by a capital gets a hyphen, so "XMLFile" becomes
		// "xmlfile".
		String key = object.eClass().getName().replaceAll("([a-z])([A-Z])", "$1-$2").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
		return CordonJfacePlugin.instance().images().get(key);
	}

	private Optional<String> text(EObject object) {
		Optional<String> own = attribute(object, "name").or(() -> attribute(object, "identifier")); //$NON-NLS-1$ //$NON-NLS-2$
		if (own.isPresent()) {
			return own;
		}
		// The owner is labelled by the same rules, so nested versions chain. Without a labelled
		// container, the version stands alone.
		return attribute(object, "version").map(version -> Optional.ofNullable(object.eContainer()) //$NON-NLS-1$
				.flatMap(this::text).map(owner -> owner + ' ' + version).orElse(version));
	}

	private Optional<String> attribute(EObject object, String name) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		// A missing, reference or many-valued feature gives no text.
		if (!(feature instanceof EAttribute) || feature.isMany()) {
			return Optional.empty();
		}
		// A blank value counts as absent, so a blank name falls back to the identifier.
		return Optional.ofNullable(object.eGet(feature)).map(String::valueOf).filter(text -> !text.isBlank());
	}

}
