/*
 * Tracks a countdown for each player as an absolute end time in milliseconds, keyed by UUID, and
 * reports the whole seconds left. isCoolDown combines these calls into a single check that starts
 * or restarts a player's countdown.
 */
package choco.chocofly.util;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;

@SuppressWarnings("ALL")
public class CountDown {

    private final HashMap<UUID, Long> endTimestamps = new HashMap<>();

    public void add(UUID playerID, int seconds) {
        endTimestamps.put(playerID, getCurrentTime() + TimeUnit.SECONDS.toMillis(seconds));
    }

    public void remove(UUID playerID) {
        endTimestamps.remove(playerID);
    }

    public boolean contains(UUID playerID) {
        return endTimestamps.containsKey(playerID);
    }

    public long getTimeLeft(UUID playerID) {
        // A missing entry counts as an end time of 0, which gives a negative value that is clamped
        // to 0. For example, 1500 ms left becomes 1 second, because the conversion truncates.
        final long timeLeft = endTimestamps.getOrDefault(playerID, 0L) - getCurrentTime();
        return TimeUnit.MILLISECONDS.toSeconds(Math.max(0, timeLeft));
    }

    public boolean hasTimeLeft(UUID playerID) {
        return getTimeLeft(playerID) > 0;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    //Cool down in seconds
    public boolean isCoolDown(Player player, int coolDownSeconds) {
        UUID uuid = player.getUniqueId();

        // The first call for a player starts the countdown and returns true. Later calls return
        // true while time remains; otherwise they restart the countdown and return false.
        if (!contains(uuid)) {
            add(uuid, coolDownSeconds);
            return true;
        }
        if (hasTimeLeft(uuid)) {
            return true;
        } else {
            add(uuid, coolDownSeconds);
            return false;
        }
    }
}
