/*
 * Creates a race named by a player's first command argument: it writes races/<name>.properties in
 * the data folder with the name, a join message and a one-block altar, then loads that file into
 * RaceHelper at once. Non-player senders or a missing name return false.
 */
package com.obrotor.commands;

import com.obrotor.helper.*;
import com.obrotor.races.Races;

import java.io.File;
import java.util.Properties;

import org.bukkit.ChatColor;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class CreateCommands implements CommandExecutor {

	private Races plugin;

	public CreateCommands(Races inst) {
		this.plugin = inst;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player) || args.length < 1)
			return false;
		Player p = (Player)sender;
		Properties race = new Properties();
		race.setProperty("name", args[0]);
		race.setProperty("message", "You are now a " + args[0] + ".");
		// The block under the player's feet becomes the altar key, stored as material then x y z
		// offset, for example DIRT 0 0 0.
		race.setProperty("altar", p.getLocation().getBlock().getRelative(0, -1, 0).getType() + " 0 0 0");
		File f = new File(plugin.getDataFolder(), "races/" + args[0] + ".properties");
		IOHelper.write(race, f);
		RaceHelper.loadRace(f);
		p.sendMessage(ChatColor.YELLOW + "Created the race " + args[0] + ".");
		return true;
	}

}
