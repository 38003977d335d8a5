// Bukkit server stand-in, played by the README's console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final org.bukkit.scheduler.BukkitScheduler scheduler = new org.bukkit.scheduler.BukkitScheduler();
	private final PluginManager events = new PluginManager();
	private final World world = new World("world");
	public final Map<org.bukkit.block.Block, Material> blocks = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Bukkit's Server is an interface; here the constructor loads and enables the one plugin named
	 * in plugin.yml.
	 */
	public Server(File base) throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String)yml.get("name");
		plugin.dataFolder = new File(base, "plugins/" + plugin.name);
		((Map<String, Map<String, String>>)yml.get("commands")).forEach((n, c) -> plugin.commands.put(n.toLowerCase(), new Command(c.get("usage"))));
		events.addPlugin(plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return events; }
	/**
	 * Only a world named world exists here; Bukkit returns any loaded world by name.
	 */
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Player getPlayerExact(String name) { return online.get(name); }
	public Collection<Player> getOnlinePlayers() { return online.values(); }
	/**
	 * Prints to stdout instead of messaging players, and returns no recipient count as Bukkit
	 * does.
	 */
	public void broadcastMessage(String text) { System.out.println("[Server] " + text); }

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for(Scanner in = new Scanner(System.in); in.hasNextLine(); )
			server.run(in.nextLine());
		server.stop();
	}

	public void stop() { plugin.onDisable(); }

	/**
	 * Console-line driver with no Bukkit counterpart; it raises events directly.
	 */
	public void run(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		Player p = online.get(a.length > 1 ? a[1] : "");
		switch(a[0]) {
			case "set" -> blocks.put(world.getBlockAt(i(a[1]), i(a[2]), i(a[3])), Material.valueOf(a[4]));
			case "join" -> { events.callEvent(new PlayerLoginEvent(p = new Player(a[1], new Location(world, 0, 64, 0)))); online.put(a[1], p); }
			case "quit" -> { events.callEvent(new PlayerQuitEvent(p)); online.remove(a[1]); }
			case "respawn" -> events.callEvent(new PlayerRespawnEvent(p));
			case "give" -> p.getInventory().merge(Material.valueOf(a[2]), i(a[3]), Integer::sum);
			case "perm" -> p.addAttachment(plugin, a[2], true);
			case "click" -> events.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(i(a[2]), i(a[3]), i(a[4]))));
			case "kill" -> events.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(a[2]), new EntityDamageByEntityEvent(p))));
			case "wait" -> scheduler.tick(i(a[1]));
			case "who" -> System.out.println(p);
			default -> {
				Command c = plugin.getCommand(a[1].substring(1));
				if(!c.executor.onCommand(p = online.get(a[0]), c, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length))) p.sendMessage(c.usage);
			}
		}
	}

	private static int i(String s) { return Integer.parseInt(s); }
}
