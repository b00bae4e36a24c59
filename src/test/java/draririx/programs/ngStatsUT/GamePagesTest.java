/*
 * Runs a whole StatsGenerator pass over the two test logs in a temporary base dir, then checks the
 * per-game pages, the text encoding of player names, and the score graph GIFs. Before each test,
 * the setup lays out data/, html/ and logs/ through StartTest.lay, copies the graph backgrounds,
 * and points GameConfig at the new base. The game folders are found by the map name in their index
 * page, not by a fixed folder number. Page text is compared after TotalsTest.text strips the tags.
 */
package draririx.programs.ngStatsUT;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import draririx.programs.ngStatsUT.tables.GameHtml;
import draririx.programs.ngStatsUT.tables.TotalsHtml;
import draririx.programs.stats.GameConfig;
import draririx.programs.stats.StatsGenerator;
import draririx.stats.StatsFactory;
import draririx.stats.UnrealSpecs;

public class GamePagesTest {

	/**
	 * Gives each test a fresh root, which JUnit deletes afterwards, so games from one test never
	 * count in another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File base, logs;

	@BeforeClass
	public static void indexes() {
		// Runs once, before any test parses a log.
		UnrealSpecs.buildIndexes();
	}

	/** A base dir as the README lays it out, with the test logs stored UTF-16LE. */
	@Before
	public void baseDir() throws Exception {
		base = tmp.getRoot();
		logs = StartTest.lay(base);
		new File(base, "html/graphics").mkdirs();
		// The backgrounds are copied from html/graphics relative to the working directory, so the
		// tests must run from the project root.
		for (String gif : new String[] { "graph_back_ngStats.gif", "graph_back_ngStats_big.gif" })
			Files.copy(new File("html/graphics", gif).toPath(), new File(base, "html/graphics/" + gif).toPath());
		// GameConfig.basePath is static, so it is set again before every test.
		GameConfig.basePath = base.getPath();
		GameConfig.setBrowserOverride(false);
	}

	void generate() {
		Vector logDirs = new Vector();
		logDirs.addElement(logs.getPath());
		// Passes a single log dir, so both dm.log and ctf.log are processed in one run.
		new StatsGenerator().generate("ngStatsUT", logDirs, null, new GameHtml(), new Totals(),
				new TotalsHtml(), new StatsFactory());
	}

	/** The folder of the game played on the map. */
	File gameDir(String map) throws Exception {
		// Only folders with all-digit names are per-game folders, so folders such as Last_Game are
		// skipped. The first one whose index text names the map is returned.
		for (File dir : new File(base, "html/Individual_Game_Stats").listFiles())
			if (dir.getName().matches("\\d+") && TotalsTest.text(new File(dir, "index.html")).contains(map))
				return dir;
		throw new AssertionError(map);
	}

	/** The topmost row with a pixel of the colour, or -1. */
	static int topRow(BufferedImage image, int rgb) {
		// Rows are scanned from the top down, so the first match is the smallest y; the alpha byte
		// is masked off before comparing.
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) return y;
		return -1;
	}

	@Test
	public void logsBecomeGamePages() throws Exception {
		// a Latin-1 name, and a last char cut in half
		File dmLog = new File(logs, "dm.log");
		// The log is decoded as UTF-16LE, Dave is renamed to Dávid, and the text is encoded back.
		byte[] utf16 = new String(Files.readAllBytes(dmLog.toPath()), StandardCharsets.UTF_16LE)
				.replace("Dave", "D\u00e1vid").getBytes(StandardCharsets.UTF_16LE);
		// copyOf pads with one zero byte, leaving half a UTF-16 code unit at the end; the run is
		// still expected to produce both games.
		Files.write(dmLog.toPath(), Arrays.copyOf(utf16, utf16.length + 1));
		generate();
		File ctf = gameDir("CTF-Face"), dm = gameDir("DM-Deck16");
		for (String page : new String[] { "index.html", "highLow.html", "0.html", "1.html", "2.html", "gameGraphs.html" })
			assertTrue(page, new File(ctf, page).exists());

		String index = TotalsTest.text(new File(ctf, "index.html"));
		assertTrue(index, index.contains("Red Team is Victorious with 1 Points"));
		// Game Summary: score, frags, kills, deaths, suicides, team kills, team deaths
		assertTrue(index, index.contains(" Alice 9 2 2 0 0 0 0 100.0% "));
		assertTrue(index, index.contains(" Bob 0 0 1 1 1 0 0 "));
		assertTrue(index, index.contains(" Carl 1 1 1 3 0 0 0 "));
		// Flag Event Summary: one capture and one pickup by Alice
		assertTrue(index, index.contains(" Alice 9 1 1 "));
		String highLow = TotalsTest.text(new File(ctf, "highLow.html"));
		assertTrue(highLow, highLow.contains("Most Deaths Carl 3 Most Suicides Bob 1"));

		// The page is read as raw Latin-1 bytes, so á must be stored as its single Latin-1 byte.
		// Bob's apostrophe must stay literal, not become an entity.
		String dmIndex = new String(Files.readAllBytes(new File(dm, "index.html").toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(dmIndex.contains(">Bob's</a>"));
		assertFalse(dmIndex.contains("Bob&"));
		assertTrue(dmIndex.contains(">D\u00e1vid</a>"));

		BufferedImage small = ImageIO.read(new File(ctf, "scoreVsTime.gif"));
		BufferedImage big = ImageIO.read(new File(ctf, "bigScoreVsTime.gif"));
		// The small graph is 500x160 and the big one 500x500.
		assertEquals(500, small.getWidth());
		assertEquals(160, small.getHeight());
		assertEquals(500, big.getWidth());
		assertEquals(500, big.getHeight());
		// Red wins 1-0, so its line (legend g2, red) lies above Blue's (g1, blue).
		assertTrue(topRow(small, 0x0000FF) > topRow(small, 0xFF0000) && topRow(small, 0xFF0000) >= 0);
		// The big graph must draw at least three lines, the third one in g3 green.
		assertTrue(topRow(big, 0xFF0000) >= 0 && topRow(big, 0x0000FF) >= 0 && topRow(big, 0x00A000) >= 0);
	}
}
