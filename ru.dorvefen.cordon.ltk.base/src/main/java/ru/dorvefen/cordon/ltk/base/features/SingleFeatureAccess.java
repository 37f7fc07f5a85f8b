/*
 * Checks one feature against the licensing framework, fetching the framework anew from the
 * supplier on every call.
 */
package ru.dorvefen.cordon.ltk.base.features;

import java.util.Objects;
import java.util.function.Supplier;

import org.eclipse.passage.lic.base.BaseFeatureIdentifier;
import org.eclipse.passage.lic.base.BasePassage;
import org.eclipse.passage.lic.base.FrameworkAware;

public final class SingleFeatureAccess implements FeatureAccess {

	private final Supplier<FrameworkAware> aware;
	private final FeatureTouch feature;

	public SingleFeatureAccess(Supplier<FrameworkAware> aware, FeatureTouch feature) {
		// Null arguments fail here with NullPointerException rather than at the first check.
		this.aware = Objects.requireNonNull(aware);
		this.feature = Objects.requireNonNull(feature);
	}

	@Override
	public final boolean cannotUse() {
		// Simply the negation of canUse, which runs a fresh check.
		if (canUse()) {
			return false;
		}
		return true;
	}

	@Override
	public final boolean canUse() {
		return new BasePassage(aware.get()).canUse(new BaseFeatureIdentifier(feature.id()));
	}

}
