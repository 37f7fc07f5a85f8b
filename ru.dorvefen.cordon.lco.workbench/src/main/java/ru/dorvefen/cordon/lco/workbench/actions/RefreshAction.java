/*
 * Defines a menu action that refreshes the viewer of the editor returned by the supplier, enabled
 * only while that editor provides a viewer.
 */
package ru.dorvefen.cordon.lco.workbench.actions;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IEditorPart;

import ru.dorvefen.cordon.lco.internal.workbench.i18n.Messages;

final class RefreshAction extends Action {

	private final Supplier<Optional<IEditorPart>> editor;

	public RefreshAction(Supplier<Optional<IEditorPart>> editor) {
		super(Messages.BaseActionBarContributor_refresh_text);
		this.editor = editor;
	}

	@Override
	public boolean isEnabled() {
		// Returns false when no editor is present or it is not an IViewerProvider.
		return editor.get().map(IViewerProvider.class::isInstance).orElse(Boolean.FALSE).booleanValue();
	}

	@Override
	public void run() {
		// The check also guarantees the editor is present and castable on the next line.
		if (!isEnabled()) {
			return;
		}
		Viewer viewer = ((IViewerProvider) editor.get().get()).getViewer();
		// A provider may still have no viewer yet, so nothing is refreshed then.
		if (viewer != null) {
			viewer.refresh();
		}
	}

}
