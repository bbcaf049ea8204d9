/*
 * Decides whether a player may fly in the ProtectionStones region at their location, and logs the
 * path it takes when the plugin's debug flag is on. Owners may always fly. Members also need
 * claim.fly.others. That permission is tested before membership, so a member without it is refused
 * early.
 */
package choco.chocofly.region;

import choco.chocofly.ChocoFly;
import choco.chocofly.util.Print;

import dev.espi.protectionstones.PSRegion;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class ProtectionStonesRegion {

    public static boolean isFlyRegion(Player player) {
        //Get the Protection Stones region
        PSRegion region = PSRegion.fromLocation(player.getLocation());

        //Check if no region
        if (region == null) {
            debug("chocofly ps no region");
            return false;
        }
        //Check if owner
        if(region.getOwners().contains(player.getUniqueId())) {
            debug("chocofly ps owners", region.getOwners());
            return true;
        }
        else if(!player.hasPermission("claim.fly.others")) {
            return false;
        }
        //Check if a region member
        else if(region.getMembers().contains(player.getUniqueId())) {
            debug("chocofly ps members", region.getMembers());
            return true;
        }
        return false;
    }

    //Debug
    public static void debug(String string, ArrayList<UUID> uuidList) {
        // This logs the message, then one line for each UUID in the list, using the player's name
        // when that player is online.
        if (ChocoFly.debug) {
            Print.log(string);
            for (UUID uuid : uuidList) {
                Player listed = Bukkit.getPlayer(uuid);
                //Offline players are logged by id
                Print.log(listed != null ? listed.getName() : uuid.toString());
            }
        }

    }
    /**
     * Nothing is logged unless ChocoFly.debug is set.
     */
    public static void debug(String string) {
        if (ChocoFly.debug) {
            Print.log(string);
        }
    }
}
