/*
 * Makes a product version's key pair. It derives the licensed product from the model version and
 * refuses when keys already exist or no codec serves that product. Otherwise the codec writes both
 * keys into memory, each is stored as its own file, and a key pair model holding both keys as text
 * is stored too. The gear is read once at construction and supplies both the workspace keys store
 * and the codec. Failures come back as error statuses.
 */
package ru.dorvefen.cordon.lco.products.internal.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.osgi.util.NLS;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.lco.products.core.ProductVersionPassword;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.KeyPair;
import ru.dorvefen.cordon.ltk.lic.keys.model.api.ProductRef;
import ru.dorvefen.cordon.ltk.lic.keys.model.meta.KeysFactory;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * Makes a product version's key pair with the gear's codec for the product and keeps it in the
 * workspace: the public and the private key files and the key pair model file.
 */
@Component
public final class LcoOperatorProductService implements OperatorProductService {

	/**
	 * Set as the plugin of the OK status that this service builds itself.
	 */
	private static final String PLUGIN_ID = "ru.dorvefen.cordon.lco.products.editor"; //$NON-NLS-1$

	private final OperatorGear gear;

	@Activate
	public LcoOperatorProductService(@Reference OperatorGearSupplier gear) {
		// The gear is taken from the supplier once and kept for the life of the service.
		this.gear = gear.get();
	}

	@Override
	public IStatus createProductKeys(ProductVersion version) {
		Optional<LicensedProduct> product = product(version);
		// A null version, a missing number, a missing product or a missing product identifier all
		// end here, before the workspace is touched, so nothing is written.
		if (product.isEmpty()) {
			return Status.error(Messages.LcoOperatorProductService_e_no_product);
		}
		String identifier = product.get().identifier();
		String number = product.get().version();
		try {
			Keys keys = gear.workspace().keys();
			// The check comes before any key is made, so a second call leaves the first call's
			// files as they were, and the existing value goes into the message.
			Optional<String> existing = keys.existing(identifier, number, version);
			if (existing.isPresent()) {
				return Status.error(NLS.bind(Messages.LcoOperatorProductService_e_keys_exist,
						new Object[] { identifier, number, existing.get() }));
			}
			Optional<StreamCodec> codec = gear.codec(product.get());
			if (codec.isEmpty()) {
				return Status.error(NLS.bind(Messages.LcoOperatorProductService_e_no_codec, identifier, number));
			}
			// Both keys are built in memory first, so nothing reaches the workspace unless the
			// codec finishes; the same bytes later fill the model.
			ByteArrayOutputStream pub = new ByteArrayOutputStream();
			ByteArrayOutputStream scr = new ByteArrayOutputStream();
			// The password comes from ProductVersionPassword for the same identifier and number,
			// so whoever signs with the private key later can derive it again.
			codec.get().createKeyPair(pub, scr, identifier, new ProductVersionPassword(identifier, number).get());
			// Files are written in this order: public key, private key, then the model. If a write
			// fails, the files already written stay and an error status is returned.
			keys.locatedPub(identifier, number, version).write(pub.toByteArray());
			keys.locatedScr(identifier, number, version).write(scr.toByteArray());
			ResourceHandle pair = keys.located(identifier, number, version);
			pair.write(xmi(keyPair(product.get(), pub, scr)));
			return new Status(IStatus.OK, PLUGIN_ID,
					NLS.bind(Messages.LcoOperatorProductService_ok_keys_created,
							new Object[] { identifier, number, pair.info() }));
		} catch (Exception e) {
			// Any exception from the workspace, the codec or a write becomes an error status that
			// carries it as its cause.
			return Status.error(NLS.bind(Messages.LcoOperatorProductService_e_keys_failed, identifier, number), e);
		}
	}

	/**
	 * The result is empty when the version is null or its number, product or product identifier is
	 * null; otherwise it pairs the product identifier with the version number.
	 */
	private Optional<LicensedProduct> product(ProductVersion version) {
		return Optional.ofNullable(version) //
				.filter(v -> v.getVersion() != null && v.getProduct() != null
						&& v.getProduct().getIdentifier() != null) //
				.map(v -> new BaseLicensedProduct(v.getProduct().getIdentifier(), v.getVersion()));
	}

	private KeyPair keyPair(LicensedProduct product, ByteArrayOutputStream pub, ByteArrayOutputStream scr) {
		ProductRef ref = KeysFactory.eINSTANCE.createProductRef();
		ref.setIdentifier(product.identifier());
		ref.setVersion(product.version());
		KeyPair pair = KeysFactory.eINSTANCE.createKeyPair();
		// The key bytes become text as US-ASCII, the charset the test also uses when it compares
		// them with the files.
		pair.setPub(new String(pub.toByteArray(), StandardCharsets.US_ASCII));
		pair.setScr(new String(scr.toByteArray(), StandardCharsets.US_ASCII));
		pair.setProduct(ref);
		return pair;
	}

	private byte[] xmi(KeyPair pair) throws IOException {
		// This XMI resource has no URI and is saved to a byte buffer, so the handle alone decides
		// where the bytes are stored.
		Resource resource = new XMIResourceImpl();
		resource.getContents().add(pair);
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		resource.save(content, null);
		return content.toByteArray();
	}

}
