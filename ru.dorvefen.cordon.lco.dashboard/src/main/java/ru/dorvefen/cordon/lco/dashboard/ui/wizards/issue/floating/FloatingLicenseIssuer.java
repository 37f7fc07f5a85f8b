/*
 * Issues a floating license pack through the operator service, optionally with one server access
 * record for each granted user. When the server settings are enabled, each user string from the
 * pack's grants gets an access naming the pack's license identifier. That access also gets a
 * server connection with the configured address, port and a copy of the pack host's
 * authentication. When the settings are disabled, the list is empty. The service receives the pack
 * together with that list, and its result is returned unchanged.
 */
package ru.dorvefen.cordon.lco.dashboard.ui.wizards.issue.floating;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.passage.lic.api.ServiceInvocationResult;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicenseAccess;
import org.eclipse.passage.lic.licenses.model.api.FloatingLicensePack;
import org.eclipse.passage.lic.licenses.model.api.FloatingServerConnection;
import org.eclipse.passage.lic.licenses.model.api.UserGrant;
import org.eclipse.passage.lic.licenses.model.meta.LicensesFactory;

import ru.dorvefen.cordon.lco.licenses.api.IssuedFloatingLicense;
import ru.dorvefen.cordon.lco.licenses.api.OperatorLicenseService;

final class FloatingLicenseIssuer {

	private final IEclipseContext context;
	private final FloatingLicensePack licensePack;
	private final FloatingConfigs serverSettings;

	FloatingLicenseIssuer(IEclipseContext context, FloatingLicensePack licensePack, FloatingConfigs serverSettings) {
		this.context = context;
		this.licensePack = licensePack;
		this.serverSettings = serverSettings;
	}

	final ServiceInvocationResult<IssuedFloatingLicense> issue() {
		// With two user grants and the settings enabled, two accesses are built that differ only
		// in their user.
		List<FloatingLicenseAccess> accesses = !serverSettings.enabled ? Collections.emptyList()
				: licensePack.getUsers().stream().map(UserGrant::getUser).map(this::createAccess)
						.collect(Collectors.toList());
		return context.get(OperatorLicenseService.class).issueFloatingLicensePack(licensePack, accesses);
	}

	@SuppressWarnings(value = { "unused" })
	private List<FloatingLicenseAccess> createAccesses() {
		if (!serverSettings.enabled) {
			return Collections.emptyList();
		}
		return licensePack.getUsers().stream().map(UserGrant::getUser).map(this::createAccess)
				.collect(Collectors.toList());
	}

	private FloatingLicenseAccess createAccess(String user) {
		FloatingLicenseAccess access = LicensesFactory.eINSTANCE.createFloatingLicenseAccess();
		access.setUser(user);
		access.setOriginLicensePack(licensePack.getLicense().getIdentifier());
		FloatingServerConnection server = LicensesFactory.eINSTANCE.createFloatingServerConnection();
		server.setIp(serverSettings.getIp());
		server.setPort(serverSettings.getPort());
		// EcoreUtil.copy makes a deep copy, so connections never share the pack host's
		// authentication object.
		server.setAuthentication(EcoreUtil.copy(licensePack.getHost().getAuthentication()));
		access.setServer(server);
		return access;
	}

	@SuppressWarnings(value = { "unused" })
	private FloatingServerConnection createServer() {
		FloatingServerConnection server = LicensesFactory.eINSTANCE.createFloatingServerConnection();
		server.setIp(serverSettings.getIp());
		server.setPort(serverSettings.getPort());
		server.setAuthentication(EcoreUtil.copy(licensePack.getHost().getAuthentication()));
		return server;
	}

}
