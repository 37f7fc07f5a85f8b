// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.bc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Optional;
import java.util.function.Supplier;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.BCPGOutputStream;
import org.bouncycastle.bcpg.CompressionAlgorithmTags;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.io.StreamCodec;

/**
 * OpenPGP with BouncyCastle: RSA key rings (the private one locked with a password), licences as
 * armored, compressed, signed messages.
 */
public final class BcStreamCodec implements StreamCodec {

	private final Supplier<LicensedProduct> product;

	public BcStreamCodec(Supplier<LicensedProduct> product) {
		this.product = product;
	}

	@Override
	public LicensedProduct id() {
		return product.get();
	}

	@Override
	public void createKeyPair(OutputStream publicKey, OutputStream privateKey, String user, String password)
			throws LicensingException {
		try {
			RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
			generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 2048, 80));
			PGPKeyPair pair = new BcPGPKeyPair(PGPPublicKey.RSA_GENERAL, generator.generateKeyPair(), new Date());
			PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
			PGPKeyRingGenerator rings = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, pair, user, sha1,
					null, null, new BcPGPContentSignerBuilder(pair.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256),
					new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1)
							.build(password.toCharArray()));
			armored(publicKey, rings.generatePublicKeyRing().getEncoded());
			armored(privateKey, rings.generateSecretKeyRing().getEncoded());
		} catch (PGPException | IOException e) {
			throw new LicensingException(String.format("Failed to create a key pair for %s", user), e); //$NON-NLS-1$
		}
	}

	@Override
	public void encode(InputStream input, OutputStream output, InputStream privateKey, String user, String password)
			throws LicensingException {
		try {
			PGPSecretKey secret = new PGPSecretKeyRing(PGPUtil.getDecoderStream(privateKey),
					new BcKeyFingerprintCalculator()).getSecretKey();
			PGPPrivateKey key = secret.extractPrivateKey(
					new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(password.toCharArray()));
			PGPSignatureGenerator signature = new PGPSignatureGenerator(
					new BcPGPContentSignerBuilder(secret.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256),
					secret.getPublicKey());
			signature.init(PGPSignature.BINARY_DOCUMENT, key);
			byte[] content = input.readAllBytes();
			signature.update(content);
			ByteArrayOutputStream message = new ByteArrayOutputStream();
			PGPCompressedDataGenerator compressed = new PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP);
			try (BCPGOutputStream packets = new BCPGOutputStream(compressed.open(message))) {
				signature.generateOnePassVersion(false).encode(packets);
				try (OutputStream literal = new PGPLiteralDataGenerator().open(packets, PGPLiteralData.BINARY,
						PGPLiteralData.CONSOLE, content.length, new Date())) {
					literal.write(content);
				}
				signature.generate().encode(packets);
			}
			compressed.close();
			armored(output, message.toByteArray());
		} catch (PGPException | IOException | RuntimeException e) {
			throw new LicensingException(String.format("Failed to sign for %s", user), e); //$NON-NLS-1$
		}
	}

	@Override
	public void decode(InputStream input, OutputStream output, InputStream publicKey) throws LicensingException {
		try {
			BcPGPObjectFactory objects = new BcPGPObjectFactory(PGPUtil.getDecoderStream(input));
			Object next = objects.nextObject();
			if (next instanceof PGPCompressedData compressed) {
				objects = new BcPGPObjectFactory(compressed.getDataStream());
				next = objects.nextObject();
			}
			if (!(next instanceof PGPOnePassSignatureList signatures) || signatures.isEmpty()) {
				throw new LicensingException("The content is not a signed message"); //$NON-NLS-1$
			}
			PGPOnePassSignature signature = signatures.get(0);
			PGPPublicKey key = Optional.ofNullable(new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(publicKey),
					new BcKeyFingerprintCalculator()).getPublicKey(signature.getKeyID()))
					.orElseThrow(() -> new LicensingException("The content is not signed with the product key")); //$NON-NLS-1$
			signature.init(new BcPGPContentVerifierBuilderProvider(), key);
			if (!(objects.nextObject() instanceof PGPLiteralData literal)) {
				throw new LicensingException("The signed message holds no content"); //$NON-NLS-1$
			}
			byte[] content = literal.getInputStream().readAllBytes();
			signature.update(content);
			if (!(objects.nextObject() instanceof PGPSignatureList signed) || signed.isEmpty()
					|| !signature.verify(signed.get(0))) {
				throw new LicensingException("The signature of the content does not match"); //$NON-NLS-1$
			}
			output.write(content);
		} catch (PGPException | IOException | RuntimeException e) {
			throw new LicensingException(String.format("Failed to decode for %s", product.get().identifier()), e); //$NON-NLS-1$
		}
	}

	private void armored(OutputStream output, byte[] content) throws IOException {
		ArmoredOutputStream armored = new ArmoredOutputStream(output);
		armored.write(content);
		armored.close();
	}

}
