// Bukkit API stand-in
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {
	public org.bukkit.block.Block getBlock() { return getWorld.getBlockAt((int)Math.floor(getX), (int)Math.floor(getY), (int)Math.floor(getZ)); }
	/**
	 * Prints only x y z, unlike Bukkit's Location.
	 */
	public String toString() { return getX + " " + getY + " " + getZ; }
}
