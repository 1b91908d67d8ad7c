// Stand-in for Bukkit's PluginManager; events reach listeners by direct calls only.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public void enablePlugin(Plugin plugin){ ((JavaPlugin) plugin).setEnabled(true); }
	public void disablePlugin(Plugin plugin){ ((JavaPlugin) plugin).setEnabled(false); }
	public void registerEvents(Listener listener, Plugin plugin){}
}
