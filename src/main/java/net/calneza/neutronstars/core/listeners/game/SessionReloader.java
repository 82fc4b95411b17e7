/*
 * For every online player, builds a new PlayerSession and stores it in the manager's sessions map,
 * replacing any session held for that player, then tells them to use /snake to play.
 */
package net.calneza.neutronstars.core.listeners.game;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import net.calneza.neutronstars.SnakePlugin;

public class SessionReloader extends BukkitRunnable {
	private SnakePlugin plugin;
	
	public SessionReloader(SnakePlugin plugin)
	{
		this.plugin = plugin;
	}

	public void run() {
		for(Player player : Bukkit.getOnlinePlayers())
		{
			PlayerSession session = new PlayerSession(player, plugin);
			plugin.services.getManager().getSessions().put(player, session);
			player.sendMessage("§f[§9Snake§f] §2Je suis maintenant rechargé entièrement. Faites \n\"§6/snake§2\" pour jouer.");
		}
	}
}
