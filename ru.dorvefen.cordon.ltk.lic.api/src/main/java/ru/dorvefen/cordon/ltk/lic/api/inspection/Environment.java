/*
 * Named environment with the attributes that characterize it and the hosts in it. None reports the
 * name none and empty attribute and host lists.
 */
package ru.dorvefen.cordon.ltk.lic.api.inspection;

import java.util.Collections;
import java.util.List;

public interface Environment {

	String getName();

	List<? extends EnvironmentAttribute> getCharacteristics();

	List<? extends EnvironmentHost> getHosts();

	/**
	 * Both lists come from Collections.emptyList and cannot be modified.
	 */
	final class None implements Environment {

		@Override
		public final String getName() {
			return "none"; //$NON-NLS-1$
		}

		@Override
		public final List<? extends EnvironmentAttribute> getCharacteristics() {
			return Collections.emptyList();
		}

		@Override
		public final List<? extends EnvironmentHost> getHosts() {
			return Collections.emptyList();
		}

	}

}
