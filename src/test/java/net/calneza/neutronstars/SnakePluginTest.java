/*
 * These tests drive the plugin through ConsoleServer with typed lines (join, chat, click, close,
 * tick). They check what the server printed, which is captured in output, and what the menus hold.
 * start(), turn(), eat() and crash() share the direction and period fields, so they can steer the
 * snake run by run and never reverse by mistake. A game is only ever started past tick 50, because
 * the reload at that tick replaces every session.
 */
package net.calneza.neutronstars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.ConsoleServer;

/** Enables the plugin in the console server stand-in and plays as Steve, who holds 5 wool at slot 35. */
class SnakePluginTest
{
	/**
	 * Slots of the arrows in Steve's own inventory. UP + DOWN and LEFT + RIGHT both make 44, so 44
	 * - direction is the opposite arrow, e.g. 44 - 13 = 31.
	 */
	private static final int UP = 13, DOWN = 31, LEFT = 21, RIGHT = 23;
	/**
	 * Printed each time food is eaten, so count(HIT) is the number of foods eaten so far.
	 */
	private static final String HIT = "to Steve: sound SUCCESSFUL_HIT";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;
	private Player steve;
	/** The arrow clicked last, which is the way the head moved on the last run. */
	private int direction;
	/**
	 * Ticks between two runs, twenty minus the speed: 20 - 10 = 10 at the default speed.
	 */
	private int period = 10;

	@BeforeEach
	void enable() throws Exception
	{
		// Autoflush and UTF-8, so the accented French messages read back whole in output().
		server = new ConsoleServer(new PrintStream(output, true, "UTF-8"));
		server.enable(getClass().getClassLoader());
		type("join Steve");
		steve = server.getPlayer("Steve");
		// The wool lets the tests check that a game or menu gives the player's items back.
		steve.getInventory().setItem(35, new ItemStack(Material.WOOL, 5));
	}

	// One test for each thing a player or the server does.

	@Test
	void enableRegistersTheListenersAndReloadsSessions50TicksLater()
	{
		List<String> listeners = new ArrayList<String>();
		for(Listener listener : Bukkit.getPluginManager().getRegisteredListeners())
			listeners.add(listener.getClass().getSimpleName());
		assertEquals(Arrays.asList("JoinListener", "CommandListener", "MenuClickListener", "MenuCloseListener"), listeners);
		type("tick 49");
		assertFalse(output().contains("rechargé"));
		type("tick");
		assertTrue(output().contains("to Steve: [Snake] Je suis maintenant rechargé entièrement."));
	}

	@Test
	void reloadGivesEveryOnlinePlayerAFreshSession()
	{
		// Steve raises the speed to 11 before the reload at tick 50; after it the menu shows 10
		// again, which proves his session was replaced.
		type("join Alex", "chat Steve /snake", "click Steve 43", "tick 50");
		assertTrue(output().contains("to Alex: [Snake] Je suis maintenant rechargé entièrement."));
		type("close Steve", "chat Steve /snake");
		assertEquals("§3Speed : §610", name(menu(), 42));
	}

	@Test
	void joiningAfterTheReloadGivesASession()
	{
		type("tick 60", "join Alex", "chat Alex /snake");
		assertEquals("Snake Alex", server.getPlayer("Alex").getOpenInventory().getTitle());
	}

	@Test
	void snakeCommandPutsTheControlsInTheInventoryAndOpensTheMenu()
	{
		type("chat Steve /snake");
		Inventory own = steve.getInventory();
		assertEquals(Material.STAINED_GLASS_PANE, own.getItem(0).getType());
		assertEquals(Arrays.asList("§6UP", "§6DOWN", "§6LEFT", "§6RIGHT", "§3§l§nCrédits §f:"), names(own, UP, DOWN, LEFT, RIGHT, 35));
		assertEquals("Snake Steve", menu().getTitle());
		assertEquals(Arrays.asList("§5START", "§c-", "§3Speed : §610", "§2+"), names(menu(), 29, 41, 42, 43));
		assertEquals(Arrays.asList(Material.WOOL, Material.STAINED_GLASS, Material.STAINED_CLAY),
				Arrays.asList(menu().getItem(12).getType(), menu().getItem(13).getType(), menu().getItem(14).getType()));
	}

	@Test
	void clicksAreCancelledOnlyWhileTheSnakeMenuIsOpen()
	{
		type("chat Steve /snake", "click Steve 0", "click Steve 42", "click Steve inv 0", "click Steve inv " + UP);
		assertFalse(output().contains("took"));
		type("close Steve", "click Steve inv 35");
		assertTrue(output().contains("Steve took WOOL from slot 35"));
	}

	@Test
	void plusAndMinusChangeTheSpeedShownAtSlot42()
	{
		type("chat Steve /snake", "click Steve 43");
		// Once the speed has changed, the label no longer carries the §6 colour code that the
		// first menu shows.
		assertEquals("§3Speed : 11", name(menu(), 42));
		type("click Steve 41", "click Steve 41");
		assertEquals("§3Speed : 9", name(menu(), 42));
	}

