/*
 * Contributes the menu, toolbar and context menu of the model editors and keeps their actions in
 * step with the active editor. setActiveEditor moves the command stack and selection listeners
 * from the old editor to the new one and caches its editing domain and selection. Each command
 * stack change or selection change then re-evaluates cut, copy, paste and delete against that
 * cache. The menu is rebuilt every time it is shown: create child and sibling entries, undo and
 * redo, the edit actions, one section per action factory service sorted by section, then refresh
 * and an additions group. Factories come from a service tracker opened in the constructor and
 * closed in dispose.
 */
package ru.dorvefen.cordon.lco.workbench.actions;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.command.CommandActionDelegate;
import org.eclipse.emf.edit.command.CopyToClipboardCommand;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.command.CutToClipboardCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.EditorActionBarContributor;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import ru.dorvefen.cordon.lco.internal.workbench.i18n.Messages;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.jface.actions.CordonActionFactory;
import ru.dorvefen.etc.ui.workbench.actions.UndoRedoActions;

/**
 * Contributor of the model editors: the editor's menu and context menu offer new children and
 * siblings of the selection, undo/redo and the edit actions of the active editor's domain, the
 * actions of the {@link CordonActionFactory} services, one section each, and refresh.
 */
public abstract class BaseActionBarContributor extends EditorActionBarContributor
		implements IMenuListener, ISelectionChangedListener {

	/**
	 * Given a supplier rather than an editor, so each read yields the editor active at that
	 * moment.
	 */
	private final RefreshAction refresh = new RefreshAction(this::activeEditor);
	private final UndoRedoActions undoRedo = new UndoRedoActions();
	private final DomainAction cut = new DomainAction(Messages.BaseActionBarContributor_cut, ISharedImages.IMG_TOOL_CUT,
			CutToClipboardCommand::create);
	private final DomainAction copy = new DomainAction(Messages.BaseActionBarContributor_copy, ISharedImages.IMG_TOOL_COPY,
			CopyToClipboardCommand::create);
	/**
	 * Paste targets the single selected object; with zero or several selected, the owner is null.
	 */
	private final DomainAction paste = new DomainAction(Messages.BaseActionBarContributor_paste,
			ISharedImages.IMG_TOOL_PASTE, (domain, selection) -> PasteFromClipboardCommand.create(domain,
					selection.size() == 1 ? selection.get(0) : null, null));
	private final DomainAction delete = new DomainAction(Messages.BaseActionBarContributor_delete,
			ISharedImages.IMG_TOOL_DELETE, DeleteCommand::create);
	/**
	 * These four are refreshed together by update and added to every menu in this order.
	 */
	private final List<DomainAction> edits = List.of(cut, copy, paste, delete);
	/**
	 * Any change reported by the active domain's command stack re-evaluates the edit actions.
	 */
	private final CommandStackListener commands = event -> update();
	/**
	 * Tracks CordonActionFactory services in this bundle's context; the menu asks for the
	 * factories registered at the moment it opens.
	 */
	private final ServiceTracker<CordonActionFactory, CordonActionFactory> factories = new ServiceTracker<>(
			FrameworkUtil.getBundle(BaseActionBarContributor.class).getBundleContext(), CordonActionFactory.class, null);
	private Optional<IEditorPart> editor = Optional.empty();
	private Optional<EditingDomain> domain = Optional.empty();
	private ISelection selection = StructuredSelection.EMPTY;
	/**
	 * Stays empty until contributeToMenu runs, so popupMenuId returns an empty string before then.
	 */
	private String menuId = ""; //$NON-NLS-1$

	public BaseActionBarContributor() {
		// Opened here so that factories are tracked before the first menu is shown; it is closed
		// in dispose.
		factories.open();
	}

	protected abstract void completeToolbar(IToolBarManager toolBarManager);

	protected abstract IMenuManager createSubMenu();

	/**
	 * Identifier of the editor's menu, under which its context menu is registered too.
	 */
	public final String popupMenuId() {
		return menuId;
	}

	@Override
	public void init(IActionBars bars) {
		super.init(bars);
		undoRedo.handle(bars);
		// Routes the workbench's global cut, copy, paste and delete to this contributor's domain
		// actions.
		bars.setGlobalActionHandler(ActionFactory.CUT.getId(), cut);
		bars.setGlobalActionHandler(ActionFactory.COPY.getId(), copy);
		bars.setGlobalActionHandler(ActionFactory.PASTE.getId(), paste);
		bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), delete);
	}

	@Override
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		completeToolbar(toolBarManager);
	}

	@Override
	public void contributeToMenu(IMenuManager menuManager) {
		IMenuManager menu = createSubMenu();
		menuId = menu.getId();
		// The menu is emptied before each show, so menuAboutToShow rebuilds it from the current
		// selection without duplicating entries.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(this);
		// The manager must already hold an additions item; insertAfter rejects an id it cannot
		// find.
		menuManager.insertAfter("additions", menu); //$NON-NLS-1$
	}

	@Override
	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
		// Listeners leave the old editor's stack and selection provider before the editor and
		// domain fields change. Detaching afterwards would target the new ones and leave the old
		// editor still calling back.
		stack().ifPresent(s -> s.removeCommandStackListener(commands));
		editor.map(IEditorPart::getSite).map(site -> site.getSelectionProvider())
				.ifPresent(provider -> provider.removeSelectionChangedListener(this));
		editor = Optional.ofNullable(part);
		// An editor that is not an IEditingDomainProvider gives an empty domain, and undo/redo is
		// then activated with null.
		domain = editor.filter(IEditingDomainProvider.class::isInstance).map(IEditingDomainProvider.class::cast)
				.map(IEditingDomainProvider::getEditingDomain);
		undoRedo.activate(domain.orElse(null));
		stack().ifPresent(s -> s.addCommandStackListener(commands));
		Optional<ISelectionProvider> provider = editor.map(IEditorPart::getSite).map(site -> site.getSelectionProvider());
		provider.ifPresent(p -> p.addSelectionChangedListener(this));
		// Takes the new editor's current selection at once instead of waiting for its next change
		// event.
		selection = provider.map(ISelectionProvider::getSelection).orElse(StructuredSelection.EMPTY);
		update();
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		selection = event.getSelection();
		update();
	}

	@Override
	public void menuAboutToShow(IMenuManager menu) {
		List<?> selected = selected();
		MenuManager children = new MenuManager(Messages.BaseActionBarContributor_new_child);
		MenuManager siblings = new MenuManager(Messages.BaseActionBarContributor_new_sibling);
		// Create entries appear only for exactly one selected object with an active domain;
		// otherwise both submenus stay empty. Children use descriptors with the selection as
		// owner. Siblings use descriptors with the selection as sibling, are created under its
		// parent, and are offered only when it has one.
		domain.filter(d -> selected.size() == 1).ifPresent(d -> {
			Object owner = selected.get(0);
			d.getNewChildDescriptors(owner, null).forEach(descriptor -> children.add(
					created(d, owner, descriptor, selected)));
			Object parent = d.getParent(owner);
			if (parent != null) {
				d.getNewChildDescriptors(null, owner).forEach(descriptor -> siblings.add(
						created(d, parent, descriptor, selected)));
			}
		});
		menu.add(children);
		menu.add(siblings);
		menu.add(new Separator("edit")); //$NON-NLS-1$
		undoRedo.contributeTo(menu);
		edits.forEach(menu::add);
		// Each factory gets its own separator named after its section and receives the raw
		// selection, not the list.
		sorted().forEach(factory -> {
			menu.add(new Separator(factory.section()));
			factory.actions(selection).forEach(action -> menu.add(commandAction(action)));
		});
		menu.add(new Separator("refresh")); //$NON-NLS-1$
		menu.add(refresh);
		menu.add(new Separator("additions")); //$NON-NLS-1$
	}

	private IAction created(EditingDomain active, Object owner, Object descriptor, List<?> selected) {
		// The command is made once from this descriptor and selection, and the action returns that
		// same command whatever domain and selection it is later given. Its text comes from the
		// command when it is a CommandActionDelegate, else from the descriptor's string form.
		org.eclipse.emf.common.command.Command create = CreateChildCommand.create(active, owner, descriptor, selected);
		String text = create instanceof CommandActionDelegate ? ((CommandActionDelegate) create).getText()
				: String.valueOf(descriptor);
		DomainAction action = new DomainAction(text, ISharedImages.IMG_OBJ_ELEMENT, (d, s) -> create);
		// Evaluated here against the current domain and selection, since these per-menu actions
		// are not in edits and update never reaches them.
		action.update(domain, selected);
		return action;
	}

	private List<CordonActionFactory> sorted() {
		// getServices returns null when nothing is tracked, which becomes an empty list. Sections
		// sort as strings, so "B" comes before "a" and "b" before "c".
		return Optional.ofNullable(factories.getServices(new CordonActionFactory[0])).map(List::of).orElse(List.of())
				.stream().sorted(Comparator.comparing(CordonActionFactory::section)).toList();
	}

	private IAction commandAction(CordonActionFactory.Action action) {
		// getCommand returns a command even for an unknown id; getName then throws
		// NotDefinedException, and the raw id becomes the label.
		Command command = PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(action.command());
		String name;
		try {
			name = command.getName();
		} catch (NotDefinedException e) {
			name = action.command();
		}
		Action run = new Action(name) {
			@Override
			public void run() {
				try {
					// Executes with no triggering event; any failure, such as a missing or
					// disabled handler, is logged instead of thrown.
					PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(action.command(), null);
				} catch (Exception e) {
					Platform.getLog(getClass()).log(Status.error(e.getMessage(), e));
				}
			}
		};
		// The image is set only when the plugin instance is there.
		Optional.ofNullable(CordonJfacePlugin.instance())
				.map(plugin -> plugin.images().getDescriptor(action.image())).ifPresent(run::setImageDescriptor);
		// Enabled only if the command is defined and enabled at the time the menu is built.
		run.setEnabled(command.isDefined() && command.isEnabled());
		return run;
	}

	private void update() {
		List<?> selected = selected();
		edits.forEach(action -> action.update(domain, selected));
	}

	private List<?> selected() {
		// A selection that is not structured counts as nothing selected.
		return selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toList() : List.of();
	}

	private Optional<CommandStack> stack() {
		return domain.map(EditingDomain::getCommandStack);
	}

	private Optional<IEditorPart> activeEditor() {
		return editor;
	}

	@Override
	public void dispose() {
		// Detaches both listeners from the current editor before the tracker closes.
		setActiveEditor(null);
		factories.close();
		super.dispose();
	}

}
