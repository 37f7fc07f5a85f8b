/*
 * Wraps an assessment token so that equality and hash depend only on its property family, property
 * name and value, letting tokens be compared and summed by content.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.util.Objects;

import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;

// compares assessment tokens by property family, property name and value
public final class ComparableToken {

	private final RuntimeEnvironmentAssessmentToken token;

	public ComparableToken(RuntimeEnvironmentAssessmentToken token) {
		this.token = token;
	}

	@Override
	public final boolean equals(Object subject) {
		// The other side must be a raw token, not another wrapper; any other type yields false.
		if (subject instanceof RuntimeEnvironmentAssessmentToken) {
			RuntimeEnvironmentAssessmentToken another = (RuntimeEnvironmentAssessmentToken) subject;
			return Objects.equals(token.getProperty().getFamily(), another.getProperty().getFamily())
					&& Objects.equals(token.getProperty().getName(), another.getProperty().getName())
					&& Objects.equals(token.getValue(), another.getValue());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		// Built from the same three fields as equals, so tokens that are equal here share a hash.
		return Objects.hash(token.getProperty().getFamily(), token.getProperty().getName(), token.getValue());
	}

}
