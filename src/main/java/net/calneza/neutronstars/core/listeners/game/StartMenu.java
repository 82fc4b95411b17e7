/*
 * Builds the start menu: an inventory titled with the prefix plus the player's name, every slot
 * filled with a blank-named glass pane, then fixed controls placed over them. The fixed slots
 * reach 43, so size must be at least 44.
 */
package net.calneza.neutronstars.core.listeners.game;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StartMenu extends MenuInventory {
	public StartMenu(int size, Player player, String prefix, int speed)
	{
		super(size, (prefix+player.getName()));
		
		for(int i = 0; i < size; i++)
		{
			super.setNamedItem(i, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5), " ");
		}
		
		// Start sits at 29, and the speed label at 42 lies between minus at 41 and plus at 43. The
		// label shows the speed passed in, so it changes only when the menu is rebuilt.
		super.setNamedItem(29, new ItemStack(Material.GOLDEN_APPLE), "§5START");
		
		super.setNamedItem(43, new ItemStack(Material.STONE_BUTTON), "§2+");
		super.setNamedItem(41, new ItemStack(Material.STONE_BUTTON), "§c-");
		super.setNamedItem(42, new ItemStack(Material.JACK_O_LANTERN), "§3Speed : §6" + speed);
		
		ArrayList<String> lore = new ArrayList<>();		
		
		// Slots 12 to 14 show the three trail materials, wool, stained glass and stained clay,
		// that TrailBlock and RollTask draw the trail with; each gets a two-line lore.
		ItemStack woolItem = new ItemStack(Material.WOOL, 1, (short) 11);
		ItemMeta woolMeta = woolItem.getItemMeta();
		lore.add("§6§n§lType :");
		lore.add("§7Laine coloré");
		woolMeta.setLore(lore);
		woolItem.setItemMeta(woolMeta);
		
		lore.clear();
		
		ItemStack glassItem = new ItemStack(Material.STAINED_GLASS, 1, (short) 0);
		ItemMeta glassMeta = glassItem.getItemMeta();
		lore.add("§6§n§lType :");
		lore.add("§7Verre coloré");
		glassMeta.setLore(lore);
		glassItem.setItemMeta(glassMeta);
		
		lore.clear();
		
		ItemStack clayItem = new ItemStack(Material.STAINED_CLAY, 1, (short) 14);
		ItemMeta clayMeta = clayItem.getItemMeta();
		lore.add("§6§n§lType :");
		lore.add("§7Argile coloré");
		clayMeta.setLore(lore);
		clayItem.setItemMeta(clayMeta);
		
		lore.clear();
		
		super.setNamedItem(12, woolItem, "§0Corp");
		super.setNamedItem(13, glassItem, "§0Corp");
		super.setNamedItem(14, clayItem, "§0Corp");
	}
}
