/*
 * Central state for the game: it inherits the default settings, so callers read configuration from
 * the manager itself, keeps per-player sessions and saved inventories, and registers the four
 * listeners when built.
 */
package net.calneza.neutronstars.core;

import java.util.HashMap;

import net.calneza.neutronstars.SnakePlugin;
import net.calneza.neutronstars.core.listeners.CommandListener;
import net.calneza.neutronstars.core.listeners.JoinListener;
import net.calneza.neutronstars.core.listeners.MenuClickListener;
import net.calneza.neutronstars.core.listeners.MenuCloseListener;
import net.calneza.neutronstars.core.listeners.game.PlayerSession;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class SnakeManager extends DefaultSettings
{
	private SnakePlugin plugin;
	/**
	 * Filled by the join listener and read by the command, click and close handlers.
	 */
	private HashMap<Player, PlayerSession> sessions;
	/**
	 * Added by the /snake command and removed once the close handler restores it.
	 */
	private HashMap<Player, Inventory> savedInventories;
	
	public SnakeManager(SnakePlugin plugin)
	{
		this.plugin = plugin;
		sessions = new HashMap<Player, PlayerSession>();
		savedInventories = new HashMap<Player, Inventory>();
		
		// Listeners reach this manager through plugin.services, which is assigned only after this
		// constructor returns, so they must not use it before their first event.
		registerListeners();
	}
	
	private void registerListeners()
	{	
		super.getPluginManager().registerEvents(new JoinListener(plugin), plugin);
		super.getPluginManager().registerEvents(new CommandListener(plugin), plugin);
		super.getPluginManager().registerEvents(new MenuClickListener(plugin), plugin);
		super.getPluginManager().registerEvents(new MenuCloseListener(plugin), plugin);
	}
	public HashMap<Player, PlayerSession> getSessions()
	{
		return sessions;
	}
	public HashMap<Player, Inventory> getSavedInventories()
	{
		return savedInventories;
	}
}
