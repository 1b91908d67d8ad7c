// Stand-in for Bukkit's Entity: something in the world, at a place.
package org.bukkit.entity;

public class Entity {
	public double x, y, z;
}
