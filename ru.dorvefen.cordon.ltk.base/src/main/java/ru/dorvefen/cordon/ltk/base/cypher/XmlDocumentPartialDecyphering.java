/*
 * Decodes attribute values below the root element of a parsed XML DOM in place, leaving chosen
 * attributes encoded. Names in the preserved set are always decoded; for the rest, the caller's
 * predicate gets the attribute name and then the element name, and returns true to keep the value
 * encoded. Decoding is Base64 then XOR with the hashed key, matching XmlDocumentCyphering's
 * encoding.
 */
package ru.dorvefen.cordon.ltk.base.cypher;

import java.io.File;
import java.io.InputStream;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;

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
 * Walks XML document and decyphers all attributes of the document except those
 * prohibited by predicate; "xsi:type" and "xmi:id" attributes are always
 * decyphered. Doesn't guarantee obfuscation: decoded part becomes open for
 * reverse engineering.
 */
public final class XmlDocumentPartialDecyphering {

	private final SafeBytes encoder;

	/**
	 * Compared with qualified names as getNodeName returns them, so a match needs the exact
	 * prefixes xsi and xmi.
	 */
	private final Set<String> preserved = Set.of("xsi:type", "xmi:id");
	private final BiPredicate<String, String> prohibit;

	public XmlDocumentPartialDecyphering(KeyKeeper keyKeeper, Hashes hashes,
			BiPredicate<String, String> prohibit) throws LicensingException {
		this.encoder = new SafeBytes(keyKeeper, hashes);
		this.prohibit = prohibit;
	}

	public final void apply(InputStream input) throws Exception {
		apply(factory().newDocumentBuilder().parse(input));
	}

	public final void apply(File input) throws Exception {
		apply(factory().newDocumentBuilder().parse(input));
	}

	public final void apply(Document document) throws Exception {
		// As in the full cyphering, the root element's own attributes are skipped.
		Optional.ofNullable(document.getDocumentElement()).ifPresent(this::decypherChildren);
	}

	// external entities are not resolved while parsing
	private DocumentBuilderFactory factory() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory;
	}

	private void decypherNode(Node node) {
		if (node instanceof Element element) {
			decypherAttributes(element);
		}
		decypherChildren(node);
	}

	private void decypherChildren(Node node) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			decypherNode(children.item(i));
		}
	}

	private void decypherAttributes(Element element) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node item = attributes.item(i);
			if (!keepCyphered(item.getNodeName(), element.getNodeName())) {
				item.setNodeValue(decyphered(item.getNodeValue()));
			}
		}
	}

	/**
	 * True means leave the value as it is; e.g. test("name", "feature") returning true keeps that
	 * attribute encoded, while "xmi:id" is decoded without consulting the predicate.
	 */
	private boolean keepCyphered(String attribute, String element) {
		if (preserved.contains(attribute)) {
			return false;
		}
		return prohibit.test(attribute, element);
	}

	/**
	 * Each attribute reaching here must be valid Base64, or IllegalArgumentException stops the
	 * walk partway, with earlier values already decoded.
	 */
	private String decyphered(String value) {
		return new String(encoder.decode(value.getBytes()));
	}

}
