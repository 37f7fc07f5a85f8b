package ru.dorvefen.cordon.ltk.base;

import java.util.Objects;
import java.util.function.Supplier;

import org.eclipse.passage.lic.base.BasePassage;
import org.eclipse.passage.lic.base.FrameworkAware;

/**
 * Could be used in cases when access of any consumer to just one feature is to
 * ensured. To do this it requires container-specific version of framework-aware
 * object (see {@link FrameworkAware}), that hosts such consumer and 
 * {@link FeatureTouch} identifying the feature within the licensing infrastructure.
 * 
 */
public final class SingleFeatureAccess implements FeatureAccess {

	private final Supplier<FrameworkAware> aware;
	private final FeatureTouch feature;

	public SingleFeatureAccess(Supplier<FrameworkAware> constructor, FeatureTouch feature) {
		// Both arguments are required; null fails here rather than on the first access check.
		this.aware = Objects.requireNonNull(constructor);
		this.feature = Objects.requireNonNull(feature);
	}

	@Override
	public boolean cannotUse() {
		// Strict negation of canUse, so any check that does not grant access counts as denied.
		return !canUse();
	}

	@Override
	public boolean canUse() {
		// Builds a new BasePassage on a freshly supplied framework-aware object at every call, so
		// each check reflects the current licensing state; nothing is cached between calls.
		return new BasePassage(aware.get()).canUse(feature.id());
	}
}
