/*
 * Reads a line-based text report into the model: each call hangs a new host, opened now and
 * holding one fresh assessment, on the target environment. Every "key: value" line then becomes a
 * token on that assessment. The token is linked to a property of the environment, found or created
 * under the current family. Any other non-blank line sets the family and may carry a "#n" pack
 * number. Any failure while reading is rethrown as a LicensingException quoting the whole text.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.util;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Date;

import org.eclipse.passage.lic.api.LicensingException;

import ru.dorvefen.cordon.ltk.lic.users.model.RuntimeEnvironmentCharacteristic;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessment;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentAssessmentToken;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentHost;
import ru.dorvefen.cordon.ltk.lic.users.model.api.RuntimeEnvironmentProperty;
import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersFactory;
import ru.dorvefen.cordon.ltk.lic.users.model.util.RuntimeEnvironmentHostCommon;
import ru.dorvefen.etc.lang.function.ThrowingConsumer;

public final class RuntimeEnvironmentReader implements ThrowingConsumer<RuntimeEnvironment, LicensingException> {

	private final String text;

	public RuntimeEnvironmentReader(String text) {
		this.text = text;
	}

	@Override
	public final void accept(RuntimeEnvironment t) throws LicensingException {
		parse(t);
	}

	/**
	 * The host and assessment are attached before reading starts, so even empty or blank text
	 * leaves one token-less assessment on a new host.
	 */
	public final void parse(RuntimeEnvironment target) throws LicensingException {
		RuntimeEnvironmentAssessment assessment = newAssessment(target);
		try (LineNumberReader reader = new LineNumberReader(new StringReader(text))) {
			String current = null;
			// Pack and the multiple flag carry over from one header to the next, so tokens before
			// any header get pack 0, a null family and multiple false.
			int pack = 0;
			boolean multiple = false;
			// lines of form "key: value" are tokens of the current family;
			// any other line starts a new family, optionally followed by "#pack"
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				line = line.trim();
				if (line.isEmpty()) {
					continue;
				}
				// Only the first colon splits the line, so "mac: 00:11" yields key "mac" and value
				// "00:11".
				int colon = line.indexOf(Character.valueOf(':'));
				if (colon >= 0) {
					String key = trimToIdentifier(line.substring(0, colon));
					String value = line.substring(colon + 1).trim();
					RuntimeEnvironment env = assessment.getHost().getEnvironment();
					// A copy is needed because the lambda below can only capture effectively
					// final locals.
					String familyCopy = current;
					RuntimeEnvironmentProperty property = new RuntimeEnvironmentCharacteristic(familyCopy, key)
							.apply(env).orElseGet(() -> createProperty(env, familyCopy, key));
					// The flag is written on every token, so a property reached under both plain
					// and "#" headers keeps the flag of its latest line.
					property.setMultiple(multiple);
					createToken(assessment, property, value, pack);
				} else {
					current = line;
					int hash = line.indexOf(Character.valueOf('#'));
					// The assignment both tests for '#' and sets the flag, so a plain header
					// resets multiple to false but leaves pack as it was. "disk #2" gives family
					// "disk" and pack 2, while "disk #x" keeps family "disk" and raises the
					// previous pack by one.
					if (multiple = hash >= 0) {
						try {
							pack = Integer.parseInt(current.substring(hash + 1).trim());
						} catch (NumberFormatException e) {
							pack++;
						}
						current = current.substring(0, hash).trim();
					}
				}
			}

			// Replaces the hex-timestamp name set in newAssessment only when the Name lookup
			// yields a value.
			new RuntimeEnvironmentHostCommon.Name(assessment).get()
					.ifPresent(assessment.getHost()::setName);
		} catch (Exception e) {
			throw new LicensingException(String.format("Failed to parse\n---\n%s\n---\n", text), e);
		}
	}

	/**
	 * Drops characters before the first identifier-start and after the last identifier-part
	 * character, so "- cpu.id ;" becomes "cpu.id". A key with no such characters comes back
	 * unchanged, and an empty key stays empty.
	 */
	private static String trimToIdentifier(String key) {
		int start = 0;
		for (int i = 0; i < key.length(); i++) {
			if (Character.isJavaIdentifierStart(key.charAt(i))) {
				start = i;
				break;
			}
		}
		int end = key.length() - 1;
		for (int i = key.length() - 1; i >= 0; i--) {
			if (Character.isJavaIdentifierPart(key.charAt(i))) {
				end = i;
				break;
			}
		}
		return key.substring(start, end + 1);
	}

	/**
	 * Sets both ends of the host and assessment links and stamps the assessment's first reported
	 * date. The host name is the current millis in hex, so 255 would give "ff".
	 */
	private static RuntimeEnvironmentAssessment newAssessment(RuntimeEnvironment environment) {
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

	/**
	 * Performs the same lookup-or-create that parse does inline: the first property matching
	 * family and name, else a new one attached to the environment.
	 */
	private RuntimeEnvironmentProperty obtainProperty(RuntimeEnvironment environment, String family, String name) {
		return new RuntimeEnvironmentCharacteristic(family, name).apply(environment).orElseGet(() -> createProperty(environment, family, name));
	}

	/**
	 * The new property is added to the environment's characteristics, so later lines with the same
	 * family and key reuse it. The family is null for lines read before any header.
	 */
	private static RuntimeEnvironmentProperty createProperty(RuntimeEnvironment environment, String family, String name) {
		RuntimeEnvironmentProperty property = UsersFactory.eINSTANCE.createRuntimeEnvironmentProperty();
		environment.getCharacteristics().add(property);
		property.setEnvironment(environment);
		property.setFamily(family);
		property.setName(name);
		return property;
	}

	/**
	 * Links the token to both its property and its assessment and records the pack it was read
	 * under.
	 */
	private static RuntimeEnvironmentAssessmentToken createToken(RuntimeEnvironmentAssessment assessment, RuntimeEnvironmentProperty property, String value,
			int pack) {
		RuntimeEnvironmentAssessmentToken token = UsersFactory.eINSTANCE.createRuntimeEnvironmentAssessmentToken();
		token.setProperty(property);
		token.setValue(value);
		token.setPack(pack);
		assessment.getTokens().add(token);
		token.setAssessment(assessment);
		return token;
	}

}
