// Bukkit API stand-in: AIR where the console set nothing.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World getWorld, int getX, int getY, int getZ) {
	public Material getType() { return Bukkit.getServer().blocks.getOrDefault(this, Material.AIR); }
	public Block getRelative(int dx, int dy, int dz) { return new Block(getWorld, getX + dx, getY + dy, getZ + dz); }
}
