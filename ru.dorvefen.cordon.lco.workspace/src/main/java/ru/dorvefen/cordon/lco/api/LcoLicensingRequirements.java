package ru.dorvefen.cordon.lco.api;

import java.util.List;

import ru.dorvefen.cordon.ltk.base.requirements.DorveFenRequirements;

/**
 * The issuing features that need licences of their own beside the product's: those that only warn
 * and those that deny. The release names none of either.
 */
public final class LcoLicensingRequirements {

	public List<DorveFenRequirements.Descriptor> warns() {
		// These are immutable empty lists; callers cannot add to them.
		return List.of();
	}

	public List<DorveFenRequirements.Descriptor> errors() {
		return List.of();
	}

}
