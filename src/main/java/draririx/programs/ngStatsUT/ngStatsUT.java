/*
 * Command-line entry point that reads options, collects log file names, sets the debug level and
 * then hands the log list and config file name to a StatsGenerator along with HTML and totals
 * table objects. The -c, -j, -b and -l options take their value from the next argument. Every
 * argument after the options becomes a log file. Any exception is printed, debug output is closed
 * and the process exits with -1; otherwise it exits with 0.
 */
package draririx.programs.ngStatsUT;

import java.util.Vector;

import draririx.debug.Debug;
import draririx.programs.ngStatsUT.tables.GameHtml;
import draririx.programs.ngStatsUT.tables.TotalsHtml;
import draririx.programs.stats.GameConfig;
import draririx.programs.stats.StatsGenerator;
import draririx.stats.UnrealSpecs;
import draririx.stats.StatsFactory;

public class ngStatsUT {
    public static void main(String args[]) {
	try {
	    int i;
	    String configFileName = null;
	    i = -1;
	    int level = 0;

	    StatsGenerator sg = new StatsGenerator();
	    Vector logFiles = new Vector();
	    GameConfig.setVersion("1.1");

	    while (true) {
		i++;
		// Options must precede log files; the first argument not starting with '-' ends option
		// parsing. An empty argument, like a lone dash, has no letter and is an invalid option.
		if (i >= args.length || (!args[i].isEmpty() && args[i].charAt(0) != '-')) {
		    break;
		}

		// Only the second character picks the option, so "-cfg" acts like "-c"; an argument
		// shorter than two characters maps to ' ' and falls to default.
		switch (args[i].length() < 2 ? ' ' : args[i].charAt(1)) {
		case 'c':
		    i++;
		    if (i < args.length) {
			configFileName = args[i];
		    }
		    break;
		case 'j':
		    i++;
		    if (i < args.length) {
			GameConfig.basePath = args[i];
		    }
		    break;
		case 'u':
		    // Exits with status 0 at once, so any later options and log files are ignored.
		    System.exit(0);
		case 'b':
		    i++;
		    if (i < args.length) {
			// Only "true" or "t", in any case, turns the override on; any other value turns it
			// off.
			if (args[i].equalsIgnoreCase("true")
				|| args[i].equalsIgnoreCase("t")) {
			    GameConfig.setBrowserOverride(true);
			} else {
			    GameConfig.setBrowserOverride(false);
			}
		    }
		    break;
		case 'l':
		    i++;
		    if (i < args.length) {
			logFiles.addElement(args[i]);
		    }
		    break;
		case 'v':
		    level++;
		    break;

		// Prints usage but does not stop, so parsing goes on with the next argument.
		default:
		    System.out.println("Invalid option encountered:" + args[i]);
		    System.out.println();
		    System.out
			    .println("Usage: NGstatsUT [-c <configfile>] [-v] <logfile1> ...<logfileN>");
		    System.out
			    .println();
		    System.out
			    .print("The default directory is '.'\n");
		    System.out
			    .print("The default config file is './ngStatsUT.cfg'\n");
		    System.out
			    .println();

		}
	    }
	    // The loop reached the end of the arguments, so no log file follows the options, and -l
	    // added none either; this only prints, and generation still runs.
	    if (i == args.length && logFiles.size() == 0) {
		System.out.println("Error: No Log File Specified");
		System.out
			.println();
		System.out
			.println("Usage: NGstatsUT [-c <configfile>] [-v] <logfile1> ...<logfileN>");
		System.out
			.println();
		System.out
			.print("The default directory is '.'\n");
		System.out
			.print("The default config file is './ngStatsUT.cfg'\n");
		System.out
			.println();
	    }

	    // just eat the rest of these
	    while (i < args.length) {
		logFiles.addElement(args[i]);
		i++;
	    }

	    // Each -v adds one, so "-v -v" gives level 2.
	    Debug.setLevel(level);

	    for (int x = 0; x < args.length; x++) {
		Debug.print("arg[" + x + "]=" + args[x] + "=", 1);
	    }
	    UnrealSpecs.buildIndexes();

	    sg.generate("ngStatsUT", logFiles, configFileName, new GameHtml(),
		    new Totals(), new TotalsHtml(), new StatsFactory());

	} catch (Exception e) {
	    System.out.println(e);
	    Debug.close();
	    System.exit(-1);
	}
	Debug.close();
	System.exit(0);
    }
}
