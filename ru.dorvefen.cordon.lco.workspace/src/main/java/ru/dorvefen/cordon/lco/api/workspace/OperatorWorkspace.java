/*
 * Entry to the operator's workspace resources: one accessor per kind, seven in all.
 */
package ru.dorvefen.cordon.lco.api.workspace;

public interface OperatorWorkspace {

	Features features();

	Products products();

	Keys keys();

	Agreements agreements();

	Licenses licenses();

	Users users();

	LicensePacks licensePacks();

}
