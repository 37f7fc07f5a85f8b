// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.resource;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;

/**
 * The workspace file of the resource holding an object; empty when it is in no resource or the
 * resource is no workspace file.
 */
public final class EObjectToIFile implements Supplier<Optional<IFile>> {

	private final EObject object;

	public EObjectToIFile(EObject object) {
		this.object = object;
	}

	@Override
	public Optional<IFile> get() {
		return Optional.ofNullable(object.eResource()).flatMap(r -> new EmfResourceToIFile(r).get());
	}

}
