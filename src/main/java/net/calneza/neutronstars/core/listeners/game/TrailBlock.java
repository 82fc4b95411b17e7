/*
 * One segment of the snake's trail, holding an item of the chosen material in a random colour and
 * the slot that RollTask moves it to each tick.
 */
package net.calneza.neutronstars.core.listeners.game;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TrailBlock {
	private int slot;
	private ItemStack item;
	
	@SuppressWarnings("deprecation")
	public TrailBlock(int type)
	{
		// -1 marks a block not yet placed; RollTask's shift loop sets it before drawing.
		slot = -1;
		int color = new Random().nextInt(16);
		// Type 1 is stained glass, 2 is stained clay, and 0 or any other value is wool; the colour
		// is a random data value from 0 to 15.
		switch(type)
		{
			case 0:
				item = new ItemStack(Material.WOOL, 1, (byte) color);
				break;
			case 1:
				item = new ItemStack(Material.STAINED_GLASS, 1, (byte) color);
				break;
			case 2:
				item = new ItemStack(Material.STAINED_CLAY, 1, (byte) color);
				break;
			default:
				item = new ItemStack(Material.WOOL, 1, (byte) color);
				break;
		}
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§0Corp");
		item.setItemMeta(meta);
	}
	
	public int getSlot()
	{
		return slot;
	}
	public ItemStack getItem()
	{
		return item;
	}
	public void setSlot(int slot)
	{
		this.slot = slot;
	}
}
