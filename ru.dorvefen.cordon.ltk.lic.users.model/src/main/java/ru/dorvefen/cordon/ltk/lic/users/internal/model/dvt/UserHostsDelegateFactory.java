/*
 * Registers one query delegate that binds the hosts feature of User to a UserHostsValues instance,
 * which computes that feature's values on request.
 */
package ru.dorvefen.cordon.ltk.lic.users.internal.model.dvt;

import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.emf.ecore.dvt.QueryDelegateFactory;

public final class UserHostsDelegateFactory extends QueryDelegateFactory {

	@Override
	protected void registerDelegates() {
		registerHostDelegate();
	}

	private void registerHostDelegate() {
		registerDelegate( //
				UsersPackage.eINSTANCE.getUser(), //
				UsersPackage.eINSTANCE.getUser_Hosts(), //
				new UserHostsValues());
	}

}
