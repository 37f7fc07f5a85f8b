// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.ui.navigator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The platform's pattern filter with what its subclasses outside the platform cannot reach: the
 * pattern in force, and a cache of filtered children per parent that the viewer clears on every
 * structural change.
 */
public class ReworkPatternFilter extends PatternFilter {

	/**
	 * The pattern in force, {@code null} when there is none.
	 */
	protected String matcher;

	private boolean useCache;
	private final Map<Object, Object[]> cache = new HashMap<>();

	@Override
	public void setPattern(String patternString) {
		matcher = patternString == null || patternString.isEmpty() ? null : patternString;
		clearCaches();
		super.setPattern(patternString);
	}

	public void setUseCache(boolean use) {
		useCache = use;
		clearCaches();
	}

	public void clearCaches() {
		cache.clear();
	}

	@Override
	public Object[] filter(Viewer viewer, Object parent, Object[] elements) {
		if (!useCache || matcher == null || parent == null) {
			return super.filter(viewer, parent, elements);
		}
		Object[] filtered = cache.get(parent);
		if (filtered == null) {
			filtered = super.filter(viewer, parent, elements);
			cache.put(parent, filtered);
		}
		return filtered;
	}

}
