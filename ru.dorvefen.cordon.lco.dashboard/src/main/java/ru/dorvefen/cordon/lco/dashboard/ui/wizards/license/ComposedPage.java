package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.lco.workbench.MandatoryEclipseContext;

/**
 * A wizard page made of blocks of fields; a block can be switched off by a check box before it. The
 * page is complete when no field of an enabled block has an error, and shows the first error.
 */
public final class ComposedPage {

	private final String name;
	private final String title;
	private final String description;
	private final IEclipseContext context;
	private final List<Block> blocks = new ArrayList<>();
	private LicenseDataPage page;

	public ComposedPage(String name, String title, String description, IEclipseContext context) {
		this.name = name;
		this.title = title;
		this.description = description;
		// Each page has its own child context. It receives the Shell at install and is disposed
		// with the page's composite.
		this.context = context.createChild(name);
	}

	public PageFields withBlock() {
		// Every field change calls update(), which re-checks all blocks of the page.
		PageFields fields = new PageFields(this::update, new MandatoryEclipseContext(context));
		blocks.add(new Block(fields));
		return fields;
	}

	/**
	 * The block's fields are shown after the switch, in place of where the block was added.
	 */
	public Switched withSwitchableBlock(String label, boolean initial, PageFields block) {
		CheckboxField toggle = new CheckboxField(label, initial, this::update, new LabelProvider(),
				new MandatoryEclipseContext(context));
		// Blocks are matched by identity. Fields not made by this page's withBlock get no switch.
		// Giving a block a second switch replaces the first.
		blocks.stream().filter(known -> known.fields == block).forEach(known -> known.toggle = Optional.of(toggle));
		// The switch state is read at call time. It is always present, since the check box is
		// seeded with a Boolean.
		return new Switched(() -> toggle.data().map(Boolean.class::cast));
	}

	public LicenseDataPage get() {
		// The page is created once. Later calls return the same instance.
		if (page == null) {
			page = new LicenseDataPage(name, title, description, this::install, this::update);
		}
		return page;
	}

	private void install(Composite parent) {
		// Choice fields ask this context for the Shell when their button is pressed, so it must be
		// set during install.
		context.set(Shell.class, parent.getShell());
		parent.addDisposeListener(e -> context.dispose());
		for (Block block : blocks) {
			// The switch is installed before its block's fields, so it shows above them.
			block.toggle.ifPresent(toggle -> toggle.installControll(parent));
			block.fields.install(parent);
		}
	}

	private void update() {
		// Blocks are enabled or disabled first, so switched-off fields are greyed out even when
		// the page has no control yet.
		blocks.forEach(Block::enable);
		// Only enabled blocks count. The first error in block order is the one shown.
		Optional<String> error = blocks.stream().filter(Block::enabled).map(block -> block.fields.error())
				.flatMap(Optional::stream).findFirst();
		// Before createControl nothing can be shown. createControl runs update again once the
		// control is set.
		if (page == null || page.getControl() == null) {
			return;
		}
		page.setErrorMessage(error.orElse(null));
		page.setPageComplete(error.isEmpty());
	}

	/**
	 * The switch of a switchable block.
	 */
	public static final class Switched {

		private final Supplier<Optional<Boolean>> switcher;

		Switched(Supplier<Optional<Boolean>> switcher) {
			this.switcher = switcher;
		}

		public Supplier<Optional<Boolean>> switcher() {
			return switcher;
		}

	}

	private static final class Block {

		private final PageFields fields;
		private Optional<CheckboxField> toggle = Optional.empty();

		Block(PageFields fields) {
			this.fields = fields;
		}

		boolean enabled() {
			// A block with no switch is always enabled.
			return toggle.flatMap(CheckboxField::data).map(Boolean.class::cast).orElse(Boolean.TRUE);
		}

		void enable() {
			// A block with no switch is never touched, so its fields stay enabled.
			toggle.ifPresent(present -> fields.enable(enabled()));
		}

	}

}
