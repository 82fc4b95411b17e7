/*
 * Contract for the game's configuration values and item builders; DefaultSettings supplies every
 * value, and the manager inherits it.
 */
package net.calneza.neutronstars.core;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

@SuppressWarnings("deprecation")
public abstract interface SnakeSettings
{
	public abstract String getTitlePrefix();

	public abstract String getServerVersion();

	public abstract int getMenuSize();

	/**
	 * Menu slot index where the head item is placed when a run starts.
	 */
	public abstract int getHeadSlot();

	public abstract int getDefaultSpeed();

	public abstract PluginManager getPluginManager();

	public abstract boolean isMenuEnabled();

	public abstract boolean isDebugMode();

	public abstract ItemStack getUpButton();

	public abstract ItemStack getDownButton();

	public abstract ItemStack getLeftButton();

	public abstract ItemStack getRightButton();

	public abstract ItemStack getFillerItem();
	
	public abstract ItemStack getCreditsItem();

	/**
	 * Builds a one-item stack from a numeric material id and data value.
	 */
	public abstract ItemStack createItem(int id, int data);
}
