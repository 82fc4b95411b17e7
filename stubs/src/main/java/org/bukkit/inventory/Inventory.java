// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory
{
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title)
	{
		items = new ItemStack[size];
		this.title = title;
	}
	public String getTitle()
	{
		return title;
	}
	public int getSize()
	{
		return items.length;
	}
	/** The stored stack itself, so a meta set on it shows in the slot; a slot past the end throws. */
	public ItemStack getItem(int slot)
	{
		return items[slot];
	}
	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}
	public void clear()
	{
		Arrays.fill(items, null);
	}
	public boolean contains(Material material)
	{
		for(ItemStack item : items)
		{
			if(item != null && item.getType() == material)
				return true;
		}
		return false;
	}
	public void remove(Material material)
	{
		for(int slot = 0; slot < items.length; slot++)
		{
			if(items[slot] != null && items[slot].getType() == material)
				items[slot] = null;
		}
	}
	/** Removes every stack equal to the given one. */
	public void remove(ItemStack item)
	{
		for(int slot = 0; slot < items.length; slot++)
		{
			if(item.equals(items[slot]))
				items[slot] = null;
		}
	}
}
