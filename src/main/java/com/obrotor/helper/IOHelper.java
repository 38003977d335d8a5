/*
 * Reads and writes the plugin's properties files. loadSettings must run before any other call,
 * since it stores the plugin, builds the settings and fixes the players.properties path. Each
 * player is one entry keyed by name, whose value is race name, level and exp separated by spaces,
 * such as A=Human 0 15. loadPlayerStats parses that value and savePlayerStats writes it back.
 */
package com.obrotor.helper;

import com.obrotor.races.*;
import com.obrotor.type.*;

import java.io.*;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IOHelper {

	private static Races plugin;
	private static Properties settings;
	private static File players;

	public static void loadSettings(Races inst) {
		plugin = inst;
		// Defaults come from the settings.properties bundled in the plugin. putAll lets the data
		// folder's copy override any key, and a missing copy reads as empty, so the defaults
		// stand.
		settings = load(plugin.getResource("settings.properties"));
		settings.putAll(read(new File(plugin.getDataFolder(), "settings.properties")));
		players = new File(plugin.getDataFolder(), "players.properties");
	}

	public static boolean canUseRaceSpawn() {
		return Boolean.parseBoolean(settings.getProperty("race-spawn"));
	}

	public static boolean canAnnounceChange() {
		return Boolean.parseBoolean(settings.getProperty("announce-change"));
	}

	public static String getSpecialMessage() {
		return settings.getProperty("special-message");
	}

	public static int getExpTickMinutes() {
		return Integer.parseInt(settings.getProperty("exp-tick-minutes"));
	}

	public static void log(String msg) {
		Logger.getLogger("Minecraft").info(msg);
	}

	// The player is not online yet, so powers and prefix follow a tick later.
	public static void loadPlayerStats(Player p) {
		String[] stats = read(players).getProperty(p.getName(), "").split(" ");
		// An unknown race name, as when the player has no entry yet, falls back to default-race
		// with level 0 and exp 0.
		if(RaceHelper.getRace(stats[0]) == null)
			stats = (settings.getProperty("default-race") + " 0 0").split(" ");
		RacePlayer rp = new RacePlayer(RaceHelper.getRace(stats[0]));
		rp.setLevel(Integer.parseInt(stats[1]));
		rp.setExp(Integer.parseInt(stats[2]));
		rp.setName(p.getName());
		RaceHelper.updatePlayer(rp);
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new AddPlayerTick(rp), 1);
	}

	public static void savePlayerStats(Player... ps) {
		// The file is read again first, so entries for players not passed in are kept. Only the
		// given players' values are replaced before the whole file is rewritten.
		Properties stats = read(players);
		for(Player p : ps) {
			RacePlayer rp = RaceHelper.getPlayer(p.getName());
			stats.setProperty(p.getName(), rp.getRaceType().getName() + " " + rp.getLevel() + " " + rp.getExp());
		}
		write(stats, players);
	}

	public static void unload() {
		// Saves every online player's stats at once by running the periodic save task directly.
		new ExpUpdateTick().run();
	}

	/**
	 * A missing file reads as empty properties, which a first start relies on. Other I/O errors
	 * surface as UncheckedIOException.
	 */
	public static Properties read(File f) {
		try {
			return load(new FileInputStream(f));
		} catch(FileNotFoundException e) {
			return new Properties();
		}
	}

	private static Properties load(InputStream in) {
		Properties props = new Properties();
		try(in) {
			props.load(in);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		return props;
	}

	public static void write(Properties props, File f) {
		try(OutputStream out = new FileOutputStream(f)) {
			props.store(out, null);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
