/*
 * Runs the ngStatsUT main class in a child JVM whose working directory is the temporary base. It
 * captures the child's combined console output and exit code, then checks the files left behind.
 * The tests cover command-line options, config files, moving or deleting logs, the lock file,
 * tourney mode and the browser calls. One more test calls GameHtml in-process to write world-stats
 * pages. lay and log are static, so GamePagesTest uses them to build the same layout.
 */
package draririx.programs.ngStatsUT;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import draririx.programs.ngStatsUT.tables.GameHtml;
import draririx.stats.Game;
import draririx.stats.UnrealSpecs;

/** The program as it is started: main runs in a child JVM, since it ends in System.exit. */
public class StartTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * html is base/html; output holds the console text of the latest start call.
	 */
	File base, logs, html;
	String output;

	@BeforeClass
	public static void indexes() {
		UnrealSpecs.buildIndexes();
	}

	@Before
	public void baseDir() throws Exception {
		base = tmp.getRoot();
		html = new File(base, "html");
		// Each test starts with ctf.log and dm.log in logs/.
		logs = lay(base);
	}

	/** A base dir with data/ and html/, and logs/ holding both test logs; returns logs/. */
	static File lay(File base) throws Exception {
		new File(base, "data").mkdirs();
		new File(base, "html").mkdirs();
		File logs = new File(base, "logs");
		logs.mkdirs();
		log(logs, "ctf", null);
		log(logs, "dm", null);
		return logs;
	}

	/** Stores a test log UTF-16LE, as the server does, on another day when day is given. */
	static File log(File dir, String name, String day) throws Exception {
		// The log template is read from the classpath root as name + ".txt".
		try (InputStream in = StartTest.class.getResourceAsStream("/" + name + ".txt")) {
			String log = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// Only the first date of the form 2001.03.1x is replaced. For example, day
			// "2001.03.18" yields dm2001.03.18.log, whose game starts on another day and so counts
			// as a separate game.
			if (day != null) log = log.replaceFirst("2001\\.03\\.1\\d", day);
			File file = new File(dir, name + (day == null ? "" : day) + ".log");
			// getBytes with UTF_16LE writes no byte-order mark.
			Files.write(file.toPath(), log.getBytes(StandardCharsets.UTF_16LE));
			return file;
		}
	}

	void config(String name, String text) throws Exception {
		// Config files are written as Latin-1 into the base dir.
		Files.write(new File(base, name).toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Runs the main class with the base dir as working dir; returns the exit code. */
	int start(String... args) throws Exception {
		// Uses the java binary of the running JVM and the same classpath, so the child sees the
		// test resources and the compiled classes.
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "draririx.programs.ngStatsUT.ngStatsUT"));
		command.addAll(Arrays.asList(args));
		// stderr is merged into stdout, so output holds both streams.
		Process p = new ProcessBuilder(command).directory(base).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so the child never blocks on a full pipe.
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		// The assertion fails if the child has not exited within 120 seconds; only after that is
		// exitValue read.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		return p.exitValue();
	}

	String[] games(File htmlDir) {
		// Returns null if Individual_Game_Stats does not exist.
		return new File(htmlDir, "Individual_Game_Stats").list((dir, name) -> name.matches("\\d+"));
	}

	@Test
	public void optionsAreRead() throws Exception {
		// COPY_ATTRIBUTES keeps the stub's file attributes. Each page the stub opens ends up as a
		// line in spawnBrowser.log, which later assertions read.
		Files.copy(new File("stubs/spawnBrowser.exe").toPath(), new File(base, "spawnBrowser.exe").toPath(),
				StandardCopyOption.COPY_ATTRIBUTES);
		assertEquals(0, start("-j", base.getPath(), "-x", "-v", "-b", "false", "-l",
				new File(logs, "ctf.log").getPath()));
		assertTrue(output, output.contains("Invalid option encountered:-x"));
		assertTrue(output, output.contains("I core.go"));
		assertEquals(1, games(html).length);
		assertTrue(new File(logs, "ctf.log").exists());
		assertFalse(new File(base, "spawnBrowser.log").exists());

		// With no log argument, the error text is printed; the exit code is not checked here.
		start("-j", base.getPath(), "-b", "false");
		assertTrue(output, output.contains("Error: No Log File Specified"));

		// With -u the child prints nothing, and the count of numbered game folders stays at one.
		assertEquals(0, start("-u", "-j", base.getPath(), logs.getPath()));
		assertEquals("", output);
		assertEquals(1, games(html).length);
	}

	@Test
	public void configFileSetsWhereAndWhat() throws Exception {
		new File(base, "db").mkdirs();
		new File(base, "site").mkdirs();
		// The file covers a comment line, tab-separated keys, and a line with no tab. DBDir and
		// HTMLDirectory are relative to the base, and CreateGraphs false turns off the GIFs.
		config("my.cfg", "# test\nDBDir\tdb\nHTMLDirectory\tsite\nno tab on this line\nMax_Most_Recent\t1\n"
				+ "CreateGraphs\tfalse\nSpawnBrowser\tfalse\n");
		start("-c", new File(base, "my.cfg").getPath(), "-j", base.getPath(), logs.getPath());
		assertTrue(new File(base, "db/ut_game.db").exists());
		assertFalse(new File(base, "data/ut_game.db").exists());
		File site = new File(base, "site");
		assertTrue(new File(site, "ngStats_Main.html").exists());
		// Two logs are read, yet with Max_Most_Recent 1 only one numbered game folder is expected.
		assertEquals(1, games(site).length);
		assertTrue(new File(site, "Individual_Game_Stats/Last_Game/index.html").exists());
		assertTrue(new File(site, "Individual_Game_Stats/Highest_Score/index.html").exists());
		assertFalse(new File(site, "Individual_Game_Stats/" + games(site)[0] + "/scoreVsTime.gif").exists());
	}

	@Test
	public void logsAreTakenAndCleanedUp() throws Exception {
		new File(base, "saved").mkdirs();
		config("ngStatsUT.cfg", "LogFileHandling\tmove\nSaveDir\tsaved\nLogTmpFiles\tfalse\nSpawnBrowser\tfalse\n");
		File stale = new File(logs, "stale.tmp");
		Files.copy(new File(logs, "ctf.log").toPath(), stale.toPath());
		// Backdated three hours, so the .tmp file is old enough that the run is expected to remove
		// it.
		stale.setLastModified(System.currentTimeMillis() - 3 * 3600 * 1000L);
		start("-j", base.getPath(), logs.getPath());
		// The stale .tmp copy of ctf.log adds no third game.
		assertEquals(2, games(html).length);
		assertTrue(new File(base, "saved/ctf.log").exists());
		assertTrue(new File(base, "saved/dm.log").exists());
		// Both logs were moved to saved/ and the stale .tmp is gone, so logs/ is empty.
		assertEquals(0, logs.list().length);
		assertEquals(4, new File(base, "data").list().length); // the four .db files, no log left

		config("ngStatsUT.cfg", "LogFileHandling\tdelete\nSpawnBrowser\tfalse\n");
		File third = log(logs, "dm", "2001.03.18");
		start("-j", base.getPath(), third.getPath());
		assertFalse(third.exists());
		// The log dated the 18th is a new game, so the count goes from two to three, and the log
		// is deleted afterwards.
		assertEquals(3, games(html).length);
		assertEquals(4, new File(base, "data").list().length);
	}

	@Test
	public void freshLockStopsSecondRun() throws Exception {
		// A lock named with the current time in milliseconds counts as fresh.
		new File(base, "data/" + System.currentTimeMillis() + ".lock").createNewFile();
		// The run exits 0 even though it processes no log, and no per-game folder is created.
		assertEquals(0, start("-j", base.getPath(), "-b", "false", logs.getPath(), new File(base, "missing.log").getPath()));
		assertTrue(output, output.contains("Another ngStats is running"));
		assertFalse(new File(html, "Individual_Game_Stats").exists());
	}

	@Test
	public void tourneyModeWritesEachGameThreeTimes() throws Exception {
		for (String tree : new String[] { "tourney", "ffa", "inet" })
			new File(base, "tcs/" + tree + "/cup").mkdirs();
		// tcsHtml is an absolute path; each tree must already contain a cup folder named by
		// tcsTDir.
		config("ngStatsUT.cfg", "tcsMode\ttrue\ntcsHtml\t" + new File(base, "tcs") + "\ntcsTDir\tcup\nSpawnBrowser\tfalse\n");
		start("-j", base.getPath(), new File(logs, "ctf.log").getPath());
		for (String tree : new String[] { "tourney", "ffa", "inet" })
			assertTrue(tree, new File(base, "tcs/" + tree + "/cup/Individual_Game_Stats/Test Server/index.html").exists());
	}

	@Test
	public void browserOpensProcessingThenMainPage() throws Exception {
		Files.copy(new File("stubs/spawnBrowser.exe").toPath(), new File(base, "spawnBrowser.exe").toPath(),
				StandardCopyOption.COPY_ATTRIBUTES);
		start("-j", base.getPath(), logs.getPath());
		List<String> opened = Files.readAllLines(new File(base, "spawnBrowser.log").toPath());
		assertEquals(2, opened.size());
		// The processing page opens first and the main page last, with nothing else between.
		assertTrue(opened.get(0), opened.get(0).endsWith("html/processing.html"));
		assertTrue(opened.get(1), opened.get(1).endsWith("html/ngStats_Main.html"));
	}

	@Test
	public void worldStatsPagesCarryFrameAndRatings() throws Exception {
		Game game = TotalsTest.game("ctf.txt", null);
		File dir = tmp.newFolder("game");
		// three players: slot, rank, ratio, sort key, weight, team, group; then two 3x3 matrices
		Files.write(new File(dir, "game.dat").toPath(), ("3\n0 1 1.5 30 1 0 0\n1 2 1.2 20 1 0 0\n2 3 0.8 10 1 1 0\n"
				+ "0 1 2\n1 0 1\n2 1 0\n0 1 1\n1 0 1\n1 1 0\n").getBytes(StandardCharsets.US_ASCII));
		Vector dirs = new Vector();
		dirs.addElement(dir.getPath());
		// Mode 2 writes straight into dir, reading the ratings from its game.dat.
		new GameHtml().onRecordsReady(game, "pwd", dirs, 2, false);
		String index = TotalsTest.text(new File(dir, "index.html"));
		assertTrue(index, index.contains("Welcome to ngZaltaNor"));
		assertTrue(index, index.contains("ngZaltaNor Rating/Ranking Summary"));
		assertTrue(index, index.contains("Alice"));
	}
}
