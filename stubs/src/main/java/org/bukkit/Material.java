// Stand-in for Bukkit's pre-1.13 Material.
package org.bukkit;

public enum Material { AIR, BOOK, CARPET, COMPASS, FIREWORK_CHARGE, SKULL_ITEM, WATCH, WOOD_AXE }
