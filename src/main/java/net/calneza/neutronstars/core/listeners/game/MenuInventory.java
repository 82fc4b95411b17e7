/*
 * Wraps a Bukkit inventory that has no holder, built from a size and title, and keeps the title so
 * callers can read it back alongside the inventory.
 */
package net.calneza.neutronstars.core.listeners.game;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuInventory {
	private String title;
	private Inventory inventory;
	
	public MenuInventory(int size, String title)
	{
		this.title = title;
		inventory = Bukkit.createInventory(null, size, title);
	}
	
	public String getTitle()
	{
		return title;
	}
	public Inventory getInventory()
	{
		return inventory;
	}
	
	/**
	 * Renames the given stack in place through its meta, then puts that same stack into the slot.
	 */
	public void setNamedItem(int slot, ItemStack item, String name)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		inventory.setItem(slot, item);
	}
}
