// Stand-in for the Bukkit server: loads plugins by their plugin.yml and runs one flat World,
// its events and tasks, and a console that reads one verb a line (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender, PluginManager, BukkitScheduler {
	public final World world = new World();
	public final List<Recipe> recipes = new ArrayList<Recipe>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastTaskId;
	private long now;

	private static class Task {
		Plugin plugin;
		Runnable runnable;
		long next, period;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args)
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()),
					new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (boolean running = true; running;) {
			String line = in.readLine();
			try {
				running = server.console(line == null ? "stop" : line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, File folder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(folder, name));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (String command : declared.keySet())
			commands.put(command.toLowerCase(), new PluginCommand(command, declared.get(command).get("usage")));
		plugin.onEnable();
		plugins.add(plugin);
		System.out.println("[" + name + "] Enabled " + name + " v" + description.get("version"));
		return plugin;
	}

	public boolean console(String line) {
		String[] a = line.trim().split("\\s+");
		Player player = getPlayer(a.length > 1 ? a[1] : "");
		switch (a[0]) {
		case "":
			break;
		case "join":
			new Player(a[1], new Location(world, 0, 64, 0), a.length > 2 && a[2].equals("op"));
			break;
		case "move":
			Location to = at(a, 2);
			if (a.length > 5)
				to.setYaw(Float.parseFloat(a[5]));
			PlayerMoveEvent move = new PlayerMoveEvent(player);
			fire(move);
			if (!move.isCancelled())
				player.teleport(to);
			break;
		case "place":
			Block placed = at(a, 2).getBlock();
			placed.setType(Material.valueOf(a[5].toUpperCase()));
			if (a.length > 6)
				placed.setData(Byte.parseByte(a[6]));
			fire(new BlockPlaceEvent(player, placed));
			break;
		case "break":
			Block broken = at(a, 2).getBlock();
			fire(new BlockBreakEvent(player, broken));
			// The block turns to air after the event whatever listeners did, where Bukkit keeps a
			// block whose BlockBreakEvent was cancelled.
			broken.setType(Material.AIR);
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(a[2].toUpperCase())));
			break;
		case "click":
			player.targetBlock = at(a, 2).getBlock();
			fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand()));
			break;
		case "clickentity":
			Entity clicked = getPlayer(a[2]);
			for (Entity entity : world.getEntities())
				if (clicked == null && a[2].equals(String.valueOf(entity.getEntityId())))
					clicked = entity;
			fire(new PlayerInteractEntityEvent(player, clicked));
			break;
		case "redstone":
			Block wire = at(a, 1).getBlock();
			BlockRedstoneEvent redstone = new BlockRedstoneEvent(wire, wire.getData(), Integer.parseInt(a[4]));
			fire(redstone);
			wire.setData((byte) redstone.getNewCurrent());
			break;
		case "tick":
			tick(Integer.parseInt(a[1]));
			break;
		case "look":
			System.out.println("Storm: " + world.hasStorm());
			for (Block block : world.blocks.values()) {
				Location l = block.getLocation();
				if (block.getType() != World.ground(l.getBlockY()) || block.getData() != 0)
					System.out.println("Block " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ() + " " + block.getType() + " " + block.getData());
			}
			for (Entity entity : world.getEntities())
				System.out.println("Entity " + entity.getEntityId() + " " + entity.getType() + " " + entity.getLocation());
			break;
		case "as":
			dispatch(player, line.trim().split("\\s+", 3)[2]);
			break;
		case "stop":
			// Only onDisable runs here. Bukkit's plugin manager also cancels a disabled plugin's
			// tasks and unregisters its listeners, so here the tick loop keeps running any task
			// the plugin did not cancel itself.
			for (JavaPlugin plugin : plugins)
				plugin.onDisable();
			return false;
		default:
			dispatch(this, line);
		}
		return true;
	}

	private Location at(String[] a, int i) {
		return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	public void dispatch(CommandSender sender, String line) {
		String[] a = line.trim().split("\\s+");
		PluginCommand command = commands.get(a[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command: " + a[0]);
		else
			command.execute(sender, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	private void fire(Object event) {
		// Only public methods are found here, and a handler's exception escapes the console line.
		// Bukkit also registers non-public handlers and logs a handler's exception before calling
		// the next.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause());
					}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Entity entity : new ArrayList<Entity>(world.getEntities()))
				entity.tick();
			for (Task task : new ArrayList<Task>(tasks.values()))
				if (tasks.containsValue(task) && task.next <= now) {
					task.next += task.period;
					task.runnable.run();
				}
		}
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Player getPlayer(String name) {
		for (Player player : world.getPlayers())
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public Player[] getOnlinePlayers() {
		List<Player> players = world.getPlayers();
		return players.toArray(new Player[players.size()]);
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.runnable = runnable;
		task.next = now + delay;
		task.period = period;
		tasks.put(++lastTaskId, task);
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.plugin == plugin);
	}
}
