/*
 * Checks the plug-in's life cycle and join behaviour through the typed-line server. Enabling
 * registers an executor for every command and the BungeeCord channels. A join creates the record,
 * greets the player and applies the private-server rule. Chat is formatted by rank, and
 * PluginMessage sends BungeeCord requests that come back as printed plugin messages.
 */
package me.telsarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import me.telsarel.commands.Connect.PluginMessage;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PluginTest extends ServerTest {

	@Test
	public void enablesAndDisables() throws Exception {
		assertTrue(enabled.contains("[CONSOLE] CORESQL CONNECTED!\n"));
		// 16 counts every name and alias in plugin.yml, because the server stores each alias as an
		// entry of its own.
		assertEquals(16, server.commands.size());
		for (PluginCommand command : server.commands.values()) {
			assertNotNull(command.getName(), command.getExecutor());
		}
		assertTrue(server.outgoing.contains("BungeeCord"));
		// A connection that failed is opened again at the next join.
		RFCore.getInstance().setConnection(null);
		assertTrue(type("join Ann").contains("[CONSOLE] LOBBYSQL CONNECTED!\n"));
		type("stop");
		assertTrue(RFCore.getInstance().getConnection().isClosed());
	}

	@Test
	public void firstLoginCreatesMemberRecord() throws Exception {
		type("join Mia");
		assertEquals("MEMBER 0 true false 1", record("Mia"));
	}

	@Test
	public void privateServerRefusesDonorRanks() throws Exception {
		join("Eli", UserRank.ELITE);
		join("Yve", UserRank.YT);
		// server.private is set after these records exist; a MEMBER and an ELITE are kicked at
		// login, while a YT joins and is welcomed.
		RFCore.getInstance().getConfig().addDefault("server.private", true);
		String printed = type("join Mia", "join Eli", "join Yve");
		assertTrue(printed.contains("[Mia] kicked: You do not have permission to join this server."));
		assertTrue(printed.contains("[Eli] kicked:"));
		assertFalse(printed.contains("[Yve] kicked:"));
		assertTrue(printed.contains("[Yve] title: Welcome!"));
		// When the database fails during the login, the rank reads as MEMBER and is refused.
		RFCore.getInstance().getConnection().close();
		assertTrue(type("join Ann").contains("[Ann] kicked:"));
	}

	@Test
	public void joinWelcomes() throws Exception {
		// A join sends, in this order, the tab list, an action bar, title times of 20, 100 and 30
		// ticks, the title and the subtitle.
		assertEquals("[Ann] tab list header: Reinforced\n[Ann] tab list footer:  play.server.example  \n"
				+ "[Ann] action bar: Welcome!\n[Ann] title times: 20/100/30\n[Ann] title: Welcome!\n"
				+ "[Ann] subtitle: Reinforced\n", type("join Ann"));
	}

	@Test
	public void chatFormatsByRank() throws Exception {
		join("Mia", UserRank.MEMBER);
		join("Oli", UserRank.OWNER);
		// A MEMBER's chat line has no prefix and an OWNER's starts with [OWNER]; both lines go to
		// every player.
		assertEquals("[Mia] Mia: hi\n[Oli] Mia: hi\n", type("Mia hi"));
		assertEquals("[Mia] [OWNER] Oli: hey there\n[Oli] [OWNER] Oli: hey there\n", type("Oli hey there"));
	}

	@Test
	public void sendsBungeeCordRequests() throws Exception {
		assertTrue(server.incoming.get("BungeeCord") instanceof PluginMessage);
		type("join Ann");
		Player ann = Bukkit.getPlayer("Ann");
		PluginMessage messages = new PluginMessage();
		messages.connect(ann, "hub");
		messages.kick(ann, "Bob", "Spam");
		messages.message(ann, "Bob", "Hello");
		messages.uuid(ann, "Bob", "");
		// Each call sends one message on the BungeeCord channel through the given player, printed
		// as its words in order.
		assertEquals("[Ann] plugin message BungeeCord: Connect hub\n[Ann] plugin message BungeeCord: KickPlayer Bob Spam\n"
				+ "[Ann] plugin message BungeeCord: Message Bob Hello\n[Ann] plugin message BungeeCord: UUIDOther Bob\n", type());
	}
}
