package ru.dorvefen.cordon.lco.agreements;

import java.util.Collection;
import java.util.Optional;

import ru.dorvefen.cordon.ltk.lic.agreements.model.api.Agreement;

/**
 * Lookup point for the agreements of all agreement groups, by listing all or by id.
 */
public interface AgreementRegistry {

	/**
	 * Lists the agreements of every registered agreement group at the time of the call.
	 */
	Collection<Agreement> agreements();

	/**
	 * Empty result when no agreement has the given id.
	 */
	Optional<Agreement> agreement(String id);

}
