/*
 * Drives the Dalek plugin through the org.bukkit Server's console. Each test loads the plugin with
 * a temporary data folder and joins alice at 0 64 0. It then feeds console lines and checks
 * alice's messages, the world's blocks and the plugin's daleks list. build stacks netherrack,
 * netherrack and a pumpkin at y 64 to 66 on one x column at z 0, and time moves only on "tick"
 * lines.
 */
package com.gmail.dfitz360.Dalek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DalekTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	Dalek plugin;
	Player alice;

	@Before
	public void start() throws Exception {
		plugin = (Dalek) server.load(getClass().getClassLoader(), folder.getRoot());
		server.console("join alice");
		alice = server.getPlayer("alice");
	}

	/**
	 * Returns alice's live message list, not a copy, so the next said call empties it again;
	 * compare the result right away.
	 */
	List<String> said(String... lines) {
		alice.messages.clear();
		for (String line : lines)
			server.console(line);
		return alice.messages;
	}

	void build(int x) {
		// The pumpkin goes last, so its place event fires with both netherrack blocks already
		// below it.
		said("place alice " + x + " 64 0 NETHERRACK", "place alice " + x + " 65 0 NETHERRACK", "place alice " + x + " 66 0 PUMPKIN");
	}

	Material at(int x, int y) {
		return server.world.getBlockAt(x, y, 0).getType();
	}

	@Test
	public void buildsADalekFacingThePlayer() {
		assertEquals(Arrays.asList(), said("place alice 0 64 5 PUMPKIN", "move alice 0 64 0 -90"));
		build(40);
		assertEquals(Arrays.asList("Dalek Being Made", "You Have DOOMED US ALL!!"), alice.messages);
		assertEquals(Material.JACK_O_LANTERN, at(40, 66));
		assertEquals(3, plugin.daleks.get(0).facing);
		assertEquals(Arrays.asList("Listing Daleks", "Dalek0: Location{x=40.0,y=64.0,z=0.0,yaw=0.0}"), said("as alice dalek list"));
	}

	@Test
	public void huntsAndWalksTowardALivingThing() {
		build(5);
		assertTrue(said("tick 30").contains("The Dalek is coming"));
		said("tick 20");
		assertEquals(Arrays.asList(Material.AIR, Material.AIR, Material.AIR), Arrays.asList(at(5, 64), at(5, 65), at(5, 66)));
		assertEquals(Arrays.asList(Material.NETHERRACK, Material.NETHERRACK, Material.JACK_O_LANTERN), Arrays.asList(at(4, 64), at(4, 65), at(4, 66)));
	}

	@Test
	public void idleDaleksGoBackToTheirOwnerOrAreUnloaded() {
		said("place alice 41 66 0 REDSTONE_TORCH_ON");
		build(40);
		// 1000 >> 4 is chunk 62, more than 10 chunks from alice's chunk 0, so Chunk.isLoaded is
		// false for this Dalek's chunk.
		build(1000);
		DalekPlayer far = plugin.daleks.get(1);
		assertTrue(said("tick 350").contains("Your friend is coming back"));
		assertEquals(1000, far.dloc.getX(), 30);
		assertEquals(Material.JACK_O_LANTERN, at(39, 66));
		assertEquals(2, said("as alice dalek list").size());
	}

	@Test
	public void onlyADiamondPickaxeKillsADalek() {
		build(5);
		said("tick 30", "hold alice STONE", "break alice 5 64 0");
		assertEquals(2, said("as alice dalek list").size());
		assertEquals(Arrays.asList("The Dalek is dying"), said("hold alice DIAMOND_PICKAXE", "break alice 5 65 0"));
		said("tick 40");
		assertEquals(Material.AIR, at(4, 64));
		assertEquals(1, said("as alice dalek list").size());
	}

	@Test
	public void dalekWithoutListAnswersTheUsage() {
		assertEquals(Arrays.asList("/dalek list"), said("as alice dalek"));
	}

	@Test
	public void stopCancelsTheTasks() {
		build(5);
		said("tick 30");
		// stop only calls onDisable and returns false, and the server keeps its task map, so the
		// checks below pass only if the plugin cancels its own tasks.
		assertFalse(server.console("stop"));
		said("tick 60");
		assertEquals(Material.NETHERRACK, at(5, 64));
		assertEquals(Material.AIR, at(4, 64));
	}
}
