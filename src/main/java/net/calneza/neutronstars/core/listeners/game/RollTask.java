/*
 * Runs one tick of a snake game drawn inside the session's menu inventory, which the move math
 * treats as a 9-wide, 6-row grid of slots 0 to 53. Each run places or redraws the food, moves the
 * head one slot, then lets checkSlot decide between an empty slot, the food and a collision. The
 * turn methods change direction between ticks, and the trail map, keyed 0 to length-1, is shifted
 * behind the head. A collision cancels the session's roll task, restores the player's saved
 * inventory and broadcasts the score.
 */
package net.calneza.neutronstars.core.listeners.game;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import net.calneza.neutronstars.core.SnakeManager;

public class RollTask extends BukkitRunnable {
	private PlayerSession session;
	private MenuInventory menu;
	private SnakeManager config;
	private int position;
	private int length;
	private int previousPosition;
	private int target;
	private String multiplier;
	private int points;
	private ItemStack normalItem;
	private ItemStack rareItem;
	private ItemStack currentItem;
	private HashMap<Integer, TrailBlock> trail;
	private boolean movingUp;
	private boolean movingDown;
	private boolean movingLeft;
	private boolean movingRight;
	private boolean gameOver;
	private boolean foodPlaced;
	
	public RollTask(PlayerSession session, SnakeManager config)
	{
		this.session = session;
		this.menu = session.getMenu();
		this.config = config;
		// The direction flags act as booleans: the starting direction, up, takes isMenuEnabled()
		// and the others take isDebugMode(), the same pairing the turn methods use.
		movingUp = this.config.isMenuEnabled();
		movingDown = this.config.isDebugMode();
		movingLeft = this.config.isDebugMode();
		movingRight = this.config.isDebugMode();
		gameOver = this.config.isDebugMode();
		foodPlaced = this.config.isDebugMode();
		position = this.config.getHeadSlot();
		previousPosition = position;
		// length counts trail blocks behind the head; points starts at the same value and rises by
		// one for each food eaten.
		length = this.config.getDefaultSpeed();
		multiplier = SpeedLevel.fromLevel(session.getSpeed());
		points = length;
		trail = new HashMap<>();
		
		// Both food items come from createItem with the same first argument and differ only in the
		// second; checkSlot tells them apart with equals.
		normalItem = this.config.createItem(322, 0);
		rareItem = this.config.createItem(322, 1);
	}

	@SuppressWarnings("deprecation")
	public void run() {
		// Read before the move, so headItem is whatever sits at the old head slot, and checkSlot
		// carries it to the new one.
		ItemStack headItem = menu.getInventory().getItem(position);
		if(!foodPlaced)
		{
			// A target equal to the head slot is pushed one slot on and wraps; with 54 slots, a
			// head at 53 sends target 53 to 0.
			target = new Random().nextInt(config.getMenuSize());
			target = (target == position) ? ((target + 1) % config.getMenuSize()) : target;
			chooseItem(new Random());
			menu.getInventory().setItem(target, currentItem);
			foodPlaced = config.isMenuEnabled();
		}
		else
		{
			menu.getInventory().setItem(target, currentItem);
		}
		ItemStack foodItem = menu.getInventory().getItem(target);
		// Move the head one slot, wrapping around the 9x6 grid edges
		if(movingUp)
		{
			position = (position >= 0 && position <= 8) ? (position + 45) : (position - 9);
		}
		else if(movingDown)
		{
			position = (position >= 45 && position <= 53) ? (position - 45) : (position + 9);
		}
		else if(movingLeft)
		{
			// Edges wrap: up from 3 lands on 48, down from 50 on 5, left from 18 on 26, right from
			// 35 on 27.
			position = (position == 0 || position == 9 || position == 18 || position == 27 || position == 36 || position == 45) ? (position + 8) : (position - 1);
		}
		else if(movingRight)
		{
			position = (position == 8 || position == 17 || position == 26 || position == 35 || position == 44 || position == 53) ? (position - 8) : (position + 1);
		}
		checkSlot(headItem, foodItem);
		if(gameOver)
		{
			session.getRollTask().cancel();
			session.setActive(config.isDebugMode());
			session.playExplodeSound();
			session.getPlayer().getInventory().clear();
			// Only slots 0 to 44 are copied back from the saved inventory, and empty saved slots
			// are skipped.
			for(int slot = 0; slot < 45; slot++)
			{
				if(config.getSavedInventories().get(session.getPlayer()).getItem(slot) != null)
				{
					session.getPlayer().getInventory().setItem(slot, config.getSavedInventories().get(session.getPlayer()).getItem(slot));
				}
			}
			config.getSavedInventories().remove(session.getPlayer());
			// At speed 10 with 5 points the score is 1.2 × 5 = 6.0; a speed outside 5 to 15 gives
			// 0.0.
			BigDecimal totalScore = new BigDecimal(multiplier).multiply(BigDecimal.valueOf(points));
			Bukkit.broadcastMessage("§f[§9Snake§f] §6" + session.getPlayer().getName() + " §8a fait un total de §5" + totalScore + " §8points.");
			session.getPlayer().closeInventory();
			session.getPlayer().updateInventory();
			session.rebuildMenu();
			return;
		}
		if(length > 0)
		{
			// Each trail block follows the one before it; the first follows the head's previous slot
			for(int i = (length-1); i > -1; i--)
			{
				if(i == 0)
				{
					trail.get(i).setSlot(previousPosition);
				}
				else
				{
					trail.get(i).setSlot(trail.get(i-1).getSlot());
				}
			}
			// All items of the level's trail material are cleared, then every block is redrawn at
			// its new slot, which drops the old tail slot.
			if(session.getLevel() == 1)
			{
				menu.getInventory().remove(Material.STAINED_GLASS);
			}
			else if(session.getLevel() == 2)
			{
				menu.getInventory().remove(Material.STAINED_CLAY);
			}
			else
			{
				menu.getInventory().remove(Material.WOOL);
			}
			for(int i = 0; i < trail.size(); i++)
			{
				menu.getInventory().setItem(trail.get(i).getSlot(), trail.get(i).getItem());
			}
		}
		else
		{
			if(menu.getInventory().contains(Material.STAINED_GLASS))
			{
				menu.getInventory().remove(Material.STAINED_GLASS);
			}
			else if(menu.getInventory().contains(Material.STAINED_CLAY))
			{
				menu.getInventory().remove(Material.STAINED_CLAY);
			}
			else if(menu.getInventory().contains(Material.WOOL))
			{
				menu.getInventory().remove(Material.WOOL);
			}
		}
		session.getPlayer().updateInventory();
		previousPosition = position;
	}
	
