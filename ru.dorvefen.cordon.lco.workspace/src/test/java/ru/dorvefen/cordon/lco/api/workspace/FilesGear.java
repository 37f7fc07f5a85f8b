/*
 * Acts at once as the gear supplier, the gear and its workspace. Built from a file map, it lists
 * the files of a requested resource type and refuses everything tied to issuing. Built from a data
 * folder and a real gear, its file lists are empty and key and pack locations are computed below
 * that folder. In that case hashes, codecs, environments, marshallers and editing domains are
 * delegated to the given gear.
 */
package ru.dorvefen.cordon.lco.api.workspace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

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
import ru.dorvefen.cordon.lco.workspace.KnownKeys;
import ru.dorvefen.cordon.lco.workspace.KnownLicensePacks;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;

/**
 * Test gear whose workspace knows the given files, each of one kind, as the Eclipse workspace
 * would list them by extension. Only the workspace's file lists work, unless the gear issues: then
 * keys and issued packs live in keys/ and issued/ below a plain folder laid out as the data project,
 * and codecs, marshallers and the like come from the given gear.
 */
public final class FilesGear implements OperatorGearSupplier, OperatorGear, OperatorWorkspace {

	/**
	 * Extension of key pair model files: a dot followed by the identifier of the xmi key resource
	 * type; used for both existing and located key files.
	 */
	public static final PassageFileExtension pairs = () -> '.' + Keys.xmi.id();

	private final Map<Path, ResourceType> files;
	private final Optional<Issuing> issuing;

	public FilesGear(Map<Path, ResourceType> files) {
		this.files = files;
		this.issuing = Optional.empty();
	}

	public FilesGear(Path data, OperatorGear gear) {
		this.files = Map.of();
		this.issuing = Optional.of(new Issuing(data, gear));
	}

	/**
	 * Resolves data/keys/<product>/<version>/<name built from product, version and extension>; for
	 * product acme and version 1.0.0 that is a file under data/keys/acme/1.0.0. Throws
	 * UnsupportedOperationException on a gear built from a file map.
	 */
	public Path keyFile(String product, String version, PassageFileExtension extension) {
		return issuing().data().resolve("keys").resolve(product).resolve(version) //$NON-NLS-1$
				.resolve(new FileNameFromLicensedProduct(product, version, extension).get());
	}

	public Path issued() {
		return issuing().data().resolve("issued"); //$NON-NLS-1$
	}

	/**
	 * Every issuing feature goes through here, so a file-map gear fails with
	 * UnsupportedOperationException instead of returning empty.
	 */
	private Issuing issuing() {
		return issuing.orElseThrow(UnsupportedOperationException::new);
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
	public Features features() {
		return () -> handles(Features.xmi);
	}

	@Override
	public Products products() {
		return () -> handles(Products.xmi);
	}

	@Override
	public Licenses licenses() {
		return () -> handles(Licenses.xmi);
	}

	@Override
	public Users users() {
		return () -> handles(Users.xmi);
	}

	@Override
	public Keys keys() {
		return new KnownKeys() {

			@Override
			public List<ResourceHandle> all() {
				return handles(Keys.xmi);
			}

			@Override
			public Optional<String> existing(String product, String version, EObject employing) {
				// Gives the key file path only when that file exists on disk, otherwise empty.
				return Optional.of(keyFile(product, version, pairs)).filter(Files::exists).map(Path::toString);
			}

			@Override
			public ResourceHandle located(String product, String version, EObject employing) {
				return new FileHandle(keyFile(product, version, pairs), Keys.xmi);
			}

			@Override
			public ResourceHandle locatedPub(String product, String version, EObject employing) {
				return new FileHandle(keyFile(product, version, new PassageFileExtension.PublicKey()), Keys.pub);
			}

			@Override
			public ResourceHandle locatedScr(String product, String version, EObject employing) {
				// The public and private key handles use the standard Passage extensions instead
				// of pairs; each differs from the model handle only in file name and resource
				// type.
				return new FileHandle(keyFile(product, version, new PassageFileExtension.PrivateKey()), scr);
			}

		};
	}

	@Override
	public Agreements agreements() {
		return new Agreements() {

			@Override
			public List<ResourceHandle> all() {
				return handles(Agreements.xmi);
			}

			@Override
			public ResourceHandle located(String fileName, EObject product) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean exists(String fileName, EObject product) {
				throw new UnsupportedOperationException();
			}

		};
	}

	@Override
	public LicensePacks licensePacks() {
		return new KnownLicensePacks() {

			@Override
			public List<ResourceHandle> all() {
				return handles(KnownLicensePacks.lic);
			}

			@Override
			public FolderHandle packResidence(String packPath, String product, String version, EObject object) {
				// The pack folder is issued/<product>/<version>/<packPath> below the data folder,
				// computed each time the handle's path is asked for.
				return () -> issued().resolve(product).resolve(version).resolve(packPath).toString();
			}

		};
	}

	private List<ResourceHandle> handles(ResourceType type) {
		// Selects map entries whose type equals the requested one, in the map's iteration order; a
		// gear built for issuing has an empty map, so it always returns an empty list.
		return files.entrySet().stream().filter(file -> file.getValue().equals(type))
				.map(file -> new FileHandle(file.getKey(), type)).collect(Collectors.toList());
	}

	@Override
	public HashesRegistry hashes() {
		return issuing().gear().hashes();
	}

	@Override
	public Optional<StreamCodec> codec(LicensedProduct product) {
		return issuing().gear().codec(product);
	}

	@Override
	public RuntimeEnvironmentRegistry environments() {
		return issuing().gear().environments();
	}

	@Override
	public ExpressionMarshallingRegistry authExpressionMarshappers() {
		return issuing().gear().authExpressionMarshappers();
	}

	@Override
	public EditingDomainSource editingDomainSource() {
		return issuing().gear().editingDomainSource();
	}

	private record Issuing(Path data, OperatorGear gear) {
	}

	private record FileHandle(Path file, ResourceType type) implements ResourceHandle {

		@Override
		public String info() {
			return file.toString();
		}

		@Override
		public void write(byte[] content) throws IOException {
			// Creates missing parent folders first, since key and pack paths point into keys/ and
			// issued/ subfolders that need not exist yet.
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
