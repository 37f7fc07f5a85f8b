// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.mining;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.conditions.ConditionMiningTarget;
import org.eclipse.passage.lic.api.conditions.ConditionPack;
import org.eclipse.passage.lic.api.conditions.mining.ContentType;
import org.eclipse.passage.lic.api.conditions.mining.MinedConditions;
import org.eclipse.passage.lic.api.conditions.mining.MiningEquipment;
import org.eclipse.passage.lic.api.diagnostic.Trouble;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.BaseDiagnostic;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.base.io.UserHomeProductResidence;

/**
 * Reads the encrypted licence files ({@link PassageFileExtension.LicenseEncrypted}) of the product
 * folder in the user home ({@link UserHomeProductResidence}): each is verified and decoded with the
 * product's codec and public key, then read into conditions. A file that fails, or is issued for
 * another product, gives no conditions.
 */
public final class UserHomeResidentConditions implements MinedConditions {

	private final MiningEquipment equipment;

	public UserHomeResidentConditions(MiningEquipment equipment) {
		this.equipment = equipment;
	}

	@Override
	public ConditionMiningTarget id() {
		return new ConditionMiningTarget.Local();
	}

	@Override
	public ServiceInvocationResult<Collection<ConditionPack>> all(LicensedProduct product) {
		List<ConditionPack> packs = new ArrayList<>();
		List<Trouble> troubles = new ArrayList<>();
		for (Path file : licenses(product, troubles)) {
			try {
				packs.add(pack(product, file));
			} catch (LicensingException e) {
				troubles.add(new Trouble(String.format("Licence %s is not read", file), e)); //$NON-NLS-1$
			}
		}
		return new BaseServiceInvocationResult<>(new BaseDiagnostic(Collections.emptyList(), troubles), packs);
	}

	private List<Path> licenses(LicensedProduct product, List<Trouble> troubles) {
		Path folder = new UserHomeProductResidence(product).get();
		if (!Files.isDirectory(folder)) {
			return Collections.emptyList();
		}
		String extension = new PassageFileExtension.LicenseEncrypted().get();
		try (Stream<Path> files = Files.list(folder)) {
			return files.filter(file -> file.getFileName().toString().endsWith(extension)).sorted().toList();
		} catch (IOException e) {
			troubles.add(new Trouble(String.format("Folder %s is not read", folder), e)); //$NON-NLS-1$
			return Collections.emptyList();
		}
	}

	private ConditionPack pack(LicensedProduct product, Path file) throws LicensingException {
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		try (InputStream encoded = Files.newInputStream(file);
				InputStream key = equipment.keyKeepers().get().service(product).productPublicKey()) {
			equipment.codecs().get().service(product).decode(encoded, decoded, key);
		} catch (IOException | IllegalStateException e) {
			throw new LicensingException(e.getMessage(), e);
		}
		ConditionPack pack = equipment.transports().get().service(new ContentType.Xml())
				.read(new ByteArrayInputStream(decoded.toByteArray()), file.toString());
		if (!pack.product().identifier().equals(product.identifier())
				|| !pack.product().version().equals(product.version())) {
			throw new LicensingException(String.format("Licence is issued for %s %s", //$NON-NLS-1$
					pack.product().identifier(), pack.product().version()));
		}
		return pack;
	}

}
