/*
 * Watches every damage event on players with three LOWEST-priority handlers. They cancel fall
 * damage for players whose flight FlyHandler tracks, and cancel a pending warm-up in the shared
 * ChocoFly.playerList when the player takes any damage. When PvPManager was detected, they also
 * turn off tracked flight for players who are in combat.
 */
package choco.chocofly.listener;

import choco.chocofly.ChocoFly;
import choco.chocofly.handlers.PvPHandler;
import choco.chocofly.util.Print;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.scheduler.BukkitTask;

public class EntityDamage implements Listener {

    private ChocoFly plugin;
    private HashMap<UUID, BukkitTask> playerList;
    private String damagedNotif;

    public EntityDamage(ChocoFly plugin) {
        this.plugin = plugin;
        playerList = ChocoFly.playerList;
        damagedNotif = plugin.getConfig().getString("ondamaged");
    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void onFallDamage(EntityDamageEvent event) {

        if (!(event.getEntity() instanceof Player))
            return;

        // Only fall damage is cancelled; other causes still hurt a flying player.
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL)
            return;

        if (!plugin.getFlyHandler().contains((Player) event.getEntity()))
            return;

        event.setCancelled(true);
    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void onWarmupDamage(EntityDamageEvent event) {

        if (!(event.getEntity() instanceof Player))
            return;

        Player player = (Player) event.getEntity();
        UUID playerId = player.getUniqueId();

        // Any damage cause counts, including a fall already cancelled by onFallDamage, since this
        // handler does not ignore cancelled events.
        if (playerList.containsKey(playerId)) {
            Print.send(player, damagedNotif);
            // Cancelling the task stops the delayed enable, and removing the entry lets the player
            // run the command again.
            playerList.get(playerId).cancel();
            playerList.remove(playerId);
        }

    }


    @EventHandler(priority = EventPriority.LOWEST)
    public void onPvpDamage(EntityDamageEvent event) {

        if (!ChocoFly.PvPManager)
            return;

        if (!(event.getEntity() instanceof Player))
            return;

        if (!plugin.getFlyHandler().contains((Player) event.getEntity()))
            return;


        // Flight is turned off only when PvPHandler reports the player in combat; other damage
        // leaves tracked flight on.
        if (!PvPHandler.isInCombat((Player) event.getEntity()))
            return;

        // DISABLE FLY
        plugin.getFlyHandler().disableFly((Player) event.getEntity());
        Print.send((Player) event.getEntity(), damagedNotif);
    }






}
