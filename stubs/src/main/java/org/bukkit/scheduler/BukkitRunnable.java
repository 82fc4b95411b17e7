// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs on the server's tick clock. */
public abstract class BukkitRunnable implements Runnable
{
	public void runTaskLater(JavaPlugin plugin, long delay)
	{
		Bukkit.getServer().schedule(this, delay, 0);
	}
	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		Bukkit.getServer().schedule(this, delay, period);
	}
	public void cancel()
	{
		Bukkit.getServer().cancel(this);
	}
}
