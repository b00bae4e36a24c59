/*
 * Builds the HTML-ready tables for one player's statistics page from a PlayerStats2 record: a
 * summary of all game types, an optional summary for one game type, and weapon, suicide, spree,
 * pickup, item, miscellaneous and flag tables. The constructor runs each builder once and each
 * builder stores its finished table in its own public field for later rendering. A table is a
 * Vector of rows, a row is a Vector of cells, and each cell is its own Vector holding one
 * TableCell, so readers go three levels deep. Every builder catches and logs its own exceptions,
 * so a failing table leaves its field as it was while the rest are still built. The shared
 * viewType picks which columns and rows appear, and the shared NumberFormat formats every
 * fractional value.
 */
package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * The second TableCell argument works as a style code throughout: header cells pass 2, row labels
 * 3, plain data 1, the all-types Totals row 9, and title cells pass 12 followed by two more
 * arguments.
 */
public class PlayerTables
{
	/**
	 * Source of every number shown; the builders read its totalStats, gameTypeStats,
	 * activeMultiKillStats, activePickupStats and active flag, and none of them writes to it.
	 */
	private PlayerStats2 stats;
	/**
	 * Views 1 and 3 add Wins and Losses columns; views below 3 add the control point column to the
	 * flag table and drop the SinglePlayer row from the all-types summary; views above 2 make
	 * mPSummary show combined totals.
	 */
	private int viewType;
	/**
	 * Set up once in the constructor to print exactly one fractional digit.
	 */
	private NumberFormat nf;

	// table storage
	public Vector weaponRows;
	/**
	 * Each of these fields stays null until its builder finishes without an exception.
	 */
	public Vector suicideRows;
	public Vector spreeRows;
	public Vector pickupRows;
	public Vector itemRows;
	public Vector miscRows;
	public Vector flagRows;
	/**
	 * Indexed by game type number from UnrealSpecs.gameTypeNamesEn, with one extra slot at index
	 * gameTypeNamesEn.length for the all-types table; slots no builder fills keep the empty Vector
	 * made in the constructor.
	 */
	public Vector[] summaryRows;

	/**
	 * gameIndex picks the single game type summary only for views 3 and up, and is ignored there
	 * when it is not below gameTypeNamesEn.length.
	 */
	public PlayerTables(PlayerStats2 stats2, int viewType, int gameIndex)
	{
		try
		{
			Debug.print("I PlayerTables", 1);

			stats = stats2;
			this.viewType = viewType;

			// Example: 12.345 formats as "12.3" and 5 as "5.0"; the default locale decides the
			// separators, and at most eight integer digits are printed.
			nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(1);
			nf.setMaximumFractionDigits(1);
			nf.setMinimumIntegerDigits(1);
			nf.setMaximumIntegerDigits(8);

			// Every slot gets an empty Vector first, so summaries that are not built below read as
			// empty tables rather than null.
			summaryRows = new Vector[UnrealSpecs.gameTypeNamesEn.length + 1];

			for (int i = 0; i < UnrealSpecs.gameTypeNamesEn.length + 1; i++)
				summaryRows[i] = new Vector();

			// Writes the last slot, index gameTypeNamesEn.length, holding one row per game type.
			mPSummaryAll();

			// Views below 3 always get the SinglePlayer summary whatever gameIndex is; other views
			// get the summary for gameIndex only.
			if (this.viewType < 3)
				mPSummary(UnrealSpecs.gameTypeIndex("SinglePlayer"));
			else if (gameIndex < UnrealSpecs.gameTypeNamesEn.length)
				mPSummary(gameIndex);

			// These builders each write a separate field and share only the read-only stats and
			// nf, so their order changes only the log output.
			mPWeapon();
			mPSuicide();
			mPSprees();
			mPPickups();
			mPItems();
			mPMisc();
			mPFlags();

			Debug.print("O PlayerTables", 1);
		}
		catch (Exception err)
		{
			// Reached only by exceptions thrown outside the builders' own try blocks; fields
			// assigned before the failure are kept.
			Debug.print("Error in PlayerTables: " + err.toString(), 0);
		}
	}

