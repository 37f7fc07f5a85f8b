/*
 * Checks that the domain name and file extension reported by the license packs editor lead the
 * registry access adapters to the packs registry, even though a plans registry is bound under the
 * same licenses domain name.
 */
package ru.dorvefen.cordon.lco.licenses.licensepacks.internal.editor;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.lco.equinox.BaseDomainRegistry;
import ru.dorvefen.cordon.lco.licenses.internal.editor.LicenseDomainRegistry;
import ru.dorvefen.cordon.lco.workspace.adapters.LcoDomainRegistryAccess;
import ru.dorvefen.cordon.lco.workspace.adapters.LcoEditingDomainRegistryAccess;

final class LicensePacksModelEditorTest {

	@Test
	void editorEditsInThePacksRegistryNotInThePlansOne() {
		LcoEditingDomainRegistryAccess domains = new LcoEditingDomainRegistryAccess();
		domains.bindEditingDomainRegistry(new LicenseDomainRegistry(),
				Map.of(BaseDomainRegistry.DOMAIN_NAME, "licenses")); //$NON-NLS-1$
		LicensePacksRegistry packs = new LicensePacksRegistry();
		LcoDomainRegistryAccess access = new LcoDomainRegistryAccess();
		access.bindEditingDomainRegistryAccess(domains);
		access.bindSubDomainRegistry(packs);
		LicensePacksModelEditor editor = new LicensePacksModelEditor();
		// If the editor's extension were the plans one, the lookup would return the plans registry
		// and this assert would fail.
		assertSame(packs, access.getDomainRegistry(editor.domainName(), editor.fileExtension()));
	}

}
