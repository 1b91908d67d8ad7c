// Stand-in for Bukkit's static access to the one server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final Server server = new Server();
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new ArrayList<Player>();

	public static Server getServer(){ return server; }
	public static Logger getLogger(){ return Logger.getLogger("Minecraft"); }
	public static PluginManager getPluginManager(){ return pluginManager; }
	/**
	 * A fixed string here; Bukkit reports the running server's version.
	 */
	public static String getVersion(){ return "StandIn (MC: 1.8.8)"; }
	public static List<Player> getOnlinePlayers(){ return players; }
}
