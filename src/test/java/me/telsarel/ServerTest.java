/*
 * Base for the plug-in tests. Each test gets a newly built server with System.out captured, an
 * emptied players table, and helpers that type lines and return whatever has been printed since
 * the last call. join and record read and write the database directly through the plug-in's
 * connection.
 */
package me.telsarel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.telsarel.ranks.UserRank;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server with the plug-in loaded from plugin.yml, against an empty player table,
 * and types lines into it.
 */
public abstract class ServerTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;
	protected CraftServer server;
	/** What the server printed while it started. */
	protected String enabled;

	@Before
	public void start() throws Exception {
		console = System.out;
		// System.out is replaced before the server is built, so the plug-in's enable output lands
		// in enabled.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new CraftServer();
		// This runs after construction because the connection exists only once the plug-in is
		// enabled; clearing the table means each first login creates a new record.
		RFCore.getInstance().getConnection().createStatement().executeUpdate("DELETE FROM players");
		enabled = type();
	}

	@After
	public void stop() {
		server.type("stop");
		System.setOut(console);
	}

	/** Types the lines; returns what was printed since the last call. */
	protected String type(String... lines) throws UnsupportedEncodingException {
		for (String line : lines) {
			server.type(line);
		}
		String text = printed.toString("UTF-8");
		// The buffer is reset after reading so that each call returns only new output; a call with
		// no lines just collects what is pending.
		printed.reset();
		return text;
	}

	protected void join(String name, UserRank rank) throws Exception {
		type("join " + name);
		// The rank is set after the login, which creates the record, and type() then drops the
		// output of both steps.
		RFCore.getInstance().getDatabaseManager().setRank(name, rank);
		type();
	}

	/** The player's rank, crystals, messaging, vanished and whether a last login is stored. */
	protected String record(String name) throws SQLException {
		PreparedStatement statement = RFCore.getInstance().getConnection().prepareStatement(
				"SELECT CONCAT_WS(' ', `rank`, crystals, messaging, vanished, last_login IS NOT NULL) FROM players WHERE name = ?");
		statement.setString(1, name);
		ResultSet result = statement.executeQuery();
		return result.next() ? result.getString(1) : null;
	}
}
