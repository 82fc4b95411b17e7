/*
 * Plugin entry point: on enable it builds the service holder, whose manager registers the
 * listeners, and schedules a session reload; on disable it puts back the saved inventory of each
 * online player who still has one stored.
 */
package net.calneza.neutronstars;

import net.calneza.neutronstars.core.ServiceHolder;
import net.calneza.neutronstars.core.listeners.game.SessionReloader;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SnakePlugin extends JavaPlugin
{
	public ServiceHolder services;
	
	@Override
	public void onEnable()
	{
		this.services = new ServiceHolder(this);
		
		SessionReloader reloader = new SessionReloader(this);
		// Runs once, 50 server ticks after enabling.
		reloader.runTaskLater(this, 50L);
	}
	@Override
	public void onDisable()
	{
		for(Player player : Bukkit.getOnlinePlayers())
		{
			if(services.getManager().getSavedInventories().containsKey(player))
			{
				player.getInventory().clear();
				player.updateInventory();
				// Copies saved slots 0 to 44 back, and the empty catch skips any index an
				// inventory rejects.
				for (int i = 0; i < 45; i++)
				{
					try
					{
						player.getInventory().setItem(i, services.getManager().getSavedInventories().get(player).getItem(i));
					}
					catch(ArrayIndexOutOfBoundsException ex)
					{}
				}
				player.updateInventory();
			}
		}
	}
}
