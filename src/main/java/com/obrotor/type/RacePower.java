/*
 * A named power applied as a permission node. Registering sets it true and unregistering sets it
 * false, on the online player of that name; offline players are skipped.
 */
package com.obrotor.type;

import com.obrotor.helper.*;

public class RacePower {

	private String name;

	public RacePower(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void registerPowerWithPlayer(RacePlayer rp) {
		ExternalHelper.setPermission(RaceHelper.getPlayerFromRace(rp), this.name, true);
	}

	public void unregisterPowerWithPlayer(RacePlayer rp) {
		ExternalHelper.setPermission(RaceHelper.getPlayerFromRace(rp), this.name, false);
	}

}
