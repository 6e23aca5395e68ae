// Stand-in for Bukkit's PluginCommand: a command of plugin.yml and the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Null until set here; Bukkit's starts as the owning plug-in.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
