package choco.chocofly.listener;

import choco.chocofly.ChocoFly;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * The server keeps allow-flight across a quit, so a player who joins with it flies by claim again.
 */
public class PlayerJoin implements Listener {

    private ChocoFly plugin;

    public PlayerJoin(ChocoFly plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if (player.getAllowFlight() && !plugin.getFlyHandler().bypassFly(player))
            plugin.getFlyHandler().addPlayerList(player);
    }
}
