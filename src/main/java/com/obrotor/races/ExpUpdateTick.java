package com.obrotor.races;

import com.obrotor.helper.IOHelper;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

// Saves online players' stats, so that exp survives a crash.
public class ExpUpdateTick implements Runnable {

	@Override
	public void run() {
		IOHelper.savePlayerStats(Bukkit.getServer().getOnlinePlayers().toArray(new Player[0]));
	}

}
