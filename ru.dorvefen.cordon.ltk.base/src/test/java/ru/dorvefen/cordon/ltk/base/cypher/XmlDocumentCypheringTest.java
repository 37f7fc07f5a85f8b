/*
 * Tests that attribute cyphering keyed by a fixed test product and public key round-trips.
 * Applying it changes attribute values in place, reverting restores them, and a comment before the
 * root is tolerated. Partial decyphering leaves the attributes its predicate names cyphered.
 */
package ru.dorvefen.cordon.ltk.base.cypher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.io.KeyKeeper;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.io.MD5Hashes;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

final class XmlDocumentCypheringTest {

	/**
	 * Key keeper with a fixed product id and public key bytes; each call to productPublicKey gives
	 * a fresh stream, so the key may be read more than once.
	 */
	private final KeyKeeper key = new KeyKeeper() {

		@Override
		public LicensedProduct id() {
			return new BaseLicensedProduct("test.product", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public InputStream productPublicKey() {
			return new ByteArrayInputStream("public key of a test product".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		}

	};

	@Test
	void cypheredAttributesAreDecypheredBack() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
				"<root version='1'><user name='Anna' mail='anna@example.org'><plan id='p-1'/></user></root>".getBytes())); //$NON-NLS-1$
		// The elements are taken before apply and read again afterwards, so the test relies on
		// cyphering rewriting attributes of the same nodes instead of replacing them.
		Element user = (Element) document.getElementsByTagName("user").item(0); //$NON-NLS-1$
		Element plan = (Element) document.getElementsByTagName("plan").item(0); //$NON-NLS-1$
		XmlDocumentCyphering cyphering = new XmlDocumentCyphering(key, new MD5Hashes());

		cyphering.apply(document);
		assertNotEquals("Anna", user.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		assertNotEquals("p-1", plan.getAttribute("id")); //$NON-NLS-1$ //$NON-NLS-2$

		cyphering.revert(document);
		assertEquals("Anna", user.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("anna@example.org", user.getAttribute("mail")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("p-1", plan.getAttribute("id")); //$NON-NLS-1$ //$NON-NLS-2$
		// The root's version attribute is compared only after revert, so whether apply touches it
		// is left open.
		assertEquals("1", document.getDocumentElement().getAttribute("version")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void documentWithCommentBeforeItsRootIsCypheredAndReverted() throws Exception {
		// The comment means the root element is not the document's first child.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
				"<!-- users --><root><user name='Anna'/></root>".getBytes())); //$NON-NLS-1$
		Element user = (Element) document.getElementsByTagName("user").item(0); //$NON-NLS-1$
		XmlDocumentCyphering cyphering = new XmlDocumentCyphering(key, new MD5Hashes());

		cyphering.apply(document);
		assertNotEquals("Anna", user.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$

		cyphering.revert(document);
		assertEquals("Anna", user.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void partialDecypheringKeepsProhibitedAttributesCyphered() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
				"<root><user name='Anna' mail='anna@example.org'/></root>".getBytes())); //$NON-NLS-1$
		Element user = (Element) document.getElementsByTagName("user").item(0); //$NON-NLS-1$
		new XmlDocumentCyphering(key, new MD5Hashes()).apply(document);
		// Saved after apply to compare with the value left by partial decyphering.
		String cypheredMail = user.getAttribute("mail"); //$NON-NLS-1$

		// The predicate returns true for mail, marking it prohibited: the test expects name
		// decyphered and mail still equal to its cyphered value.
		new XmlDocumentPartialDecyphering(key, new MD5Hashes(), (attribute, element) -> "mail".equals(attribute)) //$NON-NLS-1$
				.apply(document);

		assertEquals("Anna", user.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(cypheredMail, user.getAttribute("mail")); //$NON-NLS-1$
	}

}
