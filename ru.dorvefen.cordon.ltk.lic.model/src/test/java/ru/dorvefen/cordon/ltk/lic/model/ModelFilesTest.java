/*
 * Checks that each model survives a save to an XMI file in a temporary folder and a load back.
 * Each model is built in memory, passed through reloaded and compared structurally with
 * EcoreUtil.equals. For the features and products models the test also checks that a loaded child
 * points back to its loaded parent. The second test covers a plan holding a personal pack from the
 * Eclipse Passage licenses model.
 */
package ru.dorvefen.cordon.ltk.lic.model;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.passage.lic.internal.licenses.model.EmptyPersonalLicensePack;
import org.eclipse.passage.lic.internal.licenses.model.util.LicensesResourceFactoryImpl;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.LicensePlan;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;
import ru.dorvefen.cordon.ltk.lic.agreements.model.api.AgreementGroup;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsFactory;
import ru.dorvefen.cordon.ltk.lic.agreements.model.meta.AgreementsPackage;
import ru.dorvefen.cordon.ltk.lic.agreements.model.util.AgreementsResourceFactoryImpl;
import ru.dorvefen.cordon.ltk.lic.features.model.api.Feature;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureSet;
import ru.dorvefen.cordon.ltk.lic.features.model.api.FeatureVersion;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesFactory;
import ru.dorvefen.cordon.ltk.lic.features.model.meta.FeaturesPackage;
import ru.dorvefen.cordon.ltk.lic.features.model.util.FeaturesResourceFactoryImpl;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysFactory;
import ru.dorvefen.cordon.ltk.lic.keys.model.util.KeysResourceFactoryImpl;
import ru.dorvefen.cordon.ltk.lic.products.model.api.Product;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductLine;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.meta.ProductsPackage;
import ru.dorvefen.cordon.ltk.lic.products.model.util.ProductsResourceFactoryImpl;

final class ModelFilesTest {

	/**
	 * JUnit gives each test a fresh folder and removes it afterwards, so the fixed file name
	 * model.<extension> cannot collide across tests.
	 */
	@TempDir
	Path folder;

	@Test
	void ownModelsComeBackFromTheirFiles() throws IOException {
		FeatureSet features = FeaturesFactory.eINSTANCE.createFeatureSet();
		features.eSet(FeaturesPackage.eINSTANCE.getFeatureSet_Identifier(), "test.features"); //$NON-NLS-1$
		Feature feature = FeaturesFactory.eINSTANCE.createFeature();
		feature.eSet(FeaturesPackage.eINSTANCE.getFeature_Identifier(), "test.feature"); //$NON-NLS-1$
		FeatureVersion featureVersion = FeaturesFactory.eINSTANCE.createFeatureVersion();
		featureVersion.eSet(FeaturesPackage.eINSTANCE.getFeatureVersion_Version(), "1.0.0"); //$NON-NLS-1$
		feature.getFeatureVersions().add(featureVersion);
		features.getFeatures().add(feature);
		FeatureSet loadedFeatures = (FeatureSet) reloaded(features, "features_xmi", new FeaturesResourceFactoryImpl()); //$NON-NLS-1$
		// EcoreUtil.equals compares classes, feature values and contents rather than identity, so
		// an original and its copy from another resource set can match.
		assertTrue(EcoreUtil.equals(features, loadedFeatures));
		Feature loadedFeature = loadedFeatures.getFeatures().get(0);
		// The loaded version must point back to the loaded feature itself, as checked for products
		// below.
		assertSame(loadedFeature, loadedFeature.getFeatureVersions().get(0).getFeature());

		ProductLine products = ProductsFactory.eINSTANCE.createProductLine();
		// The products interfaces offer only getters, so values are written reflectively through
		// the package's feature objects.
		products.eSet(ProductsPackage.eINSTANCE.getProductLine_Identifier(), "test.products"); //$NON-NLS-1$
		Product product = ProductsFactory.eINSTANCE.createProduct();
		product.eSet(ProductsPackage.eINSTANCE.getProduct_Identifier(), "test.product"); //$NON-NLS-1$
		ProductVersion productVersion = ProductsFactory.eINSTANCE.createProductVersion();
		productVersion.eSet(ProductsPackage.eINSTANCE.getProductVersion_Version(), "2.0.0"); //$NON-NLS-1$
		product.getProductVersions().add(productVersion);
		products.getProducts().add(product);
		// Reading ProductsFactory.eINSTANCE above already registered the products package
		// globally, and the fresh resource set relies on that to resolve the namespace in the
		// file.
		ProductLine loadedProducts = (ProductLine) reloaded(products, "products_xmi", new ProductsResourceFactoryImpl()); //$NON-NLS-1$
		assertTrue(EcoreUtil.equals(products, loadedProducts));
		Product loadedProduct = loadedProducts.getProducts().get(0);
		// The product link is transient, so it comes back only through the containment rebuilt on
		// load; assertSame demands the very loaded product, not an equal copy.
		assertSame(loadedProduct, loadedProduct.getProductVersions().get(0).getProduct());

		KeyPair keys = KeysFactory.eINSTANCE.createKeyPair();
		keys.setPub("public"); //$NON-NLS-1$
		keys.setScr("secret"); //$NON-NLS-1$
		ProductRef ref = KeysFactory.eINSTANCE.createProductRef();
		ref.setIdentifier("test.product"); //$NON-NLS-1$
		ref.setVersion("2.0.0"); //$NON-NLS-1$
		keys.setProduct(ref);
		assertTrue(EcoreUtil.equals(keys, reloaded(keys, "keys_xmi", new KeysResourceFactoryImpl()))); //$NON-NLS-1$

		AgreementGroup agreements = AgreementsFactory.eINSTANCE.createAgreementGroup();
		agreements.eSet(AgreementsPackage.eINSTANCE.getAgreementGroup_Identifier(), "test.agreements"); //$NON-NLS-1$
		Agreement agreement = AgreementsFactory.eINSTANCE.createAgreement();
		agreement.eSet(AgreementsPackage.eINSTANCE.getAgreement_File(), "eula.txt"); //$NON-NLS-1$
		agreements.getAgreements().add(agreement);
		assertTrue(EcoreUtil.equals(agreements,
				reloaded(agreements, "agreements_xmi", new AgreementsResourceFactoryImpl()))); //$NON-NLS-1$
	}