	/**
	 * Builds a two-row table, one header row and one data row of CTF counts, with a Domination
	 * control point count in front when viewType is below 3.
	 */
	private void mPFlags()
	{
		try
		{
			Debug.print("I PlayerTables.mPCTF", 1);

			// Both records are looked up by game type name, so these strings must match the names
			// UnrealSpecs uses.
			PlayerStats ctf = stats.gameTypeStats[UnrealSpecs
					.gameTypeIndex("Capture the Flag")];
			PlayerStats dom = stats.gameTypeStats[UnrealSpecs
					.gameTypeIndex("Domination")];
			Vector rv = new Vector();

			// data (column) headers
			Vector hv = new Vector();

			// The same viewType test guards the matching data cell below, keeping header and data
			// rows the same width.
			if (viewType < 3)
			{
				Vector v = new Vector();
				v.addElement(new TableCell("Control Point<br>Captures", 2));
				hv.addElement(v);
			}

			Vector v2 = new Vector();
			v2.addElement(new TableCell("Flag<br>Captures", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Flag<br>Kills", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Flag<br>Assists", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("Flag<br>Saves", 2));
			hv.addElement(v5);

			Vector v6 = new Vector();
			v6.addElement(new TableCell("Flag<br>Pickups", 2));
			hv.addElement(v6);

			Vector v7 = new Vector();
			v7.addElement(new TableCell("Flag<br>Drops", 2));
			hv.addElement(v7);

			rv.addElement(hv);

			// data cells
			Vector cv = new Vector();

			if (viewType < 3)
			{
				Vector v31 = new Vector();
				// The control point figure comes from the Domination record's dominationCount, not
				// from the CTF record.
				int pt = dom.dominationCount;
				String pts = Integer.toString(pt);
				v31.addElement(new TableCell(pts, 1));
				cv.addElement(v31);
			}

			Vector v12 = new Vector();
			// Data cells follow the header order: Captures from itemCount, Kills from flagCount,
			// Assists from healCount, Saves from assistCount, Pickups from captureCount plus
			// objectiveEvents, and Drops from extraCount.
			v12.addElement(new TableCell(Integer.toString(ctf.itemCount), 1));
			cv.addElement(v12);

			Vector v13 = new Vector();
			v13.addElement(new TableCell(Integer.toString(ctf.flagCount), 1));
			cv.addElement(v13);

			Vector v14 = new Vector();
			v14.addElement(new TableCell(Integer.toString(ctf.healCount), 1));
			cv.addElement(v14);

			Vector v15 = new Vector();
			v15
					.addElement(new TableCell(Integer.toString(ctf.assistCount),
							1));
			cv.addElement(v15);

			Vector v16 = new Vector();
			// Two counters are summed here, so 4 captureCount and 3 objectiveEvents show as 7.
			v16.addElement(new TableCell(Integer.toString(ctf.captureCount
					+ ctf.objectiveEvents), 1));
			cv.addElement(v16);

			Vector v10 = new Vector();
			v10.addElement(new TableCell(Integer.toString(ctf.extraCount), 1));
			cv.addElement(v10);

			rv.addElement(cv);

			// Assigned only after every cell is built, so a failure part way through leaves
			// flagRows unset.
			flagRows = rv;

			Debug.print("O PlayerTables.mPCTF", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPCTF: " + err.toString(), 0);
		}

	}

	/**
	 * Builds a three-row summary (title, headers, one data row) for one game type, or for all
	 * types combined when gameNum equals gameTypeNamesEn.length, and stores it in
	 * summaryRows[gameNum].
	 */
	private void mPSummary(int gameNum)
	{
		try
		{
			Debug.print("I PlayerTables.mPSummary", 1);

			PlayerStats rv;
			String gameName;

			// gameNum equal to the array length selects totalStats; SinglePlayer gets a fixed
			// descriptive title instead of its raw name.
			if (gameNum == UnrealSpecs.gameTypeNamesEn.length)
			{
				rv = stats.totalStats;
				gameName = "All Game Types Combined";
			}
			else if (UnrealSpecs.gameTypeNamesEn[gameNum]
					.equals("SinglePlayer"))
			{
				rv = stats.gameTypeStats[gameNum];
				gameName = "Single Player Tournament Games";
			}
			else
			{
				rv = stats.gameTypeStats[gameNum];
				gameName = UnrealSpecs.gameTypeNamesEn[gameNum];
			}

			// Counts the header columns built below so the title cell can match them: 10 base
			// columns, 12 with Wins and Losses, plus 2 for TK and TD outside Tournament DeathMatch
			// and Last Man Standing, plus 2 for Score and control point captures in Domination.
			// Example: view 1 on Domination gives 12 + 2 + 2 = 16.
			int numCols = 0;
			if (viewType != 1 && viewType != 3)
				numCols = 10;
			else
				numCols = 12;

			if (!gameName.equals("Tournament DeathMatch")
					&& !gameName.equals("Last Man Standing"))
				numCols += 2;

			if (gameName.equals("Domination"))
				numCols += 2;

			// Views above 2 keep the game type's name in gameName, and so its column choices, but
			// show the combined totals; this has to come after gameName is set.
			if (viewType > 2)
				rv = stats.totalStats;

			Vector rv2 = new Vector();

			Vector trv = new Vector();

			// title row
			Vector dv = new Vector();

			// Views 3 and 4 share the same title; any other viewType leaves the title row with no
			// cell.
			if (viewType == 1)
				dv.addElement(new TableCell(
						"Career Summary - " + gameName, 12, 1, numCols));
			else if (viewType == 2)
				dv.addElement(new TableCell("Summary - " + gameName, 12, 1,
						numCols));
			else if (viewType == 3)
				dv.addElement(new TableCell("Summary", 12, 1, numCols));
			else if (viewType == 4)
				dv.addElement(new TableCell("Summary", 12, 1, numCols));

			trv.addElement(dv);
			rv2.addElement(trv);

			// data (column) headers
			Vector hv = new Vector();

			// Headers and data cells below are added under the same conditions and in the same
			// order, so the n-th cell always sits under the n-th header.
			if (gameName.equals("Domination"))
			{
				Vector v = new Vector();
				v.addElement(new TableCell("Score", 2));
				hv.addElement(v);

				Vector v10 = new Vector();
				v10.addElement(new TableCell("Control Point<br>Captures", 2));
				hv.addElement(v10);
			}

			Vector v2 = new Vector();
			v2.addElement(new TableCell("Frags", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Kills", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Deaths", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("Suicides", 2));
			hv.addElement(v5);

			if (!gameName.equals("Tournament DeathMatch")
					&& !gameName.equals("Last Man Standing"))
			{
				Vector v10 = new Vector();
				v10.addElement(new TableCell("TK", 2));
				hv.addElement(v10);

				Vector v9 = new Vector();
				v9.addElement(new TableCell("TD", 2));
				hv.addElement(v9);
			}

			Vector v6 = new Vector();
			v6.addElement(new TableCell("Eff", 2));
			hv.addElement(v6);

			Vector v7 = new Vector();
			v7.addElement(new TableCell("Avg FPH", 2));
			hv.addElement(v7);

			Vector v8 = new Vector();
			v8.addElement(new TableCell("Avg TTL", 2));
			hv.addElement(v8);

			Vector v11 = new Vector();
			v11.addElement(new TableCell("Ping", 2));
			hv.addElement(v11);

			if (viewType == 1 || viewType == 3)
			{
				Vector w = new Vector();
				w.addElement(new TableCell("Wins", 2));
				hv.addElement(w);

				Vector l = new Vector();
				l.addElement(new TableCell("Losses", 2));
				hv.addElement(l);
			}

			Vector v12 = new Vector();
			v12.addElement(new TableCell("Games", 2));
			hv.addElement(v12);

			Vector v13 = new Vector();
			v13.addElement(new TableCell("Hours", 2));
			hv.addElement(v13);

			rv2.addElement(hv);

			// data cells
			Vector cv = new Vector();

			if (gameName.equals("Domination"))
			{
				Vector v = new Vector();
				// rating is formatted with one decimal, so 42.71 shows as "42.7".
				String r = nf.format(rv.rating);
				v.addElement(new TableCell(r, 1));
				cv.addElement(v);

				Vector v10 = new Vector();
				int pt = rv.dominationCount;
				String pts = Integer.toString(pt);
				v10.addElement(new TableCell(pts, 1));
				cv.addElement(v10);
			}

			Vector c2 = new Vector();
			// Frags show balance, Kills hits, Deaths kills and Suicides deaths; the optional TK
			// and TD columns show suicides and teamDeaths.
			c2.addElement(new TableCell(Integer.toString(rv.balance), 1));
			cv.addElement(c2);

			Vector c3 = new Vector();
			c3.addElement(new TableCell(Integer.toString(rv.hits), 1));
			cv.addElement(c3);

			Vector c4 = new Vector();
			c4.addElement(new TableCell(Integer.toString(rv.kills), 1));
			cv.addElement(c4);

			Vector c5 = new Vector();
			c5.addElement(new TableCell(Integer.toString(rv.deaths), 1));
			cv.addElement(c5);

			if (!gameName.equals("Tournament DeathMatch")
					&& !gameName.equals("Last Man Standing"))
			{
				Vector v10 = new Vector();
				v10.addElement(new TableCell(Integer.toString(rv.suicides), 1));
				cv.addElement(v10);

				Vector v11a = new Vector();
				v11a.addElement(new TableCell(Integer.toString(rv.teamDeaths),
						1));
				cv.addElement(v11a);
			}

			Vector c6 = new Vector();
			String eff;

			// Efficiency is hits over hits plus kills plus deaths, as a percentage: hits 30, kills
			// 10 and deaths 20 give 30 / 60 = "50.0%"; zero hits skip the division and show
			// "0.0%".
			if (rv.hits > 0)
				eff = nf.format(100 * (double) rv.hits
						/ (rv.hits + rv.kills + rv.deaths))
						+ "%";
			else
				eff = nf.format(0.0) + "%";

			c6.addElement(new TableCell(eff, 1));
			cv.addElement(c6);

			// Avg FPH
			Vector c7 = new Vector();
			String fph;

			// Per-hour rate is 3600.0 times balance over netScore, so balance 20 with netScore
			// 1800 gives "40.0"; a netScore of 0 shows "0.0" instead of dividing by zero.
			if (rv.netScore != 0)
				fph = nf.format(3600.0 * rv.balance / rv.netScore);
			else
				fph = "0.0";

			c7.addElement(new TableCell(fph, 1));
			cv.addElement(c7);

			Vector c8 = new Vector();
			// The added 1 keeps the divisor from being zero when kills and deaths are both zero;
			// netScore 600 with 4 kills and 5 deaths gives 600 / 10 = "60.0".
			String ttl = nf.format(rv.netScore / (rv.kills + rv.deaths + 1));
			c8.addElement(new TableCell(ttl, 1));
			cv.addElement(c8);

			// Average ping
			Vector c11 = new Vector();
			String ping;
			// When the player record is flagged active the ping is shown as "N/A" and not
			// computed.
			if (stats.active)
			{
				ping = "N/A";
			}
			else
			{
				if (rv.timeSamples != 0)
				{
					// Average ping is totalTime over timeSamples held as a long, so 1000 over 3
					// shows "333"; zero samples show "0".
					long pingLong = rv.totalTime / rv.timeSamples;
					ping = Long.toString(pingLong);
				}
				else
				{
					ping = "0";
				}
			}
			c11.addElement(new TableCell(ping, 1));
			cv.addElement(c11);

			// Wins
			if (viewType == 1 || viewType == 3)
			{
				Vector w = new Vector();
				// Wins come from chatCount and Losses from objectiveCount.
				w.addElement(new TableCell(Integer.toString(rv.chatCount), 1));
				cv.addElement(w);

				// Losses
				Vector l = new Vector();
				l.addElement(new TableCell(
						Integer.toString(rv.objectiveCount), 1));
				cv.addElement(l);
			}

			Vector c12 = new Vector();
			// Games come from mergeCount; Hours divide netScore by 3600.0, so 5400 shows "1.5".
			c12.addElement(new TableCell(Integer.toString(rv.mergeCount), 1));
			cv.addElement(c12);

			Vector c13 = new Vector();
			String hours = nf.format(rv.netScore / 3600.0);
			c13.addElement(new TableCell(hours, 1));
			cv.addElement(c13);

			rv2.addElement(cv);

			// Replaces the empty Vector the constructor placed in this slot.
			summaryRows[gameNum] = rv2;

			Debug.print("O PlayerTables.mPSummary", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPSummary: " + err.toString(),
					0);
		}

	}

	/**
	 * Builds the all-types summary: a title row, a header row, then one row per game type and a
	 * final Totals row, stored in the last slot of summaryRows.
	 */
	private void mPSummaryAll()
	{
		try
		{
			Debug.print("I PlayerTables.mPSummaryAll", 1);

			// data colspans
			int numCols = 0;
			// 14 header columns, or 16 with Wins and Losses for views 1 and 3, passed to the title
			// cell to match the header row width.
			if (viewType != 1 && viewType != 3)
				numCols = 14;
			else
				numCols = 16;

			Vector rv2 = new Vector();

			Vector trv = new Vector();

			// title row
			Vector dv = new Vector();
			// Split over two chains, but the four viewType tests are exclusive, so at most one
			// title cell is added; other values leave the title row empty.
			if (viewType == 1)
				dv.addElement(new TableCell("Career Summary", 12, 1,
						numCols));
			else if (viewType == 2)
				dv.addElement(new TableCell("Summary", 12, 1, numCols));

			if (viewType == 3)
				dv.addElement(new TableCell("Summary", 12, 1, numCols));
			else if (viewType == 4)
				dv.addElement(new TableCell("Summary", 12, 1, numCols));

			trv.addElement(dv);
			rv2.addElement(trv);

			// data (column) headers
			Vector hv = new Vector();

			Vector v = new Vector();
			v.addElement(new TableCell("Game Type", 2));
			hv.addElement(v);

			Vector v12 = new Vector();
			v12.addElement(new TableCell("Score", 2));
			hv.addElement(v12);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("F", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("K", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("D", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("S", 2));
			hv.addElement(v5);

			Vector v6 = new Vector();
			v6.addElement(new TableCell("TK", 2));
			hv.addElement(v6);

			Vector v7 = new Vector();
			v7.addElement(new TableCell("TD", 2));
			hv.addElement(v7);

			Vector v77 = new Vector();
			v77.addElement(new TableCell("Eff", 2));
			hv.addElement(v77);

			Vector v8 = new Vector();
			v8.addElement(new TableCell("Avg FPH", 2));
			hv.addElement(v8);

			Vector v9 = new Vector();
			v9.addElement(new TableCell("Avg TTL", 2));
			hv.addElement(v9);

			Vector v11 = new Vector();
			v11.addElement(new TableCell("Ping", 2));
			hv.addElement(v11);

			if (viewType == 1 || viewType == 3)
			{
				Vector w = new Vector();
				w.addElement(new TableCell("Wins", 2));
				hv.addElement(w);

				Vector l = new Vector();
				l.addElement(new TableCell("Losses", 2));
				hv.addElement(l);
			}

			Vector v10 = new Vector();
			v10.addElement(new TableCell("Games", 2));
			hv.addElement(v10);

			Vector v13 = new Vector();
			v13.addElement(new TableCell("Hours", 2));
			hv.addElement(v13);

			rv2.addElement(hv);

			// output
			PlayerStats rv;

			// Runs one step past the last game type index; that extra pass produces the Totals row
			// from totalStats.
			for (int gameNum = 0; gameNum <= UnrealSpecs.gameTypeNamesEn.length; gameNum++)
			{
				// set row-specific variables
				int fontSize;

				boolean modRow = false;
				boolean totalRow = false;
				boolean lmsRow = false;
				boolean tgRow = false;
				boolean tdmRow = false;
				boolean asltRow = false;
				boolean domRow = false;
				boolean ctfRow = false;

				// Sets one row flag from the game type name; SinglePlayer is skipped for views
				// below 3 and labelled Mods otherwise. A name matching none of the checks is
				// flagged as a totals row, so it is labelled Totals while still reading its own
				// gameTypeStats entry with style 1.
				if (gameNum == UnrealSpecs.gameTypeNamesEn.length)
					totalRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("Tournament DeathMatch"))
					tdmRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("Capture the Flag"))
					ctfRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("Domination"))
					domRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum].equals("Assault"))
					asltRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("Tournament Team Game"))
					tgRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("Last Man Standing"))
					lmsRow = true;
				else if (UnrealSpecs.gameTypeNamesEn[gameNum]
						.equals("SinglePlayer"))
					if (viewType < 3)
						continue;
					else
						modRow = true;
				else
					totalRow = true;

				// the totals row has its own cell style and uses the combined stats
				if (gameNum == UnrealSpecs.gameTypeNamesEn.length)
				{
					// Style and source are chosen by index, not by flag: only the pass at
					// gameTypeNamesEn.length uses style 9 and the combined stats.
					fontSize = 9;
					rv = stats.totalStats;
				}
				else
				{
					fontSize = 1;
					rv = stats.gameTypeStats[gameNum];
				}

				String name = "";

				// Row Label
				if (totalRow)
					name = "Totals";
				else if (tdmRow)
					name = "DeathMatch";
				else if (ctfRow)
					name = "CTF";
				else if (domRow)
					name = "Domination";
				else if (asltRow)
					name = "Assault";
				else if (tgRow)
					name = "TeamGame";
				else if (lmsRow)
					name = "LMS";
				else if (modRow)
					name = "Mods";

				Vector rv3 = new Vector();

				Vector nv = new Vector();
				nv.addElement(new TableCell(name, 3));
				rv3.addElement(nv);

				Vector rv12 = new Vector();
				String score;
				// Only Domination and CTF rows show a formatted rating; every other row shows "-".
				if (domRow || ctfRow)
					score = nf.format(rv.rating);
				else
					score = "-";
				rv12.addElement(new TableCell(score, fontSize));
				rv3.addElement(rv12);

				Vector rv1 = new Vector();
				rv1.addElement(new TableCell(Integer.toString(rv.balance),
						fontSize));
				rv3.addElement(rv1);

				Vector rv2a = new Vector();
				rv2a.addElement(new TableCell(Integer.toString(rv.hits),
						fontSize));
				rv3.addElement(rv2a);

				Vector rv3a = new Vector();
				rv3a
						.addElement(new TableCell(Integer.toString(rv.kills),
								fontSize));
				rv3.addElement(rv3a);

				Vector rv4 = new Vector();
				rv4.addElement(new TableCell(Integer.toString(rv.deaths),
						fontSize));
				rv3.addElement(rv4);

				// Deathmatch and Last Man Standing rows put "-" in the TK and TD columns so every
				// row keeps the header width.
				if (tdmRow || lmsRow)
				{
					Vector rv33 = new Vector();
					rv33.addElement(new TableCell("-", fontSize));
					rv3.addElement(rv33);

					Vector rv34 = new Vector();
					rv34.addElement(new TableCell("-", fontSize));
					rv3.addElement(rv34);
				}
				else
				{
					Vector rv33 = new Vector();
					rv33.addElement(new TableCell(Integer.toString(rv.suicides),
							fontSize));
					rv3.addElement(rv33);

					Vector rv34 = new Vector();
					rv34.addElement(new TableCell(
							Integer.toString(rv.teamDeaths), fontSize));
					rv3.addElement(rv34);
				}

				Vector rv5 = new Vector();
				String eff;

				if (rv.hits > 0)
					eff = nf.format(100 * (double) rv.hits
							/ (rv.hits + rv.kills + rv.deaths))
							+ "%";
				else
					eff = nf.format(0.0) + "%";

				rv5.addElement(new TableCell(eff, fontSize));
				rv3.addElement(rv5);

				Vector rv6 = new Vector();
				String rat;

				// Same per-hour formula as the single summary, with the same "0.0" guard for zero
				// netScore.
				if (rv.netScore != 0)
					rat = nf.format(3600.0 * rv.balance / rv.netScore);
				else
					rat = "0.0";

				rv6.addElement(new TableCell(rat, fontSize));
				rv3.addElement(rv6);

				Vector rv7 = new Vector();
				// Unlike the single summary, this divisor also adds teamDeaths: netScore 900 with
				// 5 kills, 1 teamDeath and 3 deaths gives 900 / 10 = "90.0".
				String ttl = nf.format(rv.netScore
						/ (rv.kills + rv.teamDeaths + rv.deaths + 1));
				rv7.addElement(new TableCell(ttl, fontSize));
				rv3.addElement(rv7);

				Vector rv9 = new Vector();
				String ping;
				if (stats.active)
				{
					ping = "N/A";
				}
				else
				{
					if (rv.timeSamples != 0)
					{
						long pingLong = rv.totalTime / rv.timeSamples;
						ping = Long.toString(pingLong);
					}
					else
					{
						ping = "0";
					}
				}
				rv9.addElement(new TableCell(ping, fontSize));
				rv3.addElement(rv9);

				// Wins
				if (viewType == 1 || viewType == 3)
				{
					Vector w = new Vector();
					w.addElement(new TableCell(Integer.toString(rv.chatCount),
							fontSize));
					rv3.addElement(w);

					// Losses
					Vector l = new Vector();
					l.addElement(new TableCell(Integer
							.toString(rv.objectiveCount), fontSize));
					rv3.addElement(l);
				}

				Vector rv10 = new Vector();
				rv10.addElement(new TableCell(Integer.toString(rv.mergeCount),
						fontSize));
				rv3.addElement(rv10);

				Vector rv11 = new Vector();
				String hours = nf.format(rv.netScore / 3600.0);
				rv11.addElement(new TableCell(hours, fontSize));
				rv3.addElement(rv11);

				// Each row holds 14 cells, or 16 with Wins and Losses: label, score, four counts,
				// TK and TD, efficiency, per-hour rate, TTL, ping, Games and Hours, matching the
				// header.
				rv2.addElement(rv3);
			}

