/*
 * Runs the claimfly command: after sender and permission checks, admins toggle a named player's
 * flight directly, while other players must be in a region where flying is allowed. Turning flight
 * on passes a cooldown check and then a warm-up: a delayed task kept in ChocoFly.playerList under
 * the player's UUID, which enables flight after the warm-up if the player is still online and
 * still allowed to fly, then removes its own entry. EntityDamage cancels and removes these entries
 * when the player is hurt during warm-up.
 */
package choco.chocofly.command;

import choco.chocofly.ChocoFly;
import choco.chocofly.util.CountDown;
import choco.chocofly.util.Print;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class ClaimFly implements CommandExecutor {

    private CountDown cd;
    private ChocoFly plugin;
    private int cooldownTime;
    /**
     * Both times come from config in seconds; warmUpTime is turned into ticks when scheduling,
     * while cooldownTime is handed to CountDown unchanged.
     */
    private int warmUpTime;
    private String cooldownMessage;
    private String warmupMessage;
    private HashMap<UUID, BukkitTask> playerList;

    public ClaimFly(ChocoFly plugin) {
        this.plugin = plugin;
        cd = new CountDown();
        playerList = ChocoFly.playerList;

        cooldownTime = plugin.getConfig().getInt("claimfly_cooldown");
        warmUpTime = plugin.getConfig().getInt("claimfly_warmup");
        warmupMessage = plugin.getConfig().getString("warmup_notif");
        cooldownMessage = plugin.getConfig().getString("cooldown_notif");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Returning false for a non-player sender makes Bukkit show the command's usage text.
        if (!(sender instanceof  Player player))
            return false;

        if (!player.hasPermission("claim.fly")) {
            player.sendMessage(Print.format(ChocoFly.nopermissionNotif));
            return false;
        }

        // Ops get true here, so the admin branch below is reached only by non-op holders of
        // claim.fly.admin.
        if (plugin.getFlyHandler().bypassFly(player)) {
            player.sendMessage(Print.format(ChocoFly.cantUseNotif));
            return false;
        }

        // Admin path: targets the online player named in args[0] and toggles them with no region,
        // cooldown or warm-up check; a missing argument or a name with no online match returns
        // false.
        if (player.hasPermission("claim.fly.admin")) {
            if (args.length < 1)
                return false;

            player = Bukkit.getPlayer(args[0]);


            if (player == null)
                return false;

            if (!plugin.getFlyHandler().contains(player))
                plugin.getFlyHandler().enableFly(player);


            else if (plugin.getFlyHandler().contains(player)) {
                plugin.getFlyHandler().disableFly(player);
            }
            sender.sendMessage("Toggled " + player.getDisplayName() + " claimfly");
            return true;
        }

        // With none of these flags set, detection runs again so protection plugins enabled after
        // this one can still be found.
        if (!isLandProtectionEnabled()) {
           ChocoFly.getInstance().registerPlugins();
        }

        // This runs before claimFly, so a player where canFly is false gets the outside-claim
        // message whether or not they are flying now.
        if (!plugin.region.canFly(player)) {
            Print.send(player, ChocoFly.outsideclaimNotif);
            return true;
        }


        claimFly(player);

        return true;
    }
    boolean isLandProtectionEnabled() {
        if (ChocoFly.ProtectionStones)
            return true;

        if (ChocoFly.GriefPrevention)
            return true;

        if (ChocoFly.GriefDefender)
            return true;

        if (ChocoFly.FactionsUUID)
            return true;

        if (ChocoFly.Towny)
           return true;


        if (ChocoFly.RedProtect)
          return true;
        return false;
    }
    /**
     * Chooses the toggle path: a flying player is turned off and isCooldown is called; cooldown
     * bypass goes straight to warm-up; a player with no CountDown entry gets isCooldown then
     * warm-up; an entry with time left sends the cooldown message, for example "Wait {cooldown}s"
     * with 5 left becomes "Wait 5s"; an expired entry is removed and warm-up starts.
     */
    public void claimFly(Player player) {

            UUID playerID = player.getUniqueId();


            if (plugin.getFlyHandler().contains(player)) {
                plugin.getFlyHandler().disableFly(player);
                isCooldown(player);
                Print.log("chocofly 1 command");
                return;
            }


            if (player.hasPermission("claim.fly.cooldown.bypass")) {
                Print.log("chocofly 2 command");
                flyTask(player);
                return;
            }

            if (!cd.contains(player.getUniqueId())) {
                isCooldown(player);
            } else {
                if (cd.getTimeLeft(playerID) > 0) {
                    String cdValue = cooldownMessage.replace("{cooldown}", "" + cd.getTimeLeft(playerID));
                    Print.send(player, cdValue);
                    return;
                } else {
                    cd.remove(playerID);
                }
            }

          Print.log("chocofly 4 command");
            flyTask(player);


    }



    public void flyTask(Player player) {
            UUID playerId = player.getUniqueId();

        // A UUID already in the map means a warm-up is pending, so repeated commands do not
        // schedule a second task.
        if (playerList.containsKey(player.getUniqueId())) {
            return;
        }

           // Delay is in ticks: warmUpTime 3 gives 60 ticks.
           BukkitTask myTask =  Bukkit.getScheduler().runTaskLater(plugin, ()->  {
                if (Objects.isNull(player)) {
                    return;
                }


                if (!player.isOnline()) {
                    return;
                }

                // The region is checked again when the task fires, because the player may have
                // left the allowed area during the warm-up.
                if (plugin.region.canFly(player)) {
                    plugin.getFlyHandler().enableFly(player);
                }

                // Removing its own entry lets the player start a new warm-up later.
                if (playerList.containsKey(player.getUniqueId())) {
                    playerList.remove(playerId);
                }


            },warmUpTime * 20);


        if (!playerList.containsKey(player.getUniqueId())) {
            playerList.put(playerId, myTask);

            // The task is stored either way, but the warm-up message is sent only while the player
            // can fly here right now.
            if (plugin.region.canFly(player)) {
                Print.send(player, warmupMessage);
            }

        }


    }


    /**
     * Passes the configured cooldownTime to CountDown.isCoolDown and returns its answer.
     */
    boolean isCooldown(Player player) {

        if (cd.isCoolDown(player, cooldownTime)) {
            return true;
        }

        return false;
    }



}
