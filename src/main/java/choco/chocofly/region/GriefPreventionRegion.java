/*
 * Decides whether a player may fly where they stand in a GriefPrevention claim. A claim with no
 * owner, or one under siege, refuses flight. The owner may always fly. Anyone else needs
 * claim.fly.others and a claim permission whose text is build.
 */
package choco.chocofly.region;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import me.ryanhamshire.GriefPrevention.PlayerData;

import org.bukkit.entity.Player;

public class GriefPreventionRegion {

    public static boolean isFlyRegion(Player player) {
        //Get the player data and claim
        PlayerData playerData = GriefPrevention.instance.dataStore.getPlayerData(player.getUniqueId());
        // The player's last claim is passed as a cached lookup hint, and the true argument makes
        // the lookup ignore height.
        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(player.getLocation(), true, playerData.lastClaim);
        //Not in claim.
        if (claim == null) {
            return false;
        }
        //Claim has no owner.
        if (claim.getOwnerID() == null) {
            return false;
        }
        //In siege mode
        if (claim.siegeData != null) {
            return false;
        }

        //If owner.
        if (claim.getOwnerID().toString().equalsIgnoreCase(player.getUniqueId().toString())) {
            return true;
        }

        boolean hasClaimPermission = claim.getPermission(player.getUniqueId().toString()) != null;
        boolean hasPlayerId = player.getUniqueId() != null;

        //If not owner. No permission. No permission config.
        if (!claim.getOwnerID().toString().equalsIgnoreCase(player.getUniqueId().toString())) {
            if (!hasPlayerId && !hasClaimPermission) {
                return false;
            }
            if (!player.hasPermission("claim.fly.others")) {
                return false;
            }
            // This is checked again because the next line calls toString on the result and would
            // throw on null.
            if (claim.getPermission(player.getUniqueId().toString()) == null) {
                return false;
            }
            String permission = claim.getPermission(player.getUniqueId().toString()).toString();
            // Only a permission whose string form equals build, ignoring case, grants flight; any
            // other level returns false.
            if (permission.equalsIgnoreCase("build")) {
                return true;
            }
            return false;
        }
        return false;
    }
}
