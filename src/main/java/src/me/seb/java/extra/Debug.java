/*
 * Reads the debug flag from config.yml and logs one console line per stored home, listing UUIDs
 * from the MySQL table or the keys under data in data.yml.
 */
package src.me.seb.java.extra;

import src.me.seb.java.SHomesMain;

public class Debug {
	private SHomesMain plugin;
	
	public Debug(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean isDebug() {
		return plugin.config.getConfig().getBoolean("debug");
	}
	
	public void getHomes() {
		for (Object id : plugin.mysqlEnabled ? plugin.mysql.getHomes() : plugin.data.getConfig().getConfigurationSection("data").getKeys(false)) {
			plugin.consoleMessage("&e[HOMES36]  &f[DEBUG] Home of " + id);
		}
	}
}
