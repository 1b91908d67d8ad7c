/*
 * Plugin entry point: on enable it runs the Synergy network check, binds the "staffmode" and "sm"
 * commands to StaffMode executors and registers the Interact listener, all sharing this instance.
 * The staffmode list and invitems map are the shared state. toggleStaffMode adds the player to
 * staffmode, stashes and clears their inventory through saveInventory, fills configured slots with
 * tool items and sets the configured game mode. returnSavedInventory restores and drops the stash,
 * so it only finds something after a save. Interact reads staffmode to decide which players get
 * the tool behaviour.
 */
package com.lanlatia.staffmode;

import com.lanlatia.staffmode.commands.StaffMode;
import com.lanlatia.staffmode.listeners.Interact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public Main plugin;
	
	/**
	 * Membership in this list is what Interact checks, by equality, to decide whether a player's
	 * clicks and item uses are handled as staff actions.
	 */
	public List<Player> staffmode = new ArrayList<Player>();
	
	/**
	 * Keyed by the Player object; the value is the contents array taken before the inventory is
	 * cleared, read back and removed by returnSavedInventory.
	 */
	public HashMap<Player, ItemStack[]> invitems = new HashMap<Player, ItemStack[]>();
	
	public void onEnable(){
		// Verification with the Synergy network; the plugin is disabled if it fails.
		try {
			Synergy.init(this);
		} catch(Exception e){
			Bukkit.getLogger().info("Disabling "+getName()+", unable to communicate with Synergy network.");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		
		getCommand("staffmode").setExecutor(new StaffMode(this));
		getCommand("sm").setExecutor(new StaffMode(this));
		new Interact(this);
		
		// With copyDefaults on, keys missing from the server's config take the defaults bundled
		// with the plugin, and saveConfig in onDisable writes them out.
		getConfig().options().copyDefaults(true);
	}
	
	public void onDisable(){
		// Saving comes before halt so the config is written even if the network call throws.
		saveConfig();
		
		try {
			Synergy.halt(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	public void saveInventory(Player player){
		for(int i = 0; i < player.getInventory().getSize(); i++){
			// Each pass stores the same contents array under the same key, so the map ends up with
			// one entry per player.
			invitems.put(player, player.getInventory().getContents());
		}
		// Clearing happens only after the contents array is stored, so the stash holds the items
		// that were in the inventory.
		player.getInventory().clear();
	}
	
	public void returnSavedInventory(Player player){
		if(invitems.containsKey(player)){
			player.getInventory().setContents(invitems.get(player));
			// Removing the entry after restoring means a second call reports that there is no
			// saved inventory.
			invitems.remove(player);
		} else {
			player.sendMessage("\u00a7cYou don't have a saved inventory.");
		}
	}
	
	/**
	 * Adds all staffmode items to the player.
	 *
	 * @param player The player whom the items are being added to.
	 */
	public void toggleStaffMode(Player player){
		staffmode.add(player);
		saveInventory(player);
		ItemStack compass = new ItemStack(Material.COMPASS);
		ItemStack book = new ItemStack(Material.BOOK);
		ItemStack wand = new ItemStack(Material.WOOD_AXE);
		ItemStack carpet = new ItemStack(Material.CARPET, 1, (short) 14);
		ItemStack firework = new ItemStack(Material.FIREWORK_CHARGE);
		ItemStack watch = new ItemStack(Material.WATCH);
		
		// ItemMeta
		ItemMeta compassm = book.getItemMeta();
		ItemMeta bookm = book.getItemMeta();
		ItemMeta wandm = book.getItemMeta();
		ItemMeta carpetm = book.getItemMeta();
		ItemMeta fireworkm = book.getItemMeta();
		ItemMeta watchm = book.getItemMeta();
		
		//set name
		compassm.setDisplayName("\u00a7bCompass");
		bookm.setDisplayName("\u00a7bInventory Viewer");
		wandm.setDisplayName("\u00a7bWand");
		carpetm.setDisplayName("\u00a7bCarpet");
		fireworkm.setDisplayName("\u00a7bRandom Player Teleporter");
		watchm.setDisplayName("\u00a7bClock");
		
		// set meta
		compass.setItemMeta(compassm);
		book.setItemMeta(bookm);
		wand.setItemMeta(wandm);
		carpet.setItemMeta(carpetm);
		firework.setItemMeta(fireworkm);
		watch.setItemMeta(watchm);
		
		Inventory inv = player.getInventory();
		
		// Each tool is placed only when its enabled flag is true, at the slot index read from
		// config; setItem replaces whatever the cleared inventory holds there.
		if(getConfig().getBoolean("options.items.compass.enabled")){
			inv.setItem(getConfig().getInt("options.items.compass.slot"), compass);
		}
		
		if(getConfig().getBoolean("options.items.book.enabled")){
			inv.setItem(getConfig().getInt("options.items.book.slot"), book);
		}

		if(getConfig().getBoolean("options.items.wand.enabled")){
			inv.setItem(getConfig().getInt("options.items.wand.slot"), wand);
		}

		if(getConfig().getBoolean("options.items.carpet.enabled")){
			inv.setItem(getConfig().getInt("options.items.carpet.slot"), carpet);
		}
		
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setDisplayName("\u00a7bStaff Online");
		// The head's owner is the player entering staff mode, so it shows that player's own head.
		meta.setOwner(player.getName());
		skull.setItemMeta(meta);
		
		if(getConfig().getBoolean("options.items.skull.enabled")){
			inv.setItem(getConfig().getInt("options.items.skull.slot"), skull);
		}
		
		if(getConfig().getBoolean("options.items.firework.enabled")){
			inv.setItem(getConfig().getInt("options.items.firework.slot"), firework);
		}
		
		if(getConfig().getBoolean("options.items.watch.enabled")){
			inv.setItem(getConfig().getInt("options.items.watch.slot"), watch);
		}
		
		// valueOf needs the config string to match a GameMode constant name exactly, such as
		// "CREATIVE"; any other text throws, after the inventory has already been filled.
		player.setGameMode(GameMode.valueOf(getConfig().getString("options.gamemode")));
	}
}
