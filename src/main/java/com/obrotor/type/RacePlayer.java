/*
 * A player's race, level and exp, stored in RaceHelper under its name, which must be set first.
 * attatchToPlayer replaces the previous entry before passing it to the race's
 * registerPowersForPlayer and before setPrefixFor, which reads the new race back from the map.
 */
package com.obrotor.type;

import com.obrotor.helper.*;

import org.bukkit.entity.Player;

public class RacePlayer {

	private RaceType race;
	private String name;
	private int level;
	private int exp;

	public RacePlayer(RaceType race) {
		this.race = race;
	}

	public void attatchToPlayer(Player p) {
		RacePlayer old = RaceHelper.getPlayer(p.getName());
		RaceHelper.updatePlayer(this);
		this.race.registerPowersForPlayer(this, old);
		ExternalHelper.setPrefixFor(p);
	}

	public RaceType getRaceType() {
		return this.race;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getExp() {
		return this.exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

}
