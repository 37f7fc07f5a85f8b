/*
 * Supplies a JFace tree whose roots are family titles and whose children are the current
 * assessment's tokens. The title-to-tokens map is built lazily from those tokens and cached, so
 * every viewer query reuses one grouping. inputChanged stores the new assessment and wipes the
 * cache, so the next query regroups the new tokens. getParent derives a token's title with the
 * same function that builds the map, so it matches a root element.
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

final class AssessmentTreeContentProvider implements ITreeContentProvider {

	private final CachingSupplier<Map<String, RuntimeEnvironmentAssessmentToken[]>> families;
	private RuntimeEnvironmentAssessment assessment;
	private final Object[] none;

	public AssessmentTreeContentProvider() {
		this.none = new Object[0];
		this.families = new CachingSupplier<>(this::families);
	}

	@Override
	public Object[] getElements(Object root) {
		Set<String> titles = families.get().keySet();
		// plain families come first, then the per-pack ones, each group sorted
		Map<Boolean, List<String>> buckets = titles.stream().collect(Collectors.groupingBy(t -> t.contains("#"))); //$NON-NLS-1$
		List<String> output = new ArrayList<>();
		// groupingBy only creates buckets that have members, so either key may be absent, for
		// example when no property is multiple.
		if (buckets.containsKey(Boolean.FALSE)) {
			Collections.sort(buckets.get(Boolean.FALSE));
			output.addAll(buckets.get(Boolean.FALSE));
		}
		if (buckets.containsKey(Boolean.TRUE)) {
			Collections.sort(buckets.get(Boolean.TRUE));
			output.addAll(buckets.get(Boolean.TRUE));
		}
		return output.toArray();
	}

	@Override
	public Object[] getChildren(Object parent) {
		if (parent instanceof String) {
			String family = (String) parent;
			// Returns the cached array for that title, with tokens in the order getTokens gave
			// them.
			return families.get().get(family);
		}
		return none;
	}

	@Override
	public Object getParent(Object child) {
		if (child instanceof RuntimeEnvironmentAssessmentToken) {
			RuntimeEnvironmentAssessmentToken token = (RuntimeEnvironmentAssessmentToken) child;
			return family(token);
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object parent) {
		// Every String counts as a parent, since all root elements are the map's titles.
		return parent instanceof String;
	}

	@Override
	public void inputChanged(Viewer viewer, Object from, Object to) {
		// Identity comparison: setting the same assessment object again keeps the cached grouping.
		if (to == assessment) {
			return;
		}
		this.assessment = (RuntimeEnvironmentAssessment) to;
		this.families.wipe();
	}

	Set<String> familyNames() {
		return families.get().keySet();
	}

	private Map<String, RuntimeEnvironmentAssessmentToken[]> families() {
		Map<String, List<RuntimeEnvironmentAssessmentToken>> grouped = assessment.getTokens().stream()
				.collect(Collectors.groupingBy(this::family));
		Map<String, RuntimeEnvironmentAssessmentToken[]> tree = new HashMap<>();
		for (Map.Entry<String, List<RuntimeEnvironmentAssessmentToken>> e : grouped.entrySet()) {
			tree.put(e.getKey(), //
					e.getValue().toArray(new RuntimeEnvironmentAssessmentToken[0]));
		}
		return tree;
	}

	// multiple properties are grouped per pack, under "<family> #<pack>"
	private String family(RuntimeEnvironmentAssessmentToken token) {
		// A null family becomes the empty title; family "net" in pack 3 gives "net #3" if
		// multiple, else "net".
		String family = Optional.ofNullable(token.getProperty().getFamily()).orElse(""); //$NON-NLS-1$
		String pack = token.getProperty().isMultiple() ? " #" + token.getPack() : ""; //$NON-NLS-1$ //$NON-NLS-2$
		return family + pack;
	}

}
