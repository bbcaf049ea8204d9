/*
 * Runs on every player move and turns flight off for a player on the fly handler's list who has no
 * bypass, once no detected protection plugin allows flight at the new position.
 */
package choco.chocofly.listener;

import choco.chocofly.ChocoFly;
import choco.chocofly.util.Print;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A claim flyer who moves out of the claim loses flight and gets slow falling.
 */
public class PlayerMove implements Listener {

    private ChocoFly plugin;

    public PlayerMove(ChocoFly plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        if (!plugin.getFlyHandler().contains(player))
            return;

        if (plugin.getFlyHandler().bypassFly(player))
            return;

        if (plugin.region.canFly(player))
            return;

        plugin.getFlyHandler().disableFly(player);
        Print.send(player, ChocoFly.outsideclaimNotif);
        // The duration is in ticks, so the default 100 gives 5 s of slow falling; amplifier 0 is
        // the first level.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, ChocoFly.slowFallingDuration, 0));
    }
}
