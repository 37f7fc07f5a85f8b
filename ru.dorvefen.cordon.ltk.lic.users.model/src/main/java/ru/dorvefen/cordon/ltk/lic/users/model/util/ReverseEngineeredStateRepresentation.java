/*
 * Parses a multi-line state text into the model. Each accept call adds a new host holding a new
 * assessment to the given environment, then reads the text line by line. A line without a colon
 * starts a family, optionally followed by '#' and a pack number. A line with a colon yields a
 * property under the current family and a new token carrying its value and pack. Properties are
 * reused for the same family and name. Any exception stops parsing and is logged with the whole
 * text, and whatever was added so far stays in place.
 */
package ru.dorvefen.cordon.ltk.lic.users.model.util;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Date;
import java.util.function.Consumer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.passage.lic.internal.base.inspection.hardware.Computer;

import ru.dorvefen.cordon.ltk.lic.users.model.RuntimeEnvironmentCharacteristic;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;

public final class ReverseEngineeredStateRepresentation implements Consumer<RuntimeEnvironment> {

	private final String state;

	public ReverseEngineeredStateRepresentation(String state) {
		this.state = state;
	}

	@Override
	public void accept(RuntimeEnvironment environment) {
		RuntimeEnvironmentAssessment assessment = withFreshAssessment(environment);
		try (LineNumberReader lines = new LineNumberReader(new StringReader(state))) {
			// Lines before the first family line are stored with a null family. A family line
			// without '#' keeps the previous pack and sets multiple to false.
			String family = null;
			int pack = 0;
			boolean multiple = false;
			for (String line = lines.readLine(); line != null; line = lines.readLine()) {
				String stripped = line.trim();
				if (stripped.isEmpty()) {
					continue;
				}
				// Only the first colon splits the line, so "a: b:c" gives name "a" and value
				// "b:c".
				int colon = stripped.indexOf(':');
				if (colon < 0) {
					family = stripped;
					int hashIndex = family.indexOf('#');
					multiple = hashIndex >= 0;
					if (multiple) {
						try {
							// For example, "cpu#2" gives family "cpu" and pack 2. A following
							// "cpu#x" cannot be parsed, so pack becomes 3.
							pack = Integer.parseInt(family.substring(hashIndex + 1).trim());
						} catch (NumberFormatException nfe) {
							pack++;
						}
						family = family.substring(0, hashIndex).trim();
					}
					continue;
				}
				String affix = stripped.substring(0, colon);
				String name = propertName(affix);
				String value = stripped.substring(colon + 1).trim();
				// This replaces the hex placeholder name only for the line whose family and name
				// match Computer.Model's. A null family never matches, because equals is called on
				// the model's value.
				if (suitsForHostName(family, name)) {
					assessment.getHost().setName(value);
				}
				// The property list is read through the host's environment, which
				// withFreshAssessment set to the environment passed in.
				RuntimeEnvironmentProperty property = withProperty(assessment.getHost().getEnvironment(), family, name);
				// setMultiple is applied on every line, so the flag from the last line that
				// touches a shared property wins.
				property.setMultiple(multiple);
				withToken(assessment, property, value, pack);
			}
		} catch (Exception e) {
			Platform.getLog(getClass()).error(String.format("Failed to parse\n---\n%s\n---\n", state), e); //$NON-NLS-1$
		}
	}

	/**
	 * Cuts characters from the front up to the first Java identifier start, and from the back past
	 * the last identifier part. For example, "*name*" becomes "name". If no such character exists,
	 * that end is left as it is, so "--" stays "--".
	 */
	private String propertName(String string) {
		int first = 0;
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			if (Character.isJavaIdentifierStart(c)) {
				first = i;
				break;
			}
		}
		int last = string.length() - 1;
		for (int i = string.length() - 1; i >= 0; i--) {
			char c = string.charAt(i);
			if (Character.isJavaIdentifierPart(c)) {
				last = i;
				break;
			}
		}
		return string.substring(first, last + 1);
	}

	/**
	 * The host name is the current time in hex until a host-name line replaces it. Both sides of
	 * each host and assessment link are set explicitly.
	 */
	private RuntimeEnvironmentAssessment withFreshAssessment(RuntimeEnvironment environment) {
		RuntimeEnvironmentHost host = UsersFactory.eINSTANCE.createRuntimeEnvironmentHost();
		host.setOpened(new Date());
		host.setName(Long.toHexString(System.currentTimeMillis()));
		environment.getHosts().add(host);
		host.setEnvironment(environment);
		RuntimeEnvironmentAssessment assessment = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessment();
		assessment.getReported().add(new Date());
		host.getAssessments().add(assessment);
		assessment.setHost(host);
		return assessment;
	}

	private boolean suitsForHostName(String family, String name) {
		Computer.Model comp = new Computer.Model();
		if (comp.family().equals(family) && comp.name().equals(name)) {
			return true;
		}
		return false;
	}

	/**
	 * An existing property with this family and name is reused; only a missing one is created.
	 * Repeated assessments of one environment therefore share properties.
	 */
	private RuntimeEnvironmentProperty withProperty(RuntimeEnvironment environment, String family, String name) {
		return new RuntimeEnvironmentCharacteristic(family, name).apply(environment)
				.orElseGet(() -> freshProperty(environment, family, name));
	}

	private RuntimeEnvironmentProperty freshProperty(RuntimeEnvironment environment, String family, String name) {
		RuntimeEnvironmentProperty property = UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty();
		environment.getCharacteristics().add(property);
		property.setEnvironment(environment);
		property.setFamily(family);
		property.setName(name);
		return property;
	}

	/**
	 * A new token is created for every parsed line, even when the property already exists, so each
	 * assessment keeps its own values.
	 */
	private RuntimeEnvironmentAssessmentToken withToken(RuntimeEnvironmentAssessment assessment,
			RuntimeEnvironmentProperty property, String value, int pack) {
		RuntimeEnvironmentAssessmentToken token = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken();
		token.setProperty(property);
		token.setValue(value);
		token.setPack(pack);
		assessment.getTokens().add(token);
		token.setAssessment(assessment);
		return token;
	}

}
