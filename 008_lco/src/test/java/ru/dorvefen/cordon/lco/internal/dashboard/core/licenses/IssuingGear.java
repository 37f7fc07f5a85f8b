package ru.dorvefen.cordon.lco.internal.dashboard.core.licenses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.passage.lic.api.LicensedProduct;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironmentRegistry;
import org.eclipse.passage.lic.api.io.HashesRegistry;
import org.eclipse.passage.lic.api.io.StreamCodec;
import org.eclipse.passage.lic.base.io.FileNameFromLicensedProduct;
import org.eclipse.passage.lic.base.io.PassageFileExtension;

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.api.workspace.Agreements;
import ru.dorvefen.cordon.lco.api.workspace.Features;
import ru.dorvefen.cordon.lco.api.workspace.FolderHandle;
import ru.dorvefen.cordon.lco.api.workspace.Keys;
import ru.dorvefen.cordon.lco.api.workspace.LicensePacks;
import ru.dorvefen.cordon.lco.api.workspace.Licenses;
import ru.dorvefen.cordon.lco.api.workspace.OperatorWorkspace;
import ru.dorvefen.cordon.lco.api.workspace.Products;
import ru.dorvefen.cordon.lco.api.workspace.ResourceHandle;
import ru.dorvefen.cordon.lco.api.workspace.ResourceType;
import ru.dorvefen.cordon.lco.api.workspace.Users;
import ru.dorvefen.cordon.lco.internal.gear.LcoGearAvailable;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;

/**
 * The operator's gear (codecs, marshallers) over a plain folder laid out as the data project:
 * keys/ and issued/ below it.
 */
public final class IssuingGear implements OperatorGearSupplier, OperatorGear, OperatorWorkspace, Keys, LicensePacks {

	private final OperatorGear gear = new LcoGearAvailable().get();
	private final Path data;

	public IssuingGear(Path data) {
		this.data = data;
	}

	public Path keyFile(String product, String version, PassageFileExtension extension) {
		return data.resolve("keys").resolve(product).resolve(version) //$NON-NLS-1$
				.resolve(new FileNameFromLicensedProduct(product, version, extension).get());
	}

	Path issued() {
		return data.resolve("issued"); //$NON-NLS-1$
	}

	@Override
	public OperatorGear get() {
		return this;
	}

	@Override
	public OperatorWorkspace workspace() {
		return this;
	}

	@Override
	public Optional<StreamCodec> codec(LicensedProduct product) {
		return gear.codec(product);
	}

	@Override
	public ExpressionMarshallingRegistry authExpressionMarshappers() {
		return gear.authExpressionMarshappers();
	}

	@Override
	public HashesRegistry hashes() {
		return gear.hashes();
	}

	@Override
	public RuntimeEnvironmentRegistry environments() {
		return gear.environments();
	}

	@Override
	public EditingDomainSource editingDomainSource() {
		return gear.editingDomainSource();
	}

	@Override
	public Keys keys() {
		return this;
	}

	@Override
	public Optional<String> existing(String product, String version, EObject employing) {
		return Optional.of(keyFile(product, version, pairs())).filter(Files::exists).map(Path::toString);
	}

	@Override
	public ResourceHandle located(String product, String version, EObject employing) {
		return new FileHandle(keyFile(product, version, pairs()), Keys.xmi);
	}

	@Override
	public ResourceHandle locatedPub(String product, String version, EObject employing) {
		return new FileHandle(keyFile(product, version, new PassageFileExtension.PublicKey()), Keys.pub);
	}

	@Override
	public ResourceHandle locatedScr(String product, String version, EObject employing) {
		return new FileHandle(keyFile(product, version, new PassageFileExtension.PrivateKey()), Keys.pub);
	}

	@Override
	public LicensePacks licensePacks() {
		return this;
	}

	@Override
	public FolderHandle packResidence(String packPath, String product, String version, EObject object) {
		return () -> issued().resolve(product).resolve(version).resolve(packPath).toString();
	}

	private PassageFileExtension pairs() {
		return () -> '.' + Keys.xmi.id();
	}

	@Override
	public Features features() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Products products() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Agreements agreements() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Licenses licenses() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Users users() {
		throw new UnsupportedOperationException();
	}

	private record FileHandle(Path file, ResourceType type) implements ResourceHandle {

		@Override
		public String info() {
			return file.toString();
		}

		@Override
		public void write(byte[] content) throws IOException {
			Files.createDirectories(file.getParent());
			Files.write(file, content);
		}

		@Override
		public byte[] content() throws IOException {
			return Files.readAllBytes(file);
		}

		@Override
		public String uri() {
			return URI.createFileURI(file.toString()).toString();
		}

	}

}
