/*
 * Builds a bordered, scrollable checkbox tree inside a one-column composite that fills its parent,
 * and feeds it a RuntimeEnvironmentAssessment whose tokens the ContentProvider groups under String
 * labels. install must run before show, because show sets the input on the viewer that install
 * creates.
 */
package ru.dorvefen.cordon.ltk.lic.users.jface;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.etc.emf.edit.ui.provider.EmfStyledLabelProviderForViewer;

public final class AssessmentEditor {

	private final ContentProvider content = new ContentProvider();

	private CheckboxTreeViewer viewer;

	public final CheckboxTreeViewer install(Composite parent) {
		// The viewer gets its own composite, so the grid layout here does not disturb the parent's
		// layout.
		viewer = withTree(owner(parent));
		return viewer;
	}

	public final void show(RuntimeEnvironmentAssessment assessment) {
		viewer.setInput(assessment);
	}

	private CheckboxTreeViewer withTree(Composite owner) {
		var result = new CheckboxTreeViewer(owner, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP) {
			@Override
			protected final void fireCheckStateChanged(CheckStateChangedEvent event) {
				// group nodes are never kept checked
				Object element;
				// Group rows are the String labels from ContentProvider. Returning before super
				// means check listeners are told only about token rows.
				if ((element = event.getElement()) instanceof String) {
					setChecked(element, false);
					return;
				}
				super.fireCheckStateChanged(event);
			}
		};
		// One provider serves this editor for its whole life; each new input clears the provider's
		// grouping cache.
		result.setContentProvider(content);
		result.setLabelProvider(new EmfStyledLabelProviderForViewer(result).get());
		return result;
	}

	private Composite owner(Composite parent) {
		Composite result;
		(result = new Composite(parent, SWT.NONE)).setLayout(new GridLayout(1, false));
		result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return result;
	}

}
