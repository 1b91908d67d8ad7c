/*
 * Event listener that registers itself on construction, and every handler first checks
 * plugin.staffmode so players not in it are left alone. Inventory clicks by staff are cancelled.
 * Right-clicking a player while holding a book opens that player's inventory. Using a skull lists
 * online players with the staffmode.staff permission between a configured header and footer. Using
 * a firework charge teleports the user to a random other online player. Messages come from config
 * with '&' colour codes translated.
 */
package com.lanlatia.staffmode.listeners;

import com.lanlatia.staffmode.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Interact implements Listener {
	
    public Main plugin;

    public Interact(Main instance) {
        plugin = instance;

        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler(priority = EventPriority.HIGH)
    public void onInvClick(InventoryClickEvent event){
    	if(plugin.staffmode.contains(event.getWhoClicked())){
    		// Any click by a staff player is cancelled, so the tool items cannot be moved, nor can
    		// items in an inventory opened with the book.
    		event.setCancelled(true);
    		return;
    	}
    }
    
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEntityEvent event){
    	if(plugin.staffmode.contains(event.getPlayer())){
    		
    		// Clicks on non-player entities are ignored because only a player inventory can be
    		// opened.
    		if(!(event.getRightClicked() instanceof Player)){
    			return;
    		}
    		
	    	ItemStack item = event.getPlayer().getItemInHand();
	    	
	    	// The match is by material alone, so any book opens the inventory, not only the named
	    	// tool.
	    	if(item.getType() == Material.BOOK){
	    		Player player = event.getPlayer();
	    		Player target = (Player) event.getRightClicked();
	    		
	    		player.openInventory(target.getInventory());
	    		
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.openinginventory")));
	    	}
    	}
    }
    
    @EventHandler(priority = EventPriority.HIGH)
    public void onItemInteract(PlayerInteractEvent event){
    	if(plugin.staffmode.contains(event.getPlayer())){
    		
    		// Nothing to do without an item in hand.
    		if(event.getItem() == null || event.getItem().getType() == null){
    			return;
    		}
    		
    		// Skull and firework checks also go by material alone, so any item of that type
    		// triggers the action.
    		if(event.getItem().getType() == Material.SKULL_ITEM){
    			Player player = event.getPlayer();
    			
    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.staffonline.header")));
    			
                for(Player online : Bukkit.getOnlinePlayers()){
                	if(online.hasPermission("staffmode.staff")){
                		// Each line is the configured colour prefix followed by the name,
                		// translated together, so a prefix of "&a" turns into the section-sign
                		// code before "<name>".
                		player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.staffonline.colour")+online.getName()));
                	}
                }
                
    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.staffonline.footer")));
    		}
    		
    		if(event.getItem().getType() == Material.FIREWORK_CHARGE){
    			List<Player> players = new ArrayList<Player>();
    			players.addAll(Bukkit.getServer().getOnlinePlayers());
    			// Removing the user keeps them from being picked as their own target; an empty
    			// list means nobody else is online, and nothing happens.
    			players.remove(event.getPlayer());
    			
    			if(players.isEmpty()){
    				return;
    			}
    			// nextInt(size) gives an index from 0 to size minus 1, e.g. 0 to 2 with three
    			// other players; the same rpn is used for the message, so the name shown matches
    			// the target.
    			int rpn = new Random().nextInt(players.size());
    			
    			event.getPlayer().teleport(players.get(rpn));
    			
    			event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.teleported")+players.get(rpn).getName()));
    		}
    	}
    }
    
}
