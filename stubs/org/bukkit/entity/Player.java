// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location = new Location(new World("world"), 0, 64, 0);

	public Player(String name, boolean op) { super(name, op); }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location location) { this.location = location; }
	/**
	 * Prints the sound's name instead of playing it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("* sound " + sound); }
}
