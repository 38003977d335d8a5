// Bukkit API stand-in
package org.bukkit;

import org.bukkit.block.Block;

public record World(String getName) {
	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
}
