// Stand-in for the licensing library (org.eclipse.passage.lic), which no registry serves.
package org.eclipse.passage.lic.base.conditions.evaluation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.passage.lic.api.conditions.evaluation.ExpressionProtocol;
import org.eclipse.passage.lic.api.conditions.evaluation.ParsedExpression;

/**
 * Expected values by property key
 */
public final class SimpleMapExpression implements ParsedExpression {

	private final ExpressionProtocol protocol;
	private final Map<String, String> expected;

	public SimpleMapExpression(ExpressionProtocol protocol, Map<String, String> expected) {
		this.protocol = protocol;
		this.expected = new LinkedHashMap<>(expected);
	}

	@Override
	public ExpressionProtocol protocol() {
		return protocol;
	}

	public Collection<String> keys() {
		return Collections.unmodifiableSet(expected.keySet());
	}

	public String expected(String key) {
		return expected.get(key);
	}

}
