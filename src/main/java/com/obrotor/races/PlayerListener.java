/*
 * Handles Bukkit player events for the race system. Login loads and quit saves a player's stats
 * through IOHelper. Respawn may send the player to the race warp. Kills add experience from the
 * killer's race getters. Right-clicking an altar block either levels the player up or switches
 * their race. Looked-up RacePlayer objects come from RaceHelper, and each change to experience,
 * level or race is written back with RaceHelper.updatePlayer.
 */
package com.obrotor.races;

import com.obrotor.helper.IOHelper;
import com.obrotor.helper.RaceHelper;
import com.obrotor.type.RaceGetter;
import com.obrotor.type.RacePlayer;
import com.obrotor.type.RaceType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

	private Races plugin;
	
	public PlayerListener(Races inst) {
		this.plugin = inst;
	}
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent evt) {
		IOHelper.loadPlayerStats(evt.getPlayer());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent evt) {
		IOHelper.savePlayerStats(evt.getPlayer());
	}
	
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent evt) {
		// The race warp is used only when the setting allows it; a player with no RacePlayer
		// record gets an error and keeps the normal respawn point.
		if(IOHelper.canUseRaceSpawn()) {
			Player p = evt.getPlayer();
			RacePlayer rp = RaceHelper.getPlayer(p.getName());
			if(rp != null) {
				if(rp.getRaceType().hasWarp())
					p.teleport(rp.getRaceType().getWarp());
			} else {
				p.sendMessage(ChatColor.RED + "You appear not to exist, relogging may fix this error!");
			}
		}
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent evt) {
		LivingEntity entity = evt.getEntity();
		Entity killer = null;
		// The killer is taken from the last damage cause, and only a damager of type PLAYER
		// counts, so a kill by a projectile entity gives no experience.
		EntityDamageEvent cause = evt.getEntity().getLastDamageCause();
		if(cause instanceof EntityDamageByEntityEvent) {
			killer = ((EntityDamageByEntityEvent)cause).getDamager();		
		}
		if(killer != null && killer.getType().equals(EntityType.PLAYER)) {
			Player p = evt.getEntity().getKiller();
			RacePlayer rp = RaceHelper.getPlayer(p.getName());
			if(rp != null) {
				if(entity.getType().equals(EntityType.PLAYER)) {
					// Only the first getter of type PlayerKill for the killer's current level
					// (matched case-insensitively) is applied, and the method then returns, so
					// duplicates do not stack; for example, exp 35 plus a getter amount of 10
					// becomes 45.
					for(RaceGetter g : rp.getRaceType().getGettersForLevel(rp.getLevel())) {
						if(g.getType().equalsIgnoreCase("PlayerKill")) {
							rp.setExp(rp.getExp() + g.getAmount());
							if(g.getDisplay()) p.sendMessage(ChatColor.YELLOW + "You gained " + g.getAmount() + " experience!");
							RaceHelper.updatePlayer(rp);
							return;
						}
					}
				} else {
					// Any non-player victim counts as a mob kill and uses the first MobKill getter
					// in the same way.
					for(RaceGetter g : rp.getRaceType().getGettersForLevel(rp.getLevel())) {
						if(g.getType().equalsIgnoreCase("MobKill")) {
							rp.setExp(rp.getExp() + g.getAmount());
							if(g.getDisplay()) p.sendMessage(ChatColor.YELLOW + "You gained " + g.getAmount() + " experience!");
							RaceHelper.updatePlayer(rp);
							return;
						}
					}
				}
			}
		}	
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent evt) {
		
		// Only right-clicks on a block are considered; a null race from the altar lookup means the
		// block is not an altar and nothing happens.
		if(evt.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			
			Block b = evt.getClickedBlock();
			Player p = evt.getPlayer();
			
			RaceType race = RaceHelper.hasUsedAltarBlock(b);
			if(race != null) {
			
				// A special race ends the interaction here for players without the permission,
				// who get the message.
				if(race.isSpecial()) {
					if(!p.hasPermission("Races.isSpecial")) {
						p.sendMessage(ChatColor.RED + IOHelper.getSpecialMessage());
						return;
					}
				}
				
				// The altar's block layout is checked before the items, so an incomplete altar
				// reports its required blocks without mentioning items.
				if(RaceHelper.altarHasBlocks(race, b)) {
					
					if(!RaceHelper.hasCorrectAltarItems(race, p))  {
						p.sendMessage(ChatColor.RED + "You are missing a few items:");
						// Every required item is listed, not just the missing ones; a type such as
						// DIAMOND_SWORD is shown as "diamond sword".
						for(ItemStack item : race.getItems()) {
							p.sendMessage(ChatColor.RED + Integer.toString(item.getAmount()) + " " + item.getType().toString().toLowerCase().replace("_", " ").trim());
						}
						return;
					}
					//Player has all the items
					RacePlayer rp = RaceHelper.getPlayer(p.getName());
					if(rp == null) {
						p.sendMessage(ChatColor.RED + "You appear not to exist, relogging may fix this error!");
						return;
					}
					// Clicking the altar of your own race means levelling up; any other race's
					// altar means switching race.
					if(rp.getRaceType().equals(race)) {
						//Leveling Up
						int reqExp = rp.getRaceType().getExperienceForLevel(rp.getLevel());
						// A value of -1 means the race has no level entry with the player's
						// current id, which is treated as the top level.
						if(reqExp != -1) {
							if(rp.getExp() >= reqExp) {
								//Level the player up and reset thier exp
								RacePlayer nrp = new RacePlayer(race);
								nrp.setLevel(rp.getLevel() + 1);
								nrp.setExp(0);
								nrp.setName(rp.getName());
								nrp.attatchToPlayer(p);
								//Update the race player
								RaceHelper.updatePlayer(nrp);
								p.sendMessage(ChatColor.YELLOW + "You are now a level " + nrp.getLevel() + " " + race.getName() + "!");
							} else {
								//Not enough exp
								p.sendMessage(ChatColor.RED + "You need " + (reqExp - rp.getExp()) + " more exp before leveling up.");
							}
						} else {
							//No more levels
							p.sendMessage(ChatColor.YELLOW + "There is no higher level available for this race!");
						}
	
					} else {
						//Change Races
						RacePlayer nrp = new RacePlayer(race);
						// A race change always starts at level 0 with zero exp and takes its name
						// from the Bukkit player.
						nrp.setLevel(0);
						nrp.setExp(0);
						nrp.setName(p.getName());
						nrp.attatchToPlayer(p);
						//Update the race player
						RaceHelper.updatePlayer(nrp);
						p.sendMessage(ChatColor.YELLOW + race.getMessage());
						// Whether the server-wide broadcast is sent depends on the IOHelper
						// setting.
						if(IOHelper.canAnnounceChange())
							Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " has become a " + race.getName());
					}

				} else {
					p.sendMessage(ChatColor.RED + "This is an incomplete altar");
					p.sendMessage(ChatColor.RED + RaceHelper.displayRequiredBlocks(race));
				}
					
			}
		}
	}
}
