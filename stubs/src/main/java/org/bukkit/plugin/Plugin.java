// Stand-in for the server API's plug-in; the other plug-ins' stand-ins extend it.
package org.bukkit.plugin;

public class Plugin {

    public void onEnable() {
    }
}
