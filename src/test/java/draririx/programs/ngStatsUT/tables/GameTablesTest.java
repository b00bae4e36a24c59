/*
 * Builds GameTables once from the CTF test log and checks its kill match-up rows and player
 * summary rows by their cell texts. Every test reads the same static game and tables, so none of
 * them may change either one.
 */
package draririx.programs.ngStatsUT.tables;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import draririx.stats.Game;
import draririx.stats.StatsFactory;
import draririx.stats.UnrealSpecs;

public class GameTablesTest {

	static Game game;
	static GameTables tables;

	@BeforeClass
	public static void ctfGame() throws Exception {
		UnrealSpecs.buildIndexes();
		try (InputStream in = GameTablesTest.class.getResourceAsStream("/ctf.txt")) {
			game = (Game) new StatsFactory().createEvent(new String(in.readAllBytes(), StandardCharsets.UTF_8), false);
		}
		tables = new GameTables(game, true, 1);
	}

	/** The texts of a table row's cells. */
	static List<String> cells(Vector row) {
		// A row is a Vector of columns, and each column is a Vector of TableCells; their texts are
		// flattened in order.
		List<String> texts = new ArrayList<String>();
		for (Object column : row)
			for (Object cell : (Vector) column)
				texts.add(((TableCell) cell).text);
		return texts;
	}

	static int player(String name) {
		// Returns the player's index in playerArray, which is how the efficiency rows are indexed.
		for (int i = 0; i < game.playerArray.length; i++)
			if (game.playerArray[i].playerName.equals(name)) return i;
		throw new AssertionError(name);
	}

	@Test
	public void matchUpDiagonalCountsSuicides() {
		// killer rows after the victim names and team colours; victims in the order Carl, Alice, Bob
		Vector rows = tables.killsMatchUpTable;
		assertEquals("[Killer, Carl, &nbsp;, &nbsp;, &nbsp;, 1]", cells((Vector) rows.elementAt(3)).toString());
		assertEquals("[Alice, &nbsp;, 2, &nbsp;, &nbsp;]", cells((Vector) rows.elementAt(4)).toString());
		// Bob killed Carl once and himself once
		assertEquals("[Bob, &nbsp;, 1, &nbsp;, 1]", cells((Vector) rows.elementAt(5)).toString());
	}

	@Test
	public void playerSummaryReadsThisCodesCounters() {
		// frags, kills, deaths, suicides, team kills, team deaths, efficiency
		List<String> carl = cells((Vector) tables.efficiency[player("Carl")].elementAt(1));
		// The efficiency values match kills / (kills + deaths + suicides): Carl 1 / (1 + 3 + 0) =
		// 25.0%, and Bob 1 / (1 + 1 + 1) = 33.3%.
		assertTrue(carl.toString(), String.join(" ", carl).contains("1 1 3 0 0 0 25.0%"));
		List<String> bob = cells((Vector) tables.efficiency[player("Bob")].elementAt(1));
		assertTrue(bob.toString(), String.join(" ", bob).contains("0 1 1 1 0 0 33.3%"));
	}
}
