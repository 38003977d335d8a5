// Bukkit API stand-in
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(Runnable task, long at, long period) {}
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { scheduleSyncRepeatingTask(plugin, task, delay, 0); }
	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { tasks.add(new Task(task, now + delay, period)); }

	/**
	 * Time advances only through tick, unlike Bukkit's running server loop.
	 */
	public void tick(long ticks) {
		while(ticks-- > 0) {
			now++;
			for(Task t : List.copyOf(tasks)) if(t.at() <= now) {
				tasks.remove(t);
				if(t.period() > 0) scheduleSyncRepeatingTask(null, t.task(), t.period(), t.period());
				t.task().run();
			}
		}
	}
}
