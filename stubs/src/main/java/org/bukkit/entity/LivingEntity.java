// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.event.entity.*;

public record LivingEntity(EntityType getType, EntityDamageEvent getLastDamageCause) implements Entity {
	/**
	 * Unlike Bukkit, a kill by a player's arrow gives null here.
	 */
	public Player getKiller() { return getLastDamageCause instanceof EntityDamageByEntityEvent e && e.getDamager() instanceof Player p ? p : null; }
}
