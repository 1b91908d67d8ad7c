// Stand-in for Bukkit's Inventory: numbered slots, empty ones null.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private ItemStack[] items;

	public Inventory(int size){ items = new ItemStack[size]; }
	public int getSize(){ return items.length; }
	public ItemStack[] getContents(){ return items.clone(); }
	/**
	 * Any length resizes it; Bukkit rejects oversized arrays.
	 */
	public void setContents(ItemStack[] contents){ items = contents.clone(); }
	public void setItem(int slot, ItemStack item){ items[slot] = item; }
	public void clear(){ Arrays.fill(items, null); }
}
