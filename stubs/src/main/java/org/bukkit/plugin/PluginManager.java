// Bukkit API stand-in
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in registration order, without Bukkit's priorities.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener l : listeners) for(Method m : l.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}
}
