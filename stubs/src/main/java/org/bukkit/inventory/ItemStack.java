// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type){ this.type = type; }
	/**
	 * Amount and damage are ignored here, unlike Bukkit.
	 */
	public ItemStack(Material type, int amount, short damage){ this.type = type; }
	public Material getType(){ return type; }
	public void setItemMeta(ItemMeta meta){ this.meta = meta; }
	public ItemMeta getItemMeta(){ return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta(); }
}
