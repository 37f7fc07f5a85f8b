/*
 * Model object for a feature entry whose two setters write into EMF dynamic setting slots, using
 * the ReportPackage feature ids directly as slot indexes.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.FeatureVersion;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class FeatureVersionImpl extends MinimalEObjectImpl.Container implements FeatureVersion {

	/**
	 * Protected in a final class, so only code in this package, such as ReportFactoryImpl, can
	 * create instances.
	 */
	protected FeatureVersionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getFeatureVersion();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public void setIdentifier(String value) {
		// Feature id 0 serves directly as the dynamic slot index because the static offset is
		// zero; version uses slot 1 the same way.
		eDynamicSet(ReportPackage.FEATURE_VERSION__IDENTIFIER, ReportPackage.eINSTANCE.getFeatureVersion_Identifier(), value);
	}

	@Override
	public void setVersion(String value) {
		eDynamicSet(ReportPackage.FEATURE_VERSION__VERSION, ReportPackage.eINSTANCE.getFeatureVersion_Version(), value);
	}

}
