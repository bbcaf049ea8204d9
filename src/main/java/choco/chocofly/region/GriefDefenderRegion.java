/*
 * Decides whether a player may fly where they stand in a GriefDefender claim. Flight is allowed
 * only inside a claim, and only for its owner or for a trusted user who also holds the
 * claim.fly.others permission.
 */
package choco.chocofly.region;

import com.griefdefender.api.GriefDefender;
import com.griefdefender.api.claim.Claim;

import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class GriefDefenderRegion {

    public static boolean isFlyRegion(Player player) {
        Claim claim = GriefDefender.getCore().getClaimAt(player.getLocation());
        //Check if claim
        if (claim == null) {
            return false;
        }
        //Check if claim owner
        if (claim.getOwnerUniqueId().toString().equalsIgnoreCase(player.getUniqueId().toString())) {
            return true;
        }
        //Check claim trust
        if (claim.getUserTrusts().contains(player.getUniqueId())
                && player.hasPermission("claim.fly.others")) {
            return true;
        }
        return false;
    }
}
