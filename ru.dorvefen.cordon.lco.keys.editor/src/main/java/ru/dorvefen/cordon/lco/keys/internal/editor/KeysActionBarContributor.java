/*
 * Fills in the toolbar and submenu hooks of the shared action bar contributor for the keys editor.
 * The toolbar gets two named separators, keys-settings and then keys-additions, which other
 * contributions can target by name. The submenu takes its label from the plugin's localized
 * strings and its id from the keys menu id supplier.
 */
package ru.dorvefen.cordon.lco.keys.internal.editor;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

import ru.dorvefen.cordon.lco.keys.editor.KeysEditorMenuId;
import ru.dorvefen.cordon.lco.keys.editor.KeysEditorPlugin;
import ru.dorvefen.cordon.lco.workbench.actions.BaseActionBarContributor;

public final class KeysActionBarContributor extends BaseActionBarContributor {
	
	public KeysActionBarContributor() {
		super();
	}

	@Override
	protected final void completeToolbar(IToolBarManager toolBarManager) {
		toolBarManager.add(new Separator("keys-settings")); //$NON-NLS-1$
		toolBarManager.add(new Separator("keys-additions")); //$NON-NLS-1$
	}

	@Override
	protected final IMenuManager createSubMenu() {
		return new MenuManager(KeysEditorPlugin.INSTANCE.getString("_UI_KeysEditor_menu"),  //$NON-NLS-1$
				new KeysEditorMenuId().get());
	}
}
