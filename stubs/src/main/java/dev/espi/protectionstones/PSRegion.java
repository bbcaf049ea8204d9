// Stand-in for ProtectionStones' region: the server's claim at a location, its owner and members.
package dev.espi.protectionstones;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import stubs.Box;

public class PSRegion extends Box {

    public PSRegion(Box box) { super(box); }

    public static PSRegion fromLocation(Location location) {
        return Bukkit.getServer().claimAt(location, PSRegion::new);
    }

    public ArrayList<UUID> getOwners() { return new ArrayList<>(List.of(owner)); }
    public ArrayList<UUID> getMembers() { return new ArrayList<>(trusted); }
}
