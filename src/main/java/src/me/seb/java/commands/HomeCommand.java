/*
 * Starts a delayed teleport home: the player is queued and a task fires command.home.delay seconds
 * later, teleporting them only if still queued, so anything that dequeues them first cancels it. A
 * /home while already queued schedules nothing new and just repeats the wait message.
 */
package src.me.seb.java.commands;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import src.me.seb.java.SHomesMain;

public class HomeCommand implements CommandExecutor {
	private SHomesMain plugin;
	
	public HomeCommand(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String message = "home-wait";
		if (!(sender instanceof Player p)) {
			message = "only-players";
		} else if (!plugin.api.playerHasHome(p.getUniqueId())) {
			message = "no-home";
		} else if (plugin.api.playerHomeDisWorld(p)) {
			message = "disabled-world";
		} else if (!plugin.isQueue(p.getUniqueId())) {
			UUID id = p.getUniqueId();
			plugin.addQueue(id);
			// Seconds become ticks at 20 per second, so a delay of 3 gives 60; the home location
			// is read when the task runs, not when the command is typed.
			Bukkit.getScheduler().runTaskLater(plugin, () -> {
				if (plugin.isQueue(id)) {
					plugin.remQueue(id);
					plugin.api.Teleport(p, plugin.mysqlEnabled ? plugin.mysql.getHomeLocation(id) : plugin.api.LocateHomeOf(id));
				}
			}, plugin.config.getConfig().getLong("command.home.delay") * 20);
		}
		plugin.playerMessage(sender, plugin.lang.getConfig().getString(message));
		return true;
	}
}
