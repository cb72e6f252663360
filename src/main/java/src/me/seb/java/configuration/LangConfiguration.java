/*
 * Loads lang.yml, whose keys name the messages sent to players.
 */
package src.me.seb.java.configuration;

import src.me.seb.java.SHomesMain;

public class LangConfiguration extends Configuration {
	public LangConfiguration(SHomesMain plugin) {
		super(plugin, "lang.yml");
	}
}
