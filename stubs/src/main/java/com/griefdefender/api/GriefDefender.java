// Stand-in for GriefDefender's API and core: finds the server's claim at a location.
package com.griefdefender.api;

import com.griefdefender.api.claim.Claim;
import org.bukkit.Bukkit;
import org.bukkit.Location;

public class GriefDefender {

    private static final GriefDefender core = new GriefDefender();

    public static GriefDefender getCore() { return core; }
    public Claim getClaimAt(Location location) { return Bukkit.getServer().claimAt(location, Claim::new); }
}
