/*
 * Drives the plugin through Server console lines and checks its chat and who output. It covers exp
 * saved and restored across crashes and restarts, altar use, levels and warps, and special and
 * newly created races.
 */
package com.obrotor.races;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RacesTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Output accumulates across play calls within one test, so a part printed earlier also passes.
	 * Color codes, a section sign plus one character, are stripped before matching.
	 */
	private void play(String lines, String... parts) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A null server means a fresh start that runs onEnable again even though onDisable never
		// ran for the old one.
		if(server == null) server = new Server(tmp.getRoot());
		for(String line : lines.split(", ")) server.run(line);
		for(String part : parts) assertTrue(out.toString("UTF-8").replaceAll("\u00a7.", "").contains(part));
	}

	private void restart() { server.stop(); server = null; }

	@Test
	public void tickQuitAndDisableSaveWhatLoginRestores() throws Exception {
		// Three zombie kills show exp 5, 10 and 15, so each adds 5. The first survives only
		// through the timed save, the second through quit, and the third through onDisable in
		// restart.
		play("join A, kill A ZOMBIE, wait 6000");
		server = null; // a crash
		play("join A, A /races, kill A ZOMBIE, quit A", "exp 5");
		server = null;
		play("join A, A /races, kill A ZOMBIE", "exp 10");
		restart();
		play("join A, A /races", "level 0, exp 15");
	}

	@Test
	public void altarKillsLevelsPowersAndWarp() throws Exception {
		play("join A, wait 1, who A, set 0 0 0 GOLD_BLOCK, click A 0 0 0, set 0 -1 0 STONE, click A 0 0 0, kill A PLAYER, give A BREAD 2, click A 0 0 0, kill A ZOMBIE, click A 0 0 0, respawn A, who A",
			"races.human.0\n", "0 0 0 STONE at 0 -1 0", "2 bread", "need 18 more", "[Human] A at 10.0 64.0 10.0, permissions: races.human.1\n");
	}

	@Test
	public void specialRaceAndRaceCreateTakeTheOldPowers() throws Exception {
		play("who A");
		restart();
		// Starting once first creates the races folder. This Elf file, read even without a
		// .properties suffix, loads at the next start.
		Files.writeString(tmp.getRoot().toPath().resolve("plugins/Races/races/Elf"), "name=Elf\nspecial=true\naltar=OBSIDIAN 0 0 0\nlevels=0 -1\npowers.0=elf");
		play("join A, wait 1, set 0 0 0 OBSIDIAN, click A 0 0 0, perm A Races.isSpecial, click A 0 0 0, click A 0 0 0, who A",
			"Only special", "A has become a Elf", "no higher level", "[Elf] A", "Races.isSpecial elf\n");
		play("set 0 63 0 DIRT, A /racecreate, A /racecreate Dwarf, click A 0 63 0, A /races, who A", "/racecreate <name>", "A has become a Dwarf", "Race Dwarf", "Races.isSpecial\n");
	}
}
