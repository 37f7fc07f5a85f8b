/*
 * Sets up the main menu bar of a workbench window. The constructor attaches a pin editor part
 * listener to the window's part service, and dispose detaches it again. The workbench calls
 * makeActions, which creates and registers the standard actions, before fillMenuBar. fillMenuBar
 * builds the File, Edit, Window and Help menus from those registered actions, with named group
 * markers and separators where contributions can be placed.
 */
package ru.dorvefen.cordon.lco.internal.application;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

import ru.dorvefen.cordon.lco.internal.application.i18n.Messages;

/**
 * Builds the main menu of a workbench window: the standard actions the editors and views retarget,
 * and the {@code additions} anchors for menu contributions.
 */
final class CordonActionBuilder extends ActionBarAdvisor {

	/**
	 * Taken from the configurer so the Window menu's perspective, view and pin items are bound to
	 * this window.
	 */
	final IWorkbenchWindow window;
	private final PinEditorPartListener pin;

	CordonActionBuilder(IActionBarConfigurer configurer) {
		super(configurer);
		this.window = configurer.getWindowConfigurer().getWindow();
		// The listener is registered here and removed in dispose; keeping it in a field lets
		// dispose remove the same instance.
		this.pin = new PinEditorPartListener(this);
		window.getPartService().addPartListener(pin);
	}

	@Override
	protected void makeActions(IWorkbenchWindow w) {
		// Every factory used through action() in the menus must be in this list, because action()
		// looks the action up by id among the registered ones.
		for (ActionFactory factory : new ActionFactory[] { ActionFactory.SAVE, ActionFactory.SAVE_ALL,
				ActionFactory.CLOSE, ActionFactory.CLOSE_ALL, ActionFactory.QUIT, ActionFactory.UNDO,
				ActionFactory.REDO, ActionFactory.CUT, ActionFactory.COPY, ActionFactory.PASTE,
				ActionFactory.DELETE, ActionFactory.SELECT_ALL, ActionFactory.RESET_PERSPECTIVE,
				ActionFactory.INTRO, ActionFactory.ABOUT }) {
			// register stores the action by its id and hands it to the advisor for key bindings
			// and disposal.
			register(factory.create(w));
		}
	}

	@Override
	protected void fillMenuBar(IMenuManager bar) {
		bar.add(fileMenu());
		bar.add(editMenu());
		// The top-level additions marker sits between Edit and Window, so contributed menus appear
		// there.
		bar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		bar.add(windowMenu());
		bar.add(helpMenu());
	}

	private IMenuManager fileMenu() {
		MenuManager menu = new MenuManager(Messages.CordonActionBuilder_file, IWorkbenchActionConstants.M_FILE);
		menu.add(new GroupMarker(IWorkbenchActionConstants.FILE_START));
		menu.add(new GroupMarker(IWorkbenchActionConstants.NEW_EXT));
		menu.add(new Separator());
		menu.add(action(ActionFactory.CLOSE));
		menu.add(action(ActionFactory.CLOSE_ALL));
		menu.add(new Separator());
		menu.add(action(ActionFactory.SAVE));
		menu.add(action(ActionFactory.SAVE_ALL));
		// Named additions separator: contributions that target the File menu's additions land
		// after Save All and before Quit.
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menu.add(new Separator());
		menu.add(action(ActionFactory.QUIT));
		menu.add(new GroupMarker(IWorkbenchActionConstants.FILE_END));
		return menu;
	}

	private IMenuManager editMenu() {
		MenuManager menu = new MenuManager(Messages.CordonActionBuilder_edit, IWorkbenchActionConstants.M_EDIT);
		menu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_START));
		menu.add(action(ActionFactory.UNDO));
		menu.add(action(ActionFactory.REDO));
		menu.add(new GroupMarker(IWorkbenchActionConstants.UNDO_EXT));
		menu.add(new Separator());
		menu.add(action(ActionFactory.CUT));
		menu.add(action(ActionFactory.COPY));
		menu.add(action(ActionFactory.PASTE));
		menu.add(new GroupMarker(IWorkbenchActionConstants.CUT_EXT));
		menu.add(new Separator());
		menu.add(action(ActionFactory.DELETE));
		menu.add(action(ActionFactory.SELECT_ALL));
		menu.add(new GroupMarker(IWorkbenchActionConstants.FIND_EXT));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_END));
		return menu;
	}

	private IMenuManager windowMenu() {
		MenuManager menu = new MenuManager(Messages.CordonActionBuilder_window, IWorkbenchActionConstants.M_WINDOW);
		// The submenus use the ids openPerspective and showView so contributions can address them;
		// their content is the workbench's shortlist item for this window.
		MenuManager perspectives = new MenuManager(Messages.CordonActionBuilder_perspective, "openPerspective"); //$NON-NLS-1$
		perspectives.add(ContributionItemFactory.PERSPECTIVES_SHORTLIST.create(window));
		menu.add(perspectives);
		MenuManager views = new MenuManager(Messages.CordonActionBuilder_view, "showView"); //$NON-NLS-1$
		views.add(ContributionItemFactory.VIEWS_SHORTLIST.create(window));
		menu.add(views);
		menu.add(action(ActionFactory.RESET_PERSPECTIVE));
		menu.add(new Separator());
		menu.add(ContributionItemFactory.PIN_EDITOR.create(window));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		return menu;
	}

	private IMenuManager helpMenu() {
		MenuManager menu = new MenuManager(Messages.CordonActionBuilder_help, IWorkbenchActionConstants.M_HELP);
		menu.add(new GroupMarker(IWorkbenchActionConstants.HELP_START));
		menu.add(action(ActionFactory.INTRO));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menu.add(action(ActionFactory.ABOUT));
		menu.add(new GroupMarker(IWorkbenchActionConstants.HELP_END));
		return menu;
	}

	private IAction action(ActionFactory factory) {
		// Returns the action registered under the factory's id in makeActions.
		return getAction(factory.getId());
	}

	@Override
	public void dispose() {
		// Detaches the listener before the advisor releases its actions, so the part service keeps
		// no reference to this builder.
		window.getPartService().removePartListener(pin);
		super.dispose();
	}

}
