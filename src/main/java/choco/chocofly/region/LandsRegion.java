package choco.chocofly.region;

import choco.chocofly.ChocoFly;

import me.angeschossen.lands.api.LandsIntegration;
import me.angeschossen.lands.api.land.Area;

import org.bukkit.entity.Player;

public class LandsRegion {

    private static LandsIntegration landsIntegration;

    public static void register(ChocoFly plugin) {
        landsIntegration = LandsIntegration.of(plugin);
    }

    /**
     * Flight is allowed only for the area owner, or for a trusted player who also holds
     * claim.fly.others; outside any area it is denied.
     */
    public static boolean isFlyRegion(Player player) {
        Area area = landsIntegration.getArea(player.getLocation());
        //Check if area
        if (area == null) {
            return false;
        }
        //Check if area owner
        if (player.getUniqueId().equals(area.getOwnerUID())) {
            return true;
        }
        //Check area trust
        if (area.isTrusted(player.getUniqueId()) && player.hasPermission("claim.fly.others")) {
            return true;
        }
        return false;
    }
}
