/*
 * Bukkit plugin entry point for the core plugin. On enable it builds the server config and
 * database manager, registers the UserManager, Join and self listeners, binds every command
 * executor, and opens the BungeeCord plugin channel in both directions. A static instance set in
 * onEnable lets other classes reach the config, the database manager and the JDBC connection
 * through getInstance. Player joins lazily open a MySQL connection when none is held yet.
 */
package me.telsarel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.telsarel.commands.Connect.PluginMessage;
import me.telsarel.commands.Crystals.SetCrystalsCMD;
import me.telsarel.commands.DBCmd.DBCMD;
import me.telsarel.commands.Discord.DiscordCMD;
import me.telsarel.commands.GameMode.GMCommand;
import me.telsarel.commands.Punch.PunchCMD;
import me.telsarel.commands.RankSet.RankSet;
import me.telsarel.commands.Teleport.TeleportCMD;
import me.telsarel.commands.VanishCMD;
import me.telsarel.commands.announcelocal.announcelocalCMD;
import me.telsarel.commands.helpcmds.HelpCommand;
import me.telsarel.commands.prefs.Messaging;
import me.telsarel.commands.question.Question;
import me.telsarel.commands.question.QuestionAnswer;
import me.telsarel.punishment.Join;
import me.telsarel.ranks.DatabaseManager;
import me.telsarel.ranks.UserManager;
import me.telsarel.server.ServerConfig;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class RFCore extends JavaPlugin implements Listener {
	private DatabaseManager db;
    /**
     * Set in onEnable; getInstance returns null before that, so classes that read it when
     * constructed must be created after that assignment.
     */
    private static RFCore instance;
    FileConfiguration config = this.getConfig();
    public Connection connection;
    /**
     * Read by PlayerJoin to build the JDBC URL and log in.
     */
    public String host, database, username, password,table,table2,table3;
    public int port;
    private ServerConfig serverConfig;
	private void initDatabase() {
		db = new DatabaseManager(this);
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "CORESQL CONNECTED!");
	}
    /**
     * Database shutdown is delegated to the manager built in initDatabase.
     */
    public void onDisable() {
    	
    	this.db.onDisable();
    }
    	@Override
    	public void onEnable() {
    		// Only a default, used when the loaded config has no server.type value.
    		config.addDefault("server.type", "Lobby");
    		instance = this;
				// The server config is built before the database manager and before any command
				// executor exists, so getServerConfig is non-null by the time a command runs.
				initClasses();
				initDatabase();
				
    		getServer().getPluginManager().registerEvents(new UserManager(),this);
    		getServer().getPluginManager().registerEvents(new Join(), this);
    		// Registering this plugin as a listener is what makes PlayerJoin receive join events.
    		getServer().getPluginManager().registerEvents(this, this);
    		
    		
    		// Each name must be declared as a command of this plugin, otherwise getCommand returns
    		// null and setExecutor fails.
    		getCommand("help").setExecutor(new HelpCommand());
    		getCommand("setcrystals").setExecutor(new SetCrystalsCMD());
    		getCommand("msgStatus").setExecutor(new Messaging());
    		getCommand("tp").setExecutor(new TeleportCMD());
    		getCommand("lalert").setExecutor(new announcelocalCMD());
    		getCommand("gm").setExecutor(new GMCommand());
    		getCommand("db").setExecutor(new DBCMD());
    		getCommand("punch").setExecutor(new PunchCMD());
    		getCommand("rankset").setExecutor(new RankSet());
    		
    		getCommand("discord").setExecutor(new DiscordCMD());
    		getCommand("vanish").setExecutor(new VanishCMD());
    		getCommand("question").setExecutor(new Question());
    		getCommand("questionanswer").setExecutor(new QuestionAnswer());
    		// The outgoing registration is required before PluginMessage can send on the
    		// BungeeCord channel.
    		getServer().getMessenger().registerOutgoingPluginChannel(this,
    				"BungeeCord");
    		// PluginMessage is built here, after instance is set, so its captured plugin reference
    		// is not null.
    		this.getServer().getMessenger()
    				.registerIncomingPluginChannel(this,
    						"BungeeCord", new PluginMessage());
    	}

    	

    	
    	@EventHandler
    	public void PlayerJoin(PlayerJoinEvent e) {

    		// The connection is opened only while none is held; later joins reuse the stored one.
    		if(getConnection() == null) {
    			try {
    				// Loads the MySQL driver class; if it is absent, ClassNotFoundException is
    				// thrown and no connection is attempted.
    				Class.forName("com.mysql.jdbc.Driver");

    				setConnection(DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.port + "/" + this.database
    		    			+"?autoReconnect=true&allowMultiQueries=true", this.username,this.password));
    				
    				
    				Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN+"LOBBYSQL CONNECTED!");
    				
    			
    			}
    				catch (ClassNotFoundException e1) {
    				// After either failure the connection stays null, so the next join tries
    				// again.
    				e1.printStackTrace();
    			} catch (SQLException e1) {
    				e1.printStackTrace();
    			}
    		}
    		return;
    	}
    	 /**
    	  * Returns null until onEnable has called initClasses.
    	  */
    	 public ServerConfig getServerConfig()
 	  {
 	  return this.serverConfig;
 	  }
    	 private void initClasses()
 	  {
 	  serverConfig = new ServerConfig(this);
 	  }
    

		public static RFCore getInstance() {
    		return instance;
    }
    	
    	
    

    	
    	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public DatabaseManager getDatabaseManager() {
		return db;
	}
}