	@Test
	void planKeepsItsPersonalPack() throws IOException {
		LicensePlan plan = LicensesFactory.eINSTANCE.createLicensePlan();
		plan.setIdentifier("test.plan"); //$NON-NLS-1$
		plan.getAgreements().add("test.agreement"); //$NON-NLS-1$
		// The test sets fields on the pack's license, product and user without creating them, so
		// it relies on EmptyPersonalLicensePack to supply all three.
		PersonalLicensePack pack = new EmptyPersonalLicensePack().get();
		pack.getLicense().setIdentifier("test.license"); //$NON-NLS-1$
		pack.getLicense().setIssueDate(new Date());
		pack.getLicense().getProduct().setIdentifier("test.product"); //$NON-NLS-1$
		pack.getLicense().getUser().setIdentifier("user@example.com"); //$NON-NLS-1$
		FeatureGrant grant = LicensesFactory.eINSTANCE.createFeatureGrant();
		grant.setFeature(LicensesFactory.eINSTANCE.createFeatureRef());
		grant.getFeature().setIdentifier("test.feature"); //$NON-NLS-1$
		grant.setCapacity(2);
		pack.getFeatures().add(grant);
		plan.getPersonal().add(pack);
		assertTrue(EcoreUtil.equals(plan, reloaded(plan, "licenses_xmi", new LicensesResourceFactoryImpl()))); //$NON-NLS-1$
	}

	/**
	 * Saves root into a new file, then loads that file into a new resource set and returns the
	 * first root found there. The extension serves both as the file extension and as the key that
	 * maps such files to the given factory.
	 */
	private EObject reloaded(EObject root, String extension, Resource.Factory factory) throws IOException {
		// For example, extension products_xmi gives folder/model.products_xmi, whose URI file
		// extension is products_xmi, the key registered below.
		URI uri = URI.createFileURI(folder.resolve("model." + extension).toString()); //$NON-NLS-1$
		Resource resource = factory.createResource(uri);
		// Adding root to the contents makes this resource its owner.
		resource.getContents().add(root);
		resource.save(null);
		// The fresh resource set holds no copy of root, so the load really reads the file instead
		// of returning the object in memory.
		ResourceSet fresh = new ResourceSetImpl();
		fresh.getResourceFactoryRegistry().getExtensionToFactoryMap().put(extension, factory);
		// Passing true loads the file now; a load failure surfaces as an exception and fails the
		// test.
		return fresh.getResource(uri, true).getContents().get(0);
	}

}
