/*
 * Immutable rule for gaining experience: an event type name matched by the listener, the amount to
 * add, and whether the player is told about the gain.
 */
package com.obrotor.type;

public class RaceGetter {

	private String type;
	private int amount;
	private boolean display;

	public RaceGetter(String type, int amount, boolean display) {
		this.type = type;
		this.amount = amount;
		this.display = display;
	}

	public boolean getDisplay() {
		return this.display;
	}
	
	public String getType() {
		return this.type;
	}

	public int getAmount() {
		return this.amount;
	}

}
