// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.event.player.PlayerEvent;
import org.bukkit.entity.Player;

public class InventoryCloseEvent extends PlayerEvent
{
	public InventoryCloseEvent(Player player)
	{
		super(player);
	}
}
