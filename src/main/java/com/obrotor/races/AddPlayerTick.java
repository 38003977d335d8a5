/*
 * Reapplies a race player's powers by unregistering and re-registering those of its current level,
 * then refreshes the player's prefix through ExternalHelper.
 */
package com.obrotor.races;

import com.obrotor.helper.ExternalHelper;
import com.obrotor.helper.RaceHelper;
import com.obrotor.type.RacePlayer;

public class AddPlayerTick implements Runnable {

	private RacePlayer rp;
	
	public AddPlayerTick(RacePlayer rp) {
		this.rp = rp;
	}
	
	@Override
	public void run() {
		// The same player is passed as both old and new, so the powers of its current level are
		// removed and then added back.
		rp.getRaceType().registerPowersForPlayer(rp, rp);
		ExternalHelper.setPrefixFor(RaceHelper.getPlayerFromRace(rp));
	}

}
