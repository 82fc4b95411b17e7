// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.plugin.java;

public abstract class JavaPlugin
{
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
}
