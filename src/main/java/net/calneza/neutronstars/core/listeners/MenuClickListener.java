/*
 * Drives the game menu from clicks: a golden apple starts a run, stone buttons change the speed,
 * arrow heads steer, and wool, glass or clay pick the level before starting. Clicks are handled
 * only in the inventory titled with the prefix plus the player's name, and items are recognised by
 * material and display name strings that must match those built in DefaultSettings.
 */
package net.calneza.neutronstars.core.listeners;

import net.calneza.neutronstars.SnakePlugin;
import net.calneza.neutronstars.core.listeners.game.CreditsMenu;
import net.calneza.neutronstars.core.listeners.game.PlayerSession;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuClickListener implements Listener
{
	private SnakePlugin plugin;
	
	public MenuClickListener(SnakePlugin plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	private void onInventoryClick(InventoryClickEvent event)
	{
		Player player = (Player)event.getWhoClicked();
		PlayerSession session = plugin.services.getManager().getSessions().get(player);
		// The title comparison ignores case; clicks in any other inventory pass through untouched.
		if(event.getInventory().getTitle().equalsIgnoreCase(plugin.services.getManager().getTitlePrefix()+player.getName()))
		{
			// Cancelling keeps the menu's items from being taken or moved.
			event.setCancelled(true);
			if(event.getCurrentItem() != null)
			{
				if(event.getCurrentItem().getType() == Material.GOLDEN_APPLE)
				{
					// Ignored while a run is active, so a second click cannot schedule a second
					// task.
					if(!session.isActive())
					{
						ItemStack head = new ItemStack(Material.JACK_O_LANTERN, 1);
						session.getMenu().getInventory().clear();
						session.getMenu().setNamedItem(plugin.services.getManager().getHeadSlot(), head, "§3Head");
						session.startRollTask();
						// Delay 0 and a period of 20 minus speed ticks: speed 5 gives a step every
						// 15 ticks, speed 15 every 5.
						session.getRollTask().runTaskTimer(plugin, 0L, (20-session.getSpeed()));
						session.setActive(true);
					}
				}
				else if(event.getCurrentItem().getType() == Material.STONE_BUTTON)
				{
					if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2+"))
					{
						// Increases stop once speed equals 15; the label in slot 42 is renamed to
						// show the new value.
						if(session.getSpeed() != 15)
						{
							session.setSpeed(session.getSpeed()+1);
							ItemStack speedItem = event.getInventory().getItem(42);
							ItemMeta speedMeta = speedItem.getItemMeta();
							speedMeta.setDisplayName(new StringBuilder("§3Speed : ").append(session.getSpeed()).toString());
							speedItem.setItemMeta(speedMeta);
							player.updateInventory();
						}
					}
					else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c-"))
					{
						// Decreases stop once speed equals 5.
						if(!(session.getSpeed() == 5))
						{
							session.setSpeed(session.getSpeed()-1);
							ItemStack speedItem = event.getInventory().getItem(42);
							ItemMeta speedMeta = speedItem.getItemMeta();
							speedMeta.setDisplayName(new StringBuilder("§3Speed : ").append(session.getSpeed()).toString());
							speedItem.setItemMeta(speedMeta);
							player.updateInventory();
						}
					}
				}
				else if(event.getCurrentItem().getType() == Material.SKULL_ITEM)
				{
					// Arrow clicks do nothing until a run is active and its roll task exists.
					if(session.isActive())
					{
						if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6UP"))
						{
							session.getRollTask().turnUp();
						}
						else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6DOWN"))
						{
							session.getRollTask().turnDown();
						}
						else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6LEFT"))
						{
							session.getRollTask().turnLeft();
						}
						else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6RIGHT"))
						{
							session.getRollTask().turnRight();
						}
					}
				}
				else if(event.getCurrentItem().getType() == Material.WOOL)
				{
					// The level choice is locked while a run is active.
					if(!session.isActive())
						session.setLevel(0);
				}
				else if(event.getCurrentItem().getType() == Material.STAINED_GLASS)
				{
					if(!session.isActive())
						session.setLevel(1);
				}
				else if(event.getCurrentItem().getType() == Material.STAINED_CLAY)
				{
					if(!session.isActive())
						session.setLevel(2);
				}
				// Reached after the type branches; the credits head is a skull, so it falls
				// through the arrow checks above, matching none of them, before this name check
				// opens the credits menu.
				if((event.getCurrentItem().getItemMeta() != null) && (event.getCurrentItem().getItemMeta().getDisplayName() != null))
				{
					if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3§l§nCrédits §f:"))
					{
						new CreditsMenu(player);
					}
				}
			}
		}
	}
}
