/*
 * Fixed values for the game: the menu title prefix, menu size, head slot and speed, plus builders
 * for the direction buttons, the filler pane and the credits head. Each item getter builds a new
 * ItemStack per call, and the button and credits display names double as identifiers that the
 * click listener compares against.
 */
package net.calneza.neutronstars.core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;

public class DefaultSettings implements SnakeSettings
{
	@Override
	public String getTitlePrefix()
	{
		// The trailing space separates the prefix from the player name appended to it to form the
		// menu title.
		return "Snake ";
	}

	@Override
	public int getMenuSize()
	{
		// Six rows of nine slots.
		return 54;
	}

	@Override
	public ItemStack getUpButton()
	{
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		meta.setOwner("MHF_ArrowUp");
		// The click listener matches this exact string, colour code included, to call turnUp, so
		// both must change together.
		meta.setDisplayName("§6UP");
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public ItemStack getDownButton() {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		meta.setOwner("MHF_ArrowDown");
		meta.setDisplayName("§6DOWN");
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public ItemStack getLeftButton() {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		meta.setOwner("MHF_ArrowLeft");
		meta.setDisplayName("§6LEFT");
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public ItemStack getRightButton() {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		meta.setOwner("MHF_ArrowRight");
		meta.setDisplayName("§6RIGHT");
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public ItemStack getFillerItem() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
		ItemMeta meta = item.getItemMeta();
		// A single space gives the pane an empty-looking name instead of its default one.
		meta.setDisplayName(" ");
		item.setItemMeta(meta);
		return item;
	}
	@Override
	public ItemStack getCreditsItem()
	{
		List<String> lores = new ArrayList<String>();
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta)item.getItemMeta();
		meta.setOwner("Sample_Dev");
		// Matched by the click listener to open the credits menu.
		meta.setDisplayName("§3§l§nCrédits §f:");
		lores.add("§e§l§m======================");
		lores.add("§9§lDéveloppeur §f:");
		lores.add("§8  >> §5Sample_Dev");
		lores.add("§e§l§m======================");
		lores.add("§f§lYou§4Tube §f: ");
		lores.add("§8  >> §cSample_Dev");
		lores.add("§6  Où ");
		lores.add("§8  >> §fOther_Dev");
		lores.add("§e§l§m======================");
		lores.add("§3§lTwitter §f:");
		lores.add("§8  >> §bSample_Dev_");
		lores.add("§e§l§m======================");
		lores.add("§6§oSnake §r§2§lV - 1.0.3");
		lores.add("§e§l§m======================");
		meta.setLore(lores);
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public boolean isMenuEnabled()
	{
		return true;
	}

	@Override
	public boolean isDebugMode()
	{
		return false;
	}

	@Override
	public PluginManager getPluginManager()
	{
		return Bukkit.getPluginManager();
	}

	@Override
	public int getHeadSlot()
	{
		// Index in the 54-slot menu: 49 is row five counting from zero, middle column, where the
		// head is placed when a run starts.
		return 49;
	}

	@Override
	public int getDefaultSpeed()
	{
		return 0;
	}

	@Override
	public ItemStack createItem(int id, int data)
	{
		return new ItemStack(Material.getMaterial(id), 1, (short)data);
	}

	@Override
	public String getServerVersion()
	{
		// Takes the third space-separated word of the lowercased server version text, turns dots
		// and closing brackets into spaces and returns the second word of that, so a third word
		// shaped like a.b.c) gives b.
		return Bukkit.getVersion().toLowerCase().split(" ")[2].replace('.', ' ').replace(')', ' ').split(" ")[1];
	}
}
