/*
 * Handles the /snake command: it copies the player's inventory into a saved 45-slot inventory,
 * replaces the player's main slots with filler and control items, then opens the player's session
 * menu.
 */
package net.calneza.neutronstars.core.listeners;

import net.calneza.neutronstars.SnakePlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public class CommandListener implements Listener
{
	private SnakePlugin plugin;
	
	public CommandListener(SnakePlugin plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	private void onCommand(PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String[] args = event.getMessage().split(" ");
		// Only the first word is compared, ignoring case, so any extra arguments have no effect.
		if(args[0].equalsIgnoreCase("/snake"))
		{
			Inventory inventory = Bukkit.createInventory(null, 45, player.getName());
			for(int i = 0; i < 45; i++)
			{
				try
				{
					inventory.setItem(i, player.getInventory().getItem(i));
				}
				catch(ArrayIndexOutOfBoundsException exc)
				{}
			}
			// Stored before clearing so the close listener can put these items back.
			plugin.services.getManager().getSavedInventories().put(player, inventory);
			player.getInventory().clear();
			for (int i = 0; i < 36; i++)
			{
				try
				{
					player.getInventory().setItem(i, plugin.services.getManager().getFillerItem());
				}
				catch(ArrayIndexOutOfBoundsException ex)
				{}
			}
			// In nine-slot rows, 13 and 31 sit directly above and below slot 22, and 21 and 23
			// beside it, forming a cross; the credits head goes in slot 35.
			player.getInventory().setItem(13, plugin.services.getManager().getUpButton());
			player.getInventory().setItem(31, plugin.services.getManager().getDownButton());
			player.getInventory().setItem(21, plugin.services.getManager().getLeftButton());
			player.getInventory().setItem(23, plugin.services.getManager().getRightButton());
			player.getInventory().setItem(35, plugin.services.getManager().getCreditsItem());
			plugin.services.getManager().getSessions().get(player).openMenu();
		}
	}
}
