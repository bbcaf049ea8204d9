// Stand-in for PlaceholderAPI's expansion.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    /**
     * Always true here, whereas PlaceholderAPI's register can refuse and return false.
     */
    public boolean register() {
        PlaceholderAPI.instance.expansions.put(getIdentifier().toLowerCase(), this);
        return true;
    }

    public String onPlaceholderRequest(Player player, String params) { return null; }
}
