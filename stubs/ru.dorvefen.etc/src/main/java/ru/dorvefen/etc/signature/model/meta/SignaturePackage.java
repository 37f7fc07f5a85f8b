// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.signature.model.meta;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The signature model: a {@code Checksum} kept next to the object it was computed for. Registered
 * in the global package registry (and through plugin.xml), so documents holding checksums load.
 */
public final class SignaturePackage {

	public static final String eNS_URI = "http://www.dorvefen.ru/etc/signature/1.0.0"; //$NON-NLS-1$

	public static final EPackage eINSTANCE = create();

	public static final EClass CHECKSUM = (EClass) eINSTANCE.getEClassifier("Checksum"); //$NON-NLS-1$

	public static final EAttribute CHECKSUM__ALGORITHM = (EAttribute) CHECKSUM.getEStructuralFeature("algorithm"); //$NON-NLS-1$

	public static final EAttribute CHECKSUM__VALUE = (EAttribute) CHECKSUM.getEStructuralFeature("value"); //$NON-NLS-1$

	private SignaturePackage() {
	}

	private static EPackage create() {
		EcoreFactory ecore = EcoreFactory.eINSTANCE;
		EPackage signature = ecore.createEPackage();
		signature.setName("signature"); //$NON-NLS-1$
		signature.setNsPrefix("signature"); //$NON-NLS-1$
		signature.setNsURI(eNS_URI);
		EClass checksum = ecore.createEClass();
		checksum.setName("Checksum"); //$NON-NLS-1$
		for (String name : new String[] { "algorithm", "value" }) { //$NON-NLS-1$ //$NON-NLS-2$
			EAttribute attribute = ecore.createEAttribute();
			attribute.setName(name);
			attribute.setEType(EcorePackage.Literals.ESTRING);
			checksum.getEStructuralFeatures().add(attribute);
		}
		signature.getEClassifiers().add(checksum);
		EPackage.Registry.INSTANCE.put(eNS_URI, signature);
		return signature;
	}

}
