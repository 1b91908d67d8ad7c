// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's action and clicked block.
 */
public class PlayerInteractEvent {
	private final Player player;

	public PlayerInteractEvent(Player player){ this.player = player; }
	public Player getPlayer(){ return player; }

	public ItemStack getItem(){
		ItemStack item = player.getItemInHand();
		return item.getType() == Material.AIR ? null : item;
	}
}
