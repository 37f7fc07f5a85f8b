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

import ru.dorvefen.cordon.lco.api.OperatorGear;
import ru.dorvefen.cordon.lco.api.OperatorGearSupplier;
import ru.dorvefen.cordon.lco.workspace.KnownKeys;
import ru.dorvefen.cordon.lco.workspace.KnownLicensePacks;
import ru.dorvefen.cordon.ltk.lic.api.conditions.evaluation.ExpressionMarshallingRegistry;

/**
 * Test gear whose workspace knows the given files, each of one kind, as the Eclipse workspace
 * would list them by extension. Only the workspace's file lists work.
 */
public final class FilesGear implements OperatorGearSupplier, OperatorGear, OperatorWorkspace {

	private final Map<Path, ResourceType> files;

	public FilesGear(Map<Path, ResourceType> files) {
		this.files = files;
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
				throw new UnsupportedOperationException();
			}

			@Override
			public ResourceHandle located(String product, String version, EObject employing) {
				throw new UnsupportedOperationException();
			}

			@Override
			public ResourceHandle locatedPub(String product, String version, EObject employing) {
				throw new UnsupportedOperationException();
			}

			@Override
			public ResourceHandle locatedScr(String product, String version, EObject employing) {
				throw new UnsupportedOperationException();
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
				throw new UnsupportedOperationException();
			}

		};
	}

	private List<ResourceHandle> handles(ResourceType type) {
		return files.entrySet().stream().filter(file -> file.getValue().equals(type))
				.map(file -> new FileHandle(file.getKey(), type)).collect(Collectors.toList());
	}

	@Override
	public HashesRegistry hashes() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Optional<StreamCodec> codec(LicensedProduct product) {
		throw new UnsupportedOperationException();
	}

	@Override
	public RuntimeEnvironmentRegistry environments() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ExpressionMarshallingRegistry authExpressionMarshappers() {
		throw new UnsupportedOperationException();
	}

	@Override
	public EditingDomainSource editingDomainSource() {
		throw new UnsupportedOperationException();
	}

	private record FileHandle(Path file, ResourceType type) implements ResourceHandle {

		@Override
		public String info() {
			return file.toString();
		}

		@Override
		public void write(byte[] content) throws IOException {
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
