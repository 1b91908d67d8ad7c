/*
 * Toggles staff mode for the sending player, answering console senders and players without
 * staffmode.staff with an error; the plugin's staffmode collection is the state that picks the
 * direction.
 */
package com.lanlatia.staffmode.commands;

import com.lanlatia.staffmode.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffMode implements CommandExecutor {
	
	public Main plugin;
	
	public StaffMode(Main instance){
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("\u00a7cOnly players can do that.");
			return true;
		}
		Player player = (Player) sender;
		
		if(!player.hasPermission("staffmode.staff")){
			player.sendMessage("\u00a7cYou don't have permission.");
		} else if(plugin.staffmode.remove(player)){
			plugin.returnSavedInventory(player);
			player.setGameMode(GameMode.SURVIVAL);
			player.sendMessage("\u00a7bStaff mode off.");
		} else {
			plugin.toggleStaffMode(player);
			player.sendMessage("\u00a7bStaff mode on.");
		}
		return true;
	}
}
