// Stand-in for Bukkit's ChatColor, for a plain console.
package org.bukkit;

public enum ChatColor {
	;
	public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll(code + "[0-9a-fk-orA-FK-OR]", ""); }
}
