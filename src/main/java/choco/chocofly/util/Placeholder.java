/*
 * Registers a PlaceholderAPI expansion under the identifier claimfly that reports each player's
 * flight status, read from the plugin's fly handler.
 */
package choco.chocofly.util;

import choco.chocofly.ChocoFly;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class Placeholder extends PlaceholderExpansion {
    private ChocoFly plugin;

    public Placeholder(ChocoFly plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "claimfly";
    }

    @Override
    public String getAuthor() {
        return "sampleauthor";
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    public String onPlaceholderRequest(Player player, String identifier){
        // Only the status placeholder is handled, matched ignoring case. It shows On when the fly
        // handler contains the player; any other placeholder name returns null.
        if (identifier.equalsIgnoreCase("status")) {
            if (plugin.getFlyHandler().contains(player)) {
                return "On";
            } else {
                return "Off";
            }
        }
        return null;
    }

}
