// Stand-in for the server API's plug-in command: runs its executor and sends the usage when it returns false.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor.onCommand(sender, this, label, args))
            return true;
        sender.sendMessage(usage.replace("<command>", label));
        return false;
    }
}
