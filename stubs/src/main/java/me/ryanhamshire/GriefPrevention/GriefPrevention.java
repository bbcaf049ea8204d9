// Stand-in for the GriefPrevention plug-in.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.plugin.Plugin;

public class GriefPrevention extends Plugin {

    public static GriefPrevention instance;
    public final DataStore dataStore = new DataStore();

    /**
     * Set on construction here, whereas GriefPrevention itself sets instance in onEnable.
     */
    public GriefPrevention() { instance = this; }
}
