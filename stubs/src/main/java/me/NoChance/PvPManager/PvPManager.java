// Stand-in for the PvPManager plug-in, which is its own player handler: each player's combat state in memory.
package me.NoChance.PvPManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PvPManager extends Plugin {

    private static PvPManager instance;
    private final Map<UUID, PvPlayer> players = new HashMap<>();

    public PvPManager() { instance = this; }
    public static PvPManager getInstance() { return instance; }
    public PvPManager getPlayerHandler() { return this; }
    public PvPlayer get(Player player) { return players.computeIfAbsent(player.getUniqueId(), id -> new PvPlayer()); }
}
