import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import draririx.programs.ngStatsUT.tables.GameHtml;
import draririx.stats.Game;
import draririx.stats.StatsFactory;
import draririx.stats.UnrealSpecs;

/**
 * Stand-in for the world-stats service's part: it turns a plain-text stats log into one game's
 * world-stats pages (GameHtml mode 2) in the output dir, whose game.dat holds the ratings.
 * Usage: WorldStatsPages <plain-text log> <output dir>
 */
public class WorldStatsPages {

	public static void main(String[] args) throws Exception {
		UnrealSpecs.buildIndexes();
		Game game = (Game) new StatsFactory().createEvent(Files.readString(Paths.get(args[0])), false);
		Vector<String> dirs = new Vector<String>();
		dirs.addElement(args[1]);
		// the page name, which only the mode 1 pages show
		new GameHtml().onRecordsReady(game, "", dirs, 2, false);
	}
}
