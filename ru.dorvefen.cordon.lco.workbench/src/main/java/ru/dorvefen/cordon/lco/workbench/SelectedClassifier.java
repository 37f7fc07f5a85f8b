/*
 * Shows a single-choice list dialog of model objects, labelled through EMF item providers, and
 * returns the one picked. The classifier string only forms the dialog message, as in "User:", and
 * does not narrow the input. Each call builds its own adapter factory and label provider and
 * disposes them once the dialog closes.
 */
package ru.dorvefen.cordon.lco.workbench;

import java.util.Collection;
import java.util.Optional;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Lets the user pick one model object of the given classifier from a filtered list, labelled by the
 * objects' item providers.
 */
public final class SelectedClassifier {

	private final Shell shell;
	private final String classifier;
	private final String title;

	public SelectedClassifier(Shell shell, String classifier, String title) {
		this.shell = shell;
		this.classifier = classifier;
		this.title = title;
	}

	public <C> Optional<C> get(Collection<? extends C> input) {
		// Same as the two-argument form, with nothing preselected.
		return get(input, Optional.empty());
	}

	/**
	 * Empty when the user cancels or the input offers nothing to choose.
	 */
	public <C> Optional<C> get(Collection<? extends C> input, Optional<? extends C> initial) {
		// Returns before anything is built, so empty input never opens a window.
		if (input.isEmpty()) {
			return Optional.empty();
		}
		// The registered item provider factories are tried first, and the reflective factory
		// labels any object they do not adapt.
		ComposedAdapterFactory factory = new ComposedAdapterFactory(new AdapterFactory[] {
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
				new ReflectiveItemProviderAdapterFactory() });
		AdapterFactoryLabelProvider labels = new AdapterFactoryLabelProvider(factory);
		try {
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(shell, labels);
			dialog.setTitle(title);
			dialog.setMessage(classifier + ':');
			dialog.setMultipleSelection(false);
			dialog.setElements(input.toArray());
			initial.ifPresent(object -> dialog.setInitialSelections(object));
			if (dialog.open() != Window.OK) {
				return Optional.empty();
			}
			@SuppressWarnings("unchecked")
			C chosen = (C) dialog.getFirstResult();
			return Optional.ofNullable(chosen);
		} finally {
			// Disposal sits in finally, so cancel, a choice and an exception all release the label
			// provider and the factories.
			labels.dispose();
			factory.dispose();
		}
	}

}
