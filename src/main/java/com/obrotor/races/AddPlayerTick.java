package com.obrotor.races;

import com.obrotor.helper.ExternalHelper;
import com.obrotor.helper.RaceHelper;
import com.obrotor.type.RacePlayer;

public class AddPlayerTick implements Runnable {

	private RacePlayer p;
	
	public AddPlayerTick(RacePlayer p) {
		this.p = p;
	}
	
	@Override
	public void run() {
		// The same player is passed as old and new, so its current level's powers are
		// unregistered, then registered again.
		p.getRaceType().registerPowersForPlayer(p, p);
		ExternalHelper.setPrefixFor(RaceHelper.getPlayerFromRace(p));
	}

}
