/*
 * Plugin entry point that registers the player listener and the two command executors, loads the
 * helpers and the race definitions, reads the settings and schedules the repeating experience
 * tick; on disable it unloads the helpers.
 */
package com.obrotor.races;

import com.obrotor.commands.CreateCommands;
import com.obrotor.commands.RacesCommands;
import com.obrotor.helper.ExternalHelper;
import com.obrotor.helper.IOHelper;
import com.obrotor.helper.RaceHelper;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Races extends JavaPlugin {

	private PlayerListener pListener = new PlayerListener(this);
	private RacesCommands racesExec = new RacesCommands(this);
	private CreateCommands createExec = new CreateCommands(this);
	
	@Override
	public void onEnable() {
		PluginManager m = this.getServer().getPluginManager();
		m.registerEvents(pListener, this);
		
		this.getCommand("Races").setExecutor(racesExec);
		this.getCommand("RaceCreate").setExecutor(createExec);
		
		ExternalHelper.load();
		RaceHelper.load(this);
		RaceHelper.loadRaces();
		IOHelper.loadSettings(this);
		// Settings must already be loaded here; minutes are turned into server ticks at 20 per
		// second, so 5 minutes gives 6000 ticks for both the delay and the period.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new ExpUpdateTick(), IOHelper.getExpTickMinutes()*60*20, IOHelper.getExpTickMinutes()*60*20);
	}
	
	@Override
	public void onDisable() {
		ExternalHelper.unload();
		IOHelper.unload();
		RaceHelper.unload();

	}
}
