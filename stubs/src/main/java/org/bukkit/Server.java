// Stand-in for Bukkit's Server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Server {
	public List<Player> getOnlinePlayers(){ return Bukkit.getOnlinePlayers(); }
}
