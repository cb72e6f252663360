/*
 * Holds players' homes in data.yml when MySQL is not in use.
 */
package src.me.seb.java.configuration;

import src.me.seb.java.SHomesMain;

public class DataManage extends Configuration {
	public DataManage(SHomesMain plugin) {
		super(plugin, "data.yml");
	}
}
