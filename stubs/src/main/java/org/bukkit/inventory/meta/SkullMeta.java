// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta
{
	private String owner;

	public void setOwner(String owner)
	{
		this.owner = owner;
	}
	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && Objects.equals(owner, ((SkullMeta) other).owner);
	}
	@Override
	public int hashCode()
	{
		return Objects.hash(super.hashCode(), owner);
	}
}
