/*
 * Rewrites attribute values below the root element of a parsed XML DOM in place, encoding them in
 * apply and decoding them in revert. Both directions share one recursive walk that takes the
 * coding function as an argument. Values go through SafeBytes: XOR with a key hashed from the
 * keeper's content, then Base64. The stream and file overloads parse with the restricted factory
 * first.
 */
package ru.dorvefen.cordon.ltk.base.cypher;

import java.io.File;
import java.io.InputStream;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.Hashes;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks XML document and cyphers all attributes values. Whole document can be
 * obfuscated.
 */
public final class XmlDocumentCyphering {

	/**
	 * Built once per instance, so the key is hashed a single time and reused for every value.
	 */
	private final SafeBytes encoder;

	public XmlDocumentCyphering(KeyKeeper keyKeeper, Hashes hashes) throws LicensingException {
		this.encoder = new SafeBytes(keyKeeper, hashes);
	}

	public final void apply(InputStream input) throws Exception {
		apply(factory().newDocumentBuilder().parse(input));
	}

	public final void apply(File input) throws Exception {
		apply(factory().newDocumentBuilder().parse(input));
	}

	/**
	 * The walk starts at the root's children, so attributes on the root element itself are not
	 * changed; a document without a root element is left as it is.
	 */
	public final void apply(Document document) throws Exception {
		Optional.ofNullable(document.getDocumentElement()).ifPresent(node -> cypherChildren(node, this::cyphered));
	}

	public final void revert(InputStream cyphered) throws Exception {
		revert(factory().newDocumentBuilder().parse(cyphered));
	}

	public final void revert(File cyphered) throws Exception {
		revert(factory().newDocumentBuilder().parse(cyphered));
	}

	public final void revert(Document document) throws Exception {
		Optional.ofNullable(document.getDocumentElement()).ifPresent(node -> cypherChildren(node, this::decyphered));
	}

	// external entities are not resolved while parsing
	private DocumentBuilderFactory factory() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory;
	}

	/**
	 * Only elements carry attributes; any other node type is just descended into.
	 */
	private void cypherNode(Node node, UnaryOperator<String> coding) {
		if (node instanceof Element element) {
			cypherAttributes(element, coding);
		}
		cypherChildren(node, coding);
	}

	private void cypherChildren(Node node, UnaryOperator<String> coding) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			cypherNode(children.item(i), coding);
		}
	}

	private void cypherAttributes(Element element, UnaryOperator<String> coding) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node item = attributes.item(i);
			// Setting a value keeps the attribute count, so index-based iteration stays valid.
			item.setNodeValue(coding.apply(item.getNodeValue()));
		}
	}

	/**
	 * Bytes come from the platform default charset; the Base64 result is plain ASCII, e.g. a
	 * 3-byte value becomes 4 characters.
	 */
	private String cyphered(String value) {
		return new String(encoder.encode(value.getBytes()));
	}

	/**
	 * Throws IllegalArgumentException on invalid Base64; the text round trips only when both sides
	 * use the same default charset.
	 */
	private String decyphered(String value) {
		return new String(encoder.decode(value.getBytes()));
	}

}
