/*
 * Listens for players joining and sends a fixed notice, through the plugin's messaging method,
 * only to those holding the admin permission or operator status.
 */
package src.me.seb.java.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import src.me.seb.java.SHomesMain;

public class OnJoin implements Listener{
    private SHomesMain plugin;
    /**
     * Keeps the plugin so the join handler can reuse its player-messaging helper.
     */
    public OnJoin(SHomesMain plugin){
        this.plugin = plugin;
    }
    public String message(){
        return "&e[Homes36]\n" +
                " &7Server using HomeSystem [Homes36] 1.5.9\n" +
                " &7Version 1.6.0 Coming soon... ExampleAuthor";
    }
    @EventHandler
    public void playerJoinEvent(PlayerJoinEvent e){
        Player player = e.getPlayer();
        // Either check alone is enough; all other players get no message.
        if(player.hasPermission("shomes.admin") || player.isOp()){
            plugin.playerMessage(player, message());
        }
    }
}
