/*
 * Drives the SuperRedstone plugin through the org.bukkit Server's console and checks replies,
 * blocks, entities, visibility and the config.yml written under the temporary folder. Setup loads
 * the plugin, joins alice as op and bob without op, and runs "sonic giveme" for alice. That is
 * followed by one tick, the step in which Item.tick moves a dropped stack within 1.5 blocks into
 * an empty hand. Most tests pick a level with "as alice sonic N" before clicking, and each level
 * answers a click differently.
 */
package com.gmail.dfitz360.SuperRedstone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SuperRedstoneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	Player alice, bob;

	@Before
	public void start() throws Exception {
		server.load(getClass().getClassLoader(), folder.getRoot());
		// said with a null player runs these lines and collects nothing.
		said(null, "join alice op", "join bob", "as alice sonic giveme", "tick 1");
		alice = server.getPlayer("alice");
		bob = server.getPlayer("bob");
	}

	/**
	 * Otherwise that player's live list is cleared first and returned, so it holds only the
	 * replies to these lines.
	 */
	List<String> said(Player player, String... lines) {
		if (player != null)
			player.messages.clear();
		for (String line : lines)
			server.console(line);
		return player == null ? null : player.messages;
	}

	org.bukkit.block.Block at(int x, int y) {
		return server.world.getBlockAt(x, y, 0);
	}

	String config() throws Exception {
		// load gives the plugin folder/<plugin.yml name>, so this is where the plugin named
		// SuperRedstone keeps its config.
		return new String(Files.readAllBytes(new File(folder.getRoot(), "SuperRedstone/config.yml").toPath()));
	}

	@Test
	public void enableAddsTheRecipeAndWritesTheConfig() throws Exception {
		ShapedRecipe recipe = (ShapedRecipe) server.recipes.get(0);
		assertArrayEquals(new String[] { "GRG", "PTB", "III" }, recipe.rows);
		// TreeMap sorts the ingredient keys, so the string does not depend on the recipe map's own
		// order.
		assertEquals("{B=WOOD_BUTTON, G=GLOWSTONE_DUST, I=IRON_INGOT, P=DIODE, R=REDSTONE, T=REDSTONE_TORCH_ON}", new TreeMap<Character, Material>(recipe.ingredients).toString());
		assertEquals(Material.REDSTONE_TORCH_ON, recipe.result.getType());
		assertEquals(Enchantment.OXYGEN, alice.getItemInHand().getEnchantments().keySet().iterator().next());
		assertEquals("Sonic:\n  levels: {}\nFreeze:\n  bool: {}\n", config());
	}

	@Test
	public void sonicCommandsSetAndKeepTheLevel() throws Exception {
		List<String> help = said(alice, "as alice sonic help");
		assertEquals(Arrays.asList(ChatColor.GREEN + "1) Scanner", ChatColor.GREEN + "9) Tree Grower"), Arrays.asList(help.get(0), help.get(8)));
		assertEquals(Arrays.asList("Fire manipulation", "Your level is: 3", "Reloaded"), said(alice, "as alice sonic 3", "as alice sonic level", "as alice sonic reload"));
		assertTrue(config().contains("alice: 3"));
		// The first server is dropped without stop, so its onDisable never runs; the level must
		// already be in config.yml, as the line above shows.
		server = new Server();
		server.load(getClass().getClassLoader(), folder.getRoot());
		said(null, "join alice");
		assertEquals(Arrays.asList("Your level is: 3"), said(server.getPlayer("alice"), "as alice sonic level"));
	}

	@Test
	public void sonicCommandMistakes() {
		String usage = "/sonic <help|level|reload|giveme|1-9>";
		assertEquals(Arrays.asList("A Sonic Level must be a number", usage), said(alice, "as alice sonic abc"));
		assertEquals(Arrays.asList("Not enough args", usage, "Not enough args", usage), said(alice, "as alice sonic", "as alice sonic 1 2"));
		List<String> console = new ArrayList<String>();
		// CommandSender has a single method, so console::add serves as a sender and collects
		// replies in order.
		server.dispatch(console::add, "sonic help");
		assertEquals(Arrays.asList("Only Players can run this command", usage), console);
	}

	@Test
	public void scanAndToggleBlocks() {
		assertEquals(Arrays.asList("Scanner", "Data: 5", "Binary: 101"), said(alice, "as alice sonic 1", "place alice 1 64 0 LEVER 5", "click alice 1 64 0"));
		said(alice, "as alice sonic 2", "place alice 2 64 0 WOODEN_DOOR", "place alice 3 64 0 STONE_BUTTON", "place alice 4 64 0 TRAP_DOOR", "place alice 5 64 0 REDSTONE_WIRE");
		String data = "";
		for (int x = 1; x <= 5; x++) {
			said(alice, "click alice " + x + " 64 0");
			data += at(x, 64).getData() + " ";
		}
		// Lever 5 becomes 13, which is 5 | 8; door and trapdoor read 4, the button 8 and the wire
		// 15.
		assertEquals("13 4 8 4 15 ", data);
		said(alice, "click alice 2 64 0");
		assertEquals(0, at(2, 64).getData());
	}

	@Test
	public void burnStrikeExplodeRainAndGrow() {
		said(alice, "as alice sonic 3", "click alice 0 63 0", "as alice sonic 5", "click alice 3 63 0", "as alice sonic 6", "click alice 6 63 0");
		assertEquals(Material.FIRE, at(0, 64).getType());
		assertEquals(EntityType.LIGHTNING, server.world.getEntities().get(2).getType());
		// x 5 is one block from the level 6 click at x 6 and is air; x 4, two blocks away, is
		// still stone.
		assertEquals(Material.AIR, at(5, 63).getType());
		assertEquals(Material.STONE, at(4, 63).getType());
		assertEquals(Arrays.asList("Weather toggler", "Raining: true"), said(alice, "as alice sonic 8", "click alice 0 63 0"));
		assertTrue(server.world.hasStorm());
		assertEquals(Arrays.asList("Tree Grower", "Growing tree", "Tree Grown"), said(alice, "as alice sonic 9", "click alice 10 64 0"));
		assertEquals(Material.LOG, at(10, 66).getType());
	}

	@Test
	public void clicksNeedALevelAPermissionAndTheSuperTorch() {
		String none = "You need to conifgure a sonic level first";
		assertEquals(Arrays.asList(none), said(alice, "click alice 0 63 0"));
		// said(bob, ...) clears only bob's list, so alice's replies go unchecked. alice holds a
		// plain torch with no enchantment, and bob gets giveme and level 3 but joined without op.
		said(bob, "as alice sonic 3", "hold alice REDSTONE_TORCH_ON", "click alice 0 63 0", "as bob sonic giveme", "tick 1", "as bob sonic 3");
		assertEquals(Arrays.asList(none), said(bob, "click bob 0 63 0"));
		assertEquals(Material.AIR, at(0, 64).getType());
	}

	@Test
	public void entityClicksScanAndHide() {
		// Tick Lived reads 1 because the setup tick is the only tick so far.
		assertEquals(Arrays.asList("Scanner", ChatColor.GREEN + "Name: player", ChatColor.GREEN + "Tick Lived: 1", ChatColor.GREEN + "Type ID: " + bob.getEntityId(), ChatColor.GREEN + "Health: 20.0"), said(alice, "as alice sonic 1", "clickentity alice bob"));
		assertEquals(Arrays.asList("Invisiblity", "bob can't see you"), said(alice, "as alice sonic 4", "clickentity alice bob"));
		assertFalse(bob.canSee(alice));
		assertEquals(Arrays.asList("bob can see you"), said(alice, "clickentity alice bob"));
		assertTrue(bob.canSee(alice));
	}

	@Test
	public void aFrozenPlayerCannotMoveOrClick() throws Exception {
		assertEquals(Arrays.asList("Freezer", "You Froze: bob"), said(alice, "as alice sonic 7", "clickentity alice bob"));
		assertTrue(config().contains("bob: true"));
		// The move verb checks isCancelled before teleporting, so a cancelled move leaves bob at x
		// 0.
		assertEquals(Arrays.asList("Your Frozen", "Your Frozen"), said(bob, "move bob 5 64 5", "click bob 0 63 0"));
		assertEquals(0, bob.getLocation().getBlockX());
		// A second level 7 click on bob unfreezes him, and the same move now reaches x 5.
		said(alice, "clickentity alice bob", "move bob 5 64 5");
		assertEquals(5, bob.getLocation().getBlockX());
	}

	@Test
	public void movingWithoutLevelFourRevealsAPlayer() {
		said(alice, "as alice sonic 4", "clickentity alice bob", "move alice 1 64 0");
		assertFalse(bob.canSee(alice));
		said(alice, "as alice sonic 1", "move alice 2 64 0");
		assertTrue(bob.canSee(alice));
	}

	@Test
	public void onlyAWireThatLevelTwoPoweredKeepsItsCurrent() {
		// The redstone verb writes getNewCurrent into the wire after listeners run. So wire 1
		// drops from 7 to 0, while wire 2, clicked at level 2, keeps 15.
		said(alice, "place alice 1 64 0 REDSTONE_WIRE 7", "redstone 1 64 0 0", "as alice sonic 2", "place alice 2 64 0 REDSTONE_WIRE", "click alice 2 64 0", "redstone 2 64 0 0");
		assertEquals(0, at(1, 64).getData());
		assertEquals(15, at(2, 64).getData());
	}
}
