// Bukkit API stand-in
package org.bukkit.event.entity;

public record EntityDamageByEntityEvent(org.bukkit.entity.Entity getDamager) implements EntityDamageEvent {}
