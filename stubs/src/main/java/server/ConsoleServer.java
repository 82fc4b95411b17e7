// Stand-in for a Minecraft 1.8.8 server, which no reachable registry serves: it loads a plugin jar as a
// server does, keeps the players, their inventories and the tick clock, and takes what players do from
// typed lines. It holds none of the plugin's logic.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer
{
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** Each task's next tick and its period (0 runs it once). */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long tick;
	private JavaPlugin plugin;

	public ConsoleServer(PrintStream out)
	{
		this.out = out;
		Bukkit.setServer(this);
	}

	/** java -jar STUBS.jar PLUGIN.jar, then one command a line until stop or the end of input. */
	public static void main(String[] args) throws Exception
	{
		ConsoleServer server = new ConsoleServer(new PrintStream(System.out, true, "UTF-8"));
		server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				server.execute(line);
			}
			catch(RuntimeException ex)
			{
				server.out.println("error: " + ex + (ex.getCause() == null ? "" : ", caused by " + ex.getCause()));
			}
		}
		server.disable();
	}

	/** Creates the class that plugin.yml names as main and enables it. */
	public void enable(ClassLoader loader) throws Exception
	{
		Properties description = new Properties();
		// plugin.yml's plain "key: value" lines read as properties.
		try(InputStream in = loader.getResourceAsStream("plugin.yml"))
		{
			description.load(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	public void disable()
	{
		plugin.onDisable();
	}

	/** join NAME, chat NAME TEXT, click NAME [inv] SLOT, close NAME, tick [N], show NAME. */
	public void execute(String line)
	{
		String[] words = line.trim().split(" ", 3);
		Player player = players.get(words.length > 1 ? words[1] : "");
		if(words[0].equals("join"))
		{
			player = new Player(words[1]);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else if(words[0].equals("chat") && words[2].startsWith("/"))
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, words[2]));
		else if(words[0].equals("chat"))
			tell("all", "<" + player.getName() + "> " + words[2]);
		else if(words[0].equals("click"))
			click(player, words[2]);
		else if(words[0].equals("close"))
			player.closeInventory();
		else if(words[0].equals("tick"))
			tick(words.length > 1 ? Long.parseLong(words[1]) : 1);
		else if(words[0].equals("show"))
		{
			if(player.getOpenInventory() != null)
				show(player.getOpenInventory());
			show(player.getInventory());
		}
		else if(!words[0].isEmpty())
			out.println("unknown command: " + words[0]);
	}

	/** where is SLOT in the open inventory, or "inv SLOT" in the player's own. */
	private void click(Player player, String where)
	{
		Inventory top = (player.getOpenInventory() == null) ? player.getInventory() : player.getOpenInventory();
		Inventory clicked = where.startsWith("inv ") ? player.getInventory() : top;
		int slot = Integer.parseInt(where.substring(where.indexOf(' ') + 1));
		ItemStack item = clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, top, item);
		pluginManager.callEvent(event);
		if(!event.isCancelled() && item != null)
		{
			clicked.setItem(slot, null);
			out.println(player.getName() + " took " + item.getType() + " from slot " + slot);
		}
	}

	private void show(Inventory inventory)
	{
		out.println(strip(inventory.getTitle()));
		for(int slot = 0; slot < inventory.getSize(); slot++)
		{
			ItemStack item = inventory.getItem(slot);
			if(item != null)
			{
				String name = item.getItemMeta().getDisplayName();
				out.println(slot + " " + item.getType() + ":" + item.getDurability() + (name == null ? "" : " " + strip(name)));
			}
		}
	}

	/** Advances the clock, running every task that falls due; a failing task is reported and kept. */
	public void tick(long ticks)
	{
		for(long i = 0; i < ticks; i++)
		{
			tick++;
			for(Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet()))
			{
				long[] when = task.getValue();
				if(tasks.get(task.getKey()) != when || when[0] > tick)
					continue;
				// Set before the run, so that a cancel() from inside it holds.
				if(when[1] > 0)
					when[0] = tick + when[1];
				else
					tasks.remove(task.getKey());
				try
				{
					task.getKey().run();
				}
				catch(RuntimeException ex)
				{
					out.println("task failed: " + ex);
				}
			}
		}
	}
	public void schedule(Runnable task, long delay, long period)
	{
		tasks.put(task, new long[] {tick + delay, period});
	}
	public void cancel(Runnable task)
	{
		tasks.remove(task);
	}

	/** Prints what a player, or "all", is told, without colour codes. */
	public void tell(String who, String message)
	{
		out.println("to " + who + ": " + strip(message));
	}
	private static String strip(String text)
	{
		return text.replaceAll("§.", "");
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	public Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}
	public Player getPlayer(String name)
	{
		return players.get(name);
	}
}
