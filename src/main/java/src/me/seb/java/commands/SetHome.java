/*
 * Saves the caller's current location as their home, charging command.sethome.cost first when the
 * economy is enabled. Non-players, callers in a disabled world and those who can't pay are refused
 * with no charge and no change. Otherwise the home replaces any earlier one, as a MySQL row or as
 * a data.yml section under the player's UUID.
 */
package src.me.seb.java.commands;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import src.me.seb.java.SHomesMain;

public class SetHome implements CommandExecutor {
	private SHomesMain plugin;
	
	public SetHome(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Read before the sender checks; with a cost of 5 and a balance of 12, two homes are paid
		// (12 to 7 to 2) and a third is refused.
		double cost = plugin.config.getConfig().getDouble("command.sethome.cost");
		String message = "home-set";
		if (!(sender instanceof Player p)) {
			message = "only-players";
		} else if (plugin.api.playerInDisWorld(p)) {
			message = "disabled-world";
		} else if (plugin.economyEnabled && !plugin.eco.has(p, cost)) {
			message = "no-money";
		} else {
			if (plugin.economyEnabled) {
				plugin.eco.withdrawPlayer(p, cost);
			}
			Location home = p.getLocation();
			if (plugin.mysqlEnabled) {
				plugin.mysql.setHome(p.getUniqueId(), home);
			} else {
				plugin.data.getConfig().createSection("data." + p.getUniqueId(), Map.of("world", home.getWorld().getName(), "x", home.getX(), "y", home.getY(), "z", home.getZ(), "pitch", home.getPitch(), "yaw", home.getYaw()));
				plugin.data.save();
			}
		}
		plugin.playerMessage(sender, plugin.lang.getConfig().getString(message));
		return true;
	}
}
