// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import server.ConsoleServer;

public final class Bukkit
{
	private static ConsoleServer server;

	public static void setServer(ConsoleServer server)
	{
		Bukkit.server = server;
	}
	public static ConsoleServer getServer()
	{
		return server;
	}
	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
	public static Collection<Player> getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
	/**
	 * The holder is ignored in this stub; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title)
	{
		return new Inventory(size, title);
	}
	public static void broadcastMessage(String message)
	{
		server.tell("all", message);
	}
	public static String getVersion()
	{
		return "stand-in-1.8.8 (MC: 1.8.8)";
	}
}
