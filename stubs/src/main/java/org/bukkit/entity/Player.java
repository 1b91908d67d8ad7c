// Stand-in for Bukkit's Player: keeps what the server would show the player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final Inventory inventory = new Inventory(36);
	public final List<String> messages = new ArrayList<String>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public Inventory openInventory;
	public int heldSlot;

	public Player(String name, String... permissions){ this.name = name; this.permissions = Arrays.asList(permissions); }
	public String getName(){ return name; }
	public void sendMessage(String message){ messages.add(message); }
	/**
	 * Only the names passed to the constructor count here; Bukkit also weighs operator status and
	 * permission defaults.
	 */
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public Inventory getInventory(){ return inventory; }
	public void setGameMode(GameMode mode){ gameMode = mode; }
	public void openInventory(Inventory inventory){ openInventory = inventory; }
	public boolean teleport(Entity to){ x = to.x; y = to.y; z = to.z; return true; }

	public ItemStack getItemInHand(){
		ItemStack item = inventory.getContents()[heldSlot];
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
