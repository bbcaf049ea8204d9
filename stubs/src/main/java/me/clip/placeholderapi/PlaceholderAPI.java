// Stand-in for the PlaceholderAPI plug-in: fills each %identifier_params% through the expansion registered for it.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI extends Plugin {

    public static PlaceholderAPI instance;
    public final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    public PlaceholderAPI() { instance = this; }

    public static String setPlaceholders(Player player, String text) {
        return Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text).replaceAll(match -> {
            PlaceholderExpansion expansion = instance.expansions.get(match.group(1).toLowerCase());
            String value = expansion == null ? null : expansion.onPlaceholderRequest(player, match.group(2));
            return Matcher.quoteReplacement(value == null ? match.group() : value);
        });
    }
}
