/*
 * Plugin entry point that loads the configured messages and timings into static fields and sets a
 * static flag for each supported protection or combat plugin it finds enabled. It then creates the
 * shared warm-up task map, registers the listeners and the claimfly command, and builds the fly
 * and region handlers. Other classes read the static flags and messages directly and reach the
 * handlers through getInstance or the plugin reference they were given.
 */
package choco.chocofly;

import choco.chocofly.command.ClaimFly;
import choco.chocofly.handlers.FlyHandler;
import choco.chocofly.handlers.RegionHandler;
import choco.chocofly.listener.EntityDamage;
import choco.chocofly.listener.PlayerJoin;
import choco.chocofly.listener.PlayerMove;
import choco.chocofly.listener.PlayerQuit;
import choco.chocofly.region.LandsRegion;
import choco.chocofly.util.Placeholder;
import choco.chocofly.util.Print;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class ChocoFly extends JavaPlugin {


    public static boolean debug = false;
    /**
     * Each flag starts false and is set true by registerPlugins once the plugin of that name is
     * enabled; nothing shown sets them back to false.
     */
    public static boolean GriefPrevention = false;
    public static boolean ProtectionStones = false;
    public static boolean GriefDefender = false;
    public static boolean PvPManager = false;
    /**
     * Set by the check on the plugin named "Factions".
     */
    public static boolean FactionsUUID = false;
    public static boolean Towny = false;
    public static boolean RedProtect = false;

    public static boolean Lands = false;

    public static boolean PlotSquared = false;

    //Notifications
    public static String outsideclaimNotif;

    public static String nopermissionNotif;
    public static String claimflyonNotif;
    public static String claimflyoffNotif;

    /**
     * Held in ticks, not seconds; see setConfigValues.
     */
    public static int slowFallingDuration;

    public RegionHandler region;
    FlyHandler flyHandler;
    static ChocoFly instance;


    public static String cantUseNotif;






    /**
     * Maps a player's UUID to their pending warm-up task; ClaimFly adds entries and EntityDamage
     * cancels them.
     */
    public static HashMap<UUID, BukkitTask> playerList;

    @Override
    public void onEnable() {
        instance = this;
        // Save default configs
        saveDefaultConfig();
        setConfigValues();
        registerPlugins();
        // Must be created before registerListeners and registerCommands, because EntityDamage and
        // ClaimFly copy this reference in their constructors; replacing the map later would leave
        // them holding the old one.
        playerList = new HashMap<>();
        registerListeners();
        registerCommands();
        // The handlers are read through getFlyHandler and region only when events or commands run,
        // so they must be set before any of those fire.
        flyHandler = new FlyHandler();
        region = new RegionHandler();
    }
    void setConfigValues () {
        cantUseNotif = getConfig().getString("cantusenotif");
        outsideclaimNotif = getConfig().getString("outsideclaim");
        nopermissionNotif = getConfig().getString("nopermission");
        claimflyoffNotif = getConfig().getString("claimfly_off");
        claimflyonNotif = getConfig().getString("claimfly_on");
        // Config gives seconds and the server runs 20 ticks a second, so slow_falling 3 becomes
        // 60.
        slowFallingDuration =  getConfig().getInt("slow_falling") * 20;
        debug = getConfig().getBoolean("debug");
    }

    /**
     * Public because ClaimFly calls it again at command time, so detection can run more than once
     * per enable.
     */
    public void registerPlugins() {
        // PlaceholderAPI
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null)
            new Placeholder(this).register();

        register("GriefPrevention", () -> {
            GriefPrevention = true;
            log("GriefPrevention detected");
        });

        register("ProtectionStones", () -> {
            ProtectionStones = true;
            log("ProtectionStones detected");
        });

        register("PvPManager", () -> {
            PvPManager = true;
            log("PvPManager detected");
        });

        register("GriefDefender", () -> {
            GriefDefender = true;
            log("GriefDefender detected");
        });

        register("Towny", () -> {
            Towny = true;
            log("Towny detected");
        });

        register("Factions", () -> {
            FactionsUUID = true;
            log("FactionsUUID detected");
        });

        register("RedProtect", () -> {
            RedProtect = true;
            log("RedProtect detected");
        });

        register("Lands", () -> {
            Lands = true;
            log("Lands detected");
            // Lands is the one integration that also needs its region hooks registered with the
            // plugin instance.
            LandsRegion.register(getInstance());
        });

        register("PlotSquared", () -> {
            PlotSquared = true;
            log("PlotSquared detected");
        });
    }

    /**
     * Checks the plugin only at the moment of the call, so a plugin enabled later is picked up
     * only when registerPlugins runs again.
     */
    private void register(String plugin, Action action) {
        if (Bukkit.getPluginManager().isPluginEnabled(plugin))
            action.run();
    }


    private void log(String message) {
        Print.log("[ChocoFly] " +  message);
    }


    /**
     * No-argument callback so each detection step can be passed as a lambda.
     */
    private interface Action {
        void run();
    }


    void registerListeners() {
        getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
        getServer().getPluginManager().registerEvents(new EntityDamage(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
        getServer().getPluginManager().registerEvents(new PlayerQuit(this), this);


    }

    void registerCommands() {
        // getCommand returns null unless "claimfly" is declared in the plugin descriptor.
        getCommand("claimfly").setExecutor(new ClaimFly(this));
    }

    public FlyHandler getFlyHandler() { return flyHandler; }

    public static ChocoFly getInstance() {
        return instance;
    }


}
