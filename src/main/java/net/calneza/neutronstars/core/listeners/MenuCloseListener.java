/*
 * Restores a player's saved inventory when they close an inventory, and if a run was active it
 * first stops it by clearing the active flag, rebuilding the menu, playing the session's explode
 * sound and cancelling the roll task.
 */
package net.calneza.neutronstars.core.listeners;

import net.calneza.neutronstars.SnakePlugin;
import net.calneza.neutronstars.core.listeners.game.PlayerSession;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class MenuCloseListener implements Listener
{
	private SnakePlugin plugin;
	
	public MenuCloseListener(SnakePlugin plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	private void onInventoryClose(InventoryCloseEvent event)
	{
		Player player = (Player)event.getPlayer();
		PlayerSession session = plugin.services.getManager().getSessions().get(player);
		// Runs on every inventory close, not just the menu's; the saved-inventory entry, not the
		// title, decides whether anything is restored.
		if(session.isActive())
		{
			session.setActive(false);
			session.rebuildMenu();
			session.playExplodeSound();
			session.getRollTask().cancel();
			if(plugin.services.getManager().getSavedInventories().containsKey(player))
			{
				player.getInventory().clear();
				player.updateInventory();
				// Slots empty in the saved copy stay empty because the inventory was just cleared;
				// indexes the player inventory rejects are skipped.
				for(int i = 0; i < 45; i++)
				{
					if(plugin.services.getManager().getSavedInventories().get(player).getItem(i) != null)
					{
						try
						{
							player.getInventory().setItem(i, plugin.services.getManager().getSavedInventories().get(player).getItem(i));
						}
						catch(ArrayIndexOutOfBoundsException exc)
						{}
					}
				}
				player.updateInventory();
				// Removing the entry stops a later close from restoring the same items again.
				plugin.services.getManager().getSavedInventories().remove(player);
			}
		}
		else
		{
			if(plugin.services.getManager().getSavedInventories().containsKey(player))
			{
				player.getInventory().clear();
				player.updateInventory();
				for(int i = 0; i < 45; i++)
				{
					if(plugin.services.getManager().getSavedInventories().get(player).getItem(i) != null)
					{
						try
						{
							player.getInventory().setItem(i, plugin.services.getManager().getSavedInventories().get(player).getItem(i));
						}
						catch(ArrayIndexOutOfBoundsException exc)
						{}
					}
				}
				player.updateInventory();
				plugin.services.getManager().getSavedInventories().remove(player);
			}
		}
	}
}