	public PlayerSession getSession()
	{
		return session;
	}
	public void turnUp()
	{
		movingUp = config.isMenuEnabled();
		movingDown = config.isDebugMode();
		movingLeft = config.isDebugMode();
		movingRight = config.isDebugMode();
	}
	public void turnDown()
	{
		movingUp = config.isDebugMode();
		movingDown = config.isMenuEnabled();
		movingLeft = config.isDebugMode();
		movingRight = config.isDebugMode();
	}
	public void turnLeft()
	{
		movingUp = config.isDebugMode();
		movingDown = config.isDebugMode();
		movingLeft = config.isMenuEnabled();
		movingRight = config.isDebugMode();
	}
	public void turnRight()
	{
		movingUp = config.isDebugMode();
		movingDown = config.isDebugMode();
		movingLeft = config.isDebugMode();
		movingRight = config.isMenuEnabled();
	}
	private void checkSlot(ItemStack headItem, ItemStack foodItem)
	{
		// An empty slot just moves the head: remove drops every stack equal to headItem before it
		// is placed at the new slot.
		if(menu.getInventory().getItem(position) == null)
		{
			menu.getInventory().remove(headItem);
			menu.getInventory().setItem(position, headItem);
		}
		else if(menu.getInventory().getItem(position).equals(foodItem))
		{
			// The rare item shortens the trail, the normal one lengthens it
			if(foodItem.equals(rareItem))
			{
				if(trail.size() > 0)
				{
					points++;
					// The last key is length-1, so this drops the tail block and keeps the keys
					// contiguous.
					trail.remove((length-1));
					session.playHitSound();
					menu.getInventory().remove(headItem);
					menu.getInventory().setItem(position, headItem);
					length--;
					// Clearing foodPlaced makes the next run place new food.
					foodPlaced = config.isDebugMode();
				}
				else
				{
					points++;
					session.playHitSound();
					menu.getInventory().remove(headItem);
					menu.getInventory().setItem(position, headItem);
					foodPlaced = config.isDebugMode();
				}
			}
			else
			{
				points++;
				// The new block starts at slot -1; the shift loop later in this same run gives it
				// its predecessor's slot.
				trail.put(length, new TrailBlock(session.getLevel()));
				session.playHitSound();
				menu.getInventory().remove(headItem);
				menu.getInventory().setItem(position, headItem);
				length++;
				foodPlaced = config.isDebugMode();
			}
		}
		else
		{
			// Any other item in the slot, such as a trail block, ends the game on this tick.
			gameOver = config.isMenuEnabled();
		}
	}
	// 90% chance of the normal item, 10% of the rare one
	private void chooseItem(Random random)
	{
		// nextInt(100)+1 gives 1 to 100, and values 1 to 10 choose the rare item.
		currentItem = (random.nextInt(100)+1) > 10 ? normalItem : rareItem;
	}
}
