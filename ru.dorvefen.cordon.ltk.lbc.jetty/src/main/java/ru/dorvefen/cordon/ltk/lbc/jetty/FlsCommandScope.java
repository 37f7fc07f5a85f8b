/*
 * A Scope subclass whose only setting is the scope name "fls".
 */
package ru.dorvefen.cordon.ltk.lbc.jetty;

import ru.dorvefen.cordon.ltk.lic.jetty.interaction.Scope;

public final class FlsCommandScope extends Scope {

	public FlsCommandScope() {
		super("fls");
	}

}
