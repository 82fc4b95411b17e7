// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type)
	{
		this(type, 1);
	}
	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}
	/** damage is the legacy data value: colour, head kind or food kind. */
	public ItemStack(Material type, int amount, short damage)
	{
		this.type = type;
		this.amount = amount;
		this.durability = damage;
		meta = (type == Material.SKULL_ITEM) ? new SkullMeta() : new ItemMeta();
	}
	public Material getType()
	{
		return type;
	}
	public short getDurability()
	{
		return durability;
	}
	/** A copy: a change shows only once it is set back. */
	public ItemMeta getItemMeta()
	{
		return meta.clone();
	}
	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta.clone();
	}
	@Override
	public boolean equals(Object other)
	{
		if(!(other instanceof ItemStack))
			return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && durability == stack.durability && meta.equals(stack.meta);
	}
	@Override
	public int hashCode()
	{
		return Objects.hash(type, amount, durability, meta);
	}
}
