/*
 * Declarative-services component that forbids editing any workspace file whose name ends with the
 * Passage public-key, private-key or encrypted-license extension.
 */
package ru.dorvefen.cordon.lco.workspace;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.osgi.service.component.annotations.Component;

@Component
public final class LcoFileEditingVeto implements IFileEditingVeto {

	private final List<String> prohibited = List.of(new PassageFileExtension.PublicKey().get(), //
			new PassageFileExtension.PrivateKey().get(), //
			new PassageFileExtension.LicenseEncrypted().get());

	@Override
	public final boolean editingProhibited(final IFile file) {
		final String name = file.getName();
		// A plain case-sensitive suffix match on the whole name, so matching any one of the three
		// extensions is enough for a veto.
		return prohibited.stream().anyMatch(name::endsWith);
	}

}
