/*
 * Replies to any sender with the race name, level and exp stored under that sender's name in
 * RaceHelper, for example "Race Human, level 0, exp 15", and returns true whatever the arguments.
 */
package com.obrotor.commands;

import com.obrotor.helper.RaceHelper;
import com.obrotor.races.Races;
import com.obrotor.type.RacePlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.*;

public class RacesCommands implements CommandExecutor {

	public RacesCommands(Races plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		RacePlayer rp = RaceHelper.getPlayer(sender.getName());
		sender.sendMessage(ChatColor.YELLOW + "Race " + rp.getRaceType().getName() + ", level " + rp.getLevel() + ", exp " + rp.getExp());
		return true;
	}

}
