// Bukkit API stand-in
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends java.util.HashMap<Material, Integer> {
	public boolean contains(Material type, int amount) { return getOrDefault(type, 0) >= amount; }
}
