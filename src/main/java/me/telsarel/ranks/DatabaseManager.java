/*
 * Keeps one row per player in a players table, reached over the plug-in's JDBC connection. The
 * constructor copies the database settings onto the plug-in, asks it to connect and creates the
 * table. The prepare, update, select and read helpers bind every value as a statement parameter.
 * getRank, getMessaging and getVanished read by UUID and fall back to MEMBER or null on failure,
 * while the writers throw SQLException to their callers.
 */
package me.telsarel.ranks;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import me.telsarel.RFCore;
import me.telsarel.server.ServerConfig;

import org.bukkit.entity.Player;

/**
 * The player records, one row a player in the table players. Messaging and vanished are kept as
 * the strings "true" and "false".
 */
public class DatabaseManager {
	private RFCore plugin;

	public DatabaseManager(RFCore plugin) {
		this.plugin = plugin;
		ServerConfig config = plugin.getServerConfig();
		// DBCMD reports these same host, port and database fields; a port missing from config.yml
		// reads as 0.
		plugin.host = config.getString("database.host");
		plugin.port = config.getInt("database.port");
		plugin.database = config.getString("database.database");
		plugin.username = config.getString("database.username");
		plugin.password = config.getString("database.password");
		plugin.PlayerJoin(null);
		// The table is made only when the plug-in holds a connection after PlayerJoin(null); IF
		// NOT EXISTS leaves an existing table and its rows as they are.
		if (plugin.getConnection() != null) {
			try {
				update("CREATE TABLE IF NOT EXISTS players (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16) NOT NULL, "
						+ "`rank` VARCHAR(16) NOT NULL, crystals INT NOT NULL, messaging VARCHAR(5) NOT NULL, "
						+ "vanished VARCHAR(5) NOT NULL, last_login TIMESTAMP NULL)");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement statement = plugin.getConnection().prepareStatement(sql);
		// JDBC parameters count from 1, so values[0] fills the first ?; setObject picks the SQL
		// type from each value's Java type.
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}

	private void update(String sql, Object... values) throws SQLException {
		// The statement is closed even when executeUpdate throws. The count of changed rows is
		// dropped, so an UPDATE that matches no row passes silently.
		try (PreparedStatement statement = prepare(sql, values)) {
			statement.executeUpdate();
		}
	}

	/**
	 * The column of the row whose key column holds the value, or null when there is none.
	 */
	private String select(String column, String key, Object value) throws SQLException {
		try (PreparedStatement statement = prepare("SELECT " + column + " FROM players WHERE " + key + " = ?", value)) {
			ResultSet result = statement.executeQuery();
			// The value is read before the statement closes, because closing it also closes this
			// result set; only the first matching row is used.
			return result.next() ? result.getString(1) : null;
		}
	}

	/**
	 * As select by uuid, for callers that take no SQLException: a failure is logged and gives null.
	 */
	private String read(String column, String uuid) {
		try {
			return select(column, "uuid", uuid);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean exists(String name) throws SQLException {
		return getUUID(name) != null;
	}

	public void createPlayer(UUID uuid, Player player) throws SQLException {
		// last_login stays NULL until updateLastLogin runs; the other columns start as MEMBER, 0,
		// "true" and "false".
		update("INSERT INTO players (uuid, name, `rank`, crystals, messaging, vanished) VALUES (?, ?, ?, 0, ?, ?)",
				uuid.toString(), player.getName(), UserRank.MEMBER.name(), "true", "false");
	}

	public String getUUID(String name) throws SQLException {
		return select("uuid", "name", name);
	}

	/**
	 * MEMBER when the player has no record or it cannot be read.
	 */
	public UserRank getRank(Player player) {
		String rank = read("`rank`", player.getUniqueId().toString());
		// A stored string that is no constant's name makes valueOf throw IllegalArgumentException;
		// a failed read gives MEMBER, which PluginTest relies on when it closes the connection.
		return rank == null ? UserRank.MEMBER : UserRank.valueOf(rank);
	}

	public void updateUsername(Player player) throws SQLException {
		update("UPDATE players SET name = ? WHERE uuid = ?", player.getName(), player.getUniqueId().toString());
	}

	public void updateLastLogin(Player player) throws SQLException {
		update("UPDATE players SET last_login = NOW() WHERE uuid = ?", player.getUniqueId().toString());
	}

	public void updateCrystals(String uuid, String amount) throws SQLException {
		update("UPDATE players SET crystals = ? WHERE uuid = ?", amount, uuid);
	}

	public String getMessaging(String uuid) {
		// null means either that there is no row or that the read failed, and callers cannot tell
		// which.
		return read("messaging", uuid);
	}

	public void setMessaging(String name, String value) throws SQLException {
		// The write goes by name although the read goes by UUID, so it reaches the row only if the
		// stored name is current, which updateUsername keeps it.
		update("UPDATE players SET messaging = ? WHERE name = ?", value, name);
	}

	public String getVanished(String uuid) {
		return read("vanished", uuid);
	}

	public void setVanished(String name, String value) throws SQLException {
		update("UPDATE players SET vanished = ? WHERE name = ?", value, name);
	}

	public void setRank(String name, UserRank rank) throws SQLException {
		update("UPDATE players SET `rank` = ? WHERE name = ?", rank.name(), name);
	}

	public void onDisable() {
		try {
			if (plugin.getConnection() != null) {
				plugin.getConnection().close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
