// Bukkit API stand-in
package org.bukkit;

public enum Material { AIR, STONE, DIRT, OBSIDIAN, GOLD_BLOCK, DIAMOND_BLOCK, DIAMOND, BREAD }
