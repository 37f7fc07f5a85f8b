package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.time.Instant;
import java.util.HexFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.base.io.MD5Hashes;
import org.eclipse.passage.lic.licenses.model.api.LicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.Signature;
import org.eclipse.passage.lic.licenses.model.api.SignatureAttribute;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

/**
 * Puts the issuer's signature on a licence: who issued it, when, and the digest of the pack as it
 * was; an earlier signature becomes the parent of the new one.
 */
final class Signed {

	void sign(EObject pack, LicenseRequisites license) throws LicensingException {
		// A copy goes to XmiBytes because adding an object to a resource takes it out of its
		// container; the pack itself stays where it is.
		byte[] content = new XmiBytes().of(EcoreUtil.copy(pack));
		Signature signature = LicensesFactory.eINSTANCE.createSignature();
		attribute(signature, "issuer", System.getProperty("user.name")); //$NON-NLS-1$ //$NON-NLS-2$
		attribute(signature, "issued", Instant.now().toString()); //$NON-NLS-1$
		// The digest covers the pack before this signature is attached, as "MD5:" followed by 32
		// lowercase hex digits.
		attribute(signature, "digest", "MD5:" + HexFormat.of().formatHex(new MD5Hashes().get(content))); //$NON-NLS-1$ //$NON-NLS-2$
		// The parent is taken before the new signature replaces it; the other order would lose the
		// earlier signature.
		signature.setParent(license.getSignature());
		license.setSignature(signature);
	}

	private void attribute(Signature signature, String name, String value) {
		SignatureAttribute attribute = LicensesFactory.eINSTANCE.createSignatureAttribute();
		attribute.setName(name);
		attribute.setValue(value);
		signature.getAttributes().add(attribute);
	}

}
