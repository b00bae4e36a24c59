/*
 * Parses the CTF test log through StatsFactory into a Game and checks the map, game type, winning
 * team and the player counters. It also checks that a malformed line is skipped, that a log with
 * no kill or suicide lines is not a valid game, and that the start hour 12 is read as noon.
 */
package draririx.stats;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

	@BeforeClass
	public static void indexes() {
		UnrealSpecs.buildIndexes();
	}

	static String resource(String name) throws Exception {
		try (InputStream in = GameTest.class.getResourceAsStream("/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static Game game(String log) {
		return (Game) new StatsFactory().createEvent(log, false);
	}

	static PlayerStats2 player(Game g, String name) {
		// Searches sortedPlayers, so a name that is not found fails with that name.
		for (PlayerStats2 p : g.sortedPlayers)
			if (p.playerName.equals(name)) return p;
		throw new AssertionError(name);
	}

	@Test
	public void logBecomesGame() throws Exception {
		Game g = game(resource("ctf.txt"));
		assertTrue(g.isValid());
		assertEquals("Capture the Flag", UnrealSpecs.gameTypeNamesEn[g.gameType]);
		assertEquals("CTF-Face", g.mapTitle);
		assertEquals(3, g.sortedPlayers.length);
		PlayerStats alice = player(g, "Alice").totalStats, bob = player(g, "Bob").totalStats,
				carl = player(g, "Carl").totalStats;
		// kills are hits, deaths by others are kills, suicides are deaths (see GameTables)
		assertEquals(2, alice.hits);
		assertEquals(0, alice.kills);
		assertEquals(1, alice.itemCount);
		assertEquals(1, bob.kills);
		assertEquals(1, bob.deaths);
		assertEquals(3, carl.kills);
		assertEquals(0, g.winningTeam);
		assertEquals(1, alice.chatCount);
		assertEquals(1, carl.objectiveCount);
	}

	@Test
	public void badLineIsSkipped() throws Exception {
		// A bare "player" line is inserted before game_start; the game stays valid and Carl's
		// counter is unchanged.
		Game g = game(resource("ctf.txt").replace("2.00\tgame_start", "1.50\tplayer\n2.00\tgame_start"));
		assertTrue(g.isValid());
		assertEquals(3, player(g, "Carl").totalStats.kills);
	}

	@Test
	public void logWithoutKillsIsNoGame() throws Exception {
		// In multiline mode, every line whose event field is kill or suicide is deleted.
		String log = resource("ctf.txt").replaceAll("(?m)^.*\t(kill|suicide)\t.*\n", "");
		assertFalse(game(log).isValid());
	}

	@Test
	public void afternoonStartIsNotMorning() throws Exception {
		Game noon = game(resource("ctf.txt").replace("2001.03.15.13.30", "2001.03.15.12.30"));
		Game midnight = game(resource("ctf.txt").replace("2001.03.15.13.30", "2001.03.15.00.30"));
		// 12:30 and 00:30 on the same day must differ by exactly 12 * 3,600,000 = 43,200,000 ms.
		assertEquals(12 * 3600000L, noon.getTime() - midnight.getTime());
	}
}
