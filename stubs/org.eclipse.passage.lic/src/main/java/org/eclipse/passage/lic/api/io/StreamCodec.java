// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.io;

import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.registry.Service;

public interface StreamCodec extends Service<LicensedProduct> {

	/**
	 * Writes a new key pair: the public key ring and the private key ring locked with the password
	 */
	void createKeyPair(OutputStream publicKey, OutputStream privateKey, String user, String password)
			throws LicensingException;

	/**
	 * Signs the input with the private key and writes it as a signed message
	 */
	void encode(InputStream input, OutputStream output, InputStream privateKey, String user, String password)
			throws LicensingException;

	/**
	 * Verifies a signed message against the public key and writes its content
	 */
	void decode(InputStream input, OutputStream output, InputStream publicKey) throws LicensingException;

}
