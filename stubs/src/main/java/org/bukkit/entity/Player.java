// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player
{
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final Location location = new Location();
	private Inventory openInventory;

	public Player(String name)
	{
		this.name = name;
	}
	public String getName()
	{
		return name;
	}
	public Inventory getInventory()
	{
		return inventory;
	}
	/** Null while only the player's own inventory is open. */
	public Inventory getOpenInventory()
	{
		return openInventory;
	}
	public Location getLocation()
	{
		return location;
	}
	public void updateInventory()
	{
		// No client to send the slots to.
	}
	public void openInventory(Inventory inventory)
	{
		closeInventory();
		openInventory = inventory;
	}
	public void closeInventory()
	{
		if(openInventory != null)
		{
			openInventory = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
		}
	}
	public void sendMessage(String message)
	{
		Bukkit.getServer().tell(name, message);
	}
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		Bukkit.getServer().tell(name, "sound " + sound);
	}
}
