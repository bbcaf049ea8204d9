// Stand-in for the Lands integration: finds the server's claim at a location.
package me.angeschossen.lands.api;

import me.angeschossen.lands.api.land.Area;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class LandsIntegration {

    public static LandsIntegration of(Plugin plugin) { return new LandsIntegration(); }
    public Area getArea(Location location) { return Bukkit.getServer().claimAt(location, Area::new); }
}
