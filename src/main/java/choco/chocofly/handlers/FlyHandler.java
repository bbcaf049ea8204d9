/*
 * Keeps the set of players whose flight this plugin turned on and switches Bukkit flight on or
 * off, sending the configured messages. ClaimFly and EntityDamage use contains to decide toggles
 * and fall-damage cancelling, and bypassFly marks players whose flight this class leaves alone.
 */
package choco.chocofly.handlers;

import choco.chocofly.ChocoFly;
import choco.chocofly.util.Print;

import java.util.HashMap;

import javax.annotation.Nonnull;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class FlyHandler {

    /**
     * Only the keys matter; the value stored is always true.
     */
    private HashMap<Player, Boolean> playerList;

    public FlyHandler() {
        playerList = new HashMap<>();
    }

    public void enableFly(@Nonnull Player player) {
        if (!player.isOnline()){
            return;
        }

        player.sendMessage(Print.format(ChocoFly.claimflyonNotif));

        player.setAllowFlight(true);
        player.setFlying(true);
        // 0.1 is Bukkit's default fly speed, so any earlier custom speed is reset.
        player.setFlySpeed(0.1F);
        addPlayerList(player);
    }


    public void disableFly(@Nonnull Player player) {

        // Bypass players keep their flight and stay in the map, so contains still reports them.
        if (bypassFly(player))
            return;

        player.sendMessage(Print.format(ChocoFly.claimflyoffNotif));
        player.setAllowFlight(false);
        player.setFlying(false);
        playerList.remove(player);
    }

    public void addPlayerList(Player player) {
        // The check keeps a player already in the map from being added again.
        if (!playerList.containsKey(player))
            playerList.put(player, true);
    }


    public boolean bypassFly(Player player) {

        if (player.isOp())
            return true;

        if (player.getGameMode() == GameMode.SPECTATOR)
            return true;

        if (player.getGameMode() == GameMode.CREATIVE)
            return true;

        if (player.hasPermission("claim.fly.off.bypass"))
            return true;

        return false;
    }

    public boolean contains(Player player) {
        return playerList.containsKey(player);
    }

    public int size () {
        return playerList.size();
    }



}
