/*
 * Treats two runtime environment properties as the same when both family and name are equal,
 * compared null-safely, so two properties without a family and with equal names match. The
 * multiple flag is not compared.
 */
package ru.dorvefen.cordon.ltk.lic.users.model;

import java.util.Objects;
import java.util.function.BiPredicate;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;

public final class RuntimeEnvironmentPropertiesAreSame
		implements BiPredicate<RuntimeEnvironmentProperty, RuntimeEnvironmentProperty> {

	@Override
	public boolean test(RuntimeEnvironmentProperty left, RuntimeEnvironmentProperty right) {
		if (//
		Objects.equals(left.getFamily(), right.getFamily()) //
				&& Objects.equals(left.getName(), right.getName()) //
		) {
			return true;
		}
		return false;
	}

}
