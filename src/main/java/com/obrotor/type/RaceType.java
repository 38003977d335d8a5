/*
 * Holds the definition of a race: ordered altar blocks, required items, levels with their powers
 * and experience getters, plus warp, toll, colour and message. Level lookups scan the levels list
 * and compare RaceLevel ids rather than indexing, so the list order need not follow the ids.
 * registerPowersForPlayer uses these lookups to swap one level's powers for another's.
 */
package com.obrotor.type;

import com.obrotor.helper.IOHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**Contains all information about a race type, but does not contain 
 * any information about the player themself.
 */
public class RaceType {

	/**
	 * Altar blocks are accessed by position through getBlockAtPos and insertBlockAtPos, so their
	 * order here is meaningful.
	 */
	private List<AltarBlock> blocks = new LinkedList<AltarBlock>();
	private List<ItemStack> items = new ArrayList<ItemStack>();
	private String name;
	private String fname;
	private ChatColor color;
	private boolean special;
	private List<RaceLevel> levels = new ArrayList<RaceLevel>();
	private String message;
	private Location warp;
	private double toll;
	private int radii;
	private boolean hasWarp;
	
	public void setHasWarp(boolean val) {
		this.hasWarp = val;
	}
	
	public boolean hasWarp() {
		return this.hasWarp;
	}
	
	/**
	 * Getters from every level whose id matches are merged into a new list; an unknown level gives
	 * an empty list.
	 */
	public List<RaceGetter> getGettersForLevel(int level) {
		List<RaceGetter> data = new ArrayList<RaceGetter>();
		for(RaceLevel l : this.levels) {
			if(l.getId() == level) {
				for(RaceGetter g : l.getGetters()) {
					data.add(g);
				}
			}
		}
		return data;
	}
	
	/**
	 * Returns the exp of the first matching level; -1 signals no such level, and the listener
	 * reads that as "no higher level".
	 */
	public int getExperienceForLevel(int level) {
		for(RaceLevel l : this.levels) {
			if(l.getId() == level) {
				return l.getExp();
			}
		}
		return -1;
	}
	
	/**
	 * Collects the powers of every level whose id differs from the given one into a fresh list.
	 */
	public List<RacePower> getAllPowersExcept(int level) {
		List<RacePower> newList = new ArrayList<RacePower>();
		for(RaceLevel l : this.levels) {
			if(l.getId() != level) {
				for(RacePower p : l.getPowers()) {
					newList.add(p);
				}
			}
		}
		return newList;
	}
	
	/**
	 * A match returns the RaceLevel's own getPowers result; a miss returns a new empty list, so
	 * callers can loop without a null check.
	 */
	public List<RacePower> getPowers(int level) {
		for(RaceLevel l : this.levels) {
			if(l.getId() == level) {
				return l.getPowers();
			}
		}
		return new ArrayList<RacePower>();
	}
	
	public List<RacePower> getPowers(RaceLevel level) {
		return level.getPowers();
	}
	
	public int getRadii() {
		return this.radii;
	}
	
	public void setRadii(int rad) {
		this.radii = rad;
	}
	
	public List<RaceLevel> getLevels() {
		return this.levels;
	}
	
	public void setFname(String fname) {
		this.fname = fname;
	}
	
	public String getFname() {
		return fname;
	}
	
	public List<ItemStack> getItems() {
		return this.items;
	}
	
	public List<AltarBlock> getBlocks() {
		return this.blocks;
	}
	
	public void removeItem(ItemStack i) {
		this.items.remove(i);
	}
	
	public void addItem(ItemStack i) {
		this.items.add(i);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public Location getWarp() {
		return this.warp;
	}
	
	public void setWarp(Location warp) {
		this.warp = warp;
	}
	
	public double getToll() {
		return this.toll;
	}
	
	public void setToll(double toll) {
		this.toll = toll;
	}
	
	/**
	 * rp is the player's new state and orp the old one; the old level's powers come from orp's
	 * race, the new level's from this race. A null power ends the whole method immediately,
	 * including the registering loop.
	 */
	public void registerPowersForPlayer(RacePlayer rp, RacePlayer orp) {
		if(rp == null) {
			IOHelper.log("Null Race Player when regestering powers.");
			return;
		}
		// The old level is looked up in the race that orp belongs to.
		for(RacePower power : orp.getRaceType().getPowers(orp.getLevel())) {
			if(power == null) return;
			power.unregisterPowerWithPlayer(rp);
			IOHelper.log("Unregistered " + power.getName() + " for level " + orp.getLevel());
		}
		for(RacePower power : this.getPowers(rp.getLevel())) {
			if(power == null) return;
			power.registerPowerWithPlayer(rp);
			IOHelper.log("Registered " + power.getName() + " for level " + rp.getLevel());
		}
	}
	
	public void addLevel(RaceLevel l) {
		this.levels.add(l);
	}
	
	public ChatColor getColor() {
		return this.color;
	}
	
	public void setColor(ChatColor color) {
		this.color = color;
	}
	
	public boolean isSpecial() {
		return this.special;
	}
	
	public void setSpecial(boolean special) {
		this.special = special;
	}
	
	public RaceType(String name) {
		this.name = name;
		// A new race therefore has no special permission requirement until setSpecial(true) is
		// called.
		this.special = false; //Initialize all races as non special
	}

	/**
	 * Delegates to List.get, so a position outside 0 to size-1 throws IndexOutOfBoundsException.
	 */
	public AltarBlock getBlockAtPos(int pos) {
		return this.blocks.get(pos);
	}
	
	/**
	 * Inserting shifts the block at pos and every later block up by one position.
	 */
	public void insertBlockAtPos(int pos, AltarBlock b) {
		this.blocks.add(pos, b);
	}
	public String getName() {
		return this.name;
	}
}
