package ru.dorvefen.cordon.lco.dashboard.core.utils;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.FrameworkGear;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.ProductKeys;
import ru.dorvefen.cordon.lco.internal.dashboard.core.licenses.RegisteredVersion;
import ru.dorvefen.cordon.lco.products.core.OperatorProductService;
import ru.dorvefen.cordon.ltk.base.cypher.XmlDocumentCyphering;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * Cyphers the attribute values of an XML file with the product version's public key and the chosen
 * hashes, as the product decyphers them; the result is a new XML file beside the source.
 */
public final class EncryptXmlService {

	private final ProductRegistry products;
	private final OperatorGearSupplier gear;

	/**
	 * The product service makes the keys; cyphering only reads them, through the gear of the running
	 * framework.
	 */
	public EncryptXmlService(ProductRegistry products, OperatorProductService operator) {
		this(products, new FrameworkGear());
	}

	public EncryptXmlService(ProductRegistry products, OperatorGearSupplier gear) {
		this.products = products;
		this.gear = gear;
	}

	public Path apply(EncryptXmlRequest request) throws CoreException {
		Path source = request.source().toPath();
		try {
			OperatorGear equipment = gear.get();
			ProductVersion version = new RegisteredVersion(products).get(request.version());
			// Cyphering uses the version's public key, unlike file encoding, which uses the
			// private key.
			XmlDocumentCyphering cyphering = new XmlDocumentCyphering(
					new ProductKeys(equipment.workspace().keys()).publicKey(version), request.hashes());
			// The factory from documents() keeps external entities unresolved while the source is
			// parsed.
			Document document = documents().newDocumentBuilder().parse(source.toFile());
			cyphering.apply(document);
			// The result stays in memory until it is complete, so a failure leaves no partial
			// file.
			ByteArrayOutputStream cyphered = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
					new StreamResult(cyphered));
			// true keeps the extension: "a.xml" gives "a.encrypted.xml", still named as XML.
			return new NewFileBeside(source, true).write(cyphered.toByteArray());
		} catch (Exception e) {
			throw new CoreException(
					Status.error(String.format(Messages.EncryptXmlService_failed, source, e.getMessage()), e));
		}
	}

	// external entities are not resolved while parsing, as in the cyphering itself
	private DocumentBuilderFactory documents() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		return factory;
	}

}
