/*
 * Deletes the calling player's home, from MySQL when that backend is active or else by nulling the
 * player's data.yml section and saving. Non-players and players with no home get their own message
 * instead, and every outcome is sent by looking up its key in the language file.
 */
package src.me.seb.java.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import src.me.seb.java.SHomesMain;

public class Delhome implements CommandExecutor {
	private SHomesMain plugin;
	
	public Delhome(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String message = "home-deleted";
		if (!(sender instanceof Player p)) {
			message = "only-players";
		} else if (!plugin.api.playerHasHome(p.getUniqueId())) {
			message = "no-home";
		} else if (plugin.mysqlEnabled) {
			plugin.mysql.delHome(p.getUniqueId());
		} else {
			plugin.data.getConfig().set("data." + p.getUniqueId(), null);
			plugin.data.save();
		}
		plugin.playerMessage(sender, plugin.lang.getConfig().getString(message));
		return true;
	}
}
