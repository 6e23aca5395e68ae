// Stand-in for Bukkit's PluginMessageListenerRegistration: what registering an incoming channel returns.
package org.bukkit.plugin.messaging;

public final class PluginMessageListenerRegistration {
	private final PluginMessageListener listener;

	/**
	 * Keeps only the listener, without Bukkit's plugin and channel.
	 */
	public PluginMessageListenerRegistration(PluginMessageListener listener) {
		this.listener = listener;
	}

	public PluginMessageListener getListener() {
		return listener;
	}
}
