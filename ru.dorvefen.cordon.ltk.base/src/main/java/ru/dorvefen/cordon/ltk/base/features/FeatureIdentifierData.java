/*
 * Named string data for a feature identifier, built from a plain value, a map or a lookup
 * function; key() supplies licensing.feature.identifier as its name.
 */
package ru.dorvefen.cordon.ltk.base.features;

import java.util.Map;
import java.util.function.Function;

import org.eclipse.passage.lic.base.StringNamedData;

/**
 * Named data to access provided/required feature identifier.
 */
public final class FeatureIdentifierData extends StringNamedData {

	public FeatureIdentifierData(String data) {
		super(data);
	}

	public FeatureIdentifierData(Map<String, Object> data) {
		super(data);
	}

	public FeatureIdentifierData(Function<String, String> source) {
		super(source);
	}

	@Override
	public final String key() {
		return "licensing.feature.identifier";
	}

}
