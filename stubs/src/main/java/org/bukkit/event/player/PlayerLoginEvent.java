// Bukkit API stand-in
package org.bukkit.event.player;

public record PlayerLoginEvent(org.bukkit.entity.Player getPlayer) {}
