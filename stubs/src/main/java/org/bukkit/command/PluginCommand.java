// Stand-in for Bukkit's PluginCommand; executors are called directly.
package org.bukkit.command;

public class PluginCommand extends Command {
	public void setExecutor(CommandExecutor executor){}
}
