/*
 * An OSGi component that converts an issued licence pack from the signed format to the open one.
 * convert checks the source and target formats, then finds the product version registered for the
 * pack's licence. It decodes the file at the request path with the gear's codec and that version's
 * public key. The result is written under the licence identifier into the destination folder for
 * the open format, and that folder is refreshed. Every failure comes back as a diagnostic result
 * with a null value instead of an exception.
 */
package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.api.diagnostic.Trouble;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.BaseLicensedProduct;
import org.eclipse.passage.lic.base.BaseServiceInvocationResult;
import org.eclipse.passage.lic.base.diagnostic.BaseDiagnostic;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.licenses.model.api.PersonalLicenseRequisites;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.dashboard.core.licenses.convert.LicenseConversionDestination;
import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseRequest;
import ru.dorvefen.cordon.lco.licenses.api.ConvertLicenseService;
import ru.dorvefen.cordon.lco.licenses.api.LicensePackFormat;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * Converts issued licence files: the signed file is verified and decoded with the product
 * version's public key and written open into the destination of the open format.
 */
@Component
public final class LcoConvertLicenseService implements ConvertLicenseService {

	/**
	 * The signed format, with id "licen" and Passage's encrypted licence extension. It is the only
	 * format convert accepts as a source.
	 */
	private final LicenseFormat signed = new LicenseFormat("licen", Messages.Format_signed, //$NON-NLS-1$
			new PassageFileExtension.LicenseEncrypted().get());
	/**
	 * The open format, with id "lic" and the decrypted extension. Its extension names the
	 * converted file.
	 */
	private final LicenseFormat open = new LicenseFormat("lic", Messages.Format_open, //$NON-NLS-1$
			new PassageFileExtension.LicenseDecrypted().get());
	private final OperatorGear gear;
	private final ProductRegistry products;

	@Activate
	public LcoConvertLicenseService(@Reference OperatorGearSupplier gear, @Reference ProductRegistry products) {
		// The gear is fetched once, at activation; the supplier itself is not kept.
		this.gear = gear.get();
		this.products = products;
	}

	@Override
	public List<LicensePackFormat> supportedFormats() {
		// Only the open format is offered as a target, while currentFormat reports the signed one
		// as the format packs are already in.
		return List.of(open);
	}

	@Override
	public LicensePackFormat currentFormat() {
		return signed;
	}

	@Override
	public ServiceInvocationResult<String> convert(ConvertLicenseRequest request) {
		try {
			// The format checks come first, so a wrong request fails before any registry lookup or
			// file access.
			if (!signed.is(request.source())) {
				throw new LicensingException(String.format(Messages.Convert_source_format, label(request.source())));
			}
			if (!open.is(request.target())) {
				throw new LicensingException(String.format(Messages.Convert_target_format, label(request.target())));
			}
			PersonalLicenseRequisites license = request.pack().getLicense();
			// The version is resolved from the product identifier and version stored in the
			// licence, not from the file being converted.
			ProductVersion version = new RegisteredVersion(products).get(license.getProduct().getIdentifier(),
					license.getProduct().getVersion());
			byte[] decoded = decoded(Path.of(request.path()), version);
			// A null destination becomes a LicensingException naming the licence identifier and
			// the open format's label.
			Path folder = Optional
					.ofNullable(new LicenseConversionDestination(license, open.id(),
							gear.workspace()::licensePacks).get())
					.orElseThrow(() -> new LicensingException(
							String.format(Messages.Convert_no_destination, license.getIdentifier(), open.label())));
			// Files.write creates the file or truncates an existing one of the same name, so
			// converting again overwrites the earlier result.
			Path converted = Files.write(folder.resolve(license.getIdentifier() + open.extension()), decoded);
			new WorkspaceRefresh(folder).run();
			return new BaseServiceInvocationResult<>(converted.toString());
		} catch (LicensingException e) {
			// LicensingException messages are already meant for the user and pass through
			// unchanged.
			return failed(e.getMessage(), e);
		} catch (IOException | RuntimeException e) {
			return failed(String.format(Messages.Convert_failed, request.pack().getLicense().getIdentifier(),
					request.path()), e);
		}
	}

	private byte[] decoded(Path source, ProductVersion version) throws LicensingException, IOException {
		LicensedProduct product = new BaseLicensedProduct(version.getProduct().getIdentifier(), version.getVersion());
		// A codec registered for this product and version is required; without one, nothing is
		// decoded.
		StreamCodec codec = gear.codec(product).orElseThrow(() -> new LicensingException(
				String.format(Messages.Issue_no_codec, product.identifier(), product.version())));
		ByteArrayOutputStream decoded = new ByteArrayOutputStream();
		// Try-with-resources closes both streams even when decoding fails. The decoded bytes are
		// held in memory until they are written.
		try (InputStream encoded = Files.newInputStream(source);
				InputStream key = new ProductKeys(gear.workspace().keys()).publicKey(version).productPublicKey()) {
			codec.decode(encoded, decoded, key);
		}
		return decoded.toByteArray();
	}

	private String label(LicensePackFormat format) {
		// A null format yields an empty label, so the error message can still be formatted.
		return Optional.ofNullable(format).map(LicensePackFormat::label).orElse(""); //$NON-NLS-1$
	}

	private ServiceInvocationResult<String> failed(String details, Exception e) {
		// The result carries one trouble, holding the message and the cause, and a null value.
		return new BaseServiceInvocationResult<>(new BaseDiagnostic(List.of(new Trouble(details, e)), List.of()),
				null);
	}

}
