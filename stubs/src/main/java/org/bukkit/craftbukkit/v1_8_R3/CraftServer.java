// Stand-in for the Spigot 1.8.8 server: it loads the plug-in that plugin.yml on the classpath names,
// registers its commands, enables it and then plays the host from typed lines:
//   join NAME             a login, then a join unless a listener refused it
//   NAME /command args    a command, by name or alias in any case
//   NAME text             a chat line, sent in the format the listeners set to every player
//   stop                  (or the end of input) disables the plug-in
// Everything a player is sent or has done to them is printed as "[NAME] ...", without colour codes.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.plugin.messaging.PluginMessageListenerRegistration;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, Messenger, ConsoleCommandSender {
	public final String name;
	public final JavaPlugin plugin;
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public final Set<String> outgoing = new HashSet<String>();
	public final Map<String, PluginMessageListener> incoming = new HashMap<String, PluginMessageListener>();
	public final Timer timer = new Timer(true);
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!server.type(line)) {
				return;
			}
		}
		server.type("stop");
	}

	@SuppressWarnings("unchecked")
	public CraftServer() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = (Map<String, Object>) new Yaml()
				.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		name = (String) description.get("name");
		for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description
				.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			commands.put(entry.getKey().toLowerCase(), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
				for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	/** Carries out one typed line; false once the server has stopped. */
	public boolean type(String line) {
		String[] words = line.trim().split(" +", 2);
		if (words[0].equals("stop")) {
			timer.cancel();
			plugin.onDisable();
			return false;
		} else if (words.length < 2) {
			sendMessage("Type join NAME, NAME /command args, NAME text or stop.");
		} else if (words[0].equals("join")) {
			join(words[1]);
		} else if (!players.containsKey(words[0].toLowerCase())) {
			sendMessage(words[0] + " is not online.");
		} else if (words[1].startsWith("/")) {
			command(players.get(words[0].toLowerCase()), words[1].substring(1).split(" +"));
		} else {
			chat(players.get(words[0].toLowerCase()), words[1]);
		}
		return true;
	}

	private void join(String name) {
		CraftPlayer player = new CraftPlayer(this, name, new Location(players.size(), 64, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name, "kicked: " + login.getKickMessage());
			return;
		}
		players.put(name.toLowerCase(), player);
		callEvent(new PlayerJoinEvent(player));
	}

	private void command(CraftPlayer player, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The return value is ignored; Bukkit sends the command's usage, if it has one, when
			// the executor returns false.
			command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			player.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	private void chat(CraftPlayer player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		callEvent(event);
		String line = String.format(event.getFormat(), player.getName(), event.getMessage());
		for (CraftPlayer to : players.values()) {
			to.sendMessage(line);
		}
	}

	/** Calls each registered listener's @EventHandler methods that take this kind of event. */
	private void callEvent(PlayerEvent event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in the order their listeners were registered, without Bukkit's
				// event priorities.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public static void print(String name, String text) {
		for (String line : ChatColor.stripColor(text).split("\n+")) {
			System.out.println("[" + name + "] " + line);
		}
	}

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Messenger getMessenger() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plug-in argument is ignored and listeners stay registered after onDisable; Bukkit
		// unregisters a disabled plug-in's listeners.
		listeners.add(listener);
	}

	@Override
	public Plugin getPlugin(String name) {
		return name.equals(this.name) ? plugin : null;
	}

	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(channel);
	}

	@Override
	public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel,
			PluginMessageListener listener) {
		// A second listener on a channel replaces the first here, whereas Bukkit keeps every
		// registration.
		incoming.put(channel, listener);
		return new PluginMessageListenerRegistration(listener);
	}

	@Override
	public void sendMessage(String message) {
		print(getName(), message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public Server getServer() {
		return this;
	}
}
