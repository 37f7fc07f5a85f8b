/*
 * Builds the page for floating user configuration, with port and IP fields inside a switchable
 * block. createConfigs turns the switch, IP and port values into a FloatingConfigs.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.e4.core.contexts.IEclipseContext;

import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.ComposedPage;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.LicenseDataPage;
import ru.dorvefen.cordon.lco.dashboard.ui.wizards.license.PageFields;
import ru.dorvefen.cordon.lco.internal.dashboard.ui.i18n.IssueLicensePageMessages;

final class FloatingUserConfigsPage implements Supplier<LicenseDataPage> {

	private final Supplier<Optional<Boolean>> switchSupplier;
	private final Supplier<Optional<String>> ipSupplier;
	private final Supplier<Optional<Integer>> portSupplier;
	final ComposedPage page;

	FloatingUserConfigsPage(IEclipseContext context) {
		page = new ComposedPage(FloatingUserConfigsPage.class.getName(),
				IssueLicensePageMessages.IssueUserConfigsRequestPage_page_title,
				IssueLicensePageMessages.IssueUserConfigsRequestPage_page_description, context);
		PageFields fields = page.withBlock();
		portSupplier = fields.withPort();
		ipSupplier = fields.withIp();
		// The same field block is wrapped in a switchable block created with true, and that
		// block's switcher supplies the enabled flag.
		switchSupplier = page.withSwitchableBlock(
				IssueLicensePageMessages.IssueLicenseRequestPage_lbl_generate_floating_configs, true, fields).switcher();
	}

	@Override
	public LicenseDataPage get() {
		return page.get();
	}

	/**
	 * Each call builds a new object from the values currently held by the fields. An enabled
	 * switch with an empty IP or port throws NoSuchElementException.
	 */
	final FloatingConfigs createConfigs() {
		return new FloatingConfigs.FloatingConfigsBuilder(switchSupplier, ipSupplier, portSupplier).build();
	}

}
