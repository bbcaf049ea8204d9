/*
 * format turns &-prefixed colour codes into section-sign codes, send applies it before messaging a
 * player, and log writes to the server logger.
 */
package choco.chocofly.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Print {

    public static String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static void send(Player player, String message) {
        player.sendMessage(format(message));
    }

    public static void log(String message) {
        Bukkit.getLogger().info(message);
    }
}
