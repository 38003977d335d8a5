/*
 * One altar requirement: a material that must stand at an x, y, z offset from the clicked key
 * block. RaceHelper.loadRace builds it and altarHasBlocks tests it.
 */
package com.obrotor.type;

import org.bukkit.Material;

public class AltarBlock {

	private Material material;
	private int x, y, z;

	public AltarBlock(Material material, int x, int y, int z) {
		this.material = material;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getMaterial() {
		return this.material;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

}
