/*
 * Model object for a product: identifier and version strings plus a contained list of plans, held
 * in EMF dynamic slots 0, 1 and 2 as numbered by ReportPackage.
 */
package ru.dorvefen.cordon.lco.report.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import ru.dorvefen.cordon.lco.report.model.api.Plan;
import ru.dorvefen.cordon.lco.report.model.api.Product;
import ru.dorvefen.cordon.lco.report.model.meta.ReportPackage;

/**
 * Feature values live in the dynamic settings, so no static features are counted.
 */
public final class ProductImpl extends MinimalEObjectImpl.Container implements Product {

	protected ProductImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.eINSTANCE.getProduct();
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getIdentifier() {
		// Returns null until set; the package marks identifier as required, but that bound is
		// metadata and this getter does not check it.
		return (String) eDynamicGet(ReportPackage.PRODUCT__IDENTIFIER, ReportPackage.eINSTANCE.getProduct_Identifier(), true, true);
	}

	@Override
	public void setIdentifier(String value) {
		eDynamicSet(ReportPackage.PRODUCT__IDENTIFIER, ReportPackage.eINSTANCE.getProduct_Identifier(), value);
	}

	@Override
	public String getVersion() {
		return (String) eDynamicGet(ReportPackage.PRODUCT__VERSION, ReportPackage.eINSTANCE.getProduct_Version(), true, true);
	}

	@Override
	public void setVersion(String value) {
		eDynamicSet(ReportPackage.PRODUCT__VERSION, ReportPackage.eINSTANCE.getProduct_Version(), value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Plan> getPlans() {
		// Created lazily and never null; adding a plan makes this product its container and
		// removes it from any other product.
		return (EList<Plan>) eDynamicGet(ReportPackage.PRODUCT__PLANS, ReportPackage.eINSTANCE.getProduct_Plans(), true, true);
	}

}
