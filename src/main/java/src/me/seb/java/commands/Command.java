/*
 * Serves the admin command, which needs shomes.admin: a lone reload argument reloads the plugin,
 * and home with an online player's name sends that player's home, or one property of it when a
 * third argument names it. Anything else, including a name with no online player, gets the usage
 * text from the language file.
 */
package src.me.seb.java.commands;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import src.me.seb.java.SHomesMain;

public class Command implements CommandExecutor {
	private SHomesMain plugin;
	
	public Command(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		String message = "usage";
		if (!sender.hasPermission("shomes.admin")) {
			message = "no-permission";
		} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.reload();
			message = "reloaded";
		} else if (args.length > 1 && args[0].equalsIgnoreCase("home") && Bukkit.getPlayer(args[1]) != null) {
			UUID id = Bukkit.getPlayer(args[1]).getUniqueId();
			plugin.playerMessage(sender, args.length > 2 ? plugin.api.playerGetHomeProperty(id, args[2]) : plugin.api.playerGetHome(id));
			// Returns early because the reply here is the API's own text, not a language-file key.
			return true;
		}
		plugin.playerMessage(sender, plugin.lang.getConfig().getString(message));
		return true;
	}
}
