/*
 * Asks PvPManager's player handler whether this player is tagged in combat.
 */
package choco.chocofly.handlers;

import me.NoChance.PvPManager.PvPManager;

import org.bukkit.entity.Player;

public class PvPHandler {

    public static boolean isInCombat(Player player) {
        return PvPManager.getInstance().getPlayerHandler().get(player).isInCombat();
    }
}
