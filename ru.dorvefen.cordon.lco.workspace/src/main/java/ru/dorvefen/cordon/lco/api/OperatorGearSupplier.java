package ru.dorvefen.cordon.lco.api;

/**
 * OSGi service handing out the operator gear.
 */
public interface OperatorGearSupplier {

	OperatorGear get();

}
