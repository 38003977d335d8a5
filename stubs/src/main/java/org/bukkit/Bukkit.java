// Bukkit API stand-in
package org.bukkit;

public final class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static org.bukkit.scheduler.BukkitScheduler getScheduler() { return server.scheduler; }
}