	@Test
	void trailTypeChosenBeforeTheGameMakesTheTrail()
	{
		start("click Steve 14");
		while(trail().isEmpty())
			eat();
		assertEquals(Material.STAINED_CLAY, menu().getItem(trail().get(0)).getType());
	}

	@Test
	void startClearsTheMenuAndRunsTheGameEveryTwentyMinusSpeedTicks()
	{
		type("chat Steve /snake", "click Steve 29");
		// START leaves only slot 49 filled until the first run.
		assertEquals(Arrays.asList(49), slots(menu(), item -> true));
		// The first run comes one tick after START and puts the head at 40. The next run comes a
		// period later and moves it up one row: 40 - 9 = 31.
		type("tick");
		assertEquals(40, head());
		type("tick 9");
		assertEquals(40, head());
		type("tick");
		assertEquals(31, head());
	}

	@Test
	void arrowTurnsTheHead()
	{
		start();
		turn(RIGHT);
		assertEquals(41, head());
	}

	@Test
	void eatingFoodPlaysTheHitSoundAndOnlyTheNormalOneGrowsTheTrail()
	{
		start();
		ItemStack food = menu().getItem(food().get(0));
		// Durability 0 is normal food and 1 is rare. Normal food grows the trail to 1 - 0 = 1
		// piece, rare food leaves it at 1 - 1 = 0.
		assertTrue(food.getDurability() == 0 || food.getDurability() == 1);
		eat();
		assertEquals(1 - food.getDurability(), trail().size());
	}

	@Test
	void runningIntoTheTrailEndsTheGameAndBroadcastsSpeedMultiplierTimesPoints()
	{
		// Speed 11: a run every 9 ticks, multiplier 1.4.
		start("click Steve 43");
		// Speed 11 gives 20 - 11 = 9 ticks per run.
		period = 9;
		while(trail().isEmpty())
			eat();
		crash();
		// BigDecimal prints the product exactly as the plugin should, e.g. 3 hits give 1.4 × 3 =
		// 4.2.
		assertTrue(output().trim().endsWith("to all: [Snake] Steve a fait un total de "
				+ new BigDecimal("1.4").multiply(BigDecimal.valueOf(count(HIT))) + " points."));
		assertTrue(output().contains("to Steve: sound EXPLODE"));
		assertNull(steve.getOpenInventory());
		assertEquals(Material.WOOL, steve.getInventory().getItem(35).getType());
		type("chat Steve /snake");
		assertEquals(Arrays.asList("§5START", "§3Speed : §611"), names(menu(), 29, 42));
	}

	@Test
	void closingStopsTheGameAndGivesTheItemsBack()
	{
		start();
		Inventory game = menu();
		type("close Steve", "tick 30");
		// The menu kept from before the close still has its head at 40 after 30 ticks, so the
		// timer stopped.
		assertEquals(Arrays.asList(40), slots(game, item -> item.getType() == Material.JACK_O_LANTERN));
		assertTrue(output().contains("to Steve: sound EXPLODE"));
		assertEquals(Material.WOOL, steve.getInventory().getItem(35).getType());
		type("chat Steve /snake");
		assertEquals("§5START", name(menu(), 29));
	}

	@Test
	void creditsHeadOpensTheCreditsMenu()
	{
		type("chat Steve /snake", "click Steve inv 35");
		assertNotEquals("Snake Steve", menu().getTitle());
		assertEquals(1, slots(menu(), item -> "§3§l§nCrédits §f:".equals(item.getItemMeta().getDisplayName())).size());
	}

	@Test
	void disableGivesTheItemsBackToPlayersInTheMenu()
	{
		type("chat Steve /snake");
		server.disable();
		assertNull(steve.getInventory().getItem(UP));
		assertEquals(Material.WOOL, steve.getInventory().getItem(35).getType());
	}

	// The rules those rest on.

	@Test
	void speedStopsAtFiveAndFifteen()
	{
		type("chat Steve /snake");
		// Seven clicks from 10 would reach 17 but stop at 15; twelve clicks from 15 would reach 3
		// but stop at 5.
		for(int click = 0; click < 7; click++)
			type("click Steve 43");
		assertEquals("§3Speed : 15", name(menu(), 42));
		for(int click = 0; click < 12; click++)
			type("click Steve 41");
		assertEquals("§3Speed : 5", name(menu(), 42));
	}

	@Test
	void headWrapsAtEachEdgeOfTheGrid()
	{
		start();
		// The grid is 9 slots wide and 6 rows deep. Four runs up take the head from 40 to 4, and
		// one more wraps it to the bottom row at 49. Four runs right take it to 53, and one more
		// wraps it to 45. Down from 45 wraps to 0, and left from 0 wraps to 8.
		type("tick 40");
		assertEquals(4, head());
		type("tick 10");
		assertEquals(49, head());
		type("click Steve inv " + RIGHT, "tick 40");
		assertEquals(53, head());
		type("tick 10");
		assertEquals(45, head());
		turn(DOWN);
		assertEquals(0, head());
		turn(LEFT);
		assertEquals(8, head());
	}

