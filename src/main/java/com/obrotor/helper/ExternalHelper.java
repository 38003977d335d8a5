/*
 * Links race data to Bukkit players. load caches the plugin named Races, which setPermission needs
 * for its attachments. setPrefixFor builds the display name from the race color, [race name], and
 * the plain name in white. unload resets online players' display names.
 */
package com.obrotor.helper;

import com.obrotor.type.RaceType;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ExternalHelper {

	private static Plugin plugin;

	public static void load() {
		plugin = Bukkit.getServer().getPluginManager().getPlugin("Races");
	}

	public static void unload() {
		for(Player p : Bukkit.getServer().getOnlinePlayers())
			p.setDisplayName(p.getName());
	}

	public static void setPermission(Player p, String node, boolean value) {
		if(p != null)
			p.addAttachment(plugin, node, value);
	}

	public static void setPrefixFor(Player p) {
		RaceType race = RaceHelper.getPlayer(p.getName()).getRaceType();
		p.setDisplayName(race.getColor() + "[" + race.getName() + "] " + ChatColor.WHITE + p.getName());
	}

}
