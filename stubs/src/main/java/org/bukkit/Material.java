// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
package org.bukkit;

public enum Material
{
	WOOL(35), STONE_BUTTON(77), JACK_O_LANTERN(91), STAINED_GLASS(95), STAINED_CLAY(159), STAINED_GLASS_PANE(160),
	GOLDEN_APPLE(322), SKULL_ITEM(397);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}
	public static Material getMaterial(int id)
	{
		for(Material material : values())
		{
			if(material.id == id)
				return material;
		}
		return null;
	}
}
