/*
 * Drives each plug-in command through typed lines and checks the exact text that players receive,
 * then the stored record. ServerTest.join logs a player in and sets their rank in the database, so
 * each test starts with the ranks it needs. record returns the rank, crystals, messaging, vanished
 * and last-login fields. GATE is the refusal CMDBase sends for a command that is open from the
 * rank named Jr.Dev up, such as /gm.
 */
package me.telsarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.telsarel.ranks.UserRank;

import org.bukkit.command.PluginCommand;
import org.junit.Test;

public class CommandsTest extends ServerTest {
	private static final String GATE = "[Mia] Permission » You need the rank Jr.Dev or higher to perform that command.\n";

	@Test
	public void helpGoesToPlayersOnly() throws Exception {
		join("Mia", UserRank.MEMBER);
		assertTrue(type("Mia /HELP").contains("[Mia] Website: http://www.server.example/index.php\n"));
		PluginCommand help = server.commands.get("help");
		// Runs the executor with the server itself, the console, as the sender, and expects
		// nothing to be printed.
		help.getExecutor().onCommand(server, help, "help", new String[0]);
		assertEquals("", type());
	}

	@Test
	public void discordShowsLink() throws Exception {
		join("Mia", UserRank.MEMBER);
		assertEquals("[Mia] Discord: http://discord.server.example\n", type("Mia /discord"));
	}

	@Test
	public void setCrystalsStoresAmount() throws Exception {
		join("Dan", UserRank.DEV);
		assertEquals("[Dan] Crystals » Set player Dan's crystals to 25.\n", type("Dan /setcrystals Dan 25"));
		// The crystals column now holds 25 and the other fields stay as they were created; an
		// unknown name gives an error instead.
		assertEquals("DEV 25 true false 1", record("Dan"));
		assertEquals("[Dan] Error » Player does not exist.\n", type("Dan /setcrystals Zed 5"));
	}

	@Test
	public void msgStatusToggles() throws Exception {
		join("Mia", UserRank.MEMBER);
		// Each /msgstatus flips the stored messaging flag, from true to false and back again.
		assertEquals("[Mia] You've set your messaging status to disabled.\n", type("Mia /msgstatus"));
		assertEquals("MEMBER 0 false false 1", record("Mia"));
		assertEquals("[Mia] You've set your messaging status to enabled.\n", type("Mia /msgstatus"));
		assertEquals("MEMBER 0 true false 1", record("Mia"));
	}

	@Test
	public void teleports() throws Exception {
		join("Max", UserRank.MOD);
		join("Mia", UserRank.MEMBER);
		// Each join places the player at x equal to the number already online, so the second
		// player to join stands at 1.0, 64.0, 0.0, the point where both teleports end.
		assertEquals("[Max] teleported to 1.0, 64.0, 0.0\n[Max] Teleport » Teleported to Mia.\n", type("Max /tp Mia"));
		assertEquals("[Mia] teleported to 1.0, 64.0, 0.0\n[Max] Teleport » Teleported Mia to Max.\n", type("Max /tp Mia Max"));
		assertEquals("[Max] Error » Second target player is not on your current server.\n", type("Max /tp Mia Zed"));
	}

	@Test
	public void localAlertReachesEveryone() throws Exception {
		join("Jay", UserRank.JR_DEV);
		join("Mia", UserRank.MEMBER);
		String printed = type("Jay /lalert hello all");
		// The alert reaches every online player in join order, and each gets a blank line, the
		// sender's name and message, another blank line and the LEVEL_UP sound.
		assertTrue(printed.startsWith("[Jay]  \n[Jay] Jay hello all\n[Jay]  \n[Jay] sound: LEVEL_UP\n"));
		assertTrue(printed.endsWith("[Mia]  \n[Mia] Jay hello all\n[Mia]  \n[Mia] sound: LEVEL_UP\n"));
		assertEquals("[Jay] /lalert <message>\n", type("Jay /lalert"));
	}

	@Test
	public void gmTogglesCreative() throws Exception {
		join("Jay", UserRank.JR_DEV);
		// The same command switches between CREATIVE and SURVIVAL on each use.
		assertTrue(type("Jay /gm").startsWith("[Jay] game mode: CREATIVE\n"));
		assertTrue(type("Jay /gm").startsWith("[Jay] game mode: SURVIVAL\n"));
	}

	@Test
	public void gamesServerRefusesGmAndPunch() throws Exception {
		join("Oli", UserRank.OWNER);
		// The default is added after the join and still takes effect, so server.type is read when
		// the command runs; the two refusals end in different punctuation.
		RFCore.getInstance().getConfig().addDefault("server.type", "Games");
		assertEquals("[Oli] Permission » You cannot perform that command on this server!\n"
				+ "[Oli] Permission » You cannot perform that command on this server.\n", type("Oli /gm", "Oli /punch Oli"));
	}

