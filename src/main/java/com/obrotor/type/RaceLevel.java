/*
 * One race level with its id, an exp figure, and getter and power lists. The getters return the
 * live lists, which is how RaceHelper.loadRace fills them from the getters.<id> and powers.<id>
 * keys.
 */
package com.obrotor.type;

import java.util.ArrayList;
import java.util.List;

public class RaceLevel {

	private int id;
	private int exp;
	private List<RaceGetter> getters = new ArrayList<RaceGetter>();
	private List<RacePower> powers = new ArrayList<RacePower>();

	public RaceLevel(int id, int exp) {
		this.id = id;
		this.exp = exp;
	}

	public int getId() {
		return this.id;
	}

	public int getExp() {
		return this.exp;
	}

	public List<RaceGetter> getGetters() {
		return this.getters;
	}

	public List<RacePower> getPowers() {
		return this.powers;
	}

}
