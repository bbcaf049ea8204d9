// Stand-in for the server API's player: the state the server keeps for one, and the messages it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final UUID uniqueId;
    private final List<String> flags;
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private Location location = new Location(0, 64, 0);
    private boolean allowFlight;
    private boolean flying;
    private float flySpeed = 0.1F;

    public Player(String name, List<String> flags) {
        this.name = name;
        this.flags = flags;
        uniqueId = offlineUniqueId(name);
    }

    public static UUID offlineUniqueId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public UUID getUniqueId() { return uniqueId; }
    public boolean isOnline() { return Bukkit.getPlayer(uniqueId) == this; }
    public boolean isOp() { return flags.contains("op"); }

    public GameMode getGameMode() {
        return flags.contains("creative") ? GameMode.CREATIVE
                : flags.contains("spectator") ? GameMode.SPECTATOR : GameMode.SURVIVAL;
    }

    public boolean hasPermission(String permission) { return isOp() || flags.contains(permission); }
    public Location getLocation() { return location; }
    /**
     * Only sets the location; the server API's teleport also fires a teleport event.
     */
    public void teleport(Location location) { this.location = location; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + " <- " + message);
    }

    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public boolean isFlying() { return flying; }
    /**
     * Accepts true without allow-flight, where the server API throws.
     */
    public void setFlying(boolean flying) { this.flying = flying; }
    public float getFlySpeed() { return flySpeed; }
    /**
     * No range check here; the server API rejects speeds outside -1 to 1.
     */
    public void setFlySpeed(float flySpeed) { this.flySpeed = flySpeed; }
    public void addPotionEffect(PotionEffect effect) { potionEffects.add(effect); }
    public List<PotionEffect> getActivePotionEffects() { return potionEffects; }
}
