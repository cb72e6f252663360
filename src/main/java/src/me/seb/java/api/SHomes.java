/*
 * Reads and formats one home per player, from either the YAML data file or MySQL depending on
 * plugin.mysqlEnabled, and checks worlds against the plugin's disabled-world list. In YAML, each
 * home is stored under data.<uuid> with the keys world, x, y, z, pitch and yaw. The formatted
 * strings contain & colour codes, so they are meant for plugin.playerMessage, which translates
 * them.
 */
package src.me.seb.java.api;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import src.me.seb.java.SHomesMain;

public class SHomes {

	private SHomesMain plugin;
	
	public SHomes(SHomesMain plugin) {
		this.plugin = plugin;
	}

	
	public void Teleport(Player p, Location location) {
		p.teleport(location);
		if (plugin.config.getConfig().getBoolean("sounds.home-teleport.enabled")) {
			// Sound.valueOf throws IllegalArgumentException when the configured name does not
			// match a Sound constant exactly.
			plugin.playSound(p, Sound.valueOf(plugin.config.getConfig().getString("sounds.home-teleport.sound")));
		}
	}

	/**
	 * The check is an exact, case-sensitive match of the world name against plugin.disworld.
	 */
	public boolean playerInDisWorld(Player player) {
		String world = player.getWorld().getName();
		if (plugin.disworld.contains(world)) {
			return true;
		}
		return false;
	}

	/**
	 * Both branches dereference the home's world, so call this only when the player has a home
	 * whose world is loaded.
	 */
	public boolean playerHomeDisWorld(Player player) {
		boolean returned = false;
		if (plugin.mysqlEnabled == false) {
			String world = plugin.api.LocateHomeOf(player.getUniqueId()).getWorld().getName();
			if (plugin.disworld.contains(world)) {
				returned = true;
			} else
				returned = false;
		} else {
			String world = plugin.mysql.getHomeLocation(player.getUniqueId()).getWorld().getName();
			if (plugin.disworld.contains(world)) {
				returned = true;
			} else
				returned = false;
		}
		return returned;
	}


	/**
	 * Builds a Location from data.<uuid>; a missing number reads as 0, and the world comes from
	 * Bukkit by name, which gives null when no world has that name. Pitch and yaw are stored as
	 * doubles and narrowed to float.
	 */
	public Location LocateHomeOf(UUID plr) { 
		Location location = null;
		
		String uuid = plr.toString();
		FileConfiguration data = plugin.data.getConfig();

		World world =  Bukkit.getServer().getWorld(data.getConfigurationSection("data").getString( uuid + ".world"));

		double x = data.getConfigurationSection("data").getDouble( uuid + ".x");
		double y = data.getConfigurationSection("data").getDouble(uuid + ".y");
		double z = data.getConfigurationSection("data").getDouble(uuid + ".z");
		float pitch = (float) data.getConfigurationSection("data").getDouble(uuid + ".pitch");
		float yaw = (float) data.getConfigurationSection("data").getDouble(uuid + ".yaw");
		
		location = new Location(world, x, y, z);
		location.setPitch(pitch);
		location.setYaw(yaw);
		
		return location;
	}
	
	
	
