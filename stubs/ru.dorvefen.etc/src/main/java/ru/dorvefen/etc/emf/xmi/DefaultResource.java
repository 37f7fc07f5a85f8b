// Stand-in for the ru.dorvefen.etc utility library.
package ru.dorvefen.etc.emf.xmi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

import ru.dorvefen.etc.emf.migration.MigrationConfiguration;
import ru.dorvefen.etc.emf.migration.api.EmfPackageMigration;

/**
 * An XMI resource that reads documents of older namespaces through the {@link EmfPackageMigration}
 * services present: legacy namespaces resolve to their current packages, unknown features are
 * recorded and then migrated, and each migration completes the loaded content.
 */
public final class DefaultResource extends XMIResourceImpl {

	public DefaultResource() {
		super();
	}

	public DefaultResource(URI uri) {
		super(uri);
	}

	@Override
	public void doLoad(InputStream input, Map<?, ?> options) throws IOException {
		List<EmfPackageMigration> migrations = migrations();
		if (migrations.isEmpty()) {
			super.doLoad(input, options);
			return;
		}
		List<MigrationConfiguration> configurations = migrations.stream().map(EmfPackageMigration::configuration)
				.toList();
		EPackage.Registry packages = new EPackageRegistryImpl(
				getResourceSet() == null ? EPackage.Registry.INSTANCE : getResourceSet().getPackageRegistry());
		configurations.forEach(c -> c.registerLegacy(packages));
		Map<Object, Object> migrating = new HashMap<>(options == null ? Map.of() : options);
		migrating.put(OPTION_EXTENDED_META_DATA, new BasicExtendedMetaData(packages));
		migrating.put(OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
		super.doLoad(input, migrating);
		configurations.forEach(c -> c.migrate(this));
		migrations.forEach(m -> m.complete(this));
	}

	private List<EmfPackageMigration> migrations() {
		Bundle bundle = FrameworkUtil.getBundle(DefaultResource.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		if (context == null) {
			return List.of();
		}
		try {
			Collection<ServiceReference<EmfPackageMigration>> references = context
					.getServiceReferences(EmfPackageMigration.class, null);
			List<EmfPackageMigration> migrations = new ArrayList<>();
			for (ServiceReference<EmfPackageMigration> reference : references) {
				EmfPackageMigration migration = context.getService(reference);
				if (migration != null) {
					migrations.add(migration);
				}
			}
			return migrations;
		} catch (InvalidSyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

}
