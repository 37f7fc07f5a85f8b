/*
 * Wraps an ElementListSelectionDialog over candidates labelled by the provider. get runs it in
 * single selection with the current value preselected and gives the first result. all runs it in
 * multiple selection and gives every result. A cancel yields an empty list, which get turns into
 * an empty Optional.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.license;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * A filtered list to choose one (or several) of the candidates from; nothing when cancelled.
 */
final class ChosenOne<T> {

	private final Shell shell;
	private final ILabelProvider labels;
	private final String title;
	private final Optional<Image> image;

	ChosenOne(Shell shell, ILabelProvider labels, String title) {
		this(shell, labels, title, Optional.empty());
	}

	ChosenOne(Shell shell, ILabelProvider labels, String title, Optional<Image> image) {
		this.shell = shell;
		this.labels = labels;
		this.title = title;
		this.image = image;
	}

	Optional<T> get(Collection<? extends T> candidates, Optional<? extends T> current) {
		// An empty current value becomes an empty preselection.
		return chosen(candidates, current.map(List::<Object>of).orElse(List.of()), false).stream().findFirst();
	}

	List<T> all(Collection<? extends T> candidates, List<? extends T> current) {
		return chosen(candidates, List.copyOf(current), true);
	}

	@SuppressWarnings("unchecked")
	private List<T> chosen(Collection<? extends T> candidates, List<Object> current, boolean many) {
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(shell, labels);
		dialog.setTitle(title);
		image.ifPresent(dialog::setImage);
		dialog.setMultipleSelection(many);
		dialog.setElements(candidates.toArray());
		dialog.setInitialSelections(current.toArray());
		// A dialog closed with OK but without a result is treated like a cancel.
		if (dialog.open() != Window.OK || dialog.getResult() == null) {
			return List.of();
		}
		// The results come from the candidates set as elements, which is why the unchecked cast to
		// T holds.
		return Arrays.stream(dialog.getResult()).map(value -> (T) value).toList();
	}

}