	/**
	 * With MySQL off, this checks the YAML file and needs the data section to exist.
	 */
	public boolean playerHasHome(UUID plr) { 
		if (plugin.mysqlEnabled) return plugin.mysql.playerHasHome(plr);
		// A null from getString at data.<uuid> is treated as no home; any other value counts as a
		// home.
		if (plugin.data.getConfig().getConfigurationSection("data").getString(plr.toString()) == null) {
			return false;
		} else return true;
		
	}
	
	
	/**
	 * Requires the player to be online, because the name comes from Bukkit.getPlayer.
	 */
	public String playerGetHome(UUID plr) {

		if (plugin.mysqlEnabled == false) {
			Player p = Bukkit.getPlayer(plr);
			// This is the fallback when there is no home: the UUID, the name and the literal text
			// "null", for example "<uuid> Steve null".
			String form = plr.toString() + " " + p.getName() + " " + null;

			String uuid = plr.toString();
			if (playerHasHome(p.getUniqueId())) {
				String name = Bukkit.getPlayer(p.getUniqueId()).getName();
				String world = plugin.data.getConfig().getConfigurationSection("data").getString(uuid + ".world");

				double x = plugin.data.getConfig().getConfigurationSection("data").getDouble(uuid + ".x");
				double y = plugin.data.getConfig().getConfigurationSection("data").getDouble(uuid + ".y");
				double z = plugin.data.getConfig().getConfigurationSection("data").getDouble(uuid + ".z");
				float pitch = (float) plugin.data.getConfig().getConfigurationSection("data").getDouble(uuid + ".pitch");
				float yaw = (float) plugin.data.getConfig().getConfigurationSection("data").getDouble(uuid + ".yaw");

				// For example: "&fName: Steve World: world X: 10.5 Y: 64.0 Z: -3.0 Yaw: 90.0
				// Pitch: 0.0".
				form = "&fName: " + name + " World: " + world + " X: " + String.valueOf(x) + " Y: " + String.valueOf(y)
						+ " Z: " + String.valueOf(z) + " Yaw: " + String.valueOf(yaw) + " Pitch: "
						+ String.valueOf(pitch);
			}
			return form;
		} else {
			String form;
			Player p = Bukkit.getPlayer(plr);
			form = plr.toString() + " " + p.getName() + " " + null;
			if (plugin.mysql.playerHasHome(p.getUniqueId())) {
				String name = Bukkit.getPlayer(p.getUniqueId()).getName();
				Location locate = plugin.mysql.getHomeLocation(p.getUniqueId());
				String world = locate.getWorld().getName();
				double x = locate.getX();
				double y = locate.getY();
				double z = locate.getZ();
				float pitch = locate.getPitch();
				float yaw = locate.getYaw();
				form = "&fName: " + name + " World: " + world + " X: " + String.valueOf(x) + " Y: " + String.valueOf(y)
						+ " Z: " + String.valueOf(z) + " Yaw: " + String.valueOf(yaw) + " Pitch: "
						+ String.valueOf(pitch);
			}
			return form;
		}
	}

	
	/**
	 * In YAML mode, property is any key under data.<uuid>; in MySQL mode, only x, y, z, yaw, pitch
	 * and world are recognised, and any other key prints "null". For example, "y" for a home at Y
	 * 64 gives "&fName: Steve y: 64.0".
	 */
	public String playerGetHomeProperty(UUID plr, String property) {

		if (plugin.mysqlEnabled==false) {
			Player p = Bukkit.getPlayer(plr);
			String form = plr.toString() + " " + p.getName() + " " + null;
			
			String uuid = plr.toString();
			if (playerHasHome(p.getUniqueId()) ) {
				String name = Bukkit.getPlayer(p.getUniqueId()).getName();
				
				// get returns the stored object, so toString here needs the key to exist under
				// this player's entry.
				String propertyValue = plugin.data.getConfig().getConfigurationSection("data").get(uuid + "." + property).toString();
				
				
				
				form = "&fName: " + name + " " + property + ": " + propertyValue;
			}
			
			
			return form;
		} else {
			String form;
			Player p = Bukkit.getPlayer(plr);
			form = plr.toString() + " " + p.getName() + " " + null;
			
			if (plugin.mysql.playerHasHome(p.getUniqueId())) {
				String name = Bukkit.getPlayer(p.getUniqueId()).getName();
				Location locate = plugin.mysql.getHomeLocation(p.getUniqueId());
				
				String propertyValue = null;
				
				// These cases mirror the YAML key names, so the same property string works with
				// either backend.
				switch (property) {
					case "x":
						propertyValue = String.valueOf(locate.getX());
						break;
					case "y":
						propertyValue = String.valueOf(locate.getY());
						break;
					case "z":
						propertyValue = String.valueOf(locate.getZ());
						break;
					case "yaw":
						propertyValue = String.valueOf(locate.getYaw());
						break;
						
					case "pitch":
						propertyValue = String.valueOf(locate.getPitch());
						break;
					
					case "world":
						propertyValue = locate.getWorld().getName();
						break;
					default:
						propertyValue = null;
						break;
				} 

				form = "&fName: " + name + " " + property + ": " + propertyValue; 

			}
			return form;

		}
		

	}
	
}
