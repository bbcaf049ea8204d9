package choco.chocofly.listener;

import choco.chocofly.ChocoFly;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * Drops a quitting player's pending warmup, so that /claimfly can start again on joining again.
 */
public class PlayerQuit implements Listener {

    private HashMap<UUID, BukkitTask> playerList;

    public PlayerQuit(ChocoFly plugin) {
        playerList = ChocoFly.playerList;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        BukkitTask task = playerList.remove(event.getPlayer().getUniqueId());

        if (task != null)
            task.cancel();
    }
}
