/*
 * Holds the loaded races and the in-memory race players in static maps keyed by name, parses race
 * files and checks altars. load must run before loadRaces. A race is picked by the material of its
 * first altar block. altarHasBlocks then tests each block at its offset from the clicked block,
 * and hasCorrectAltarItems tests the inventory.
 */
package com.obrotor.helper;

import com.obrotor.races.Races;
import com.obrotor.type.*;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RaceHelper {

	private static Races plugin;
	private static Map<String, RaceType> races = new HashMap<String, RaceType>();
	private static Map<String, RacePlayer> players = new HashMap<String, RacePlayer>();

	public static void load(Races inst) {
		plugin = inst;
		unload();
	}

	public static void unload() {
		races.clear();
		players.clear();
	}

	public static void loadRaces() {
		File dir = new File(plugin.getDataFolder(), "races");
		// On a first run the bundled Human race is copied out, which also creates the folder
		// before it is listed.
		if(!dir.exists())
			plugin.saveResource("races/Human.properties", false);
		for(File f : dir.listFiles())
			loadRace(f);
	}

	public static void loadRace(File f) {
		Properties p = IOHelper.read(f);
		RaceType race = new RaceType(p.getProperty("name"));
		race.setFname(f.getName());
		race.setColor(ChatColor.valueOf(p.getProperty("color", "WHITE")));
		race.setMessage(p.getProperty("message"));
		race.setSpecial(Boolean.parseBoolean(p.getProperty("special")));
		Scanner s = list(p, "warp");
		if(s.hasNext()) {
			race.setWarp(new Location(Bukkit.getServer().getWorld(s.next()), s.nextDouble(), s.nextDouble(), s.nextDouble()));
			race.setHasWarp(true);
		}
		s = list(p, "altar");
		// altar holds groups of material, x, y and z. Their order sets the index, and index 0 is
		// the key block that hasUsedAltarBlock matches.
		for(int i = 0; s.hasNext(); i++)
			race.insertBlockAtPos(i, new AltarBlock(Material.valueOf(s.next()), s.nextInt(), s.nextInt(), s.nextInt()));
		s = list(p, "items");
		while(s.hasNext())
			race.addItem(new ItemStack(Material.valueOf(s.next()), s.nextInt()));
		s = list(p, "levels");
		while(s.hasNext()) {
			// levels holds pairs of id and exp. Each id pulls getters.<id> as name, number and
			// boolean triples, and powers.<id> as node names. For example, "levels=0 -1" with
			// "powers.0=elf" gives a level 0 that grants elf.
			RaceLevel l = new RaceLevel(s.nextInt(), s.nextInt());
			Scanner g = list(p, "getters." + l.getId());
			while(g.hasNext())
				l.getGetters().add(new RaceGetter(g.next(), g.nextInt(), g.nextBoolean()));
			g = list(p, "powers." + l.getId());
			while(g.hasNext())
				l.getPowers().add(new RacePower(g.next()));
			race.addLevel(l);
		}
		// Races are keyed by the name property, not the file name, so a later file with the same
		// name replaces the earlier race.
		races.put(race.getName(), race);
	}

	private static Scanner list(Properties p, String key) {
		return new Scanner(p.getProperty(key, ""));
	}

	public static RaceType getRace(String name) {
		return races.get(name);
	}

	public static RacePlayer getPlayer(String name) {
		return players.get(name);
	}

	public static void updatePlayer(RacePlayer rp) {
		players.put(rp.getName(), rp);
	}

	public static Player getPlayerFromRace(RacePlayer rp) {
		return Bukkit.getServer().getPlayerExact(rp.getName());
	}

	public static RaceType hasUsedAltarBlock(Block b) {
		for(RaceType race : races.values())
			if(race.getBlockAtPos(0).getMaterial() == b.getType()) return race;
		return null;
	}

	public static boolean altarHasBlocks(RaceType race, Block b) {
		for(AltarBlock ab : race.getBlocks())
			if(b.getRelative(ab.getX(), ab.getY(), ab.getZ()).getType() != ab.getMaterial()) return false;
		return true;
	}

	public static boolean hasCorrectAltarItems(RaceType race, Player p) {
		for(ItemStack item : race.getItems())
			if(!p.getInventory().contains(item.getType(), item.getAmount())) return false;
		return true;
	}

	public static String displayRequiredBlocks(RaceType race) {
		String line = "Needed:";
		for(AltarBlock ab : race.getBlocks())
			line += " " + ab.getMaterial() + " at " + ab.getX() + " " + ab.getY() + " " + ab.getZ();
		return line;
	}

}