	@Test
	public void dbReportsConnection() throws Exception {
		join("Dan", UserRank.DEV);
		assertEquals("[Dan] Database » localhost:3306/test is open.\n", type("Dan /db"));
	}

	@Test
	public void punchLaunchesTarget() throws Exception {
		join("Ada", UserRank.ADMIN);
		join("Mia", UserRank.MEMBER);
		// A punch sets the target's velocity to 0, 100, 0. Exactly one argument is accepted, so
		// none or two both give the usage line.
		assertEquals("[Mia] velocity: 0.0, 100.0, 0.0\n[Mia] Punch » Whoosh!\n", type("Ada /punch Mia"));
		String usage = "[Ada] Error » Incorrect arguments. Correct arguments: /punch <player>.\n";
		assertEquals(usage + usage, type("Ada /punch", "Ada /punch Mia Ada"));
		assertEquals("[Ada] Error » Zed is not online.\n", type("Ada /punch Zed"));
	}

	@Test
	public void rankSetStoresRank() throws Exception {
		join("Dan", UserRank.DEV);
		join("Mia", UserRank.MEMBER);
		// "sr.mod" matches SR_MOD's display name Sr.Mod whatever its case; "king" matches no rank,
		// and the player given as "Zed" has no record.
		assertEquals("[Dan] Rank » Set player Mia's rank to Sr.Mod.\n", type("Dan /rankset Mia sr.mod"));
		assertEquals("SR_MOD 0 true false 1", record("Mia"));
		assertEquals("[Dan] Error » Rank does not exist.\n[Dan] Error » Player does not exist.\n",
				type("Dan /rankset Mia king", "Dan /rankset Zed mod"));
	}

	@Test
	public void vanishHidesFromBelowTrainee() throws Exception {
		join("Tom", UserRank.TRAINEE);
		join("Bea", UserRank.BUILDER);
		// Vanishing hides the player from the BUILDER, who is below TRAINEE, and stores vanished
		// as true.
		assertTrue(type("Tom /v").startsWith("[Bea] hides Tom\n[Tom] Vanish » You have vanished."));
		assertEquals("TRAINEE 0 true true 1", record("Tom"));
		// The wait lets at least two vanish action bars arrive before type() collects the output.
		Thread.sleep(600);
		assertTrue(type().startsWith("[Tom] action bar: You are vanished to anyone who is not Trainee+!\n[Tom] action bar:"));
		// Unvanishing shows the player again to everyone online, the player included, and stores
		// vanished as false.
		assertEquals("[Tom] shows Tom\n[Bea] shows Tom\n[Tom] Vanish » You are no longer vanished.\n", type("Tom /vanish"));
		assertEquals("TRAINEE 0 true false 1", record("Tom"));
	}

	@Test
	public void questionReachesStaff() throws Exception {
		join("Mia", UserRank.MEMBER);
		join("Tom", UserRank.TRAINEE);
		// A question reaches the staff, who here are the TRAINEE, and the asker, once each; so a
		// MEMBER's question prints twice and a TRAINEE's once.
		assertEquals("[Tom] Member Mia where? \n[Mia] Member Mia where? \n", type("Mia /q where?"));
		assertEquals("[Tom] Trainee Tom hi \n", type("Tom /question hi"));
	}

	@Test
	public void questionAnswerReachesTarget() throws Exception {
		join("Mia", UserRank.MEMBER);
		join("Tom", UserRank.TRAINEE);
		join("Yve", UserRank.YT);
		// Besides the target's "<-" line and the sender's "->" line, the YT player gets the full
		// relay line; an unknown target gets an error.
		assertEquals("[Yve] Trainee Tom -> Member Mia spawn \n[Mia] <- Trainee Tom spawn \n[Tom] -> Member Mia spawn \n",
				type("Tom /qa Mia spawn"));
		assertEquals("[Tom] This player is not online.\n", type("Tom /qa Zed spawn"));
	}

	@Test
	public void rankGateStopsLowerRanks() throws Exception {
		join("Mia", UserRank.MEMBER);
		assertEquals(GATE, type("Mia /gm"));
	}

	@Test
	public void ranksFollowDeclarationOrder() throws Exception {
		join("Mia", UserRank.SR_MOD);
		// SR_MOD is refused at the Jr.Dev gate but B_LEAD passes, which the test's name ties to
		// UserRank's declaration order; the rank changed in the database counts from the next
		// command.
		assertEquals(GATE, type("Mia /gm"));
		RFCore.getInstance().getDatabaseManager().setRank("Mia", UserRank.B_LEAD);
		assertTrue(type("Mia /gm").startsWith("[Mia] game mode: CREATIVE\n"));
	}
}
