package net.calneza.neutronstars.core.listeners.game;

import org.bukkit.entity.Player;

import net.calneza.neutronstars.core.DefaultSettings;

/**
 * One row holding the credits item; its title is not the Snake menu's, so MenuClickListener leaves
 * its clicks alone.
 */
public class CreditsMenu extends MenuInventory {
	public CreditsMenu(Player player)
	{
		super(9, "§3Crédits");
		getInventory().setItem(4, new DefaultSettings().getCreditsItem());
		player.openInventory(getInventory());
	}
}
