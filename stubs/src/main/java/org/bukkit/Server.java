// Stand-in for the Minecraft server: enables the named plug-ins, loads ChocoFly, keeps the players and claims.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import me.NoChance.PvPManager.PvPManager;
import me.clip.placeholderapi.PlaceholderAPI;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import stubs.Box;

public class Server {

    static {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
    }

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> online = new HashMap<>();
    private final Map<String, Player> known = new HashMap<>();
    private final List<Box> claims = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(String... pluginNames) {
        Bukkit.server = this;
        for (String name : pluginNames)
            pluginManager.enablePlugin(name, switch (name) {
                case "GriefPrevention" -> new GriefPrevention();
                case "PvPManager" -> new PvPManager();
                case "PlaceholderAPI" -> new PlaceholderAPI();
                default -> new Plugin();
            });
        try {
            plugin = JavaPlugin.load();
        } catch (Exception e) { throw new IllegalStateException("Could not load the plug-in", e); }
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Player getPlayer(String name) { return online.get(name.toLowerCase()); }

    public Player getPlayer(UUID id) {
        return online.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public Player join(String name, String... flags) {
        Player player = new Player(name, List.of(flags));
        // Only location, allow-flight and flying carry over to a rejoining player; a Bukkit server
        // also keeps potion effects across a quit.
        Player before = known.put(name.toLowerCase(), player);
        if (before != null) {
            player.teleport(before.getLocation());
            player.setAllowFlight(before.getAllowFlight());
            player.setFlying(before.isFlying());
        }
        online.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        pluginManager.callEvent(new PlayerQuitEvent(getPlayer(name)));
        online.remove(name.toLowerCase());
    }

    public void move(String name, double x, double y, double z) {
        Player player = getPlayer(name);
        player.teleport(new Location(x, y, z));
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    /**
     * No health is lost; the result is only whether a listener cancelled the event.
     */
    public boolean damage(String name, EntityDamageEvent.DamageCause cause) {
        EntityDamageEvent event = new EntityDamageEvent(getPlayer(name), cause);
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        if (plugin.getCommand(words[0]) == null)
            sender.sendMessage("Unknown command: " + words[0]);
        else
            plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void claim(String owner, int x1, int z1, int x2, int z2, String... trusted) {
        claims.add(new Box(Player.offlineUniqueId(owner), x1, z1, x2, z2, Arrays.stream(trusted).map(Player::offlineUniqueId).toList()));
    }

    /**
     * The first added claim containing the location wins, so overlaps resolve by insertion order.
     */
    public <T> T claimAt(Location location, Function<Box, T> view) {
        return claims.stream().filter(box -> box.contains(location)).findFirst().map(view).orElse(null);
    }

    public void tag(String name) {
        ((PvPManager) pluginManager.getPlugin("PvPManager")).getPlayerHandler().get(getPlayer(name)).setTagged(true);
    }
}
