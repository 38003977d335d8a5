// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
	public String name;
	public File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	public Server getServer() { return Bukkit.getServer(); }
	public String getName() { return name; }
	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) { return commands.get(name.toLowerCase()); }
	public InputStream getResource(String path) { return getClass().getResourceAsStream("/" + path); }
	public void onEnable() {}
	public void onDisable() {}

	/**
	 * Ignores replace and never overwrites; Bukkit overwrites an existing file when replace is
	 * true.
	 */
	public void saveResource(String path, boolean replace) {
		File f = new File(dataFolder, path);
		f.getParentFile().mkdirs();
		try { if(!f.exists()) java.nio.file.Files.copy(getResource(path), f.toPath()); } catch(IOException e) { throw new UncheckedIOException(e); }
	}
}
