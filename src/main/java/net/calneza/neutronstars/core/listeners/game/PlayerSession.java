/*
 * Holds one player's game state: the chosen speed and trail level, the start menu inventory, the
 * active flag and the RollTask that drives a game. Settings come from the plugin's manager at
 * construction. Calling setSpeed and then rebuildMenu refreshes the menu so its speed label
 * matches. startRollTask builds a task bound to whichever menu exists at that moment.
 */
package net.calneza.neutronstars.core.listeners.game;

import org.bukkit.entity.Player;

import net.calneza.neutronstars.SnakePlugin;

public class PlayerSession {
	private Player player;
	private SnakePlugin plugin;
	private RollTask rollTask;
	private MenuInventory menu;
	private boolean active;
	private int speed;
	private int level;
	private String version;
	
	public PlayerSession(Player player, SnakePlugin plugin)
	{
		// Speed starts at 10, which SpeedLevel.fromLevel maps to a multiplier of 1.2.
		speed = 10;
		level = plugin.services.getManager().getDefaultSpeed();
		this.player = player;
		this.plugin = plugin;
		menu = new StartMenu(plugin.services.getManager().getMenuSize(), player, plugin.services.getManager().getTitlePrefix(), speed);
		active = false;
		version = plugin.services.getManager().getServerVersion();
	}
	
	public Player getPlayer()
	{
		return player;
	}
	public MenuInventory getMenu()
	{
		return menu;
	}
	public boolean isActive()
	{
		return active;
	}
	public int getSpeed()
	{
		return speed;
	}
	public RollTask getRollTask()
	{
		return rollTask;
	}
	public int getLevel()
	{
		return level;
	}
	public void openMenu()
	{
		player.openInventory(menu.getInventory());
	}
	public void setActive(boolean active)
	{
		this.active = active;
	}
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}
	public void rebuildMenu()
	{
		menu = new StartMenu(plugin.services.getManager().getMenuSize(), player, plugin.services.getManager().getTitlePrefix(), speed);
	}
	public void startRollTask()
	{
		rollTask = new RollTask(this, plugin.services.getManager());
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	// Sound names differ between server versions 1.8 and 1.9+
	public void playHitSound()
	{
		// Versions other than 8, 9 and 10 match no branch and play nothing.
		if(version.equals("8"))
		{
			new SoundPlayer(player, "SUCCESSFUL_HIT");
		}
		else if(version.equals("9"))
		{
			new SoundPlayer(player, "ENTITY_ARROW_HIT_PLAYER");
		}
		else if(version.equals("10"))
		{
			new SoundPlayer(player, "ENTITY_ARROW_HIT_PLAYER");
		}
	}
	public void playExplodeSound()
	{
		if(version.equals("8"))
		{
			new SoundPlayer(player, "EXPLODE");
		}
		else if(version.equals("9"))
		{
			new SoundPlayer(player, "ENTITY_GENERIC_EXPLODE");
		}
		else if(version.equals("10"))
		{
			new SoundPlayer(player, "ENTITY_GENERIC_EXPLODE");
		}
	}
}
