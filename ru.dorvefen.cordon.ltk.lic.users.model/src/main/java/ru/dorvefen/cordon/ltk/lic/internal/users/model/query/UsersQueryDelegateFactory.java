/*
 * Links each derived feature to the code that computes it: the User class's hosts feature is
 * registered with a UserHosts instance, which collects the hosts of the user's environments.
 */
package ru.dorvefen.cordon.ltk.lic.internal.users.model.query;

import ru.dorvefen.cordon.ltk.lic.users.model.meta.UsersPackage;
import ru.dorvefen.etc.emf.ecore.dvt.QueryDelegateFactory;

public final class UsersQueryDelegateFactory extends QueryDelegateFactory {

	@Override
	protected void registerDelegates() {
		registerUserHosts();
	}

	private void registerUserHosts() {
		registerDelegate(UsersPackage.eINSTANCE.getUser(), UsersPackage.eINSTANCE.getUser_Hosts(), new UserHosts());
	}

}
