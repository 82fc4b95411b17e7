// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}
	public List<Listener> getRegisteredListeners()
	{
		return listeners;
	}
	/** Calls each registered @EventHandler method, private ones too, that takes this kind of event. */
	public void callEvent(Object event)
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getDeclaredMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					method.setAccessible(true);
					try
					{
						method.invoke(listener, event);
					}
					catch(InvocationTargetException ex)
					{
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
								+ listener.getClass().getSimpleName(), ex.getCause());
					}
					catch(IllegalAccessException ex)
					{
						throw new IllegalStateException(ex);
					}
				}
			}
		}
	}
}
