/*
 * Checks that Totals and TotalsHtml add games up across runs that persist in data/ under a
 * temporary base, and that a cut-down player index does not corrupt the player records already
 * stored. run imitates one generator pass: load, add only new games, recalculate and write pages
 * only when something changed, then save. The static game and text helpers are shared with the
 * other page tests.
 */
package draririx.programs.ngStatsUT;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import draririx.programs.ngStatsUT.tables.TotalsHtml;
import draririx.programs.stats.GameConfig;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.stats.StatsFactory;
import draririx.stats.UnrealSpecs;

public class TotalsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File html;

	@BeforeClass
	public static void indexes() {
		UnrealSpecs.buildIndexes();
	}

	@Before
	public void baseDir() {
		new File(tmp.getRoot(), "data").mkdirs();
		html = new File(tmp.getRoot(), "html");
		html.mkdirs();
		// GameConfig.basePath is static; pointing it at the temporary root keeps data/ and html/
		// inside it.
		GameConfig.basePath = tmp.getRoot().getPath();
	}

	/** A game of a test log, started on another day when day is given. */
	static Game game(String name, String day) throws Exception {
		try (InputStream in = TotalsTest.class.getResourceAsStream("/" + name)) {
			String log = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (day != null) log = log.replaceFirst("2001\\.03\\.1\\d", day);
			return (Game) new StatsFactory().createEvent(log, false);
		}
	}

	/** One run, as StatsGenerator.generate joins Totals and TotalsHtml. */
	static Totals run(Game... games) {
		Totals totals = new Totals();
		// Loading comes first, so isNewGame can recognise games stored by earlier runs.
		totals.loadTotals();
		for (Game g : games)
			if (totals.isNewGame(g)) totals.addGame(g);
		if (totals.hasChanges()) {
			totals.recalculate();
			// Pages are written only when a game was added; saveTotals runs either way.
			new TotalsHtml().onMessage(totals);
		}
		totals.saveTotals();
		return totals;
	}

	/** A page's text without tags and with single spaces. */
	static String text(File page) throws Exception {
		String s = new String(Files.readAllBytes(page.toPath()), StandardCharsets.ISO_8859_1);
		// Tags and &nbsp; (with or without the semicolon) become spaces, and runs of whitespace
		// collapse to one space. For example, "<td>Alice</td>\n<td>9</td>" becomes " Alice 9 ".
		return s.replaceAll("<[^>]*>", " ").replaceAll("&nbsp;?", " ").replaceAll("\\s+", " ");
	}

	@Test
	public void gamesAddUpAcrossRuns() throws Exception {
		assertEquals(2, run(game("ctf.txt", null), game("dm.txt", null)).getGameCount());

		Totals loaded = new Totals();
		loaded.loadTotals();
		assertEquals(2, loaded.getGameCount());
		// A Totals object loaded from disk still recognises a game stored by the earlier run.
		assertFalse(loaded.isNewGame(game("dm.txt", null)));

		// The repeated dm game is skipped and the dm game moved to the 17th is added, giving 3
		// games.
		Totals third = run(game("dm.txt", null), game("dm.txt", "2001.03.17"));
		assertEquals(3, third.getGameCount());

		File totals = new File(html, "Total_Game_Stats");
		for (String page : new String[] { "Total_Index.html", "Rankings.html", "Player_Index.html",
				"All_Totals.html", "Human_Totals.html", "Bot_Totals.html" })
			assertTrue(page, new File(totals, page).exists());
		assertTrue(new File(html, "ngStats_Main.html").exists());
		assertTrue(text(new File(html, "Individual_Game_Stats/Recent_Index.html")).contains("DM-Deck16"));

		// Alice: 2 frags in the CTF game, 3 in each DeathMatch; killed once; three wins
		HashEntry alice = (HashEntry) third.players.get("Alicef");
		// A player's career page is named after the level of the player's HashEntry.
		String career = text(new File(totals, alice.level + ".html"));
		assertTrue(career, career.contains("Career Totals for Alice"));
		assertTrue(career, career.matches("(?s).* Totals - 8 8 2 0 0 0 [^ ]+ [^ ]+ [^ ]+ 0 3 0 3 .*"));
		assertTrue(text(new File(html, "ngStats_Main.html")).contains("Total Frags Logged to Date: 11"));
		String rankings = text(new File(totals, "Rankings.html"));
		assertTrue(rankings, rankings.contains("Capture the Flag : All-Time Ranking Rank Player Score"
				+ " Flag Captures Flag Kills Flag Assists Frags Games Wins Losses Hours 1 Alice 9 1"));
	}

	@Test
	public void truncatedPlayerIndexLeavesStoredPlayersAlone() throws Exception {
		int carl = ((HashEntry) run(game("ctf.txt", null)).players.get("Carlf")).level;
		File index = new File(tmp.getRoot(), "data/ut_hash.db");
		// the header and part of the first entry
		Files.write(index.toPath(), Arrays.copyOf(Files.readAllBytes(index.toPath()), 16));
		run(game("dm.txt", null));
		Totals reloaded = new Totals();
		reloaded.loadTotals();
		assertNotNull(reloaded.players.get("Davef"));
		// Carl's record, read by the level noted before the truncation, must still hold his 3
		// kills, and it can be written back. PlayerDB is static, so it is closed afterwards.
		PlayerStats2 stored = PlayerDB.getPlayer(carl);
		assertTrue(PlayerDB.putPlayer(stored));
		PlayerDB.close();
		assertEquals(3, stored.totalStats.kills);
	}

	@Test
	public void teamGameAssaultAndLastManOrdersFollowWins() {
		Totals totals = new Totals();
		HashEntry[] entries = new HashEntry[3];
		for (int i = 0; i < 3; i++) {
			entries[i] = new HashEntry("P" + i, false, i);
			totals.players.put("P" + i + "f", entries[i]);
		}
		// Team Game wins/losses, Assault wins/losses, Last Man Standing wins/losses
		entries[0].setAll(0, 0, 0, 0, 0, 0, 0, 1, 0, 5, 0, 9, 0, 0, 0);
		entries[1].setAll(0, 0, 0, 0, 0, 0, 0, 7, 0, 1, 0, 2, 0, 0, 0);
		entries[2].setAll(0, 0, 0, 0, 0, 0, 0, 3, 0, 3, 0, 1, 4, 0, 0);
		totals.recalculate();
		// Each array is ordered by wins, most first. Team Game wins of 1, 7 and 3 give P1, P2, P0;
		// Assault wins of 5, 1 and 3 give P0, P2, P1; Last Man Standing wins of 9, 2 and 1 give
		// P0, P1, P2.
		assertArrayEquals(new HashEntry[] { entries[1], entries[2], entries[0] }, totals.byDeaths);
		assertArrayEquals(new HashEntry[] { entries[0], entries[2], entries[1] }, totals.byKills);
		assertArrayEquals(new HashEntry[] { entries[0], entries[1], entries[2] }, totals.byTime);
	}

	@Test
	public void singleGameRecordLinksToPlayerPage() throws Exception {
		Game g = game("dm.txt", null);
		PlayerStats2 dave = null;
		for (PlayerStats2 p : g.playerArray)
			if (p.playerName.equals("Dave")) dave = p;
		// Set on Dave's parsed record before the run, so it counts toward the bestMisc record.
		dave.totalStats.dominationCount = 2;
		Totals totals = run(game("ctf.txt", null), g);
		HashEntry entry = (HashEntry) totals.players.get("Davef");
		assertNotEquals(dave.units, entry.level);
		// The record stores Dave's level, the number of his player page, rather than his units
		// value, together with the count 2 as its rank.
		assertEquals(entry.level, totals.records.bestMisc.score);
		assertEquals(2, totals.records.bestMisc.rank);
	}
}
