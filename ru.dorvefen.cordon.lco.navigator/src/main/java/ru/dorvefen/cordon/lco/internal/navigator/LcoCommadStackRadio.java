/*
 * OSGi component offered as a CommandStackRadio. For each registry bound to it, it passes the
 * registry's editing domain to the inherited withSource.
 */
package ru.dorvefen.cordon.lco.internal.navigator;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

import ru.dorvefen.cordon.lco.emf.EditingDomainRegistry;
import ru.dorvefen.etc.emf.edit.command.CommandStackRadio;
import ru.dorvefen.etc.emf.edit.domain.CommandStackRadioBox;
import ru.dorvefen.etc.emf.edit.domain.EtcEditingDomain;

@Component(service = CommandStackRadio.class)
public final class LcoCommadStackRadio extends CommandStackRadioBox {

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public final void bindEditingDomainRegistry(EditingDomainRegistry<?> registry) {
		// A registry that provides no editing domain, or whose domain is not an EtcEditingDomain,
		// is skipped without notice, so withSource is never called for it.
		if (registry instanceof IEditingDomainProvider) {
			IEditingDomainProvider provider = (IEditingDomainProvider) registry;
			EditingDomain editingDomain = provider.getEditingDomain();
			if (editingDomain instanceof EtcEditingDomain) {
				withSource((EtcEditingDomain) editingDomain);
			}
		}
	}

}
