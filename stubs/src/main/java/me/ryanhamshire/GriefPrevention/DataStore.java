// Stand-in for GriefPrevention's data store: its view of each of the server's claims, and its player data.
package me.ryanhamshire.GriefPrevention;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import stubs.Box;

public class DataStore {

    private final Map<Box, Claim> claims = new HashMap<>();
    private final Map<UUID, PlayerData> playerData = new HashMap<>();

    public PlayerData getPlayerData(UUID playerId) {
        return playerData.computeIfAbsent(playerId, id -> new PlayerData());
    }

    public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
        return Bukkit.getServer().claimAt(location, box -> claims.computeIfAbsent(box, Claim::new));
    }
}
