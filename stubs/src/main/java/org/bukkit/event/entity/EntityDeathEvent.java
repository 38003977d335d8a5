// Bukkit API stand-in
package org.bukkit.event.entity;

public record EntityDeathEvent(org.bukkit.entity.LivingEntity getEntity) {}
