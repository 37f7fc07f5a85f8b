// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.api.conditions.mining;

import java.io.InputStream;

import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.conditions.ConditionPack;
import org.eclipse.passage.lic.api.registry.Service;

public interface ConditionTransport extends Service<ContentType> {

	/**
	 * Reads the conditions of a decoded licence, and the product it is issued for
	 */
	ConditionPack read(InputStream input, String origin) throws LicensingException;

}