			// Written only after every row is built, so an exception in any row leaves this slot
			// as the constructor's empty Vector.
			summaryRows[UnrealSpecs.gameTypeNamesEn.length] = rv2;

			Debug.print("O PlayerTables.mPSummaryAll", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPSummaryAll: " + err.toString(),
					0);
		}
	}

	/**
	 * Builds one row per weapon from totalStats in ArraySorter order, leaving out weapons with no
	 * frags, kills or deaths.
	 */
	private void mPWeapon()
	{
		try
		{
			Debug.print("I PlayerTables.mPWeapon", 1);

			PlayerStats rv = stats.totalStats;
			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Weapon", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("Frags", 2));
			hv.addElement(v2);

			Vector v2a = new Vector();
			v2a.addElement(new TableCell("Kills", 2));
			hv.addElement(v2a);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Deaths", 2));
			hv.addElement(v3);

			Vector v3a = new Vector();
			v3a.addElement(new TableCell("Suicides", 2));
			hv.addElement(v3a);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Efficiency", 2));
			hv.addElement(v4);

			rv2.addElement(hv);

			// Each PlayerStanding is built from the combined stats and a weapon index; after
			// sorting its index field still names the weapon.
			PlayerStanding[] ps = new PlayerStanding[UnrealSpecs.weaponNamesEn.length];

			for (int i = 0; i < UnrealSpecs.weaponNamesEn.length; i++)
				ps[i] = new PlayerStanding(rv, i);

			// ArraySorter.sort gets the array, its first and last positions and ps[0]; the result
			// is cast back to a PlayerStanding array. An empty weaponNamesEn makes ps[0] throw and
			// leaves weaponRows null.
			ps = (PlayerStanding[]) ArraySorter.sort(ps, 0, ps.length - 1,
					ps[0]);

			for (int i = 0; i < ps.length; i++)
			{
				// Columns are Frags from margin, Kills from hits, Deaths from misses, Suicides
				// from pending and Efficiency from hitPercent; a row is kept when any of the first
				// three is non-zero, even if pending is zero.
				if (ps[i].margin != 0 || ps[i].hits != 0 || ps[i].misses != 0)
				{
					Vector pv = new Vector();

					Vector cv = new Vector();
					cv
							.addElement(new TableCell(
									UnrealSpecs.weaponNamesEn[ps[i].index], 3));
					pv.addElement(cv);

					Vector v = new Vector();
					v.addElement(new TableCell(Integer.toString(ps[i].margin), 1));
					pv.addElement(v);

					Vector v1a = new Vector();
					v1a.addElement(new TableCell(Integer.toString(ps[i].hits), 1));
					pv.addElement(v1a);

					Vector v2c = new Vector();
					v2c.addElement(new TableCell(Integer.toString(ps[i].misses), 1));
					pv.addElement(v2c);

					Vector v2b = new Vector();
					v2b.addElement(new TableCell(Integer
							.toString(ps[i].pending), 1));
					pv.addElement(v2b);

					Vector v3c = new Vector();
					v3c.addElement(new TableCell(nf
							.format(ps[i].hitPercent) + "%", 1));
					pv.addElement(v3c);

					rv2.addElement(pv);
				}
			}
			weaponRows = rv2;

			Debug.print("O PlayerTables.mPWeapon", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPWeapon: " + err.toString(), 0);
		}
	}

	/**
	 * Builds a two-column table of suicide counts by weapon and by other death type in ArraySorter
	 * order, listing only non-zero counts.
	 */
	private void mPSuicide()
	{
		try
		{
			Debug.print("I PlayerTables.mPSuicide", 1);

			PlayerStats rv = stats.totalStats;
			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Type", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("Suicides", 2));
			hv.addElement(v2);

			rv2.addElement(hv);

			// ranks of suicides and deathTypes arrays
			RankedPair[] ps = new RankedPair[UnrealSpecs.weaponNamesEn.length
					+ UnrealSpecs.deathTypeNames.length];
			int i;
			// One array holds both sources: positions below weaponNamesEn.length take
			// suicidesByClass per weapon and the rest take pickupCounts per death type, so with 10
			// weapons death type 2 sits at position 12. The displayed count is read back from rank
			// and the position from score.
			for (i = 0; i < UnrealSpecs.weaponNamesEn.length; i++)
				ps[i] = new RankedPair(rv.suicidesByClass[i], i);
			for (; i < ps.length; i++)
				ps[i] = new RankedPair(
						rv.pickupCounts[i - UnrealSpecs.weaponNamesEn.length], i);

			ps = (RankedPair[]) ArraySorter.sort(ps, 0, ps.length - 1, ps[0]);

			for (i = 0; i < ps.length; i++)
			{
				if (ps[i].rank != 0)
				{
					Vector pv = new Vector();

					Vector v1a = new Vector();
					// A score at or past weaponNamesEn.length maps into deathTypeNames by
					// subtracting the weapon count; with 10 weapons, score 12 names
					// deathTypeNames[2].
					if (ps[i].score >= UnrealSpecs.weaponNamesEn.length)
						v1a.addElement(new TableCell(
								UnrealSpecs.deathTypeNames[ps[i].score
										- UnrealSpecs.weaponNamesEn.length],
								3));
					else
						v1a.addElement(new TableCell(
								UnrealSpecs.weaponNamesEn[ps[i].score], 3));
					pv.addElement(v1a);

					Vector v1b = new Vector();
					if (ps[i].score >= UnrealSpecs.weaponNamesEn.length)
						v1b.addElement(new TableCell(Integer
								.toString(ps[i].rank), 1));
					else
						v1b.addElement(new TableCell(Integer
								.toString(ps[i].rank), 1));
					pv.addElement(v1b);

					rv2.addElement(pv);
				}
			}
			suicideRows = rv2;

			Debug.print("O PlayerTables.mPSuicide", 1);
		}
		catch (Exception err)
		{
			Debug
					.print("Error in PlayerTables.mPSuicide: " + err.toString(),
							0);
		}
	}

	/**
	 * Builds one row per multi-kill type in UnrealSpecs order, unsorted and including zero rows,
	 * from activeMultiKillStats.
	 */
	private void mPSprees()
	{
		try
		{
			Debug.print("I PlayerTables.mPSprees", 1);

			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Spree Type", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("# of Sprees", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Total Time (minutes)", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Total Kills", 2));
			hv.addElement(v4);

			rv2.addElement(hv);

			for (int i = 0; i < UnrealSpecs.multiKillNamesEn.length; i++)
			{
				PlayerStats rv = stats.activeMultiKillStats[i];
				Vector pv = new Vector();

				Vector v = new Vector();
				v.addElement(new TableCell(UnrealSpecs.multiKillNamesEn[i], 3));
				pv.addElement(v);

				Vector c1 = new Vector();
				// Count comes from mergeCount, time in minutes from netScore / 60.0 (90 shows
				// "1.5"), and kills from hits.
				c1.addElement(new TableCell(Integer.toString(rv.mergeCount), 1));
				pv.addElement(c1);

				Vector c3 = new Vector();
				String time = nf.format(rv.netScore / 60.0);
				c3.addElement(new TableCell(time, 1));
				pv.addElement(c3);

				Vector c2 = new Vector();
				c2.addElement(new TableCell(Integer.toString(rv.hits), 1));
				pv.addElement(c2);

				rv2.addElement(pv);
			}
			spreeRows = rv2;

			Debug.print("O PlayerTables.mPSprees", 1);
		}
		catch (Exception err)
		{
			Debug
					.print("Error in PlayerTables.mPSprees: " + err.toString(),
							0);
		}
	}

	/**
	 * Builds one row per pickup, unused ones included, in ArraySorter order of each pickup's hits.
	 */
	private void mPPickups()
	{
		try
		{
			Debug.print("I PlayerTables.mPPickups", 1);

			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Pickup", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("# of Uses", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Time (minutes)", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Kills", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("Deaths+<br>Suicides", 2));
			hv.addElement(v5);

			Vector v6 = new Vector();
			v6.addElement(new TableCell("Kills/Use", 2));
			hv.addElement(v6);

			Vector v7 = new Vector();
			v7.addElement(new TableCell("Kills/Hour", 2));
			hv.addElement(v7);

			Vector v12 = new Vector();
			v12.addElement(new TableCell("TTL(sec)", 2));
			hv.addElement(v12);

			rv2.addElement(hv);

			RankedPair[] rp1 = new RankedPair[UnrealSpecs.pickupNamesEn.length];

			for (int i = 0; i < UnrealSpecs.pickupNamesEn.length; i++)
				rp1[i] = new RankedPair(stats.activePickupStats[i].hits, i);

			// Sorting moves only the pairs; each pair's score is the original pickup index, used
			// below to fetch both the stats record and the name.
			rp1 = (RankedPair[]) ArraySorter.sort(rp1, 0, rp1.length - 1, rp1[0]);

			for (int i = 0; i < UnrealSpecs.pickupNamesEn.length; i++)
			{
				PlayerStats rv = stats.activePickupStats[rp1[i].score];
				Vector pv = new Vector();

				Vector v = new Vector();
				v.addElement(new TableCell(UnrealSpecs.pickupNamesEn[rp1[i].score], 3));
				pv.addElement(v);

				Vector c1 = new Vector();
				c1.addElement(new TableCell(Integer.toString(rv.mergeCount), 1));
				pv.addElement(c1);

				Vector c3 = new Vector();
				String time = nf.format(rv.netScore / 60.0);
				c3.addElement(new TableCell(time, 1));
				pv.addElement(c3);

				Vector c2 = new Vector();
				c2.addElement(new TableCell(Integer.toString(rv.hits), 1));
				pv.addElement(c2);

				Vector c4 = new Vector();
				c4
						.addElement(new TableCell(Integer.toString(rv.kills
								+ rv.deaths), 1));
				pv.addElement(c4);

				Vector c5 = new Vector();
				String rat;
				// Kills per use is hits over mergeCount, so 12 over 4 gives "3.0"; zero uses show
				// "0.0".
				if (rv.mergeCount == 0)
					rat = "0.0";
				else
					rat = nf.format((double) rv.hits / rv.mergeCount);
				c5.addElement(new TableCell(rat, 1));
				pv.addElement(c5);

				Vector c6 = new Vector();
				String rat2;
				// Kills per hour is 3600.0 times hits over netScore, so 5 kills over 600 gives
				// "30.0"; zero time shows "0.0".
				if (rv.netScore == 0)
					rat2 = "0.0";
				else
					rat2 = nf.format(3600.0 * rv.hits / rv.netScore);
				c6.addElement(new TableCell(rat2, 1));
				pv.addElement(c6);

				Vector v11 = new Vector();
				// The added 1 keeps the divisor non-zero; netScore 300 with 2 kills and 2 deaths
				// gives 300 / 5 = "60.0".
				String ttl = nf.format((rv.netScore)
						/ (1 + rv.kills + rv.deaths));
				v11.addElement(new TableCell(ttl, 1));
				pv.addElement(v11);

				rv2.addElement(pv);
			}
			pickupRows = rv2;

			Debug.print("O PlayerTables.mPPickups", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPPickups: " + err.toString(), 0);
		}

	}

	/**
	 * Builds an item pickup table laid out as three side-by-side Item Type and No. column pairs,
	 * filled top to bottom, then left to right.
	 */
	private void mPItems()
	{
		try
		{
			Debug.print("I PlayerTables.mPItems", 1);

			PlayerStats rv = stats.totalStats;
			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Item Type", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("No.", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Item Type", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("No.", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("Item Type", 2));
			hv.addElement(v5);

			Vector v6 = new Vector();
			v6.addElement(new TableCell("No.", 2));
			hv.addElement(v6);

			rv2.addElement(hv);

			RankedPair[] rp = new RankedPair[UnrealSpecs.itemNamesEn.length];

			for (int i = 0; i < UnrealSpecs.itemNamesEn.length; i++)
				rp[i] = new RankedPair(rv.pickupsByItem[i], i);

			// After sorting, rank holds the count shown and score the index into itemNamesEn.
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length - 1, rp[0]);

			// loop that builds list in column format
			Vector av = new Vector();
			int i;
			for (i = 0; i < rp.length; i++)
			{
				// Stops at the first zero count, so i ends as the number of listed items; a
				// non-zero count sorted after a zero would not be listed.
				if (rp[i].rank == 0)
					break;

				Vector pv = new Vector();

				Vector vA = new Vector();
				vA.addElement(new TableCell(UnrealSpecs.itemNamesEn[rp[i].score],
						3));
				pv.addElement(vA);

				Vector vB = new Vector();
				vB.addElement(new TableCell(Integer.toString(rp[i].rank), 1));
				pv.addElement(vB);

				av.addElement(pv);
			}

			// balancing
			if ((i % 3) == 1)
			{
				// Blank pairs pad the list to a multiple of three so each output row gets three
				// pairs: 7 items leave remainder 1 and get two blanks, making 9.
				Vector pv = new Vector();

				Vector vA = new Vector();
				vA.addElement(new TableCell("&nbsp;", 3));
				pv.addElement(vA);

				Vector vB = new Vector();
				vB.addElement(new TableCell("&nbsp;", 1));
				pv.addElement(vB);

				av.addElement(pv);

				Vector pv2 = new Vector();

				Vector vA2 = new Vector();
				vA2.addElement(new TableCell("&nbsp;", 3));
				pv2.addElement(vA2);

				Vector vB2 = new Vector();
				vB2.addElement(new TableCell("&nbsp;", 1));
				pv2.addElement(vB2);

				av.addElement(pv2);
			}
			else if ((i % 3) == 2)
			{
				// Remainder 2 needs one blank pair, so 8 items become 9; a multiple of three gets
				// none.
				Vector pv = new Vector();

				Vector vA = new Vector();
				vA.addElement(new TableCell("&nbsp;", 3));
				pv.addElement(vA);

				Vector vB = new Vector();
				vB.addElement(new TableCell("&nbsp;", 1));
				pv.addElement(vB);

				av.addElement(pv);
			}

			// loop that spins items out
			int numRows = (av.size()) / 3;

			// Column-major merge: row j takes entries j, j + numRows and j + 2 * numRows, so with
			// 9 entries and numRows 3, row 0 holds items 0, 3 and 6. The first entry's Vector is
			// extended in place and used as the output row. No items give numRows 0 and a
			// header-only table.
			for (int j = 0; j < numRows; j++)
			{
				Vector cv = (Vector) av.elementAt(j);

				Vector ccv = (Vector) av.elementAt(j + numRows);
				for (int l = 0; l < ccv.size(); l++)
					cv.addElement(ccv.elementAt(l));

				Vector cccv = (Vector) av.elementAt(j + numRows + numRows);
				for (int l = 0; l < cccv.size(); l++)
					cv.addElement(cccv.elementAt(l));

				rv2.addElement(cv);
			}
			itemRows = rv2;

			Debug.print("O PlayerTables.mPItems", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPItems: " + err.toString(), 0);
		}

	}

	/**
	 * Builds a fixed three-row table of nine single counters from totalStats, three label and
	 * value pairs per row.
	 */
	private void mPMisc()
	{
		try
		{
			Debug.print("I PlayerTables.mPMisc", 1);

			PlayerStats rv = stats.totalStats;
			Vector rv2 = new Vector();

			// data column headers
			Vector hv = new Vector();

			Vector v1 = new Vector();
			v1.addElement(new TableCell("Category", 2));
			hv.addElement(v1);

			Vector v2 = new Vector();
			v2.addElement(new TableCell("Value", 2));
			hv.addElement(v2);

			Vector v3 = new Vector();
			v3.addElement(new TableCell("Category", 2));
			hv.addElement(v3);

			Vector v4 = new Vector();
			v4.addElement(new TableCell("Value", 2));
			hv.addElement(v4);

			Vector v5 = new Vector();
			v5.addElement(new TableCell("Category", 2));
			hv.addElement(v5);

			Vector v6 = new Vector();
			v6.addElement(new TableCell("Value", 2));
			hv.addElement(v6);

			rv2.addElement(hv);

			// output
			Vector pv1 = new Vector();

			Vector vA1 = new Vector();
			vA1.addElement(new TableCell("First Blood", 3));
			pv1.addElement(vA1);

			Vector vB1 = new Vector();
			// First Blood comes from roundCount, Head Shots from buildingCount and Double Kills
			// from shortBursts.
			String fb = Integer.toString(rv.roundCount);
			vB1.addElement(new TableCell(fb, 1));
			pv1.addElement(vB1);

			Vector vC1 = new Vector();
			vC1.addElement(new TableCell("Head Shots", 3));
			pv1.addElement(vC1);

			Vector vD1 = new Vector();
			String hs = Integer.toString(rv.buildingCount);
			vD1.addElement(new TableCell(hs, 1));
			pv1.addElement(vD1);

			Vector vE1 = new Vector();
			vE1.addElement(new TableCell("Double Kills", 3));
			pv1.addElement(vE1);

			Vector vF1 = new Vector();
			String dk = Integer.toString(rv.shortBursts);
			vF1.addElement(new TableCell(dk, 1));
			pv1.addElement(vF1);

			rv2.addElement(pv1);

			// output
			Vector pv = new Vector();

			Vector vA = new Vector();
			vA.addElement(new TableCell("Multi Kills", 3));
			pv.addElement(vA);

			Vector vB = new Vector();
			// Multi, Ultra and Monster Kills come from mediumBursts, longBursts and
			// extendedBursts.
			String mk = Integer.toString(rv.mediumBursts);
			vB.addElement(new TableCell(mk, 1));
			pv.addElement(vB);

			Vector vC = new Vector();
			vC.addElement(new TableCell("Ultra Kills", 3));
			pv.addElement(vC);

			Vector vD = new Vector();
			String uk = Integer.toString(rv.longBursts);
			vD.addElement(new TableCell(uk, 1));
			pv.addElement(vD);

			Vector vE = new Vector();
			vE.addElement(new TableCell("Monster Kills", 3));
			pv.addElement(vE);

			Vector vF = new Vector();
			String xk = Integer.toString(rv.extendedBursts);
			vF.addElement(new TableCell(xk, 1));
			pv.addElement(vF);

			rv2.addElement(pv);

			// output
			Vector pvv = new Vector();

			Vector vAA = new Vector();
			vAA.addElement(new TableCell("Translocator Throws", 3));
			pvv.addElement(vAA);

			Vector vBB = new Vector();
			// Translocator Throws come from grenadeCount, Translocations from interactionCount and
			// Failed Translocations from gibCount.
			String gren = Integer.toString(rv.grenadeCount);
			vBB.addElement(new TableCell(gren, 1));
			pvv.addElement(vBB);

			Vector vCC = new Vector();
			vCC.addElement(new TableCell("Translocations", 3));
			pvv.addElement(vCC);

			Vector vDD = new Vector();
			String xlocs = Integer.toString(rv.interactionCount);
			vDD.addElement(new TableCell(xlocs, 1));
			pvv.addElement(vDD);

			Vector vEE = new Vector();
			vEE.addElement(new TableCell("Failed Translocations", 3));
			pvv.addElement(vEE);

			Vector vFF = new Vector();
			String fles = Integer.toString(rv.gibCount);
			vFF.addElement(new TableCell(fles, 1));
			pvv.addElement(vFF);

			rv2.addElement(pvv);

			miscRows = rv2;

			Debug.print("O PlayerTables.mPMisc", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.mPMisc: " + err.toString(), 0);
		}
	}


	/**
	 * Holds only the logging and catch block that each builder above wraps around its work,
	 * building no table and setting no field.
	 */
	private void template()
	{
		try
		{
			Debug.print("I PlayerTables.template", 1);


			Debug.print("O PlayerTables.template", 1);
		}
		catch (Exception err)
		{
			Debug.print("Error in PlayerTables.template: " + err.toString(), 0);
		}
	}


}
