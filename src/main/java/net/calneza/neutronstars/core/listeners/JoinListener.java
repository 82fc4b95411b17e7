/*
 * Creates a game session for each joining player and stores it in the manager's session map, which
 * the command, click and close handlers later read.
 */
package net.calneza.neutronstars.core.listeners;

import net.calneza.neutronstars.SnakePlugin;
import net.calneza.neutronstars.core.listeners.game.PlayerSession;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener
{
	private SnakePlugin plugin;
	
	public JoinListener(SnakePlugin plugin)
	{
		this.plugin = plugin;
	}
	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		PlayerSession session = new PlayerSession(player, plugin);
		// put replaces any session already stored under the same Player key.
		plugin.services.getManager().getSessions().put(player, session);
	}
}
