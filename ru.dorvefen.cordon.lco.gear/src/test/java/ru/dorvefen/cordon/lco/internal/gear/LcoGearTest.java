/*
 * Checks two services of the gear that LcoGearAvailable supplies. Its codec encodes content with a
 * freshly made private key and decodes it with the matching public key back to the same bytes. Its
 * Berlin marshaller writes a parsed expression back as the text it came from, prefixed by the
 * protocol and !!.
 */
package ru.dorvefen.cordon.lco.internal.gear;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.conditions.evaluation.BerlinProtocolExpressionParseService;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.api.OperatorGear;

final class LcoGearTest {

	/**
	 * JUnit makes a new test instance for each method, so each test gets its own gear.
	 */
	private final OperatorGear gear = new LcoGearAvailable().get();

	@Test
	void codecSignsAndReadsBackWithItsOwnKeyPair() throws Exception {
		StreamCodec codec = gear.codec(new BaseLicensedProduct("test.gear.product", "1.0.0")).get(); //$NON-NLS-1$ //$NON-NLS-2$
		ByteArrayOutputStream pub = new ByteArrayOutputStream();
		ByteArrayOutputStream scr = new ByteArrayOutputStream();
		// The public key goes to pub and the private key to scr. The product name and password
		// given here must be the ones encode uses.
		codec.createKeyPair(pub, scr, "test.gear.product", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
		byte[] content = "licence content".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();
		// Encoding uses the private key stream with the same product name and password as the key
		// pair.
		codec.encode(new ByteArrayInputStream(content), encoded, new ByteArrayInputStream(scr.toByteArray()),
				"test.gear.product", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		// Decoding needs only the public key.
		codec.decode(new ByteArrayInputStream(encoded.toByteArray()), decoded,
				new ByteArrayInputStream(pub.toByteArray()));
		assertArrayEquals(content, decoded.toByteArray());
	}

	@Test
	void berlinExpressionIsWrittenAsItIsParsed() throws Exception {
		ExpressionProtocol berlin = new ExpressionProtocol.Berlin();
		ParsedExpression parsed = new BerlinProtocolExpressionParseService().parsed("os.family=linux;cpu.name=x86"); //$NON-NLS-1$
		String marshalled = gear.authExpressionMarshappers().get().service(berlin).marshalled(parsed);
		// Pairs keep their parsed order behind the prefix berlin!!.
		assertEquals("berlin!!os.family=linux;cpu.name=x86", marshalled); //$NON-NLS-1$
	}

}
