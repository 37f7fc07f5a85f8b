/*
 * A field for a product version, picked in a single-choice dialog. The dialog lists every version
 * the product registry supplies, uses the shared label provider and the page's selection title,
 * and is given the current version to preselect.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Optional;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.passage.lic.api.MandatoryService;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;
import ru.dorvefen.cordon.ltk.lic.products.model.ProductRegistry;
import ru.dorvefen.cordon.ltk.lic.products.model.api.ProductVersion;

/**
 * A product version chosen among those of the product registry.
 */
public final class ProductVersionField extends ChoiceField<ProductVersion> {

	/**
	 * Unlike the other choice fields, this constructor is public and takes the initial value
	 * already widened to Object, as PageFields passes it.
	 */
	public ProductVersionField(Optional<Object> initial, Runnable modified, LabelProvider labels,
			MandatoryService service) {
		super(initial, modified, labels, service);
	}

	@Override
	protected String label() {
		return IssueLicensePageMessages.PageFields_product;
	}

	@Override
	protected String missing() {
		return IssueLicensePageMessages.PageFields_product_missing;
	}

	@Override
	protected Optional<ProductVersion> choose(Shell shell, Optional<ProductVersion> current) {
		// The registry is looked up through the service on each call, so the list reflects the
		// registry at the moment the dialog opens.
		return new ChosenOne<ProductVersion>(shell, labels, IssueLicensePageMessages.PageFields_product_select)
				.get(service.get(ProductRegistry.class).productVersions(), current);
	}

}
