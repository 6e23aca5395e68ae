// Stand-in for Bukkit's BukkitRunnable: runs on the stand-in server's timer thread, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private TimerTask task;

	/**
	 * Before scheduling, this throws NullPointerException, where Bukkit throws
	 * IllegalStateException.
	 */
	public void cancel() {
		task.cancel();
	}

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		task = new TimerTask() {
			@Override
			public void run() {
				BukkitRunnable.this.run();
			}
		};
		((CraftServer) Bukkit.getServer()).timer.schedule(task, delay * 50, period * 50);
		return task::cancel;
	}
}
