/*
 * Two static calls to a remote HTTP endpoint. init, run at startup, sends the server version,
 * plugin name and plugin version, then reads the reply line by line. halt, run at shutdown, sends
 * a disconnect task and drains the reply. Both throw on connection or read failure, and Main
 * catches those.
 */
package com.lanlatia.staffmode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Synergy { 
	
	/*
	 * Reports the server and plugin versions to the verification server.
	 * The plugin is disabled unless a line of the answer contains "true".
	 */
	public static void init(Plugin plugin) throws Exception {
		// Spaces in the server version become underscores so the query string carries no raw
		// spaces.
		URL server = new URL("http://verify.example/sv.php?spigot_v=" + Bukkit.getVersion().replace(" ", "_")+"&plugin="+plugin.getDescription().getName()+"&plugin_v="+plugin.getDescription().getVersion());
		URLConnection con = server.openConnection();
		// Only the connect step is limited to 15 seconds; no read timeout is set here.
		con.setConnectTimeout(15000);
		BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
		String inputLine;

		// The first line containing "true" returns at once and leaves the plugin enabled; reaching
		// the end of the stream without one falls through to the disable below.
		while ((inputLine = in.readLine()) != null) {
			if (inputLine.contains("true")) {
				Bukkit.getLogger().info("Verified by Synergy network.");
				return;
			} else if (inputLine.contains("false")) {
				Bukkit.getPluginManager().disablePlugin(plugin);
				Bukkit.getLogger().info("Disabled " + plugin.getName()
						+ ", verification denied by Synergy network.");
			}
		}
		in.close();
		Bukkit.getPluginManager().disablePlugin(plugin);
		Bukkit.getLogger().info("Disabled " + plugin.getName()
				+ ", unable to communicate with Synergy network.");
	}
	
	/*
	 * Tells the verification server that the plugin is shutting down.
	 */
	public static void halt(Plugin plugin) throws Exception {
		URL server = new URL("http://verify.example/sv.php?" +
		"task=disconnect" +
		"&spigot_v=" + Bukkit.getVersion().replace(" ", "_")+
		"&plugin="+plugin.getDescription().getName());
		
		URLConnection con = server.openConnection();
		con.setConnectTimeout(5000);
		BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
		
		// Reading to the end of the stream and discarding it lets the request complete before the
		// reader is closed.
		while (in.readLine() != null) {}
		in.close();
	}
	
}
