package choco.chocofly.handlers;

import choco.chocofly.ChocoFly;
import choco.chocofly.region.GriefDefenderRegion;
import choco.chocofly.region.GriefPreventionRegion;
import choco.chocofly.region.LandsRegion;
import choco.chocofly.region.ProtectionStonesRegion;

import org.bukkit.entity.Player;

/**
 * Flight is allowed where any detected protection plugin allows it. Towny, Factions, RedProtect
 * and PlotSquared are detected but have no region check.
 */
public class RegionHandler {

    public boolean canFly(Player player) {
        if (ChocoFly.GriefPrevention && GriefPreventionRegion.isFlyRegion(player))
            return true;

        if (ChocoFly.GriefDefender && GriefDefenderRegion.isFlyRegion(player))
            return true;

        if (ChocoFly.ProtectionStones && ProtectionStonesRegion.isFlyRegion(player))
            return true;

        if (ChocoFly.Lands && LandsRegion.isFlyRegion(player))
            return true;

        return false;
    }
}
