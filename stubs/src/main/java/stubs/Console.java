// Stand-in for the server's console: its arguments name the plug-ins to enable; each input line plays a player's part.
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;

public class Console {

    public static void main(String[] args) throws IOException {
        Server server = new Server(args);
        CommandSender console = message -> System.out.println("console <- " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = (line = line.trim()).split("\\s+");
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                    case "quit" -> server.quit(words[1]);
                    case "move" -> server.move(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    case "damage" -> System.out.println(words[1] + " damage " + (server.damage(words[1],
                            EntityDamageEvent.DamageCause.valueOf(words[2].toUpperCase())) ? "cancelled" : "taken"));
                    case "tick" -> server.getScheduler().tick(Integer.parseInt(words[1]));
                    case "show" -> {
                        Player player = server.getPlayer(words[1]);
                        System.out.println(player.getName() + ": allow-flight " + player.getAllowFlight() + ", flying " + player.isFlying()
                                + ", fly speed " + player.getFlySpeed() + ", " + player.getLocation() + ", effects " + player.getActivePotionEffects());
                    }
                    case "claim" -> server.claim(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]),
                            Integer.parseInt(words[5]), Arrays.copyOfRange(words, 6, words.length));
                    case "tag" -> server.tag(words[1]);
                    case "papi" -> System.out.println(PlaceholderAPI.setPlaceholders(server.getPlayer(words[1]), line.split("\\s+", 3)[2]));
                    default -> server.dispatchCommand(words[0].equals("console") ? console : server.getPlayer(words[0]),
                            line.substring(words[0].length()));
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
