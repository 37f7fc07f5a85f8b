/*
 * Builds requirements at all four restriction levels and checks their order, identifiers,
 * provider, version and agreements.
 */
package ru.dorvefen.cordon.ltk.base.requirements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.util.List;

import org.eclipse.passage.lic.api.agreements.ResolvedAgreement;
import org.eclipse.passage.lic.api.requirements.Requirement;
import org.eclipse.passage.lic.api.restrictions.RestrictionLevel;
import org.junit.jupiter.api.Test;

final class DorveFenRequirementsTest {

	@Test
	void eachLevelGivesRequirementsOfThatLevel() {
		ResolvedAgreement eula = new ResolvedAgreement() {

			@Override
			public String path() {
				return "eula.txt"; //$NON-NLS-1$
			}

			@Override
			public InputStream content() {
				return InputStream.nullInputStream();
			}

		};
		// Levels are added from fatal down to info, yet the expected order is info, warning,
		// error, fatal, so the test expects the reverse of the builder call order.
		List<Requirement> requirements = List.copyOf(new DorveFenRequirements.Builder() //
				.withFatalRequirement(new DorveFenRequirements.Descriptor("test.product", "Test", "2.1.0", eula, "test")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.withErrorRequirement(new DorveFenRequirements.Descriptor("test.issue", "Issue", "2.1.0", "test")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.withWarnRequirement(new DorveFenRequirements.Descriptor("test.report", "Report", "2.1.0", "test")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.withInfoRequirement(new DorveFenRequirements.Descriptor("test.tips", "Tips", "2.1.0", "test")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.get().all().data().orElseThrow());

		assertEquals(List.of(new RestrictionLevel.Info(), new RestrictionLevel.Warning(), new RestrictionLevel.Error(),
				new RestrictionLevel.Fatal()), requirements.stream().map(Requirement::restrictionLevel).toList());
		// Each identifier is the descriptor's first argument prefixed with ru.dorvefen.; for
		// example, test.tips gives ru.dorvefen.test.tips.
		assertEquals(List.of("ru.dorvefen.test.tips", "ru.dorvefen.test.report", "ru.dorvefen.test.issue", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"ru.dorvefen.test.product"), //$NON-NLS-1$
				requirements.stream().map(r -> r.feature().identifier().identifier()).toList());
		// Index 3 is the fatal requirement, per the level order asserted above.
		Requirement fatal = requirements.get(3);
		assertEquals("DorveFen", fatal.feature().provider()); //$NON-NLS-1$
		assertEquals("2.1.0", fatal.feature().version()); //$NON-NLS-1$
		// Only the descriptor built with the eula carries it; the info one, built without an
		// agreement, has none.
		assertEquals(List.of(eula), fatal.agreements());
		assertEquals(List.of(), requirements.get(0).agreements());
	}

}