	@Test
	void rareFoodScoresAndShortensTheTrailIfThereIsOne()
	{
		// Food is random: play until a rare one has been eaten with no trail and with one.
		boolean withoutTrail = false, withTrail = false;
		// Capped at 500 games, because food kinds are random.
		for(int game = 0; game < 500 && !(withoutTrail && withTrail); game++)
		{
			int hits = count(HIT);
			start();
			eat();
			// No trail after one food means it was rare with nothing to shorten. Otherwise a
			// second food that leaves no trail was rare and cut the single piece.
			if(trail().isEmpty())
				withoutTrail = true;
			else
			{
				eat();
				withTrail |= trail().isEmpty();
			}
			while(trail().isEmpty())
				eat();
			crash();
			// Speed 10 has multiplier 1.2; only this game's hits count.
			assertTrue(output().trim().endsWith("Steve a fait un total de "
					+ new BigDecimal("1.2").multiply(BigDecimal.valueOf(count(HIT) - hits)) + " points."));
		}
		assertTrue(withoutTrail && withTrail);
	}

	@Test
	void arrowsDoNothingWhenNoGameRuns()
	{
		type("chat Steve /snake", "click Steve inv " + RIGHT);
		assertEquals("§5START", name(menu(), 29));
	}

	@Test
	void closingWithNoGameOnlyGivesTheItemsBack()
	{
		type("chat Steve /snake", "close Steve");
		assertNull(steve.getInventory().getItem(UP));
		assertEquals(Material.WOOL, steve.getInventory().getItem(35).getType());
		assertFalse(output().contains("EXPLODE"));
	}

	/**
	 * Past the reload (it gives fresh sessions), opens the menu, clicks what is given, then START, and
	 * plays the first run: the head is at 40.
	 */
	private void start(String... clicks)
	{
		type("tick 50", "chat Steve /snake");
		type(clicks);
		type("click Steve 29", "tick");
		// The head's first moves go up (40 to 31), so UP is the way it is travelling.
		direction = UP;
	}
	/** Clicks an arrow and plays one run. */
	private void turn(int arrow)
	{
		// One period of ticks makes exactly one run after the click.
		type("click Steve inv " + arrow, "tick " + period);
		direction = arrow;
	}
	/** Steers to the food, never straight back, until it is eaten. */
	private void eat()
	{
		int hits = count(HIT);
		// Capped at 100 runs so a miss fails the assertion below instead of looping.
		for(int run = 0; run < 100 && count(HIT) == hits; run++)
		{
			if(food().isEmpty())
			{
				// Under the trail for now.
				type("tick " + period);
				continue;
			}
			// Differences in column and row, with no wrapping. E.g. food 43 and head 40 give
			// column 7 - 4 = 3, so the snake goes RIGHT.
			int column = food().get(0) % 9 - head() % 9, row = food().get(0) / 9 - head() / 9;
			int arrow = (column > 0) ? RIGHT : (column < 0) ? LEFT : (row > 0) ? DOWN : UP;
			// A straight reversal would hit the trail, so the snake turns aside instead: UP when
			// reversing sideways, RIGHT when reversing up or down.
			turn((arrow == 44 - direction) ? ((arrow == LEFT || arrow == RIGHT) ? UP : RIGHT) : arrow);
		}
		assertEquals(hits + 1, count(HIT));
	}
	/** Turns straight back into the trail until the game ends. */
	private void crash()
	{
		// Reversing drives the head into the piece behind it; the game is over once the menu
		// closes.
		for(int run = 0; run < 5 && steve.getOpenInventory() != null; run++)
			turn(44 - direction);
		assertNull(steve.getOpenInventory());
	}

	private void type(String... lines)
	{
		for(String line : lines)
			server.execute(line);
	}
	private String output()
	{
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}
	private int count(String text)
	{
		// The limit of -1 keeps trailing empty strings, so a match at the very end still counts.
		// The text is read as a regex.
		return output().split(text, -1).length - 1;
	}
	private Inventory menu()
	{
		// Null once the menu has closed.
		return steve.getOpenInventory();
	}
	private static String name(Inventory inventory, int slot)
	{
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}
	private static List<String> names(Inventory inventory, int... slots)
	{
		List<String> names = new ArrayList<String>();
		for(int slot : slots)
			names.add(name(inventory, slot));
		return names;
	}
	private static List<Integer> slots(Inventory inventory, Predicate<ItemStack> kind)
	{
		List<Integer> found = new ArrayList<Integer>();
		for(int slot = 0; slot < inventory.getSize(); slot++)
		{
			if(inventory.getItem(slot) != null && kind.test(inventory.getItem(slot)))
				found.add(slot);
		}
		return found;
	}
	private int head()
	{
		// The jack o'lantern marks the head; get(0) throws if there is none.
		return slots(menu(), item -> item.getType() == Material.JACK_O_LANTERN).get(0);
	}
	private List<Integer> food()
	{
		return slots(menu(), item -> item.getType() == Material.GOLDEN_APPLE);
	}
	private List<Integer> trail()
	{
		// Trail pieces are told apart by display name, not by material, because the trail's
		// material follows the chosen type.
		return slots(menu(), item -> "§0Corp".equals(item.getItemMeta().getDisplayName()));
	}
}
