// Bukkit API stand-in
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, org.bukkit.command.CommandSender {
	private final String name;
	private String displayName;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new TreeSet<>();
	public Player(String name, Location location) { this.name = displayName = name; this.location = location; }
	public String getName() { return name; }
	public EntityType getType() { return EntityType.PLAYER; }
	public void setDisplayName(String name) { displayName = name; }
	public Location getLocation() { return location; }
	public void teleport(Location to) { location = to; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean hasPermission(String node) { return permissions.contains(node); }
	/**
	 * Here false removes the node and nothing is returned; Bukkit returns a PermissionAttachment
	 * that records the node as false.
	 */
	public void addAttachment(org.bukkit.plugin.Plugin plugin, String node, boolean value) { if(value) permissions.add(node); else permissions.remove(node); }
	public void sendMessage(String text) { System.out.println("[" + name + "] " + text); }
	public String toString() { return displayName + " at " + location + ", permissions: " + String.join(" ", permissions); }
}
