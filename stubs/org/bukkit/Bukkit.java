// Stand-in for Bukkit's static gateway.
package org.bukkit;

import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Server getPluginManager() { return server; }
	public static Server getScheduler() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	/**
	 * Matches only the exact name, where Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) { return getPlayer(UUID.nameUUIDFromBytes(name.getBytes())); }
	public static Player getPlayer(UUID id) { return server.players.get(id); }
}
