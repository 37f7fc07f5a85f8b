/*
 * Supplies the tree content for an assessment. The roots are String labels built from each token's
 * property family, with " #" and the pack appended when the property is multiple. The children of
 * a root are the tokens that share its label. The label-to-tokens map is built lazily by a
 * CachingSupplier from the current input, and it is wiped only when a different input object
 * arrives.
 */
package ru.dorvefen.cordon.ltk.lic.users.jface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.etc.lang.function.CachingSupplier;

final class ContentProvider implements ITreeContentProvider {

	/**
	 * Holds one array per label, so getChildren and getElements reuse a single grouping pass until
	 * inputChanged wipes it.
	 */
	private final CachingSupplier<Map<String, RuntimeEnvironmentAssessmentToken[]>> cache;
	private RuntimeEnvironmentAssessment assessment;
	private final Object[] noChildren = new Object[0];

	public ContentProvider() {
		cache = new CachingSupplier<>(this::computeTokenMap);
	}

	@Override
	public final Object[] getElements(Object inputElement) {
		// single families go first, then the numbered packs of multiple ones, each part sorted
		Map<Boolean, List<String>> families = tokenKeys().stream()
				.collect(Collectors.groupingBy(k -> k.contains("#"))); //$NON-NLS-1$
		var groups = new ArrayList<String>();
		if (families.containsKey(Boolean.FALSE)) {
			// This is plain string order, so for example "C #1", "C #10" and "C #2" appear in that
			// order.
			Collections.sort(families.get(Boolean.FALSE));
			groups.addAll(families.get(Boolean.FALSE));
		}
		if (families.containsKey(Boolean.TRUE)) {
			Collections.sort(families.get(Boolean.TRUE));
			groups.addAll(families.get(Boolean.TRUE));
		}
		return groups.toArray();
	}

	@Override
	public final Object[] getChildren(Object parentElement) {
		if (parentElement instanceof String key) {
			return cache.get().get(key);
		}
		return noChildren;
	}

	@Override
	public final Object getParent(Object element) {
		if (element instanceof RuntimeEnvironmentAssessmentToken token) {
			// The parent is found by computing the label again, which equals the root String from
			// the map.
			return label(token);
		}
		return null;
	}

	@Override
	public final boolean hasChildren(Object element) {
		// Every String root has tokens, because labels come only from tokens that exist.
		return element instanceof String;
	}

	@Override
	public final void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// This is an identity check: setting the same assessment again keeps the cached grouping.
		if (newInput == assessment) {
			return;
		}
		assessment = (RuntimeEnvironmentAssessment) newInput;
		cache.wipe();
	}

	private Set<String> tokenKeys() {
		return cache.get().keySet();
	}

	private Map<String, RuntimeEnvironmentAssessmentToken[]> computeTokenMap() {
		Map<String, List<RuntimeEnvironmentAssessmentToken>> index;
		index = assessment.getTokens().stream().collect(Collectors.groupingBy(this::label));
		var result = new HashMap<String, RuntimeEnvironmentAssessmentToken[]>();
		for (var entry : index.entrySet()) {
			result.put(entry.getKey(), entry.getValue().toArray(new RuntimeEnvironmentAssessmentToken[0]));
		}
		return result;
	}

	private String label(RuntimeEnvironmentAssessmentToken token) {
		// A null family adds nothing to the label. For example, family "Net" with a multiple
		// property in pack 3 gives "Net #3".
		return Optional.ofNullable(token.getProperty().getFamily()).orElse("") //$NON-NLS-1$
				+ (token.getProperty().isMultiple() ? " #" + token.getPack() : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
