/*
 * Creates one SnakeManager at construction and exposes it to the listeners through
 * plugin.services.
 */
package net.calneza.neutronstars.core;

import net.calneza.neutronstars.SnakePlugin;

public class ServiceHolder {

	private SnakePlugin plugin;
	private SnakeManager manager;
	
	public ServiceHolder(SnakePlugin plugin)
	{
		this.plugin = plugin;
		manager = new SnakeManager(plugin);
	}

	public SnakeManager getManager()
	{
		return manager;
	}
	
}
