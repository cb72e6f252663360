/*
 * Cancels a pending /home when a queued player's x, y or z changes: the player leaves the queue,
 * so the scheduled teleport does nothing, and gets the home-cancelled message.
 */
package src.me.seb.java.events;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import src.me.seb.java.SHomesMain;

public class PlayersListener implements Listener {
	private SHomesMain plugin;
	
	public PlayersListener(SHomesMain plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void playerMoveEvent(PlayerMoveEvent e) {
		UUID id = e.getPlayer().getUniqueId();
		// Turning the head alone changes only yaw or pitch and does not cancel.
		if (plugin.isQueue(id) && (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ())) {
			plugin.remQueue(id);
			plugin.playerMessage(e.getPlayer(), plugin.lang.getConfig().getString("home-cancelled"));
		}
	}
}
