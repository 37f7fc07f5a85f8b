// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.signature.model.util;

import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import ru.dorvefen.etc.emf.hash.Hash;
import ru.dorvefen.etc.emf.hash.ModThirdLong;
import ru.dorvefen.etc.signature.model.meta.SignaturePackage;

/**
 * Computes the deep hash of an object and returns it as a {@code Checksum} object, to be kept next
 * to the object in its resource.
 */
public final class EObjectChecksum implements Function<EObject, EObject> {

	private final Hash hash;

	public EObjectChecksum(Hash hash) {
		this.hash = hash;
	}

	public EObjectChecksum() {
		this(new Hash.Deep(new ModThirdLong((property, value) -> {
		})));
	}

	@Override
	public EObject apply(EObject object) {
		EObject checksum = EcoreUtil.create(SignaturePackage.CHECKSUM);
		checksum.eSet(SignaturePackage.CHECKSUM__ALGORITHM, hash.getClass().getSimpleName());
		checksum.eSet(SignaturePackage.CHECKSUM__VALUE, Long.toHexString(hash.of(object)));
		return checksum;
	}

}
