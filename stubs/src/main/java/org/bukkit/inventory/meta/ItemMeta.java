// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta implements Cloneable
{
	private String displayName;
	private List<String> lore;

	public String getDisplayName()
	{
		return displayName;
	}
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
	public void setLore(List<String> lore)
	{
		// Copied, as callers reuse their list.
		this.lore = new ArrayList<String>(lore);
	}
	@Override
	public ItemMeta clone()
	{
		try
		{
			return (ItemMeta) super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			throw new AssertionError(ex);
		}
	}
	@Override
	public boolean equals(Object other)
	{
		return other != null && other.getClass() == getClass() && Objects.equals(displayName, ((ItemMeta) other).displayName)
				&& Objects.equals(lore, ((ItemMeta) other).lore);
	}
	@Override
	public int hashCode()
	{
		return Objects.hash(displayName, lore);
	}
}
