/*
 * Checks end to end that a feature is granted only by a licence whose hardware expression fits the
 * machine running the test. The test points user.home at a temporary folder, makes a key pair
 * whose public half a proxy bundle serves, and builds a passage over a
 * CordonBaseAccessCycleConfiguration. It then writes licences under that home one at a time and
 * asks the passage again after each. moveHome and restoreHome bracket every test, so licence files
 * go to the temporary folder and not to the real home.
 */
package ru.dorvefen.cordon.ltk.execute;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.passage.lic.api.AccessCycleConfiguration;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.base.BaseFramework;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.BasePassage;
import org.eclipse.passage.lic.base.FrameworkAware;
import org.eclipse.passage.lic.bc.BcStreamCodec;
import org.eclipse.passage.lic.internal.licenses.model.util.LicensesResourceFactoryImpl;
import org.eclipse.passage.lic.licenses.model.api.EvaluationInstructions;
import org.eclipse.passage.lic.licenses.model.api.FeatureGrant;
import org.eclipse.passage.lic.licenses.model.api.FeatureRef;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicensePack;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.eclipse.passage.lic.licenses.model.api.ProductRef;
import org.eclipse.passage.lic.licenses.model.api.VersionMatch;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;
import org.eclipse.passage.lic.oshi.HardwareEnvironment;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

import ru.dorvefen.cordon.ltk.base.requirements.DorveFenRequirements;

final class CordonBaseAccessCycleConfigurationTest {

	// a product of this test only, never the operator's own
	private final LicensedProduct product = new BaseLicensedProduct("test.cordon.product", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Identifier that every issued licence grants and that the passage is asked about.
	 */
	private final String feature = "ru.dorvefen.test.cordon.feature"; //$NON-NLS-1$

	/**
	 * Created fresh for each test by JUnit; it holds product.pub and the licence folder.
	 */
	@TempDir
	Path home;
	private String realHome;

	@BeforeEach
	void moveHome() {
		realHome = System.getProperty("user.home"); //$NON-NLS-1$
		System.setProperty("user.home", home.toString()); //$NON-NLS-1$
	}

	@AfterEach
	void restoreHome() {
		System.setProperty("user.home", realHome); //$NON-NLS-1$
	}

	@Test
	void featureIsGrantedOnlyByLicenceForThisEnvironment() throws Exception {
		BcStreamCodec codec = new BcStreamCodec(() -> product);
		ByteArrayOutputStream privateKey = new ByteArrayOutputStream();
		// The public key goes to a file so the proxy bundle can return its URL; the private key
		// stays in memory for signing licences.
		try (OutputStream publicKey = Files.newOutputStream(home.resolve("product.pub"))) { //$NON-NLS-1$
			codec.createKeyPair(publicKey, privateKey, "tester", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Only getEntry is answered, with the URL of product.pub whatever path is asked for; every
		// other Bundle method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) //$NON-NLS-1$
						? home.resolve("product.pub").toUri().toURL() //$NON-NLS-1$
						: null);
		AccessCycleConfiguration configuration = new CordonBaseAccessCycleConfiguration.Builder(() -> product,
				() -> bundle)
				.withLicensingRequirements(new DorveFenRequirements.Builder()
						.withFatalRequirement(new DorveFenRequirements.Descriptor("test.cordon.feature", "Test feature", //$NON-NLS-1$ //$NON-NLS-2$
								"1.2.0", "test")) //$NON-NLS-1$ //$NON-NLS-2$
						.get())
				.get();
		BasePassage passage = new BasePassage(aware(configuration));
		// No licence file exists yet, so the feature is refused.
		assertFalse(passage.canUse(feature));

		String family = osFamily();
		// The expected family differs from the machine's, e.g. linux-elsewhere when the machine
		// reports linux, so this licence must not grant the feature.
		issue(codec, privateKey.toByteArray(), "elsewhere", "os.family=" + family + "-elsewhere"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertFalse(passage.canUse(feature));

		// Now the family matches and the text carries the berlin prefix; the earlier file stays
		// beside it, and this one must grant the feature.
		issue(codec, privateKey.toByteArray(), "here", "berlin!!os.family=" + family); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(passage.canUse(feature));
	}

	/**
	 * Builds a pack granting the feature at version 1.0.0 under the compatible rule with a
	 * hardware expression. It saves the pack as XMI in memory and writes it, encoded, into the
	 * product folder. name is both the licence identifier and the file name, so each call with a
	 * new name adds a file.
	 */
	private void issue(BcStreamCodec codec, byte[] privateKey, String name, String expression) throws Exception {
		LicensesFactory factory = LicensesFactory.eINSTANCE;
		PersonalLicensePack pack = factory.createPersonalLicensePack();
		PersonalLicenseRequisites license = factory.createPersonalLicenseRequisites();
		license.setIdentifier(name);
		ProductRef productRef = factory.createProductRef();
		productRef.setIdentifier(product.identifier());
		productRef.setVersion(product.version());
		license.setProduct(productRef);
		pack.setLicense(license);
		FeatureGrant grant = factory.createFeatureGrant();
		FeatureRef featureRef = factory.createFeatureRef();
		featureRef.setIdentifier(feature);
		VersionMatch version = factory.createVersionMatch();
		version.setVersion("1.0.0"); //$NON-NLS-1$
		version.setRule("compatible"); //$NON-NLS-1$
		featureRef.setVersionMatch(version);
		grant.setFeature(featureRef);
		EvaluationInstructions environment = factory.createEvaluationInstructions();
		environment.setType("hardware"); //$NON-NLS-1$
		environment.setExpression(expression);
		grant.setAuthentication(environment);
		pack.getFeatures().add(grant);
		Resource resource = new LicensesResourceFactoryImpl().createResource(URI.createURI(name + ".lic")); //$NON-NLS-1$
		resource.getContents().add(pack);
		ByteArrayOutputStream xmi = new ByteArrayOutputStream();
		resource.save(xmi, Collections.emptyMap());
		// Folder .passage/<product id>/<version> under the moved home; the later assertions expect
		// the passage to read licences from here.
		Path residence = home.resolve(".passage").resolve(product.identifier()).resolve(product.version()); //$NON-NLS-1$
		Files.createDirectories(residence);
		try (OutputStream licence = Files.newOutputStream(residence.resolve(name + ".licen"))) { //$NON-NLS-1$
			// Encoding takes the same user name and passphrase that were given to createKeyPair.
			codec.encode(new ByteArrayInputStream(xmi.toByteArray()), licence, new ByteArrayInputStream(privateKey),
					"tester", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * MULTILINE lets ^ and $ match at line breaks, so an 'os' line followed by whitespace and
	 * 'family: Linux' yields Linux. The assertion fails the test if no such line is found.
	 */
	private String osFamily() throws Exception {
		Matcher family = Pattern.compile("^os$\\s+family: (.*)$", Pattern.MULTILINE) //$NON-NLS-1$
				.matcher(new HardwareEnvironment().state());
		assertTrue(family.find());
		return family.group(1);
	}

	/**
	 * The framework reports the test product and this configuration, and the FrameworkAware always
	 * returns that framework, which is how BasePassage gets the configuration.
	 */
	private FrameworkAware aware(AccessCycleConfiguration configuration) {
		Framework framework = new BaseFramework() {

			@Override
			protected LicensedProduct productRead() {
				return product;
			}

			@Override
			public AccessCycleConfiguration accessCycleConfiguration() {
				return configuration;
			}

		};
		return new FrameworkAware() {

			@Override
			protected Optional<Framework> framework() {
				return Optional.of(framework);
			}

		};
	}

}
