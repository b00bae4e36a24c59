/*
 * Turns one finished Game's statistics into table models for HTML pages. The tables share one
 * shape: a Vector of rows, each row a Vector of cells, and each cell a Vector of TableCell
 * objects. The constructor sets the number format, the link code and the detail level, then runs
 * the builders in a fixed order, and they store their results in public fields that page code
 * reads afterwards. Game-wide builders read game.sortedPlayers, game.teams, game.allPlayers and
 * the scoreboard leader lists; per-player builders fill arrays indexed like game.playerArray.
 * Every builder catches and logs its own exceptions, so a failing builder stops only its own table
 * and later builders still run.
 */
package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class GameTables {
  /**
   * Set once from the constructor argument before any builder runs. The builders read players,
   * teams, scoreboard leader lists and match settings from it.
   */
  public Game game;

  /**
   * Set by buildGameSummary. It holds, for each team that has players (or once for a non-team
   * game), an optional team-name row, a two-row header, one row per player and a closing totals
   * row.
   */
  public Vector playerRows;
  /**
   * Set by buildSummary, which the constructor runs only when testing is true. It holds rank,
   * name, legend icon and score rows for up to 32 players, followed by three color legend rows.
   */
  public Vector ctfTables;
  public Vector pickupTable;
  public Vector itemTable;
  /**
   * Set by buildCtfSummary, which runs only for Capture the Flag. It holds, for each team with
   * players, a name row, two heading rows, the players' flag counts and a totals row.
   */
  public Vector ctfSummaryRows;
  /**
   * Set by buildPickups, with one row per pickup type that has leaders, naming them and their
   * kills during use.
   */
  public Vector flagTables;
  /**
   * Set by buildDeathsHoldingWeapon: per weapon with leaders in bestSourceDeaths, the leading
   * players and their deathsBySource count, ordered by that count.
   */
  public Vector deathsHoldingWeapon;
  /**
   * Set by buildTeam to a one-cell winner message table in team games, and set to null by the
   * constructor for other games. buildDominationTeams, buildCtfTeams and buildTeamTournamentTeams
   * also write their ranking tables here.
   */
  public Vector deathRanks;
  /**
   * Set by buildMisc: a heading row, then rows of three category/value pairs with game-wide first
   * blood, multi-kill and translocator figures.
   */
  public Vector misc;
  /**
   * Holds the weapon table for all players combined, filled by the extra last pass of
   * buildPlayerWeapons.
   */
  public Vector bonusTables;
  public Vector totalsTable;
  /**
   * Set by buildRanks: a heading block, then one block per highs category with its title, the
   * ngUID links at detail level 2, the leading players and the value.
   */
  public Vector captureTables;
  /**
   * Set by buildLows, in the same block layout as captureTables, for the lowest and worst
   * categories.
   */
  public Vector bestRows;
  /**
   * Set by buildGameInfo: match settings laid out as rows of label/value pairs.
   */
  public Vector matchInfoTable;
  /**
   * Set by buildKillsMatchUp: a killer-by-victim matrix of kill counts, with each player's own
   * deaths on the diagonal.
   */
  public Vector killsMatchUpTable;
  /**
   * Set by buildKillsHoldingWeapon: per weapon with leaders, the players with the most
   * killsByWeapon and their count.
   */
  public Vector weaponKillRows;
  /**
   * Set by buildSuicides: weapons and other death types ranked by their top suicide count, each
   * with its leading players.
   */
  public Vector suicideRows;
  /**
   * Set by buildSprees: per multi-kill spree type with leaders, the players and their spree count.
   */
  public Vector spreeRows;
  public Vector lowsTable;
  /**
   * Set by buildItems: game-wide item pickup counts laid out in three column pairs.
   */
  public Vector assistRanks;
  /**
   * Set by buildTotals: a heading row and one row of whole-game totals taken from game.allPlayers.
   */
  public Vector firstBloodTable;
  /**
   * Set by buildDeathsByWeapon: per weapon with leaders in bestSourceKills, the players and their
   * killsBySource count.
   */
  public Vector deathsByWeapon;
  /**
   * Set by buildPlayerCtf for Capture the Flag only. It holds one table per player, indexed like
   * game.playerArray.
   */
  public Vector ctfTables2[];
  /**
   * Set by buildPlayerSpreeTables. Entry e lists the multi-kill events from
   * game.playerArray[e].activeEvents.
   */
  public Vector nameLists[];
  public Vector rankTables[];
  /**
   * Set by buildPlayerPickupTables. Entry e lists the other, non-multi-kill events from the same
   * activeEvents.
   */
  public Vector captureRanks[];
  /**
   * Set by buildPlayerMiscB from each player's teamStats, indexed like game.playerArray.
   */
  public Vector flagLists[];
  /**
   * Set by buildPlayerItems. Entry i holds that player's non-zero item pickup counts, woven into
   * three column pairs.
   */
  public Vector frags[];
  /**
   * Set by buildPlayerMisc. Entry i holds that player's first blood, multi-kill and translocator
   * figures.
   */
  public Vector dropRanks[];
  /**
   * Set by buildPlayerSummary. Entry w is a header row followed by player w's summary row.
   */
  public Vector efficiency[];
  /**
   * Set by buildPlayerCpc for Domination only. Entry w lists player w's capture count for each
   * control point name.
   */
  public Vector countLists[];
  public Vector playerMatrix[];
  /**
   * Set by buildPlayerPlayerTables. Entry i lists the opponents that player i killed or died to,
   * two opponents per row.
   */
  public Vector deaths[];
  /**
   * Set by buildPlayerSuicides. Entry w lists player w's non-zero suicide counts by weapon and by
   * death type.
   */
  public Vector suicideTables[];
  public Vector killMatrix[];
  /**
   * Set by buildPlayerWeapons. Entry t holds player t's weapon table, while the combined table
   * goes to bonusTables.
   */
  public Vector teamMatrix[];
  /**
   * Set by buildPlayerSpreeBTables from each player's pendingEvents.
   */
  public Vector detailMatrix[];
  /**
   * Set by buildPlayerPickupBTables from each player's pendingEvents.
   */
  public Vector gotoMatrix[];

  /**
   * Shared formatter for the one-decimal figures in the tables, such as efficiency, averages,
   * Domination scores and event times. It is configured once in the constructor.
   */
  private NumberFormat numberFormat;
  /**
   * the detail level determines how detailed the player rows will be in the player tables;
   * level 2 adds the ngUID column
   */
  private int detailLevel;
  /**
   * Value of the gm parameter in the ngUID Display links. It is set before the builders run, so
   * the links carry the game type.
   */
  private String gameCode;

  /**
   * All tables are built here in one pass, and a caller reads the public fields once construction
   * returns. testing adds the legend column and the buildSummary table. A currentDetailLevel of 2
   * adds ngUID columns and switches images to site-absolute paths.
   */
  public GameTables(Game currentGame, boolean testing, int currentDetailLevel) {
    try {
      Debug.print("I GameTables", 1);
      // Initialize our numberformat formatting object
      numberFormat = NumberFormat.getInstance();
      // Fixing one fraction digit makes 7 format as 7.0 and 12.345 as 12.3. The default-locale
      // instance chooses the decimal and grouping marks.
      numberFormat.setMinimumFractionDigits(1);
      numberFormat.setMaximumFractionDigits(1);
      numberFormat.setMinimumIntegerDigits(1);
      // At most eight integer digits are kept; NumberFormat drops higher digits rather than
      // widening the output.
      numberFormat.setMaximumIntegerDigits(8);

      // The game code below is picked by comparing the English game type name. A gameType outside
      // gameTypeNamesEn throws there, and the outer catch then skips every builder, leaving all
      // table fields null.
      game = currentGame;

      // establish game code for creation of links
      if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Tournament DeathMatch")) {
        gameCode = "dm";
      } else if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")) {
        gameCode = "ctf";
      } else if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Domination")) {
        gameCode = "dom";
      } else if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Assault")) {
        gameCode = "ass";
      } else if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Tournament Team Game")) {
        gameCode = "team";
      } else if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing")) {
        gameCode = "lms";
      } else {
        // Game types without their own code, including any unlisted name, link with gm=all.
        gameCode = "all";
      }

      // detailLevel and gameCode must both be set before the first builder, because builders read
      // them for column layout and links.
      detailLevel = currentDetailLevel;

      // testing also serves as buildGameSummary's legend flag, so the legend column and the
      // separate summary table appear together.
      buildGameSummary(testing);
      if (testing)
        buildSummary();

      // Capture the Flag is chosen by English name here and for buildPlayerCtf, while the
      // Domination checks compare against gameTypeIndex. Both select by the same gameType field.
      if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag"))
        buildCtfSummary();

      // The game-wide builders read game data and write only their own field, so none depends on
      // another's output. An exception in one is logged inside it, and the next builder still
      // runs.
      buildTotals();
      buildGameInfo();
      buildKillsMatchUp();
      buildRanks();
      buildLows();
      buildKillsHoldingWeapon();
      buildDeathsByWeapon();
      buildDeathsHoldingWeapon();
      buildSuicides();
      buildSprees();
      buildPickups();
      buildItems();
      buildMisc();

      // Only team games get the winner message; non-team games end with deathRanks null.
      if (game.teamGame) {
        buildTeam();
      } else {
        deathRanks = null;
      }

      // Each per-player builder allocates an array as long as game.playerArray and fills entry w
      // from player w, so entry w of every such array describes the same player.
      buildPlayerSummary();
      buildPlayerWeapons();
      buildPlayerSuicides();
      buildPlayerPlayerTables();
      buildPlayerSpreeTables();
      buildPlayerPickupTables();
      buildPlayerItems();
      buildPlayerMisc();

      // In games other than Domination and Capture the Flag, countLists and ctfTables2 stay null.
      if (game.gameType == UnrealSpecs.gameTypeIndex("Domination")) {
        buildPlayerCpc();
      }
      if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")) {
        buildPlayerCtf();
      }
      Debug.print("O GameTables", 1);
    } catch (Exception e) {
      // Only exceptions raised outside the builders reach this catch, since each builder catches
      // its own.
      Debug.print("Error in GameTables: " + e.toString(), 0);
    }
  }

  // build the disjointed CTF summary table
  private void buildCtfSummary() {
    try {
      Debug.print("I GameTables.mCTFSummary", 1);
      PlayerStats2 teambase;
      PlayerStats2 player;
      // The table is built locally and stored in ctfSummaryRows only after every team is done, so
      // an exception midway leaves the field unchanged.
      Vector table = new Vector(); // html table, stored in ctfSummaryRows
      Vector rows;
      Vector cols;
      PlayerStats stats;

      // players holds the team count. Each team is matched to its players by comparing a player's
      // team with the team's units.
      int players = game.teams.size();

      for (int aba = 0; aba < players; aba++) {
        teambase = (PlayerStats2) game.teams.elementAt(aba);

        // A team with no member in sortedPlayers is skipped, so it gets no name row, headings or
        // totals.
        boolean noplayers = true;
        for (int abb = 0; abb < game.sortedPlayers.length; abb++) {
          if (game.sortedPlayers[abb].team == teambase.units) {
            noplayers = false;
            break;
          }
        }

        if (!noplayers) {
          // this is where we actually create the table
          rows = new Vector();
          // The name row spans every column: rank, player, two score cells and six flag counts
          // make 10, and the ngUID column makes 11.
          cols = new Vector();

          // team name row
          if (detailLevel == 2) {
            cols.addElement(
              new TableCell(
                "Team: " + teambase.playerName,
                11,
                1,
                11));
          } else {
            cols.addElement(
              new TableCell(
                "Team: " + teambase.playerName,
                11,
                1,
                10));
          }
          rows.addElement(cols);
          table.addElement(rows);

          // headings
          rows = new Vector();
          // The heading uses two rows. Single columns span both rows, while Score spans two
          // columns over the Team and Player sub-headings added next.
          cols = new Vector();
          cols.addElement(new TableCell("Rank", 2, 2, 1));
          rows.addElement(cols);

          if (detailLevel == 2) {
            cols = new Vector();
            cols.addElement(new TableCell("ngUID", 2, 2, 1));
            rows.addElement(cols);
          }

          cols = new Vector();
          cols.addElement(new TableCell("Player", 2, 2, 1));
          rows.addElement(cols);

          cols = new Vector();
          cols.addElement(new TableCell("Score", 2, 1, 2));
          rows.addElement(cols);

          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Captures", 2, 2, 1));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Kills", 2, 2, 1));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Assists", 2, 2, 1));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Saves", 2, 2, 1));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Pickups", 2, 2, 1));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Flag<br>Drops", 2, 2, 1));
          rows.addElement(cols);
          table.addElement(rows);

          rows = new Vector();
          cols = new Vector();
          cols.addElement(new TableCell("Team", 2));
          rows.addElement(cols);
          cols = new Vector();
          cols.addElement(new TableCell("Player", 2));
          rows.addElement(cols);
          table.addElement(rows);

          // one row per player, then the totals row

          for (int i = 0; i <= game.sortedPlayers.length; i++) {
            // The loop runs one step past the players. That last pass uses the team object itself,
            // so the totals row reads the team's own stats.
            if (i < game.sortedPlayers.length) {
              player = game.sortedPlayers[i];

              // Other teams' players are skipped, so each block keeps sortedPlayers order for its
              // own members.
              if (player.team != teambase.units) {
                continue;
              }
            } else {
              player = teambase;
            }

            stats = player.totalStats;

            rows = new Vector();
            // row attributes: 1 = player row, 9 = totals row
            int attrs;
            if (i < game.sortedPlayers.length) { // if it's an individual player
              attrs = 1;

              // rank
              cols = new Vector();
              // The Rank column is filled from player.score, here and in the other summary tables.
              cols.addElement(new TableCell(Integer.toString(player.score), 3));
              rows.addElement(cols);

              if (detailLevel == 2) {
                // ngUID if detailed
                cols = new Vector();
                // lives holds the ngUID here. A value of -1 gives an N/A cell styled 5 or 4 by
                // player.active, the same choice made for the name cell.
                if (player.lives != -1) {
                  // For gameCode ctf and an ngUID of 42, the link is
                  // /fcgi-bin/Display?gt=UT&gm=ctf&uid=42&page=m&view=p.
                  cols.addElement(
                    new TableCell(
                      Integer.toString(player.lives),
                      13,
                      "/fcgi-bin/Display?gt=UT&gm=" + gameCode + "&uid=" + player.lives+"&page=m&view=p"));
                } else {
                  if (player.active) {
                    cols.addElement(new TableCell("N/A", 5, null));
                  } else {
                    cols.addElement(new TableCell("N/A", 4, null));
                  }
                }
                rows.addElement(cols);
              }
              // player name
              cols = new Vector();
              if (player.active) {
                // Name cells pass player.units as their third argument and take style 5 or 4 from
                // player.active.
                cols.addElement(
                  new TableCell(player.playerName, 5, Integer.toString(player.units)));
              } else {
                cols.addElement(
                  new TableCell(player.playerName, 4, Integer.toString(player.units)));
              }
              rows.addElement(cols);
            } else {
              // totals row
              attrs = 9;
              // Totals covers the rank and player columns, plus ngUID at detail level 2, giving a
              // span of 2 or 3 so the numbers below line up.
              if (detailLevel == 2) {
                cols = new Vector();
                cols.addElement(new TableCell("Totals", 3, 1, 3));
                rows.addElement(cols);
              } else {
                cols = new Vector();
                cols.addElement(new TableCell("Totals", 3, 1, 2));
                rows.addElement(cols);
              }
            }

            // Score fills one of two cells. A player row leaves the team cell blank and shows the
            // rating cast to int, so 12.9 shows as 12. The totals row shows the team's itemCount
            // and leaves the player cell blank.
            if (attrs != 9) { // all non-totals rows
              cols = new Vector();
              cols.addElement(new TableCell("&nbsp;", attrs));
              rows.addElement(cols);

              cols = new Vector();
              String temp;
              temp = Integer.toString((int) stats.rating);
              cols.addElement(new TableCell(temp, attrs));
              rows.addElement(cols);
            } else {
              // totals row
              cols = new Vector();
              cols.addElement(new TableCell(Integer.toString(stats.itemCount), attrs));
              rows.addElement(cols);

              cols = new Vector();
              cols.addElement(new TableCell("&nbsp;", attrs));
              rows.addElement(cols);
            }

            cols = new Vector();
            String temp;
            temp = Integer.toString(stats.itemCount);
            // Zero counts turn blank on player rows only; the totals row keeps its zeros.
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            cols = new Vector();
            temp = Integer.toString(stats.flagCount);
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            cols = new Vector();
            temp = Integer.toString(stats.healCount);
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            cols = new Vector();
            temp = Integer.toString(stats.assistCount);
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            cols = new Vector();
            // Pickups are captureCount plus objectiveEvents, matching buildTotals, buildRanks and
            // buildPlayerCtf.
            temp = Integer.toString(stats.captureCount + stats.objectiveEvents);
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            cols = new Vector();
            temp = Integer.toString(stats.extraCount);
            if (attrs != 9 && temp.equals("0"))
              temp = "&nbsp";
            cols.addElement(new TableCell(temp, attrs));
            rows.addElement(cols);

            table.addElement(rows);
          }
        }
      } // end for

      // store the table

      ctfSummaryRows = table;

      Debug.print("O GameTables.mCTFSummary", 1);
    } catch (Exception e) {
      Debug.print("Error in GameTables.mCTFSummary: " + e.toString(), 0);
    }
  }

	/**
	 * Function- encode text for display inside HTML
	 */
	private static String escapeHtml(String text)
	{
		// null comes back as null, and callers that concatenate the result then show the text
		// null.
		if (text == null)
			return null;

		// Each character is copied or replaced by its entity, so Tom & "Jerry" becomes Tom &amp;
		// &quot;Jerry&quot;. The buffer starts at the input length and grows as entities are
		// added.
		StringBuffer buffer = new StringBuffer(text.length());

		for (int k=0; k<text.length(); k++)
		{
			char c = text.charAt(k);

			switch (c)
			{
				case '&': buffer.append("&amp;"); break;
				case '<': buffer.append("&lt;"); break;
				case '>': buffer.append("&gt;"); break;
				case '"': buffer.append("&quot;"); break;
				case '\'': buffer.append("&#39;"); break;
				default: buffer.append(c);
			}
		}

		return buffer.toString();
	}
	
	/**
	 * Function- create game summary tables
	 */
	private void buildGameSummary(boolean legend)
	{
		try
		{
			Debug.print("I GameTables.mGameSummary", 1);

			// Get number of teams
			int teamNum = 1;

			// A non-team game runs the loop once with game.allPlayers as the group, and its stats
			// also supply the totals row.
			if (game.teamGame)
				teamNum = game.teams.size();

			Vector tableRows = new Vector();

			for (int i=0; i<teamNum; i++)
			{
				// Add team header
				PlayerStats2 team;

				if (game.teamGame)
				{
					team = (PlayerStats2)game.teams.elementAt(i);
					boolean zero = true;

					// Teams without a member in sortedPlayers are skipped, so they add no header,
					// player rows or totals.
					for (int j=0; j<game.sortedPlayers.length; j++)
					{
						if (game.sortedPlayers[j].team == team.units)
						{
							zero = false;
							break;
						}
					}

					if (zero)
						continue;
				}
				else
					team = game.allPlayers;

				// Extra columns for the legend and the ngUID
				int offset = 0;

				// offset counts the optional columns, legend and ngUID, that the team name row
				// must also span.
				if (legend)
					offset = 1;

				if (detailLevel == 2)
					offset = offset + 1;

				// If team game then add team name
				if (game.teamGame)
				{
					Vector teamRow = new Vector();
					Vector teamNameCell = new Vector();

					// Base spans match the header. Rank and Player (2), TK and TD (2), five
					// averages and five spree cells make 14. Domination adds Score (2), captures
					// and four frag cells for 21. Capture the Flag adds Score and four for 20.
					// Other types add four frag cells for 18.
					if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
						teamNameCell.addElement(new TableCell("Team: " + escapeHtml(team.playerName), 11 , 1, 21 + offset));
					else if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
						teamNameCell.addElement(new TableCell("Team: " + escapeHtml(team.playerName), 11 , 1, 20 + offset));
					else
						teamNameCell.addElement(new TableCell("Team: " + escapeHtml(team.playerName), 11 , 1, 18 + offset));

					teamRow.addElement(teamNameCell);
					tableRows.addElement(teamRow);
				}

				// Add table header

				// Add Rank
				Vector row = new Vector();
				Vector cell = new Vector();
				// Single-value headings span two rows so they sit beside the sub-header row.
				// Within this header row, only Score and Sprees span columns instead.
				cell.addElement(new TableCell("Rank", 2, 2, 1));
				row.addElement(cell);

				// Add Player
				cell = new Vector();
				cell.addElement(new TableCell("Player", 2, 2, 1));
				row.addElement(cell);

				// Add ngUID
				if (detailLevel == 2)
				{
					cell = new Vector();
					cell.addElement(new TableCell("ngUID", 2, 2, 1));
					row.addElement(cell);
				}

				// Add Legend
				if (legend)
				{
					cell = new Vector();
					String image;

					// Detail level 2 pages use a site-absolute image path; other pages reach the
					// images two directories up.
					if (detailLevel == 2)
						image = "<img src=\"/graphics/g_legend.gif\" border=0 width=16 height=16>";
					else
						image = "<img src=\"../../graphics/g_legend.gif\" border=0 width=16 height=16>";

					cell.addElement(new TableCell(image, 2, 2, 1));
					row.addElement(cell);
				}

				// Add Domination Game
				if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
				{
					// Add Score
					cell = new Vector();
					cell.addElement(new TableCell("Score", 2, 1, 2));
					row.addElement(cell);

					// Add Dom
					cell = new Vector();
					cell.addElement(new TableCell("Control Point<br>Captures", 2, 2, 1));
					row.addElement(cell);

					// Add F
					cell = new Vector();
					cell.addElement(new TableCell("F", 2, 2, 1));
					row.addElement(cell);

					// Add K
					cell = new Vector();
					cell.addElement(new TableCell("K", 2, 2, 1));
					row.addElement(cell);

					// Add D
					cell = new Vector();
					cell.addElement(new TableCell("D", 2, 2, 1));
					row.addElement(cell);

					// Add S
					cell = new Vector();
					cell.addElement(new TableCell("S", 2, 2, 1));
					row.addElement(cell);
				}
				else if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
				{
					// Add Score
					cell = new Vector();
					cell.addElement(new TableCell("Score", 2, 1, 2));
					row.addElement(cell);

					// Add F
					cell = new Vector();
					cell.addElement(new TableCell("F", 2, 2, 1));
					row.addElement(cell);

					// Add K
					cell = new Vector();
					cell.addElement(new TableCell("K", 2, 2, 1));
					row.addElement(cell);

					// Add D
					cell = new Vector();
					cell.addElement(new TableCell("D", 2, 2, 1));
					row.addElement(cell);

					// Add S
					cell = new Vector();
					cell.addElement(new TableCell("S", 2, 2, 1));
					row.addElement(cell);
				}
				else
				{
					// Add Frags
					cell = new Vector();
					cell.addElement(new TableCell("Frags", 2, 2, 1));
					row.addElement(cell);

					// Add Kills
					cell = new Vector();
					cell.addElement(new TableCell("Kills", 2, 2, 1));
					row.addElement(cell);

					// Add Deaths
					cell = new Vector();
					cell.addElement(new TableCell("Deaths", 2, 2, 1));
					row.addElement(cell);

					// Add Suicides
					cell = new Vector();
					cell.addElement(new TableCell("Suicides", 2, 2, 1));
					row.addElement(cell);
				}

				// TK and TD columns exist only in team games, and the data rows add their cells
				// under the same test.
				if (game.teamGame)
				{
					// Add TK
					cell = new Vector();
					cell.addElement(new TableCell("TK", 2, 2, 1));
					row.addElement(cell);

					// Add TD
					cell = new Vector();
					cell.addElement(new TableCell("TD", 2, 2, 1));
					row.addElement(cell);
				}

				// Add Eff
				cell = new Vector();
				cell.addElement(new TableCell("Eff.", 2, 2, 1));
				row.addElement(cell);

				// Add FPH
				cell = new Vector();
				cell.addElement(new TableCell("Avg.<br>FPH", 2, 2, 1));
				row.addElement(cell);

				// Add TTL
				cell = new Vector();
				cell.addElement(new TableCell("Avg.<br>TTL", 2, 2, 1));
				row.addElement(cell);

				// Add Ping
				cell = new Vector();
				cell.addElement(new TableCell("Ping", 2, 2, 1));
				row.addElement(cell);

				// Add Time
				cell = new Vector();
				cell.addElement(new TableCell("Time", 2, 2, 1));
				row.addElement(cell);

				// Add Sprees
				cell = new Vector();
				// Sprees spans five columns, matching the five sub-labels and the five
				// activeMultiKillStats cells in each data row.
				cell.addElement(new TableCell("Sprees", 2, 1, 5));
				row.addElement(cell);

				// Add rows to table data
				tableRows.addElement(row);

				// Add table sub-headers
				row = new Vector();

				// Only Domination and Capture the Flag have the two-column Score heading, so only
				// they get the Team and Player sub-labels.
				if (game.gameType == UnrealSpecs.gameTypeIndex("Domination") || game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
				{
					// Add Team
					cell = new Vector();
					cell.addElement(new TableCell("Team", 2));
					row.addElement(cell);

					// Add Player
					cell = new Vector();
					cell.addElement(new TableCell("Player", 2));
					row.addElement(cell);
				}

				// Add K
				cell = new Vector();
				cell.addElement(new TableCell("K", 2));
				row.addElement(cell);

				// Add R
				cell = new Vector();
				cell.addElement(new TableCell("R", 2));
				row.addElement(cell);

				// Add D
				cell = new Vector();
				cell.addElement(new TableCell("D", 2));
				row.addElement(cell);

				// Add U
				cell = new Vector();
				cell.addElement(new TableCell("U", 2));
				row.addElement(cell);

				// Add G
				cell = new Vector();
				cell.addElement(new TableCell("G", 2));
				row.addElement(cell);

				// Add rows to table data
				tableRows.addElement(row);

				// Add rows to data
				for (int j=0; j<=game.sortedPlayers.length; j++)
				{
					// j runs one past the players. On that pass the group object itself becomes
					// the totals row.
					PlayerStats2 player;

					if (j < game.sortedPlayers.length)
					{
						// In a non-team game every player stays; in a team game only this team's
						// members are kept.
						player = game.sortedPlayers[j];

						// Don't add player if game is team game and player doesn't match
						// team
						if (game.teamGame && player.team != team.units)
							continue;
					}
					else
						player = team;

					// Get player's total stats
					PlayerStats stats = player.totalStats;

					// Row type: 1 for a player, 9 for totals
					int playerType;

					// Create row
					row = new Vector();

					// Add rank and name
					if (j < game.sortedPlayers.length)
					{
						playerType = 1;

						// Add rank
						cell = new Vector();
						cell.addElement(new TableCell(Integer.toString(player.score), 3));
						row.addElement(cell);

						// Add player name
						cell = new Vector();

						if (player.active)
							cell.addElement(new TableCell(player.playerName, 5, Integer.toString(player.units)));

						else
							cell.addElement(new TableCell(player.playerName, 4, Integer.toString(player.units)));
						row.addElement(cell);

						// Add ngUID
						if (detailLevel == 2)
						{
							// At detail level 2 the ngUID cell follows the name, matching the
							// header order Rank, Player, ngUID.
							cell = new Vector();

							if (player.lives != -1)
							{
								// Build path to player's stats
								String url = "/fcgi-bin/Display?gt=UT&gm=" + gameCode + "&uid=" + player.lives + "&page=m&view=p";
								
								cell.addElement(new TableCell(Integer.toString(player.lives), 13, url));
							}
							else
							{
								if (player.active)
									cell.addElement(new TableCell("N/A", 5, null));
								else
									cell.addElement(new TableCell("N/A", 4, null));
							}

							row.addElement(cell);
						}
					}
					else
					{
						playerType = 9;

						// Totals spans rank, name and, at detail level 2, ngUID, so the legend and
						// value cells keep their columns.
						if (detailLevel == 2)
						{
							// Add totals
							cell = new Vector();
							cell.addElement(new TableCell("Totals", 3, 1, 3));
							row.addElement(cell);
						}
						else
						{
							// Add totals
							cell = new Vector();
							cell.addElement(new TableCell("Totals", 3, 1, 2));
							row.addElement(cell);
						}
					}

					// Add legend
					if (legend)
					{
						cell = new Vector();
						String image;

						// Icons go to the first eight rows of a non-team game, numbered (score -
						// 1) % 32 + 1, so scores 5 and 37 both give g5.gif. Later players get
						// g_no.gif, and a team game's totals row gets the icon numbered by team
						// position i + 1. Every other row gets a blank.
						if (playerType == 1 && !game.teamGame && j < 8)
						{
							// Get color index for player
							int color = (player.score - 1) % 32 + 1;

							// Get player's icon
							if (detailLevel == 2)
								image = "<img src=\"/graphics/g" + color + ".gif\" border=0 width=16 height=16>";
							else
								image = "<img src=\"../../graphics/g" + color + ".gif\" border=0 width=16 height=16>";
						}
						else if (playerType == 1 && !game.teamGame)
						{
							// Get player's icon
							if (detailLevel == 2)
								image = "<img src=\"/graphics/g_no.gif\" border=0 width=16 height=16>";
							else
								image = "<img src=\"../../graphics/g_no.gif\" border=0 width=16 height=16>";
						}
						else if (playerType != 1 && game.teamGame)
						{
							// Get team's icon
							if (detailLevel == 2)
								image = "<img src=\"/graphics/g" + Integer.toString(i + 1) + ".gif\" border=0 width=16 height=16>";
							else
								image = "<img src=\"../../graphics/g" + Integer.toString(i + 1) + ".gif\" border=0 width=16 height=16>";
						}
						else
							image = "&nbsp;";

						// The legend cell takes the row's style, 1 or 9, like the other cells of
						// the row.
						cell.addElement(new TableCell(image, playerType));
						row.addElement(cell);
					}

					// Add domination stats
					if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
					{
						// Domination formats scores with one decimal. Player rows fill the second
						// score cell and the totals row the first, so team and player scores fall
						// under separate sub-labels.
						if (playerType != 9)
						{
							// Add empty team score
							cell = new Vector();
							cell.addElement(new TableCell("&nbsp;", playerType));
							row.addElement(cell);

							// Add player score
							cell = new Vector();
							cell.addElement(new TableCell(numberFormat.format(stats.rating), playerType));
							row.addElement(cell);
						}
						else
						{
							// Add team score
							cell = new Vector();
							cell.addElement(new TableCell(numberFormat.format(stats.rating), playerType));
							row.addElement(cell);

							// Add empty player score
							cell = new Vector();
							cell.addElement(new TableCell("&nbsp;", playerType));
							row.addElement(cell);
						}

						// Add Dom
						cell = new Vector();
						cell.addElement(new TableCell(Integer.toString(stats.dominationCount), playerType));
						row.addElement(cell);
					}
					else if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
					{
						// Capture the Flag shows player ratings cast to int and, on the totals
						// row, the group's itemCount as the team score.
						if (playerType != 9)
						{
							// Add empty team score
							cell = new Vector();
							cell.addElement(new TableCell("&nbsp;", playerType));
							row.addElement(cell);

							// Add player score
							cell = new Vector();
							String score = Integer.toString((int)stats.rating);
							
							cell.addElement(new TableCell(score, playerType));
							row.addElement(cell);
						}
						else
						{
							// Add team score
							cell = new Vector();
							cell.addElement(new TableCell(Integer.toString(stats.itemCount), playerType));
							row.addElement(cell);

							// Add empty player score
							cell = new Vector();
							cell.addElement(new TableCell("&nbsp;", playerType));
							row.addElement(cell);
						}
					}

					// Add frags
					cell = new Vector();
					// Headings map to fields as follows: Frags from balance, Kills from hits,
					// Deaths from kills, Suicides from deaths, TK from suicides and TD from
					// teamDeaths. The other tables in this class use the same pairing.
					cell.addElement(new TableCell(Integer.toString(stats.balance), playerType));
					row.addElement(cell);

					// Add kills
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(stats.hits), playerType));
					row.addElement(cell);

					// Add deaths
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(stats.kills), playerType));
					row.addElement(cell);

					// Add suicides
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(stats.deaths), playerType));
					row.addElement(cell);

					// Add TK
					if (game.teamGame)
					{
						cell = new Vector();
						cell.addElement(new TableCell(Integer.toString(stats.suicides), playerType));
						row.addElement(cell);
					}

					// Add TD
					if (game.teamGame)
					{
						cell = new Vector();
						cell.addElement(new TableCell(Integer.toString(stats.teamDeaths), playerType));
						row.addElement(cell);
					}

					// Add Eff
					String efficiency;

					cell = new Vector();

					// Efficiency divides hits by the sum of hits, kills, deaths and suicides, and
					// the hits > 0 test keeps the divisor positive. For example, hits 9, kills 2,
					// deaths 1 and suicides 0 give 75.0%.
					if (stats.hits > 0)
						efficiency = numberFormat.format(100.0 * stats.hits / (stats.hits + stats.kills + stats.deaths + stats.suicides)) + "%";
					else
						efficiency = numberFormat.format(0.0) + "%";

					cell.addElement(new TableCell(efficiency, playerType));
					row.addElement(cell);

					// Add FPH
					String fph;

					cell = new Vector();

					// FPH is 3600 * balance / netScore, so 15 frags against a netScore of 900 give
					// 60.0. A zero netScore shows 0.0 instead of dividing.
					if (stats.netScore != 0.0)
						fph = numberFormat.format(3600.0 * stats.balance / stats.netScore);
					else
						fph = numberFormat.format(0.0);

					cell.addElement(new TableCell(fph, playerType));
					row.addElement(cell);

					// Add TTL
					String ttl;
					cell = new Vector();
					// TTL divides netScore by kills, deaths and teamDeaths plus one, and the +1
					// keeps the divisor above zero. For example, 900 with counts 2, 0 and 1 gives
					// 900 / 4 = 225.0.
					ttl = numberFormat.format(stats.netScore / (stats.kills + stats.deaths + stats.teamDeaths + 1));
					cell.addElement(new TableCell(ttl, playerType));
					row.addElement(cell);

					// Add Ping
					cell = new Vector();

					// Ping is an average only when active is false and samples exist. The long
					// division truncates, so a totalTime of 250 over 3 samples shows 83. Other
					// rows show N/A.
					if (!player.active && stats.timeSamples != 0)
						cell.addElement(new TableCell(Long.toString(stats.totalTime/stats.timeSamples), playerType));
					else
						cell.addElement(new TableCell("N/A", playerType));
					
					row.addElement(cell);

					// Add Time
					String time;
					cell = new Vector();
					// Time is netScore / 60, so 900 shows as 15.0.
					time = numberFormat.format(stats.netScore / 60.0);
					cell.addElement(new TableCell(time, playerType));
					row.addElement(cell);

					// Add sprees
					String highSprees;

					// Add K sprees
					cell = new Vector();
					// activeMultiKillStats must hold at least five entries; the totals row reads
					// the group's own array. Zeros blank out on player rows only.
					highSprees = Integer.toString(player.activeMultiKillStats[0].mergeCount);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add R sprees
					cell = new Vector();
					highSprees = Integer.toString(player.activeMultiKillStats[1].mergeCount);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add D sprees
					cell = new Vector();
					highSprees = Integer.toString(player.activeMultiKillStats[2].mergeCount);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add U sprees
					cell = new Vector();
					highSprees = Integer.toString(player.activeMultiKillStats[3].mergeCount);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add G sprees
					cell = new Vector();
					highSprees = Integer.toString(player.activeMultiKillStats[4].mergeCount);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add row to data
					tableRows.addElement(row);
				}
			}

			// playerRows is replaced only after every group is built, so an earlier exception
			// leaves it as it was.
			playerRows = tableRows;

			Debug.print("O GameTables.mGameSummary", 1);
		}
		catch (Exception e)
		{
			Debug.print("Error in GameTables.mGameSummary: " + e.toString(), 0);
		}
	}

	/**
	* Generates the game summary table
	*/
	private void buildSummary()
	{
		try
		{
		
			//define local variables
			int offset, points, style, i, j;
			String pointsString, auxString;
			PlayerStats2 team, player;
			PlayerStats totals;
			Vector tables, row, cell;
		
			Debug.print("I GameTables.mGameSummaryB",1);
			

			/*************		Game Summary Table		*************/

			offset = 1;
			// offset first counts the groups to walk: the teams in a team game, or one pass over
			// game.allPlayers. It is reused later as the legend span.
			if(game.teamGame)
				offset = game.teams.size();
			
			tables = new Vector();
			
			for(i=0;i<offset;i++)
			{
				if(game.teamGame)
				{
					team = (PlayerStats2)game.teams.elementAt(i);
					boolean teamHadPlayers = false; //if a team didn't have players, don't display it in team play
					for(j=0;j<game.sortedPlayers.length;j++) //loop through sorted players
					{
						if(game.sortedPlayers[j].team == team.units) //if player is on the team in question
						{
							teamHadPlayers = true;
							break; 
						}
					}
					
					if(!teamHadPlayers)
						continue;
				}
				else
				{
					team = game.allPlayers;
				}
			
				if(game.teamGame)
				{
					row = new Vector(); //team header table
					cell = new Vector();
					// The team row spans Rank, Player, legend and score, 4 columns, or 5 with
					// ngUID.
					if(detailLevel == 2)
						cell.addElement(new TableCell("Team: " + htmlText(team.playerName),11,1,5)); //column span of 5
					else
						cell.addElement(new TableCell("Team: " + htmlText(team.playerName),11,1,4));
					
					row.addElement(cell);
					
					tables.addElement(row);
				}
	
				/////////////////////////////////////// player's game summary header
				row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Rank",2));
				row.addElement(cell);
			
				cell = new Vector();
			
				cell.addElement(new TableCell("Player",2));
				row.addElement(cell);
			
				if(detailLevel==2)
				{
					cell = new Vector();
			
					cell.addElement(new TableCell("ngUID",2));
					row.addElement(cell);
				}
			
				cell = new Vector();
			
				// The header's legend image uses the same absolute or relative path rule as the
				// row icons.
				if(detailLevel==2)
					auxString = "<img src=\"/graphics/g_legend.gif\" border=0 width=16 height=16>";
				else
					auxString = "<img src=\"../../graphics/g_legend.gif\" border=0 width=16 height=16>";
				cell.addElement(new TableCell(auxString,2));
				row.addElement(cell);
	
				if(game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
				{
					cell = new Vector();
	
					cell.addElement(new TableCell("Score",2));
					row.addElement(cell);
				}
				else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
				{
					cell = new Vector();
					cell.addElement(new TableCell("Score",2));
					row.addElement(cell);
				}
				else if(game.gameType != UnrealSpecs.gameTypeIndex("Last Man Standing"))
				{
					// Last Man Standing gets no score column here. Other types get one, labelled
					// Frags unless the game is Domination or Capture the Flag.
					cell = new Vector();
					cell.addElement(new TableCell("Frags",2));
					row.addElement(cell);
				}
				
				//put in tables
				tables.addElement(row);
				/////////////////////////////////////////	end header
	
				for(j=0;j<game.sortedPlayers.length && j < 32;j++) //loop through players, no more than 32
				{
	
					
					// j counts every sorted player, including other teams' players skipped below,
					// so at most the first 32 entries of sortedPlayers appear across all teams
					// together.
					player = game.sortedPlayers[j];
					
					//check and see if player on correct team
					if(game.teamGame && player.team != team.units) 
					{
						continue;
					}
				
					totals = player.totalStats;
		
					////////////////////////////////////// player row
					row = new Vector();
					cell = new Vector();
		
					style = 1;
		
					points = player.score;
					pointsString = Integer.toString(points);
					
					//game summary table rank
					cell.addElement(new TableCell(pointsString,3));
					row.addElement(cell);
		
					//game summary table player
					cell = new Vector();
					if(player.active)
						cell.addElement(new TableCell(player.playerName,5,Integer.toString(player.units)));
					else
					 	cell.addElement(new TableCell(player.playerName,4,Integer.toString(player.units)));
					row.addElement(cell);
		
					//ngUID
					if(detailLevel == 2) {
						cell = new Vector();
						if(player.lives != -1) //if ngUID valid
						{
							StringBuffer buffer = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							buffer.append(gameCode);
							buffer.append("&uid=");
							buffer.append(player.lives);
							buffer.append("&page=m&view=p");
							
							cell.addElement(new TableCell(Integer.toString(player.lives),13,buffer.toString()));
						}
						else if(player.active)
							cell.addElement(new TableCell("N/A",5,null));
						else
							cell.addElement(new TableCell("N/A",4,null));
						row.addElement(cell);
					}
		
					//game summary table legend
					cell = new Vector();
		
					points = ((points-1)%32)+ 1; //legend colors repeat every 32 ranks
		
					// With the wrap, a score of 33 maps to g1.gif and a score of 7 to g7.gif.
					if(detailLevel == 2)
						pointsString = "<img src=\"/graphics/g" + points + ".gif\" border=0 width=16 height=16>";
					else	
						pointsString = "<img src=\"../../graphics/g" + points + ".gif\" border=0 width=16 height=16>";
		
					cell.addElement(new TableCell(pointsString,style));
					row.addElement(cell);
		
					//game summary table ratings
					if(game.gameType != UnrealSpecs.gameTypeIndex("Last Man Standing"))
					{
						// Domination shows the rating with one decimal, Capture the Flag the
						// rating cast to int, and other types the balance.
						if(game.gameType == UnrealSpecs.gameTypeIndex("Domination")) //DOMINATION
						{
							cell = new Vector();
		
							cell.addElement(new TableCell(numberFormat.format(totals.rating),style));
							row.addElement(cell);
						}
						else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) //CTF
						{
							cell = new Vector();
		
							if(style != 9)
								cell.addElement(new TableCell(Integer.toString((int)totals.rating),style));
							else
								cell.addElement(new TableCell(Integer.toString(totals.itemCount),style));
	                                        	row.addElement(cell);
						}
						else //frag based games
						{
							//frags
							cell = new Vector();
		
							cell.addElement(new TableCell(Integer.toString(totals.balance),style));
		
							row.addElement(cell);
						}
					}
					/////////////////////////	end row
		
					//put in tables
					tables.addElement(row);
				}
			}
			
			//legend spans all columns of the summary table
			if(game.gameType == UnrealSpecs.gameTypeIndex("Last Man Standing"))
				offset = 3;
			else 
				offset = 4;
			// ngUID adds one more column to the legend span, giving 4 or 5 normally and 3 or 4 for
			// Last Man Standing.
			if(detailLevel == 2)
				offset++;
		
			row = new Vector(); //legend table
			cell = new Vector();
						
			// The legend rows span the full width. Human Player and Bot use styles 4 and 5, the
			// same two styles that name cells take from player.active.
			cell.addElement(new TableCell("Player Color Legend",2,1,offset));
			row.addElement(cell);
					
			tables.addElement(row);
					
			row = new Vector(); //legend table
			cell = new Vector();
			
			cell.addElement(new TableCell("Human Player",4, 1,offset));
			row.addElement(cell);
					
			tables.addElement(row);
						
			row = new Vector(); //legend table
			cell = new Vector();
			
			cell.addElement(new TableCell("Bot",5,1,offset));
			row.addElement(cell);
							
			tables.addElement(row);
			/////////////////	END game summary table
	
	
			ctfTables = tables;
			Debug.print("O GameTables.mGameSummaryB",1);
		}
		catch(Exception e)
		{
			Debug.print("Error in GameTables.mGameSummaryB: " + e.toString(),0);
		}
	}
	
	/**
	* Constructs the game totals tables
	*/
	private void buildTotals()
	{	
		try
		{	
		
			//define local variables
			PlayerStats totals;
			Vector tables, row, cell;
		
			Debug.print("I GameTables.mGameTotals",1);
		
			// The values come from game.allPlayers, the combined stats of the whole game, not from
			// any one team.
			totals = game.allPlayers.totalStats;

			tables = new Vector();
		
			/////////////////FirstBlood table	table 1
			row = new Vector();
			cell = new Vector();
	
			// The first four headings pair with balance, hits, kills and deaths in the value row
			// below.
			cell.addElement(new TableCell("Frags",2));
			row.addElement(cell);

			cell = new Vector();
	
			cell.addElement(new TableCell("Kills",2));
			row.addElement(cell);

			cell = new Vector();
	
			cell.addElement(new TableCell("Deaths",2));
			row.addElement(cell);
	
			cell = new Vector();
	
			cell.addElement(new TableCell("Suicides",2));
			row.addElement(cell);
	
			//domination or capture the flag
			if(game.gameType == UnrealSpecs.gameTypeIndex("Domination")) //DOMINATION
			{
				// Domination adds one capture heading and Capture the Flag adds six flag headings.
				// The value row gains matching cells after firstBloodTable is assigned.
				cell = new Vector();
	
				cell.addElement(new TableCell("Control Point Captures",2));
				row.addElement(cell);
			}
			else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) //CTF
			{
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Captures",2));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Kills",2));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Assists",2));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Saves",2));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Pickups",2));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell("Flag<br>Drops",2));
				row.addElement(cell);	
			}
			tables.addElement(row);
									
			row = new Vector();
	
			cell = new Vector();
			
			cell.addElement(new TableCell(Integer.toString(totals.balance),1));
			row.addElement(cell);
					
			cell = new Vector();
			
			cell.addElement(new TableCell(Integer.toString(totals.hits),1));
			row.addElement(cell);
	
			cell = new Vector();
		
			cell.addElement(new TableCell(Integer.toString(totals.kills),1));
			row.addElement(cell);
	
			cell = new Vector();
	
			cell.addElement(new TableCell(Integer.toString(totals.deaths),1));
			row.addElement(cell);
	
			tables.addElement(row);	
	
			// firstBloodTable is set here, before the Domination and Capture the Flag cells are
			// added. Those cells go into the Vector row that tables already holds, so they
			// still appear. An exception after this point leaves the table set with a shorter
			// second row.
			firstBloodTable = tables;
		
		
			if(game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
			{
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.dominationCount),1));
				row.addElement(cell);
			}
			else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
			{
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.itemCount),1));
				row.addElement(cell);
				
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.flagCount),1));
				row.addElement(cell);
							
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.healCount),1));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.assistCount),1));
				row.addElement(cell);
	
				cell = new Vector();
			        
				// Pickups sum captureCount and objectiveEvents, as the other flag tables do.
				cell.addElement(new TableCell(Integer.toString(totals.captureCount + totals.objectiveEvents),1));
				row.addElement(cell);
	
				cell = new Vector();
	
				cell.addElement(new TableCell(Integer.toString(totals.extraCount),1));
				row.addElement(cell);
				
				
			}
			

			Debug.print("O GameTables.mGameTotals",1);
		}
		catch(Exception e)
		{
			Debug.print("Error in GameTables.mGameTotals: " + e.toString(),0);
		}
	}

	/**
	* Builds the game info table
	*/	
	private void buildGameInfo()
	{
		// Builds matchInfoTable as rows of four cells: label, value, label, value. A gameType outside
		// gameTypeNamesEn ends in the catch and leaves matchInfoTable unchanged.
		try
		{
		
			//define local variables
			int i,j;
			Vector tables, row, cell;
			String auxString;
		
			Debug.print("I GameTables.mGameInfo",1);
	
			tables = new Vector();
		
			/////////////////GameInfo table 1
			row = new Vector();  //first in a row
			cell = new Vector();
			
			cell.addElement(new TableCell("Match Date",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(game.startDate,1));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell("Match Name",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(htmlText(game.serverName),1));
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);
			row = new Vector();
			
			
			
			cell = new Vector();
			
			cell.addElement(new TableCell("Game",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell("Unreal Tournament",1));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell("Game Type",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(UnrealSpecs.gameTypeNamesEn[game.gameType],1));
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);
			row = new Vector();
			
			// j first holds the mutator count and is reused later as the pairing flag for the
			// optional rows.
			j = game.mutators.size();
			
			cell = new Vector();
			
			cell.addElement(new TableCell("Mutators",3));
			row.addElement(cell);
				
			cell = new Vector();
			// Stays &nbsp; when there are no mutators, so the cell is never empty. Otherwise names
			// are separated by commas, with a <br> after every third name but never after the
			// last. For example, five mutators give "A, B, C, <br>D, E".
			auxString = "&nbsp;";
			for(i=0;i<j;i++)
			{
				if(i==0) auxString = "";
				if(i==(j-1)) auxString = auxString + htmlText((String)game.mutators.elementAt(i));
				else auxString = auxString + htmlText((String)game.mutators.elementAt(i)) + ", ";
				if((i%3)==2 && i !=(j-1)) auxString = auxString+"<br>";
			}
			
			cell.addElement(new TableCell(auxString,1));
			row.addElement(cell);
				
			cell = new Vector();
			
			cell.addElement(new TableCell("Map",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(htmlText(game.mapTitle),1));
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);		
				
			row = new Vector();
			cell = new Vector();
			
			cell.addElement(new TableCell("No. Players",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(Integer.toString(game.players.size()),1));
			row.addElement(cell);
			cell = new Vector();
			
			
			cell.addElement(new TableCell("Mode",3));
			row.addElement(cell);
			cell = new Vector();
			
			// Tournament mode counts as off only for these four exact strings. Any other value,
			// including a different capitalization, adds the Tournament Mode note.
			if(game.tournamentMode.equals("False") || game.tournamentMode.equals("Falso") ||
				game.tournamentMode.equals("Nein") || game.tournamentMode.equals("Faux")) //tournament mode off, in any language
			{
				cell.addElement(new TableCell(game.netMode,1));
			}
			else
			{
				cell.addElement(new TableCell(htmlText(game.netMode + " (Tournament Mode)"),1));
			}
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);	
	
	
			row = new Vector();
			cell = new Vector();
			
			cell.addElement(new TableCell("Game Style",3));
			row.addElement(cell);
			cell = new Vector();
			
			// megaSpeed takes precedence, so a game with both flags set shows Turbo.
			if(game.megaSpeed)
			{
				auxString = "Turbo";
				cell.addElement(new TableCell(auxString,1));
			}
			else	
			{
				if(game.hardCore)
				{
					auxString = "HardCore";
					cell.addElement(new TableCell(auxString,1));
				}
				else 
				{
					auxString = "Normal";
					cell.addElement(new TableCell(auxString,1));
				}
			}
			
			row.addElement(cell);
			cell = new Vector();
		
			cell.addElement(new TableCell("Game Speed",3));
			row.addElement(cell);
			cell = new Vector();
			
			// gameSpeed is shown as stored, with a percent sign appended.
			auxString = game.gameSpeed + "%";
			cell.addElement(new TableCell(auxString,1));
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);
		
			row = new Vector();
			cell = new Vector();
			
			cell.addElement(new TableCell("Weapons Stay",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(game.weaponsStay,1));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell("Jump Match",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(game.jumpMatch,1));
			row.addElement(cell);
				
			//at last part of row
			tables.addElement(row);
	
			row = new Vector();
			cell = new Vector();
			
			cell.addElement(new TableCell("Translocator",3));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell(game.translocator,1));
			row.addElement(cell);
			cell = new Vector();
			
			cell.addElement(new TableCell("Air Control",3));
			row.addElement(cell);
			cell = new Vector();
			
			// airControl is a string parsed to a double and scaled by 100, so 0.35 shows 35.0%. A
			// non-numeric value throws, and the catch leaves matchInfoTable unchanged.
			auxString = numberFormat.format(new Double(game.airControl).doubleValue()*100) + "%";
			// The default marker is decided on the formatted text, so it follows the locale's
			// decimal mark.
			if(auxString.equals("35.0%"))
				auxString = auxString + "(default)";
			cell.addElement(new TableCell(auxString,1));
			row.addElement(cell);
			
			//at last part of row
			tables.addElement(row);
		
			j=0; //used to balance out # of table columns
		
			// j is 1 while a row holds one optional pair and 0 when no row is open, and each pair
			// either opens a row or completes and stores it. For example, with only a time limit
			// and a frag limit, the first opens a row and the second stores it, leaving j at 0.
			if(UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Assault"))
			{
				if(j==0) row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Assault Info",3));
				row.addElement(cell);
				cell = new Vector();
				
				// The Assault text joins gamecodeId and gameCode and is escaped as a whole.
				auxString = htmlText("Game " + game.gamecodeId + " of 2 with code: " + game.gameCode);
	
				cell.addElement(new TableCell(auxString,1));
				row.addElement(cell);
				
				if(j!=0)
				{
					tables.addElement(row);
					j=0;
				}
				else
					j = 1;
			}
		
			// A limit whose text is exactly 0 is left out; any other text is shown as given.
			if(!(game.timeLimit).equals("0"))
			{
				if(j==0) row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Timelimit",3));
				row.addElement(cell);
				cell = new Vector();
				
				cell.addElement(new TableCell(game.timeLimit,1));
				row.addElement(cell);
				
				if(j!=0)
				{
					tables.addElement(row);
					j=0;
				}
				else
					j = 1;
			}
			
			if(!(game.fragLimit).equals("0"))
			{
				if(j==0) row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Fraglimit",3));
				row.addElement(cell);
				cell = new Vector();
				
				cell.addElement(new TableCell(game.fragLimit,1));
				row.addElement(cell);
				
				if(j!=0)
				{
					tables.addElement(row);
					j=0;
				}
				else
					j = 1;
			}
			
			if(!(game.goalTeamScore).equals("0"))
			{
				if(j==0) row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Team Score Limit",3));
				row.addElement(cell);
				cell = new Vector();
				
				cell.addElement(new TableCell(game.goalTeamScore,1));
				row.addElement(cell);
				
				if(j!=0)
				{
					tables.addElement(row);
					j=0;
				}
				else
					j = 1;
			}
		
			if(game.teamGame)
			{
				if(j==0) row = new Vector();
				cell = new Vector();
			
				cell.addElement(new TableCell("Team Damage",3));
				row.addElement(cell);
				cell = new Vector();
				
				// friendlyFireScale is a string parsed and scaled the same way as air control, so
				// 0.5 shows 50.0%.
				auxString = numberFormat.format(new Double(game.friendlyFireScale).doubleValue()*100) + "%";
				cell.addElement(new TableCell(auxString,1));
				row.addElement(cell);
				
				if(j!=0)
				{
					tables.addElement(row);
					j=0;
				}
				else
					j = 1;
			}
			
			// A half-filled row is completed with a blank pair, so it keeps four cells like the
			// fixed rows above.
			if(j!=0)
			{
				cell = new Vector();
				
				cell.addElement(new TableCell("&nbsp;",3));
				row.addElement(cell);
				cell = new Vector();
				
				cell.addElement(new TableCell("&nbsp;",1));
				row.addElement(cell);
				
				tables.addElement(row);
			}

			matchInfoTable = tables;
		
			Debug.print("O GameTables.mGameInfo",1);
		}
		catch(Exception e)
		{
			Debug.print("Error in GameTables.mGameInfo: " + e.toString(),0);
		}
	}

	/**
	* Encodes plain text for display inside an HTML table cell
	*/
	private static String htmlText(String text)
	{
		if(text == null)
			return null;
		// Escapes one character at a time, including both quote kinds so the result also fits
		// inside attribute values. Text that already contains entities is escaped again, so "&lt;"
		// becomes "&amp;lt;".
		StringBuffer buffer = new StringBuffer(text.length());
		for(int k=0;k<text.length();k++)
		{
			char c = text.charAt(k);
			switch(c)
			{
				case '&': buffer.append("&amp;"); break;
				case '<': buffer.append("&lt;"); break;
				case '>': buffer.append("&gt;"); break;
				case '"': buffer.append("&quot;"); break;
				case '\'': buffer.append("&#39;"); break;
				default: buffer.append(c);
			}
		}
		return buffer.toString();
	}

/**
Construct the Table of who killed who. For each pair of players <br>
  The kills of one player by another are stored and displayed <br>
  In a team game the players are ordered by team <br>
  Stores the table in <em> killsMatchUpTable </em>

*/
private void 
	buildKillsMatchUp()
{
	try{
		Debug.print("I GameTables.mKillsMatchUp",1);
	
		// pLen is the team count, used only when grouping players in team order.
		int 
			pLen = game.teams.size();
		
		PlayerStats2[] sameTeam = new PlayerStats2[game.players.size()];
		// This holds each row's index in game.players, because killCounts is indexed in that
		// order, not in the sorted order.
		int[] 	iPlayers = new int[game.players.size()];
		
		// Players are regrouped in the order of game.teams, so each player's team must equal
		// exactly one team's units. Otherwise sameTeam is left with nulls or overruns, and the
		// catch below leaves killsMatchUpTable unchanged.
		if( game.teamGame ){
			int ii = 0;		//indices in the sameTeam array, and iPlayers
			for( int i=0; i<pLen; i++){
				PlayerStats2 s = (PlayerStats2) game.teams.elementAt(i);
				for (int j=0; j<sameTeam.length; j++){
					PlayerStats2 t = (PlayerStats2) game.players.elementAt(j);
					if( t.team == s.units ){		//collect the players of this team
						sameTeam[ii] = t;
						iPlayers[ii] = j;
						ii++; 
					}
				}
			}
		}else{
			for( int i = 0; i < sameTeam.length; i++ ) {
				sameTeam[i] = (PlayerStats2) game.players.elementAt(i);
				iPlayers[i] = i;
			}
		}
		
		Vector t = new Vector();
		Vector r = new Vector();
		Vector b = new Vector();
		
		// The corner cell fills the top-left block. In team games it covers 3 rows (Victim title,
		// names, colors) by 3 columns (Killer label, names, colors); without the color row and
		// column it covers 2 by 2.
		if( game.teamGame )
			b.addElement( new TableCell("", 3, 3, 3 ) );
		else
			b.addElement( new TableCell("", 3, 2, 2 ) );
		
		r.addElement( b );
		
		b = new Vector();
		// Victim spans one column per player, over the row of names below.
		b.addElement( new TableCell("Victim", 3, 1, sameTeam.length));
		r.addElement( b );
		
		t.addElement( r );
		
		r = new Vector();
		for (int i=0; i<sameTeam.length; i++){
			b = new Vector();
			// Victim names use style 8 or 7 by active, and the killer column below uses 5 or 4.
			// Both pass the player's game.players index as the third argument.
			if( sameTeam[i].active )
				b.addElement( new TableCell(sameTeam[i].playerName, 8, Integer.toString(iPlayers[i]) ) );
			else
				b.addElement( new TableCell(sameTeam[i].playerName, 7, Integer.toString(iPlayers[i]) ) );
			r.addElement( b );
		}
		t.addElement(r);
		
		//print team assignments
		if( game.teamGame ){
			r = new Vector();
			for (int i=0; i<sameTeam.length; i++){
				b = new Vector();
				// Each victim gets a color cell whose style is the team number plus 20, in a row
				// under the names.
				int color = sameTeam[i].team + 20;
				b.addElement( new TableCell( "&nbsp;", color, 1, 1, 20 , 20 ) );
				r.addElement( b );
			}
			t.addElement(r);
		}		
		
		for (int i=0;i<sameTeam.length;i++)
		{
			r = new Vector();
			
			//the Killer label spans all rows
			if( i == 0 ){
				b = new Vector();
				b.addElement( new TableCell("Killer", 6, sameTeam.length, 1, 20, 0 ) );
				r.addElement( b );				
			}
			
			b = new Vector();
			if( sameTeam[i].active )
				b.addElement( new TableCell(sameTeam[i].playerName, 5, Integer.toString(iPlayers[i]) ) );
			else
				b.addElement( new TableCell(sameTeam[i].playerName, 4, Integer.toString(iPlayers[i]) ) );
			r.addElement( b );
		
			if( game.teamGame ){
				int color = sameTeam[i].team + 20;
				b = new Vector();
				b.addElement( new TableCell( "&nbsp;", color, 1, 1, 20 , 20 ) );
				r.addElement( b );
			}
		
			int len = sameTeam[i].totalStats.killCounts.size();
			for (int j=0; j<sameTeam.length; j++)
			{
				b = new Vector();
				// Off the diagonal, row i and column j show killer i's killCounts at victim j's
				// game.players index, with zeros blank. For example, killCounts [0, 3, 1] puts 3
				// in the column of the player at index 1.
				if( j != i ){
					String s;
					// killCounts can be shorter than the player list, so missing entries show as
					// blank.
					if( iPlayers[j] < len )
						s = ((Integer) sameTeam[i].totalStats.killCounts.elementAt( iPlayers[j] )).toString();
					else
						s = "&nbsp;";
						
					if( s.equals("0") )
						s = "&nbsp;";
				
					//print internal cell
					b.addElement( new TableCell( s, 1, 1, 1, 20, 20 ) );
				}else{
					// On the diagonal, where killer and victim are the same player, the cell shows
					// totalStats.deaths with style 9, blank when zero.
					String s = Integer.toString(sameTeam[i].totalStats.deaths);
					if( s.equals("0") )
						s = "&nbsp;";
						
					//print diagonal
					b.addElement( new TableCell( s, 9, 1, 1, 20, 20 ) );
				}
    			r.addElement( b );
			}
			
			t.addElement(r);
		}
		
		killsMatchUpTable = t;
		Debug.print("O GameTables.mKillsMatchUp",1);
	}catch(Exception e){
		Debug.print("Error in GameTables.mKillsMatchUp: " + e.toString(), 0 );
	}
}

    // Builds the highs table: for each category, a title column, an optional uid link
    // column, the leading players and their value.
    private void buildRanks() {
        // highPlayer persists across categories. After each loop it holds the last listed leader,
        // whose total supplies that category's value cell.
        PlayerStats2 highPlayer = null;
        try {
            Debug.print("I GameTables.mHighs", 1);
            // rows collects one block per category, starting with the heading block built next.
            Vector rows = new Vector();
            int mostCtfs = 0;
            Vector headerTable = new Vector();
            Vector headerRow = new Vector();
            headerRow.addElement(new TableCell("Category", 2));
            headerTable.addElement(headerRow);
            if (detailLevel == 2) {
                headerRow = new Vector();
                headerRow.addElement(new TableCell("ngUID", 2));
                headerTable.addElement(headerRow);
            }
            headerRow = new Vector();
            headerRow.addElement(new TableCell("Player", 2));
            headerTable.addElement(headerRow);
            headerRow = new Vector();
            headerRow.addElement(new TableCell("Score", 2));
            headerTable.addElement(headerRow);
            rows.addElement(headerTable);
            if (game.gameType == UnrealSpecs.gameTypeIndex("Domination")) {
                int playerCount = game.scoreboard.mostDominations.size();
                // elementAt(0) throws when mostDominations is empty, and that aborts the whole table
                // through the catch below. The first listed player's count decides whether this
                // category is shown at all.
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostDominations.elementAt(0)).intValue()];
                int mostPointCaptures = highPlayer.totalStats.dominationCount;
                if (mostPointCaptures > 0) {
                    // A category block is a row of four or five cells: the title, the ngUID links
                    // at detail level 2, the names of all listed leaders stacked in one cell, and
                    // the value.
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Control Point Captures", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    // Scoreboard lists hold positions in game.playerArray, and every leader lookup
                    // in this method relies on that.
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostDominations.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            // A known ngUID gets a Display link. Otherwise a single-space cell
                            // styled like the name keeps one link line per name line.
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.dominationCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
            }
            if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) {
                int playerCount = game.scoreboard.mostItems.size();
                // Each Capture the Flag category also reads element 0 before anything else, so
                // every one of its leader lists must be non-empty or the whole highs table is
                // lost.
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostItems.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.itemCount;
                // A category is listed only when its first leader's count is above zero, so a game
                // without flag captures has no Most Flag Captures block.
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Captures", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostItems.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.itemCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                // Flag Kills ranks players by mostFlags and shows flagCount.
                playerCount = game.scoreboard.mostFlags.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostFlags.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.flagCount;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Kills", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostFlags.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.flagCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                // Flag Assists ranks players by mostHeals and shows healCount.
                playerCount = game.scoreboard.mostHeals.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostHeals.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.healCount;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Assists", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostHeals.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.healCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                // Flag Saves ranks players by mostAssists and shows assistCount.
                playerCount = game.scoreboard.mostAssists.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostAssists.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.assistCount;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Saves", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostAssists.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.assistCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                playerCount = game.scoreboard.mostObjectives.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostObjectives.elementAt(0)).intValue()];
                // Pickups are the sum of the two pickup counters, captureCount and objectiveEvents.
                // The same sum is recomputed for the value cell below.
                mostCtfs = highPlayer.totalStats.captureCount + highPlayer.totalStats.objectiveEvents;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Pickups", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostObjectives.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.captureCount + highPlayer.totalStats.objectiveEvents), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
                // Flag Drops ranks players by mostExtras and shows extraCount.
                playerCount = game.scoreboard.mostExtras.size();
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostExtras.elementAt(0)).intValue()];
                mostCtfs = highPlayer.totalStats.extraCount;
                if (mostCtfs > 0) {
                    Vector innerTable = new Vector();
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell("Most Flag Drops", 3));
                    innerTable.addElement(headerRow);
                    Vector valueRow = new Vector();
                    Vector linkRow = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        highPlayer = game.playerArray[((Integer)game.scoreboard.mostExtras.elementAt(i)).intValue()];
                        if (detailLevel == 2) {
                            if (highPlayer.lives != -1) {
                                String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                                linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                            } else if (highPlayer.active) {
                                linkRow.addElement(new TableCell(" ", 5, null));
                            } else {
                                linkRow.addElement(new TableCell(" ", 4, null));
                            }
                        }
                        if (highPlayer.active) {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                        } else {
                            valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                        }
                    }
                    if (detailLevel == 2) {
                        innerTable.addElement(linkRow);
                    }
                    innerTable.addElement(valueRow);
                    headerRow = new Vector();
                    headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.extraCount), 1));
                    innerTable.addElement(headerRow);
                    rows.addElement(innerTable);
                }
            }
            // Most Frags and Most Kills are added without a zero check, unlike the guarded
            // categories above and below.
            Vector innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new TableCell("Most Frags", 3));
            innerTable.addElement(headerRow);
            Vector valueRow = new Vector();
            Vector linkRow = new Vector();
            // If mostKills is empty, the loop adds no names, and the value cell reads whatever
            // player highPlayer last held.
            int playerCount = game.scoreboard.mostKills.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostKills.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new TableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new TableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                } else {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            // Most Frags shows balance; the Most Kills block that follows shows hits.
            headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.balance), 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new TableCell("Most Kills", 3));
            innerTable.addElement(headerRow);
            valueRow = new Vector();
            linkRow = new Vector();
            playerCount = game.scoreboard.mostHits.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.mostHits.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new TableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new TableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                } else {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.hits), 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            // Least Deaths reads fewestKills and totalStats.kills, the field shown as Deaths
            // elsewhere, and appears only when that count is above zero.
            playerCount = game.scoreboard.fewestKills.size();
            highPlayer = game.playerArray[((Integer)game.scoreboard.fewestKills.elementAt(0)).intValue()];
            mostCtfs = highPlayer.totalStats.kills;
            if (mostCtfs > 0) {
                innerTable = new Vector();
                headerRow = new Vector();
                headerRow.addElement(new TableCell("Least Deaths", 3));
                innerTable.addElement(headerRow);
                valueRow = new Vector();
                linkRow = new Vector();
                for (int i = 0; i < playerCount; i++) {
                    highPlayer = game.playerArray[((Integer)game.scoreboard.fewestKills.elementAt(i)).intValue()];
                    if (detailLevel == 2) {
                        if (highPlayer.lives != -1) {
                            String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                            linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                        } else if (highPlayer.active) {
                            linkRow.addElement(new TableCell(" ", 5, null));
                        } else {
                            linkRow.addElement(new TableCell(" ", 4, null));
                        }
                    }
                    if (highPlayer.active) {
                        valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                    } else {
                        valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                    }
                }
                if (detailLevel == 2) {
                    innerTable.addElement(linkRow);
                }
                innerTable.addElement(valueRow);
                headerRow = new Vector();
                headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.kills), 1));
                innerTable.addElement(headerRow);
                rows.addElement(innerTable);
            }
            // Most Head Shots ranks players by mostBuildings and shows buildingCount, the same
            // field buildMisc labels Head Shots.
            playerCount = game.scoreboard.mostBuildings.size();
            highPlayer = game.playerArray[((Integer)game.scoreboard.mostBuildings.elementAt(0)).intValue()];
            mostCtfs = highPlayer.totalStats.buildingCount;
            if (mostCtfs > 0) {
                innerTable = new Vector();
                headerRow = new Vector();
                headerRow.addElement(new TableCell("Most Head Shots", 3));
                innerTable.addElement(headerRow);
                valueRow = new Vector();
                linkRow = new Vector();
                for (int i = 0; i < playerCount; i++) {
                    highPlayer = game.playerArray[((Integer)game.scoreboard.mostBuildings.elementAt(i)).intValue()];
                    if (detailLevel == 2) {
                        if (highPlayer.lives != -1) {
                            String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                            linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                        } else if (highPlayer.active) {
                            linkRow.addElement(new TableCell(" ", 5, null));
                        } else {
                            linkRow.addElement(new TableCell(" ", 4, null));
                        }
                    }
                    if (highPlayer.active) {
                        valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                    } else {
                        valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                    }
                }
                if (detailLevel == 2) {
                    innerTable.addElement(linkRow);
                }
                innerTable.addElement(valueRow);
                headerRow = new Vector();
                headerRow.addElement(new TableCell(Integer.toString(highPlayer.totalStats.buildingCount), 1));
                innerTable.addElement(headerRow);
                rows.addElement(innerTable);
            }
            innerTable = new Vector();
            headerRow = new Vector();
            headerRow.addElement(new TableCell("Highest Efficiency", 3));
            innerTable.addElement(headerRow);
            valueRow = new Vector();
            linkRow = new Vector();
            // Efficiency leaders come from bestRatio. The percentage below is recomputed from
            // the last listed player's totals rather than read from the scoreboard.
            playerCount = game.scoreboard.bestRatio.size();
            for (int i = 0; i < playerCount; i++) {
                highPlayer = game.playerArray[((Integer)game.scoreboard.bestRatio.elementAt(i)).intValue()];
                if (detailLevel == 2) {
                    if (highPlayer.lives != -1) {
                        String link = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(highPlayer.lives).append("&page=m&view=p").toString();
                        linkRow.addElement(new TableCell(Integer.toString(highPlayer.lives), 13, link));
                    } else if (highPlayer.active) {
                        linkRow.addElement(new TableCell(" ", 5, null));
                    } else {
                        linkRow.addElement(new TableCell(" ", 4, null));
                    }
                }
                if (highPlayer.active) {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 5, Integer.toString(highPlayer.units)));
                } else {
                    valueRow.addElement(new TableCell(highPlayer.playerName, 4, Integer.toString(highPlayer.units)));
                }
            }
            if (detailLevel == 2) {
                innerTable.addElement(linkRow);
            }
            innerTable.addElement(valueRow);
            headerRow = new Vector();
            double ratio;
            // Efficiency: kills as a percentage of kills, deaths, suicides and team kills
            if (highPlayer.totalStats.hits > 0) {
                ratio = (100.0 * (double)highPlayer.totalStats.hits) / (double)(highPlayer.totalStats.hits + highPlayer.totalStats.kills + highPlayer.totalStats.deaths + highPlayer.totalStats.suicides);
            } else {
                ratio = 0.0;
            }
            // The percentage gets one decimal, so 7 hits against a divisor sum of 10 shows 70.0%.
            String percent = new StringBuffer(String.valueOf(numberFormat.format(ratio))).append("%").toString();
            headerRow.addElement(new TableCell(percent, 1));
            innerTable.addElement(headerRow);
            rows.addElement(innerTable);
            captureTables = rows;
            Debug.print("O GameTables.mHighs", 1);
            return;
        } catch (Exception ex) {
            Debug.print("Error in GameTables.mHighs: ".concat(String.valueOf((String)ex.toString())), 0);
        }
    }

	/**
	 * Builds the lows table in buildRanks' block layout: a heading block, then, per category,
	 * every listed player and a value taken from the last one. The result goes to bestRows.
	 */
	private void buildLows()	{
		try	{
			Debug.print("I GameTables.mLows", 1);
			Vector newTable = new Vector();
			Vector categoryTable = new Vector();
			Vector playerTable = null;
			Vector nameCode = null;
			Vector nameRow = null;
			TableCell cell;
			PlayerStats2 tempStats;
	
			//write the title row
			Vector categoryTitle = new Vector();
			categoryTitle.addElement(new TableCell("Category", 2));
			categoryTable.addElement(categoryTitle);
			//detail level 2 adds the ngUID column
			if (detailLevel==2)	{
				Vector codeCategoryTitle = new Vector();
				codeCategoryTitle.addElement(new TableCell("ngUID", 2));
				categoryTable.addElement(codeCategoryTitle);
			}
			Vector nameCategoryTitle = new Vector();
			nameCategoryTitle.addElement(new TableCell("Player", 2));
			categoryTable.addElement(nameCategoryTitle);
			Vector scoreCategoryTitle = new Vector();
			scoreCategoryTitle.addElement(new TableCell("Score", 2));
			categoryTable.addElement(scoreCategoryTitle);


	
			newTable.addElement(categoryTable);
	
			int j;
			int playerID;


			// Least Frags appears only when the lowest balance is above zero; a lowest balance of
			// zero or less omits the block.
			int teamSize = game.scoreboard.lowestBalance.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.lowestBalance.elementAt(0)).intValue()];
			if ( (tempStats.totalStats.balance) > 0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Least Frags", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize;j++)	{	
					playerID = ((Integer) game.scoreboard.lowestBalance.elementAt(j)).intValue();
					tempStats = game.playerArray[playerID];
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
						new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.balance), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			int teamSize2 = game.scoreboard.fewestHits.size();
			// Least Kills needs fewestHits to be non-empty and appears only when the lowest hits
			// count is above zero.
			tempStats = game.playerArray[((Integer) game.scoreboard.fewestHits.elementAt(0)).intValue()];
			if ( (tempStats.totalStats.hits) > 0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Least Kills", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize2;j++)	{	
					playerID = ((Integer) game.scoreboard.fewestHits.elementAt(j)).intValue();
					tempStats = game.playerArray[playerID];
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.hits), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
			
			// Most Deaths has no zero check. It lists topKills and shows totalStats.kills of the
			// last listed player.
			int teamSize3 = game.scoreboard.topKills.size();
			//write out player info
			playerTable = new Vector();
			nameRow = new Vector();
			nameRow.addElement(new TableCell("Most Deaths", 3));
			playerTable.addElement(nameRow);
			nameRow = new Vector();
			nameCode = new Vector();
			for (j=0;j<teamSize3;j++)	{	
				playerID = ((Integer) game.scoreboard.topKills.elementAt(j)).intValue();
				tempStats = game.playerArray[playerID];
				if (detailLevel==2)	{
					if (tempStats.lives != -1)	{
						String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
						nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
					}
					else	{
						cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
						nameCode.addElement(cell);
					}
				}
				cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, 
				Integer.toString(tempStats.units)) : new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
				nameRow.addElement(cell);
			}	
			if (detailLevel==2)
				playerTable.addElement(nameCode);
			playerTable.addElement(nameRow);
			Vector deathStats = new Vector();
			deathStats.addElement(new TableCell(Integer.toString(tempStats.totalStats.kills), 1));
			playerTable.addElement(deathStats);
			newTable.addElement(playerTable);
	
			// Most Suicides lists mostDeaths and shows totalStats.deaths, appearing only when that
			// count is above zero.
			int teamSize4 = game.scoreboard.mostDeaths.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.mostDeaths.elementAt(0)).intValue()];
			if ( (tempStats.totalStats.deaths)>0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Most Suicides", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize4;j++)	{	
					playerID = ((Integer) game.scoreboard.mostDeaths.elementAt(j)).intValue();
					tempStats = game.playerArray[playerID];
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
								nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
					new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.deaths), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			int teamSize5 = game.scoreboard.fewestRatio.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.fewestRatio.elementAt(0)).intValue()];
			// hits > 0 keeps the denominator below above zero, because hits is one of its terms.
			// For example, 6 kills, 3 deaths, 1 suicide and 2 team kills give 100 * 6 / 12 = 50,
			// shown as "50%".
			if ( (tempStats.totalStats.hits)>0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Lowest Efficiency", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize5;j++)	{	
					playerID = ((Integer) game.scoreboard.fewestRatio.elementAt(j)).intValue();
					tempStats = game.playerArray[playerID];
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
					new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				double eff = 0;
				if (tempStats.totalStats.hits>0)
					eff = ((double)(100.0)*((double)(tempStats.totalStats.hits)) / ((double)(tempStats.totalStats.hits + tempStats.totalStats.kills + tempStats.totalStats.deaths + tempStats.totalStats.suicides)) );
				String efficiency = new StringBuffer(numberFormat.format(eff)).append("%").toString();
				stats.addElement(new TableCell(efficiency, 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			// bestRows is assigned only after every block is built.
			bestRows = newTable;
			Debug.print("O GameTables.mLows", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mLows: "+e.toString(),0);	}
	} //end make lowest scores table
	
	/**
	 * Builds one block per weapon, listing the players who lead in kills while holding it. Blocks
	 * are ordered by each weapon's leading count. Weapon positions follow UnrealSpecs.weaponNamesEn,
	 * so the scoreboard and per-player arrays need at least that many entries.
	 */
	private void buildKillsHoldingWeapon()	{
		PlayerStats2 tempStats = null;
		try {
			Debug.print("I GameTables.mKillsHoldingWeapon", 1);
			Vector newTable = new Vector();
			Vector weaponTable = new Vector();
			Vector playerTable = null;
			Vector nameRow = null;
			Vector nameCode = null;
			TableCell cell;
			int playerCode;
	
			//write the title row
			Vector weaponTitle = new Vector();
			weaponTitle.addElement(new TableCell("Weapon", 2));
			weaponTable.addElement(weaponTitle);
			if (detailLevel==2)	{
				Vector codeTitle = new Vector();
				codeTitle.addElement(new TableCell("ngUID", 2));
				weaponTable.addElement(codeTitle);
			}
			Vector playerTitle = new Vector();
			playerTitle.addElement(new TableCell("Player", 2));
			weaponTable.addElement(playerTitle);
			Vector killTitle = new Vector();
			killTitle.addElement(new TableCell("Kills", 2));
			weaponTable.addElement(killTitle);
			

			newTable.addElement(weaponTable);
	
			//order the weapons by the value of their leading player
			RankedPair[] temp = new RankedPair[UnrealSpecs.weaponNamesEn.length];
			// Each weapon's ranking value is its first leader's killsByWeapon count. Weapons
			// without leaders get -100, below any non-negative count, and the write loop skips
			// them.
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				//if no guys hold it give it low score
				int arraySize = game.scoreboard.bestWeaponKills[j].size();
				if (arraySize==0)	
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.bestWeaponKills[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.killsByWeapon[j], j);
				}
			}
			// Sorting moves whole pairs, so result[j].score still names the weapon, and the loop
			// below reads weapons through it rather than by position.
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				int index = result[j].score;
				
				// Weapons with an empty leader list are skipped wherever their -100 entries land.
				if (game.scoreboard.bestWeaponKills[index].size()==0)	
					continue;
	
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.bestWeaponKills[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				// All tied leaders are stacked into one names cell, each with its own ngUID line
				// at detail level 2.
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.bestWeaponKills[index].elementAt(k)).intValue();
					tempStats = game.playerArray[playerCode];	
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
					new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				// The count shown is the last listed leader's killsByWeapon entry for this weapon.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.killsByWeapon[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			weaponKillRows = newTable;
			Debug.print("O GameTables.mKillsHoldingWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mKillsHoldingWeapon: "+e.toString(),0);	}
	} //end makeKillsHoldingWeapon
	
	/**
	 * Same layout and ranking as buildKillsHoldingWeapon, but from bestSourceKills leaders and
	 * their killsBySource counts, under Opponent's Weapon and Deaths headings.
	 */
	private void buildDeathsByWeapon()	{
		PlayerStats2 tempStats = null;
		try {
			Debug.print("I GameTables.mDeathsByWeapon", 1);	
			Vector newTable = new Vector();
			Vector weaponTable = new Vector();
			Vector playerTable = null;
			Vector nameRow = null;
			Vector nameCode = null;
			TableCell cell;
			int playerCode;
	
			//write the title row
			Vector weaponTitle = new Vector();
			weaponTitle.addElement(new TableCell("Opponent's Weapon", 2));
			weaponTable.addElement(weaponTitle);
			if (detailLevel==2)	{
				Vector codeTitle = new Vector();
				codeTitle.addElement(new TableCell("ngUID", 2));
				weaponTable.addElement(codeTitle);
			}
			Vector playerTitle = new Vector();
			playerTitle.addElement(new TableCell("Player", 2));
			weaponTable.addElement(playerTitle);
			Vector killTitle = new Vector();
			killTitle.addElement(new TableCell("Deaths", 2));
			weaponTable.addElement(killTitle);
			newTable.addElement(weaponTable);
			

			//order the weapons by the value of their leading player
			RankedPair[] temp = new RankedPair[UnrealSpecs.weaponNamesEn.length];
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				//if no guys hold it give it low score
				int arraySize = game.scoreboard.bestSourceKills[j].size();
				if (arraySize==0)	
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.bestSourceKills[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.killsBySource[j], j);
				}
			}
			// After sorting, result[j].score carries the weapon index, as in the kills table.
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				int index = result[j].score;
				if (game.scoreboard.bestSourceKills[index].size()==0)	
					continue;

				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.bestSourceKills[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.bestSourceKills[index].elementAt(k)).intValue();
					tempStats = game.playerArray[playerCode];	
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
					new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				// The count shown is the last listed leader's killsBySource entry.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.killsBySource[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			deathsByWeapon = newTable;
			Debug.print("O GameTables.mDeathsByWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mDeathsByWeapon: "+e.toString(),0);	}
	} //end make deaths by weapon
	
	/**
	 * Same layout and ranking again, from bestSourceDeaths and deathsBySource, under Weapon and
	 * Deaths headings.
	 */
	private void buildDeathsHoldingWeapon()	{
		PlayerStats2 tempStats = null;
		try {
			Debug.print("I GameTables.mDeathsHoldingWeapon", 1);
			Vector newTable = new Vector();
			Vector weaponTable = new Vector();
			Vector playerTable = null;
			Vector nameRow = null;
			Vector nameCode = null;
			TableCell cell;
			int playerCode;
	
			//write the title row
			Vector weaponTitle = new Vector();
			weaponTitle.addElement(new TableCell("Weapon", 2));
			weaponTable.addElement(weaponTitle);
			if (detailLevel==2)	{
				Vector codeTitle = new Vector();
				codeTitle.addElement(new TableCell("ngUID", 2));
				weaponTable.addElement(codeTitle);
			}
			Vector playerTitle = new Vector();
			playerTitle.addElement(new TableCell("Player", 2));
			weaponTable.addElement(playerTitle);
			Vector killTitle = new Vector();
			killTitle.addElement(new TableCell("Deaths", 2));
			weaponTable.addElement(killTitle);
			newTable.addElement(weaponTable);

			//order the weapons by the value of their leading player
			RankedPair[] temp = new RankedPair[UnrealSpecs.weaponNamesEn.length];
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				//if no guys hold it give it low score
				int arraySize = game.scoreboard.bestSourceDeaths[j].size();
				if (arraySize==0)
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.bestSourceDeaths[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.deathsBySource[j], j);
				}
			}
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				int index = result[j].score;
				if (game.scoreboard.bestSourceDeaths[index].size()==0)	
					continue;

				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.bestSourceDeaths[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.bestSourceDeaths[index].elementAt(k)).intValue();
					tempStats = game.playerArray[playerCode];	
					if (detailLevel==2)	{
						if (tempStats.lives != -1)	{
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
					new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				if (detailLevel==2)	
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				// The count shown is the last listed leader's deathsBySource entry for this
				// weapon.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.deathsBySource[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			deathsHoldingWeapon = newTable;
			Debug.print("O GameTables.mDeathsHoldingWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mDeathsHoldingWeapon: "+e.toString(),0);	}
	} //end make deaths holding weapon

	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Private methods
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	private void buildSuicides() {
		// Weapons and other death types are ranked together by their top suicide count and written
		// one row per category with leaders; the table goes to suicideRows.
		try {
			Debug.print("I GameTables.mSuicides",1);
			
			PlayerStats2 p = null;
			
			Vector table = new Vector();
			
			Vector row = new Vector();
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Type",2));
			row.addElement(cell);
			if (detailLevel == 2) {
				cell = new Vector();
				cell.addElement(new TableCell("ngUID",2));
				row.addElement(cell);
			}
			cell = new Vector(); 
			cell.addElement(new TableCell("Player",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Suicides",2));
			row.addElement(cell);
			table.addElement(row);
			
			// Build sorted list
			
			int ranksNeeded = UnrealSpecs.weaponNamesEn.length + UnrealSpecs.deathTypeNames.length;
			// Weapon entries come first, with score equal to the weapon index. Death types follow,
			// with score offset by the weapon count, so a score of weaponNamesEn.length + 2 later
			// maps back to deathTypeNames[2].
			RankedPair[] suicideRanks = new RankedPair[ranksNeeded];
			int i = 0;
			
			for (i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
				if (game.scoreboard.bestClassSuicides[i].size() == 0)
					suicideRanks[i] = new RankedPair(-100,i);
				else {
					p = game.playerArray[((Integer) game.scoreboard.bestClassSuicides[i].elementAt(0)).intValue()];
					suicideRanks[i] = new RankedPair(p.totalStats.suicidesByClass[i],i);
				}

			// Death-type suicides come from scoreboard.mostPickups and totalStats.pickupCounts,
			// both indexed by death type.
			for (i=UnrealSpecs.weaponNamesEn.length; i < ranksNeeded; i++) {
				int n = i - UnrealSpecs.weaponNamesEn.length;
				if (game.scoreboard.mostPickups[n].size() == 0)
					suicideRanks[i] = new RankedPair(-100,i);
				else {
					p = game.playerArray[((Integer) game.scoreboard.mostPickups[n].elementAt(0)).intValue()];
					suicideRanks[i] = new RankedPair(p.totalStats.pickupCounts[n],i);
				}
			}
			// suicideRanks[0] is passed to the sorter, so at least one weapon or death type must
			// exist. Otherwise the index exception is caught below and suicideRows is left unset.
			suicideRanks = (RankedPair[])ArraySorter.sort(suicideRanks, 0, suicideRanks.length-1, suicideRanks[0]);
			
			for (i=0; i < ranksNeeded; i++) {
				int w = suicideRanks[i].score;
				// A score below the weapon count names a weapon; any other score is a death type
				// once that count is subtracted.
				if (w < UnrealSpecs.weaponNamesEn.length) { // Suicide by weapon
					if (game.scoreboard.bestClassSuicides[w].size() == 0) continue;
					row = new Vector();
					cell = new Vector(); 
					cell.addElement(new TableCell(UnrealSpecs.weaponNamesEn[w],3));
					row.addElement(cell);
					
					Vector uids     = new Vector();
					Vector controls = new Vector();
					for (int j=0; j <  game.scoreboard.bestClassSuicides[w].size(); j++) {
						int n = ((Integer) game.scoreboard.bestClassSuicides[w].elementAt(j)).intValue();
						p = game.playerArray[n];
						if (detailLevel == 2) {
							// A lives value of -1 gets a blank entry instead of a link. This keeps one
							// ngUID line for each player name in the stacked cell beside it. The
							// blank uses the same code as that player's name cell.
							if (p.lives != -1) {
								// The link carries gameCode and the player's ngUID (lives) so it leads to
								// that player's page for this game.
								StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
								sb.append(gameCode).append("&uid=").append(p.lives).append("&page=m&view=p");
								
								uids.addElement(new TableCell(Integer.toString(p.lives),13,sb.toString()));
							} else {
								if (p.active)
									uids.addElement(new TableCell(" ",5,null));
								else
									uids.addElement(new TableCell(" ",4,null));
							}
						}
						if (p.active)
							controls.addElement(new TableCell(p.playerName,5,Integer.toString(p.units)));
						else
							controls.addElement(new TableCell(p.playerName,4,Integer.toString(p.units)));
					}
					if (detailLevel == 2) row.addElement(uids);
					row.addElement(controls);
					cell = new Vector();  
					// The count shown is the last listed leader's suicidesByClass entry for this
					// weapon.
					cell.addElement(new TableCell(Integer.toString(p.totalStats.suicidesByClass[w]),1));
					row.addElement(cell);
					table.addElement(row);
				} else { // Other death type
					w = w - UnrealSpecs.weaponNamesEn.length;
					if (game.scoreboard.mostPickups[w].size() == 0) continue;
					row = new Vector();
					cell = new Vector(); 
					cell.addElement(new TableCell(UnrealSpecs.deathTypeNames[w],3));
					row.addElement(cell);
					
					Vector uids     = new Vector();
					Vector controls = new Vector();
					for (int j=0; j <  game.scoreboard.mostPickups[w].size(); j++) {
						int n = ((Integer) game.scoreboard.mostPickups[w].elementAt(j)).intValue();
						p = game.playerArray[n];
						if (detailLevel == 2) {
							if (p.lives != -1) {
								StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
								sb.append(gameCode).append("&uid=").append(p.lives).append("&page=m&view=p");
								
								uids.addElement(new TableCell(Integer.toString(p.lives),13,sb.toString()));
							} else {		
								if (p.active)
									uids.addElement(new TableCell(" ",5,null));
								else
									uids.addElement(new TableCell(" ",4,null));
							}
						}
						if (p.active)
							controls.addElement(new TableCell(p.playerName,5,Integer.toString(p.units)));
						else
							controls.addElement(new TableCell(p.playerName,4,Integer.toString(p.units)));
					}
					if (detailLevel == 2) row.addElement(uids);
					row.addElement(controls);
					cell = new Vector();  
					// The count shown is the last listed leader's pickupCounts entry for this
					// death type.
					cell.addElement(new TableCell(Integer.toString(p.totalStats.pickupCounts[w]),1));
					row.addElement(cell);
					table.addElement(row);
				}
			}
			
			// The table is stored only after it is fully built. An exception therefore never
			// leaves a partial suicideRows; the field keeps whatever it held before.
			suicideRows = table;
			Debug.print("O GameTables.mSuicides",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mSuicides: "+ex.toString(),0);
		}
	}
	
	// Kill sprees have several different categories, based on the level of the
	// rampage.  Each category with any sprees gets a row listing its players.
	
	private void buildSprees() {
		try {
			Debug.print("I GameTables.mSprees",1);
			
			PlayerStats2 p = null;
			Vector table = new Vector();
			
			Vector row = new Vector();
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Spree Type",2));
			row.addElement(cell);
			if (detailLevel == 2) {
				cell = new Vector();
				cell.addElement(new TableCell("ngUID",2));
				row.addElement(cell);
			}
			cell = new Vector(); 
			cell.addElement(new TableCell("Player",2));
			row.addElement(cell);
			cell = new Vector(); 
			cell.addElement(new TableCell("# of Sprees",2));
			row.addElement(cell);
			table.addElement(row);
			
			// Rows follow multiKillNamesEn order rather than counts. bestHits[i] lists the leaders
			// for spree type i, so it needs an entry for every name.
			for (int i = 0; i < UnrealSpecs.multiKillNamesEn.length; i++) {
				if (game.scoreboard.bestHits[i].size() == 0) continue;
				row = new Vector();
				cell = new Vector();
				cell.addElement(new TableCell(UnrealSpecs.multiKillNamesEn[i],3));
				row.addElement(cell);
			
				Vector uids     = new Vector();
				Vector controls = new Vector();
				for (int j=0; j < game.scoreboard.bestHits[i].size(); j++) {
					int n = ((Integer) game.scoreboard.bestHits[i].elementAt(j)).intValue();
	
					p = game.playerArray[n];
					if (detailLevel == 2) {
						if (p.lives != -1) {
							StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							sb.append(gameCode).append("&uid=").append(p.lives).append("&page=m&view=p");
							
							uids.addElement(new TableCell(Integer.toString(p.lives),13,sb.toString()));
						} else {
							if (p.active)
								uids.addElement(new TableCell(" ",5,null));
							else
								uids.addElement(new TableCell(" ",4,null));
						}
					}					
					if (p.active)
						controls.addElement(new TableCell(p.playerName,5,Integer.toString(p.units)));
					else
						controls.addElement(new TableCell(p.playerName,4,Integer.toString(p.units)));
				}
				if (detailLevel == 2) row.addElement(uids);
				row.addElement(controls);
				cell = new Vector(); 
				// The count shown is the last listed player's activeMultiKillStats entry. The size check
				// above makes sure p is set.
				cell.addElement(new TableCell(Integer.toString(p.activeMultiKillStats[i].mergeCount),1));
				row.addElement(cell);
				table.addElement(row);
			}
			spreeRows = table;	
			Debug.print("O GameTables.mSprees",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mSprees: "+ex.toString(),0);
		}
	}
	
	/**
	 * Lists each pickup type that has leaders in bestPickupItems, with those players and their
	 * kills while using it; the result goes to flagTables.
	 */
	private void buildPickups() {
		try {
			Debug.print("I GameTables.mPickups",1);
			
			PlayerStats2 p = null;
			Vector table = new Vector();
			
			Vector row = new Vector();
			
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Pickup Type",2));
			row.addElement(cell);
			if (detailLevel == 2) {
				cell = new Vector();
				cell.addElement(new TableCell("ngUID",2));
				row.addElement(cell);
			}
			cell = new Vector(); 
			cell.addElement(new TableCell("Player",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Kills During Use",2));
			row.addElement(cell);
			table.addElement(row);
			
			// Rows follow pickupNamesEn order, one per type with at least one leader.
			for (int i=0; i< UnrealSpecs.pickupNamesEn.length; i++) {
				if (game.scoreboard.bestPickupItems[i].size() == 0) continue;
				row = new Vector();
				cell = new Vector(); 
				cell.addElement(new TableCell(UnrealSpecs.pickupNamesEn[i],3));
				row.addElement(cell);
				
				Vector uids     = new Vector();
				Vector controls = new Vector();
				for (int j=0; j < game.scoreboard.bestPickupItems[i].size(); j++) {
					int n = ((Integer) game.scoreboard.bestPickupItems[i].elementAt(j)).intValue();
	
					p = game.playerArray[n];
					if (detailLevel == 2) {
						if (p.lives != -1) {
							StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							sb.append(gameCode).append("&uid=").append(p.lives).append("&page=m&view=p");
							
							uids.addElement(new TableCell(Integer.toString(p.lives),13,sb.toString()));
						} else {
							if (p.active)
								uids.addElement(new TableCell(" ",5,null));
							else
								uids.addElement(new TableCell(" ",4,null));
						}
					}					
					if (p.active)
						controls.addElement(new TableCell(p.playerName,5,Integer.toString(p.units)));
					else
						controls.addElement(new TableCell(p.playerName,4,Integer.toString(p.units)));
				}
				if (detailLevel == 2) row.addElement(uids);
				row.addElement(controls);
				cell = new Vector(); 
				// The kills shown are the last listed player's activePickupStats entry for this pickup.
				cell.addElement(new TableCell(Integer.toString(p.activePickupStats[i].hits),1));
				row.addElement(cell);
				table.addElement(row);
			}
			flagTables = table;	
			Debug.print("O GameTables.mPickups",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mPickups: "+ex.toString(),0);
		}
	}
	
	private void buildItems() {
		try {
			Debug.print("I GameTables.mItems",1);
			
			Vector table = new Vector();
			
			Vector row = new Vector();
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Item Type",2));
			row.addElement(cell);
			cell = new Vector(); 
			cell.addElement(new TableCell("No.",2));
			row.addElement(cell);
			cell = new Vector(); 
			cell.addElement(new TableCell("Item Type",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("No.",2));
			row.addElement(cell);
			cell = new Vector(); 
			cell.addElement(new TableCell("Item Type",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("No.",2));
			row.addElement(cell);
			table.addElement(row);
			
			// Sort items by count; listing stops at the first item with a count of 0
			RankedPair[] rankedItems = new RankedPair[UnrealSpecs.itemNamesEn.length];
			int i = 0;
			// rank holds the game-wide count of item i and score keeps i, so the sorted pairs
			// still name their items.
			for (i=0; i < UnrealSpecs.itemNamesEn.length; i++)
				rankedItems[i] = new RankedPair(game.scoreboard.totalItems[i],i);
			rankedItems = (RankedPair[])ArraySorter.sort(rankedItems, 0, rankedItems.length-1, rankedItems[0]);
	
			Vector assistCells = new Vector();
			for (i=0; i < UnrealSpecs.itemNamesEn.length; i++) {
				int indexKey = rankedItems[i].score;
				// The break expects counts in descending order. When it fires, i equals the number
				// of items listed, which the padding below uses.
				if (game.scoreboard.totalItems[indexKey] == 0) break;
				Vector c       = new Vector();
				Vector cellRow = new Vector();
				cellRow.addElement(new TableCell(UnrealSpecs.itemNamesEn[indexKey],3));
				c.addElement(cellRow);
				cellRow = new Vector();
				cellRow.addElement(new TableCell(Integer.toString(game.scoreboard.totalItems[indexKey]),1));
				c.addElement(cellRow);
				assistCells.addElement(c);
			}
			// Pad with blank cells so the list splits evenly into three columns
			if (i%3 == 1) {
				Vector c       = new Vector();
				Vector cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",3));
				c.addElement(cellRow);
				cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",1));
				c.addElement(cellRow);
				assistCells.addElement(c);
				
				c       = new Vector();
				cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",3));
				c.addElement(cellRow);
				cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",1));
				c.addElement(cellRow);
				assistCells.addElement(c);
			} else if (i%3 == 2) {
				Vector c       = new Vector();
				Vector cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",3));
				c.addElement(cellRow);
				cellRow = new Vector();
				cellRow.addElement(new TableCell("&nbsp;",1));
				c.addElement(cellRow);
				assistCells.addElement(c);
			}
			// Join each cell pair with the pairs one and two column heights further down
			int srcRow = assistCells.size()/3;
			// With 7 items, two blanks make 9 entries and srcRow is 3, so row 0 joins entries 0, 3
			// and 6; the list reads down each column pair.
			for (int k=0; k < srcRow; k++) {
				// Joining appends into entry k itself, so assistCells changes in place and entry k
				// becomes the output row.
				Vector sR = (Vector) assistCells.elementAt(k);
				Vector sR1 = (Vector) assistCells.elementAt(k+srcRow);
				for (int m=0; m < sR1.size(); m++)
					sR.addElement(sR1.elementAt(m));
				sR1 = (Vector) assistCells.elementAt(k+srcRow+srcRow);
				for (int m=0; m < sR1.size(); m++)
					sR.addElement(sR1.elementAt(m));
				table.addElement(sR);
			}
						
			assistRanks = table;
			Debug.print("O GameTables.mItems",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mItems: "+ex.toString(),0);
		}
	}
	
	// First blood, multi-kill counts and, when the translocator is enabled,
	// translocation counts, three categories per row.
	
	private void buildMisc() {
		try {
			Debug.print("I GameTables.mMisc",1);
			
			Vector table = new Vector();
			
			Vector row = new Vector();
			
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Category",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Value",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Category",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Value",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Category",2));
			row.addElement(cell);
			cell = new Vector();
			cell.addElement(new TableCell("Value",2));
			row.addElement(cell);
			table.addElement(row);
			
			// Each entry c is one six-cell row of three label/value pairs.
			Vector c     = new Vector();
			Vector inRow = new Vector();
			inRow.addElement(new TableCell("First Blood",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			// A negative firstBloodIndex shows No Kills; otherwise it indexes game.playerArray for
			// the name cell.
			if (game.firstBloodIndex >= 0) {
				PlayerStats2 p = game.playerArray[game.firstBloodIndex];
				if (p.active)
					inRow.addElement(new TableCell(p.playerName,5,Integer.toString(p.units)));
				else
					inRow.addElement(new TableCell(p.playerName,4,Integer.toString(p.units)));
			} else
				inRow.addElement(new TableCell("No Kills",1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Head Shots",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			// Game-wide figures come from game.allPlayers: Head Shots from buildingCount, Double
			// Kills from shortBursts, then Multi, Ultra and Monster Kills from mediumBursts,
			// longBursts and extendedBursts.
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.buildingCount),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Double Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.shortBursts),1));
			c.addElement(inRow);
			table.addElement(c);
			
			c     = new Vector();
			inRow = new Vector();
			inRow.addElement(new TableCell("Multi Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.mediumBursts),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Ultra Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.longBursts),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Monster Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.extendedBursts),1));
			c.addElement(inRow);
			table.addElement(c);
			
			// The translocator row is added only when the setting text is exactly enabled. It
			// shows grenadeCount, interactionCount and gibCount.
			if (game.translocator.equals("enabled")) {
				c     = new Vector();
				inRow = new Vector();
				inRow.addElement(new TableCell("Translocator Throws",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.grenadeCount),1));
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell("Translocations",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.interactionCount),1));
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell("Failed Translocations",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.gibCount),1));
				c.addElement(inRow);
				table.addElement(c);
			}
	
			misc = table;	
			Debug.print("O GameTables.mMisc",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mMisc: "+ex.toString(),0);
		}
	}

	/**
	 * Builds, for each player, a header row and one summary row with the same columns and formulas
	 * as buildGameSummary, stored in efficiency[w].
	 */
	private void buildPlayerSummary()
	{
		try
		{
			Debug.print("I GameTables.mPlayerSummary",1);
			// The array is allocated before the loop, so an exception partway leaves the later
			// entries null.
			efficiency = new Vector[game.playerArray.length];
			TableCell cell;
			for (int w=0;w<game.playerArray.length;w++)
			{
				Vector rows = new Vector();
				Vector row = new Vector();
				Vector col = new Vector();
				
				//header
				cell = new TableCell("Rank",2);
				col.addElement(cell);
				row.addElement(col);
				
				col = new Vector();
				// In team games Player spans two columns, covering the name and the team color
				// cell that follows it.
				if (game.teamGame)
				{
					cell = new TableCell("Player",2,1,2);
					col.addElement(cell);
				}
				else
				{
					cell = new TableCell("Player",2);
					col.addElement(cell);
				}
				row.addElement(col);
				
				if (detailLevel == 2)
				{
					col = new Vector();
					cell = new TableCell("ngUID",2);
					col.addElement(cell);
					row.addElement(col);
				}
				
				// Domination adds a Score column holding the rating with one decimal.
				if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
				{
					col = new Vector();
					cell = new TableCell("Score",2);
					col.addElement(cell);
					row.addElement(col);
				}

				//now the frags
				col = new Vector();
				cell = new TableCell("Frags",2);
				col.addElement(cell);
				row.addElement(col);
				
				//now the kills
				col = new Vector();
				cell = new TableCell("Kills",2);
				col.addElement(cell);
				row.addElement(col);

				//now the deaths
				col = new Vector();
				cell = new TableCell("Deaths",2);
				col.addElement(cell);
				row.addElement(col);

				//now the suicides
				col = new Vector();
				cell = new TableCell("Suicides",2);
				col.addElement(cell);
				row.addElement(col);

				if (game.teamGame)
				{
					//now the TK
					col = new Vector();
					cell = new TableCell("TK",2);
					col.addElement(cell);
					row.addElement(col);

					//now the TD
					col = new Vector();
					cell = new TableCell("TD",2);
					col.addElement(cell);
					row.addElement(col);
				}

				//now the efficiency
				col = new Vector();
				cell = new TableCell("Efficiency",2);
				col.addElement(cell);
				row.addElement(col);

				//now the avg FPH
				col = new Vector();
				cell = new TableCell("Avg.<br>FPH",2);
				col.addElement(cell);
				row.addElement(col);

				//now the avg TTL
				col = new Vector();
				cell = new TableCell("Avg.<br>TTL",2);
				col.addElement(cell);
				row.addElement(col);
				//now the ping
				col = new Vector();
				cell = new TableCell("Ping",2);
				col.addElement(cell);
				row.addElement(col);

				//now the time
				col = new Vector();
				cell = new TableCell("Time",2);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				PlayerStats2 ps = game.playerArray[w];
				PlayerStats ts = ps.totalStats;

				//now the row
				row=new Vector();
				col=new Vector();
				
				//rank
				cell = new TableCell(Integer.toString(ps.score),3);
				col.addElement(cell);
				row.addElement(col);
				col=new Vector();
				
				//name
				if (ps.active)
				{
					cell = new TableCell(ps.playerName, 5,Integer.toString(ps.units));
					col.addElement(cell);
				}
				else
				{
					cell = new TableCell(ps.playerName, 4,Integer.toString(ps.units));
					col.addElement(cell);
				}
				row.addElement(col);
				
				if (game.teamGame)
				{
					col=new Vector();
					cell = new TableCell("&nbsp;",ps.team+20,1,1,10,0);
					col.addElement(cell);
					row.addElement(col);
				}

				
				if (detailLevel == 2)
				{
					col=new Vector();
					
					if (ps.lives!=-1)
					{
						//lives holds the player's ngUID here
						String locref="/fcgi-bin/Display?gt=UT&gm="+gameCode+"&uid="+ps.lives+"&page=m&view=p";
						cell = new TableCell(Integer.toString(ps.lives),13,locref);
						col.addElement(cell);
					}
					else
					{
						if (ps.active)
						{
							cell = new TableCell("N/A",5,null);
							col.addElement(cell);
						}
						else
						{
							cell = new TableCell("N/A",4,null);
							col.addElement(cell);
						}
					}
					row.addElement(col);
				}
				
				if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
				{
					col=new Vector();
					cell = new TableCell(numberFormat.format(ts.rating),1);
					col.addElement(cell);
					row.addElement(col);
				}

				//now the frags
				col=new Vector();
				// Frags, Kills, Deaths and Suicides read balance, hits, kills and deaths; TK and
				// TD read suicides and teamDeaths.
				cell = new TableCell(Integer.toString(ts.balance),1);
				col.addElement(cell);
				row.addElement(col);

				//now the kills
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.hits),1);
				col.addElement(cell);
				row.addElement(col);

				//now the deaths
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.kills),1);
				col.addElement(cell);
				row.addElement(col);

				//now the suicides
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.deaths),1);
				col.addElement(cell);
				row.addElement(col);

				if (game.teamGame)
				{
					//now the team kills
					col=new Vector();
					cell = new TableCell(Integer.toString(ts.suicides),1);
					col.addElement(cell);
					row.addElement(col);

					//now the team deaths
					col=new Vector();
					cell = new TableCell(Integer.toString(ts.teamDeaths),1);
					col.addElement(cell);
					row.addElement(col);
				}

				//now the efficiency
				col=new Vector();
				String tS;
				// For hits 4, kills 4, deaths 2 and suicides 0, efficiency is 400 / 10 = 40.0%. No
				// hits gives 0.0% without dividing.
				if (ts.hits > 0)
				{
					tS = numberFormat.format(100.0 * ts.hits / (ts.hits + ts.kills + ts.deaths + ts.suicides)) + "%";
				}
				else
				{
					tS = numberFormat.format(0.0) + "%";
				}
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the avg FPH (frags per hour played)
				col=new Vector();
				// 10 frags against a netScore of 1800 give 3600 * 10 / 1800 = 20.0 FPH.
				if (ts.netScore != 0.0)
				{
					tS=numberFormat.format(3600.0 * ts.balance / ts.netScore);
				}
				else
				{
					tS=numberFormat.format(0.0);
				}
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the avgTTL
				col=new Vector();
				// deaths sums kills, deaths and teamDeaths. The +1 in the divisor keeps it
				// non-zero, so a netScore of 600 with a sum of 2 gives 200.0.
				int deaths = ts.kills + ts.deaths + ts.teamDeaths;
				tS= numberFormat.format( ( ts.netScore / (double) ( (deaths + 1) ) ) );
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the ping
				col=new Vector();
				// Ping shows only for players whose active flag is false and who have samples. The
				// long division truncates.
				if ( (!ps.active) && (ts.timeSamples!=0))
				{
					cell = new TableCell(Long.toString( (ts.totalTime/ts.timeSamples)),1);
					col.addElement(cell);
				}
				else
				{
					cell = new TableCell("N/A",1);
					col.addElement(cell);
				}
				row.addElement(col);

				//now the time
				col=new Vector();
				tS= numberFormat.format( ( ts.netScore/(double) ( 60 ) ) );
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				efficiency[w] = rows;
			}
			Debug.print("O GameTables.mPlayerSummary",1);
		}
		catch(Exception ex)
		{
			Debug.print("Error in GameTables.mPlayerSummary: "+ex.toString(),0);
		}
	}

	/**
	 * Builds, for Capture the Flag games, a header and one data row per player with rank, score
	 * and six flag counts, stored in ctfTables2[w].
	 */
	private void buildPlayerCtf()
	{
		try
		{
			TableCell cell;
			Debug.print("I GameTables.mPlayerCTF",1);
			ctfTables2 = new Vector[game.playerArray.length];
			for (int w=0;w<game.playerArray.length;w++)
			{
				PlayerStats2 ps = game.playerArray[w];
				PlayerStats ts = ps.totalStats;
				Vector rows=new Vector();
				Vector row=new Vector();
				Vector col=new Vector();

				//table header
				col=new Vector();
				cell = new TableCell("Rank",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Score",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Captures",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Kills",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Assists",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Saves",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Pickups",2);
				col.addElement(cell);
				row.addElement(col);

				col=new Vector();
				cell = new TableCell("Flag<br>Drops",2);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				//this is the data row
				row=new Vector();
				col=new Vector();

				//rank
				cell = new TableCell(Integer.toString(ps.score),3);
				col.addElement(cell);
				row.addElement(col);

				//score
				col=new Vector();
				// The rating is cast to int, so 12.9 shows as 12.
				cell = new TableCell(Integer.toString( (int) ts.rating),1);
				col.addElement(cell);
				row.addElement(col);

				//flag captures
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.itemCount),1);
				col.addElement(cell);
				row.addElement(col);

				//flag kills
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.flagCount),1);
				col.addElement(cell);
				row.addElement(col);

				//flag assists
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.healCount),1);
				col.addElement(cell);
				row.addElement(col);

				//flag saves
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.assistCount),1);
				col.addElement(cell);
				row.addElement(col);

				//flag pickups
				col=new Vector();
				// Pickups add captureCount and objectiveEvents, as the game-wide Capture the Flag
				// tables do.
				cell = new TableCell(Integer.toString(ts.captureCount+ts.objectiveEvents),1);
				col.addElement(cell);
				row.addElement(col);

				//flag drops
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.extraCount),1);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				ctfTables2[w] = rows;
			}
			Debug.print("O GameTables.mPlayerCTF",1);
		}
		catch (Exception ex)
		{
			Debug.print("Error in GameTables.mPlayerCTF: "+ex.toString(),0);
		}
	}

	/**
	 * Builds, for Domination games, a table per player that pairs each control point name in
	 * game.captureNames with that player's capture count.
	 */
	private void buildPlayerCpc()
	{
		try
		{
			Debug.print("I GameTables.mPlayerCPC",1);
			countLists = new Vector[game.playerArray.length];
			TableCell cell;

			for (int w=0;w<game.playerArray.length;w++)
			{
				Vector rows=new Vector();
				Vector row=new Vector();
				Vector col = new Vector();

				cell = new TableCell("Control Point",2);
				col.addElement(cell);
				row.addElement(col);

				col = new Vector();
				cell = new TableCell("Captures",2);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				//this is the rows . . . .
				for (int h=0;h<game.captureNames.size();h++)
				{
					// Rows follow captureNames order, and the player's counts Vector is read at
					// the same position.
					row=new Vector();
					col=new Vector();

					cell = new TableCell((String) game.captureNames.elementAt(h),3);
					col.addElement(cell);
					row.addElement(col);

					col=new Vector();
					int t;
					// A player's counts may be shorter than captureNames, and missing entries
					// show as 0. Elements must be Integer, or the cast throws and the whole method
					// stops.
					if (game.playerArray[w].counts.size()<=h)
					{
						t=0;
					}
					else
					{
						t= ( (Integer) game.playerArray[w].counts.elementAt(h)).intValue();
					}
					cell = new TableCell(Integer.toString(t),1);
					col.addElement(cell);
					row.addElement(col);

					rows.addElement(row);
				}
				countLists[w] = rows;
			}
			Debug.print("O GameTables.mPlayerCPC",1);
		}
		catch (Exception ex)
		{
			Debug.print("Error in GameTables.mPlayerCPC: "+ex.toString(),0);
		}
	}

	/**
	 * Builds a weapon table for each player, plus one for all players combined, with weapon rows
	 * ordered through PlayerStanding.
	 */
	private void buildPlayerWeapons()
	{
		try
		{
			Debug.print("I GameTables.mPlayerWeapons",1);
			// teamMatrix holds only the per-player tables, so it is sized to the player count even
			// though the loop makes one more pass.
			teamMatrix = new Vector[game.playerArray.length];
			// the extra last pass builds the table of all players
			for (int t=0;t<=game.playerArray.length;t++)
			{
				Vector rows=new Vector();
				Vector row=new Vector();
				Vector col=new Vector();
				TableCell cell;
				//header
				col=new Vector();
				cell = new TableCell("Weapon",2);
				col.addElement(cell);
				row.addElement(col);

				//frags
				col=new Vector();
				cell = new TableCell("Frags",2);
				col.addElement(cell);
				row.addElement(col);

				//kills
				col=new Vector();
				cell = new TableCell("Kills",2);
				col.addElement(cell);
				row.addElement(col);

				//deaths
				col=new Vector();
				cell = new TableCell("Deaths",2);
				col.addElement(cell);
				row.addElement(col);

				//suicides
				col=new Vector();
				cell = new TableCell("Suicides",2);
				col.addElement(cell);
				row.addElement(col);

				//efficiency
				col=new Vector();
				cell = new TableCell("Efficiency",2);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				//this is where the other data goes
				//weaponNames
				PlayerStats ts;
				// The final pass reads game.allPlayers, so the combined table uses the game-wide
				// totals.
				if (t<game.playerArray.length)
				{
					ts = game.playerArray[t].totalStats;
				}
				else
				{
					ts = game.allPlayers.totalStats;
				}

				// One PlayerStanding per weapon index wraps ts. After sorting, rp[w].index still
				// names the weapon for its row.
				PlayerStanding[] rp=new PlayerStanding[UnrealSpecs.weaponNamesEn.length];

				for (int w=0;w<UnrealSpecs.weaponNamesEn.length;w++)
				{
					rp[w] = new PlayerStanding(ts,w);
				}
				rp = (PlayerStanding[]) ArraySorter.sort(rp,0,rp.length-1,rp[0]);
				for (int w=0;w<rp.length;w++)
				{
					// A weapon gets a row only when its margin, hits or misses are non-zero.
					if ( (rp[w].margin !=0) || (rp[w].hits !=0) || (rp[w].misses != 0))
					{
						row=new Vector();
						col=new Vector();
						cell = new TableCell(UnrealSpecs.weaponNamesEn[rp[w].index],3);
						col.addElement(cell);
						row.addElement(col);

						//frags
						col=new Vector();
						// Cells map Frags to margin, Kills to hits, Deaths to misses, Suicides to
						// pending and Efficiency to hitPercent with one decimal.
						cell = new TableCell(Integer.toString(rp[w].margin),1);
						col.addElement(cell);
						row.addElement(col);

						//hits
						col=new Vector();
						cell = new TableCell(Integer.toString(rp[w].hits),1);
						col.addElement(cell);
						row.addElement(col);

						//misses
						col=new Vector();
						cell = new TableCell(Integer.toString(rp[w].misses),1);
						col.addElement(cell);
						row.addElement(col);

						//suicides
						col=new Vector();
						cell = new TableCell(Integer.toString(rp[w].pending),1);
						col.addElement(cell);
						row.addElement(col);

						//efficiency
						col=new Vector();
						cell = new TableCell(numberFormat.format(rp[w].hitPercent)+ "%",1);
						col.addElement(cell);
						row.addElement(col);

						rows.addElement(row);
					}
				}
				if (t<game.playerArray.length)
				{
					teamMatrix[t] = rows;
				}
				else
				{
					//weapon table of all players
					bonusTables = rows;
				}
			}

			Debug.print("O GameTables.mPlayerWeapons",1);
		}
		catch (Exception ex)
		{
			Debug.print("Error in GameTables.mPlayerWeapons: "+ex.toString(),0);
		}
	}

	/**
	 * Builds, for each player, a table of suicide counts by weapon and by other death type, sorted
	 * together and listing only non-zero counts.
	 */
	private void buildPlayerSuicides()
	{
		try
		{
			Debug.print("I GameTables.mPlayerSuicides",1);
			suicideTables = new Vector[game.playerArray.length];
			TableCell cell;
			for (int w=0;w<game.playerArray.length;w++)
			{
				Vector rows=new Vector();
				Vector row=new Vector();
				Vector col=new Vector();

				//row headings
				col=new Vector();
				cell = new TableCell("Type",2);
				col.addElement(cell);
				row.addElement(col);

				//values
				col=new Vector();
				cell = new TableCell("Suicides",2);
				col.addElement(cell);
				row.addElement(col);

				rows.addElement(row);

				//this is the matrix section
				int t;
				PlayerStats ts = game.playerArray[w].totalStats;
				RankedPair[] suicideSort=new RankedPair[UnrealSpecs.weaponNamesEn.length+UnrealSpecs.deathTypeNames.length];

				// t walks suicideSort. Weapon entries 0 to W - 1 keep the weapon index as score,
				// where W is weaponNamesEn.length.
				t=0;
				for (int k=0;k<UnrealSpecs.weaponNamesEn.length;k++)
				{
					suicideSort[t] = new RankedPair(ts.suicidesByClass[k],k);
					t++;
				}
				t=UnrealSpecs.weaponNamesEn.length;
				for (int o=0;o<UnrealSpecs.deathTypeNames.length;o++)
				{
					// Death-type entries keep score t and read pickupCounts[t - W], so entry W + 1
					// holds pickupCounts[1].
					suicideSort[t] = new RankedPair(ts.pickupCounts[t-UnrealSpecs.weaponNamesEn.length],t);
					t++;
				}
				suicideSort = (RankedPair[]) ArraySorter.sort(suicideSort,0,suicideSort.length-1,suicideSort[0]);
				for (int w1=0;w1<suicideSort.length;w1++)
				{
					// Zero counts are skipped, so a player with no suicides gets only the header
					// row.
					if (suicideSort[w1].rank !=0)
					{
						row=new Vector();
						col=new Vector();
						// A score at or above W names a death type once W is subtracted; below W
						// it names a weapon.
						if (suicideSort[w1].score >= UnrealSpecs.weaponNamesEn.length)
						{
							cell = new TableCell(UnrealSpecs.deathTypeNames[suicideSort[w1].score-UnrealSpecs.weaponNamesEn.length],3);
							col.addElement(cell);
						}
						else
						{
							cell = new TableCell(UnrealSpecs.weaponNamesEn[suicideSort[w1].score],3);
							col.addElement(cell);
						}
						row.addElement(col);

						//values
						col=new Vector();
						if (suicideSort[w1].score>= UnrealSpecs.weaponNamesEn.length)
						{
							cell = new TableCell(Integer.toString(suicideSort[w1].rank),1);
							col.addElement(cell);
						}
						else
						{
							cell = new TableCell(Integer.toString(suicideSort[w1].rank),1);
							col.addElement(cell);
						}
						row.addElement(col);

						rows.addElement(row);
					}
				}
				suicideTables[w] = rows;
			}
			Debug.print("O GameTables.mPlayerSuicides",1);
		}
		catch (Exception ex)
		{
			Debug.print("Error in GameTables.mPlayerSuicides: "+ex.toString(),0);
		}
	}

 /**
  *   mPlayerPlayer Build tables of player vs. player
  */
 private void buildPlayerPlayerTables() {

  try {

  Debug.print("I GameTables.mPlayerPlayer",1);
  deaths = new Vector[game.playerArray.length];
  for(int i = 0; i < game.playerArray.length; i++) {
   Vector newEntry = new Vector(); //row
   Vector header = new Vector();

   // The header repeats its column set twice, because each output row puts two opponents side by
   // side.
   if (detailLevel == 2) {
    //ngsuid
    Vector newPlayerRow = new Vector();
    newPlayerRow.addElement(new TableCell("ngUID",
                            2));

    header.addElement(newPlayerRow);
   }
   //names
   Vector newPlayerRow = new Vector();
   // In team games Opponent spans two columns, covering the name and the team color cell.
   if(game.teamGame){
    newPlayerRow.addElement(new TableCell("Opponent",
                            2,1,2));
   } else {
    newPlayerRow.addElement(new TableCell("Opponent",
                            2));
   }

   header.addElement(newPlayerRow);
   //kills
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Kills",
                            2));

   header.addElement(newPlayerRow);
   //deaths
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Deaths",
                            2));

   header.addElement(newPlayerRow);
   //efficiency
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Efficiency",
                            2));

   header.addElement(newPlayerRow);

   //second column set of the header
   if (detailLevel == 2) {
    //ngsuid
    newPlayerRow = new Vector();
    newPlayerRow.addElement(new TableCell("ngUID",
                            2));

    header.addElement(newPlayerRow);
   }
   //names
   newPlayerRow = new Vector();
   if(game.teamGame){
    newPlayerRow.addElement(new TableCell("Opponent",
                            2,1,2));
   } else {
    newPlayerRow.addElement(new TableCell("Opponent",
                            2));
   }

   header.addElement(newPlayerRow);
   //kills
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Kills",
                            2));

   header.addElement(newPlayerRow);
   //deaths
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Deaths",
                            2));

   header.addElement(newPlayerRow);
   //efficiency
   newPlayerRow = new Vector();
   newPlayerRow.addElement(new TableCell("Efficiency",
                            2));

   header.addElement(newPlayerRow);

   newEntry.addElement(header);


   PlayerStats2 temp = game.playerArray[i];
   PlayerStats total = temp.totalStats;

   // There is one ScoreStanding per opponent index, all built from this player's totals. After
   // sorting, srt[z].index gives the opponent's playerArray position.
   ScoreStanding[] sortScore = new ScoreStanding[game.playerArray.length];
   for(int j=0; j<sortScore.length; j++) {
    sortScore[j]= new ScoreStanding(total,j);
   }
   ScoreStanding[] srt = (ScoreStanding[])ArraySorter.sort(sortScore,
                                                   0,sortScore.length - 1,
                                                   sortScore[0]);

   //list sorted opponents that have kills or deaths

   Vector oppsList = new Vector();

   for(int z=0; z < srt.length; z++) {
    // Only opponents with a kill or a death against this player are listed, including the player's
    // own entry when its counts are non-zero.
    if((srt[z].wins != 0) || (srt[z].losses != 0)) {
     Vector curRow = new Vector();
     PlayerStats2 opp = game.playerArray[srt[z].index];

     if (detailLevel == 2) {
      //ngsuid
      Vector playerEntry = new Vector();
      // A lives value of -1 means there is no ngUID, so only known ones get a Display link built with
      // gameCode.
      if (opp.lives != -1) {
       String look = (new StringBuffer("/fcgi-bin/Display?gt=UT&gm="))
                     .append(gameCode).append("&uid=")
                     .append(opp.lives).append("&page=m&view=p")
                     .toString();
       playerEntry.addElement(new TableCell(Integer.toString(opp.lives),13,look));
      }
      else if (opp.active) {
       playerEntry.addElement(new TableCell("N/A",5,null));
      }
      else {
       playerEntry.addElement(new TableCell("N/A",4,null));
      }
      curRow.addElement(playerEntry);
     }

     //player names
     Vector pname = new Vector();
     if(opp.active) {
      pname.addElement(new TableCell(opp.playerName, 5,
                                     Integer.toString(opp.units)));
     } else {
      pname.addElement(new TableCell(opp.playerName, 4,
                                     Integer.toString(opp.units)));
     }
     curRow.addElement(pname);


     //team entry if needed
     if(game.teamGame){
      Vector teamLogo = new Vector();
      teamLogo.addElement(new TableCell("&nbsp;",opp.team+20,1,1,10,0));
      curRow.addElement(teamLogo);
     }

     //kills
     Vector killc = new Vector();
     killc.addElement(new TableCell(String.valueOf(srt[z].wins),
                                    1));
     curRow.addElement(killc);

     //deaths
     Vector deathc = new Vector();
     deathc.addElement(new TableCell(String.valueOf(srt[z].losses),
                             1));
     curRow.addElement(deathc);

     //efficiency
     Vector ef = new Vector();
     // Efficiency comes from winPercent, with one decimal and a percent sign.
     ef.addElement(new TableCell((numberFormat.format(srt[z].winPercent))+"%",
                      1));
     curRow.addElement(ef);

     //add current player to opps list
     oppsList.addElement(curRow);
    } //end ok to add opp
   } //end build rows list


   //pad to an even number of rows
   if ((oppsList.size() % 2) == 1) {
    //blank cell
    Vector ocurr = new Vector();
    // An odd count gets a blank row with the same number of cells, so the list splits in half. The
    // same blank name Vector fills every leading cell the row needs.
    Vector blankcell = new Vector();
    blankcell.addElement(new TableCell("&nbsp;",3));
    ocurr.addElement(blankcell);
    if (detailLevel == 2) {
     ocurr.addElement(blankcell);
    }
    if (game.teamGame) {
     ocurr.addElement(blankcell);
    }
    //kills, deaths, efficiency
    Vector bc = new Vector();
    bc.addElement(new TableCell("&nbsp;",1));
    ocurr.addElement(bc);
    ocurr.addElement(bc);
    ocurr.addElement(bc);
    oppsList.addElement(ocurr);

   }

   // Row g joins entries g and g + prow, so each half reads down its own column set. For example,
   // 5 opponents pad to 6 and pair 0 with 3, 1 with 4 and 2 with 5.
   int prow = oppsList.size() / 2;
   for(int g=0; g < prow; g++) {

    Vector rowa = (Vector)oppsList.elementAt(g);
    Vector rowb = (Vector)oppsList.elementAt(g+prow);
    //add rowb to rowa
    for(int e=0; e < rowb.size(); e++) {
     // rowb's cells are appended into rowa itself, so the oppsList entries become the output rows.
     rowa.addElement(rowb.elementAt(e));
    }
    newEntry.addElement(rowa);
   }//end row merge loop

   deaths[i] = newEntry;
  }

  Debug.print("O GameTables.mPlayerPlayer",1);

  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerPlayer: "+e.toString(),0);
  }

 }// end player player builder

 /**
  *  mPlayerSpree Build tables for player spree events
  */
 private void buildPlayerSpreeTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   Debug.print("I GameTables.mPlayerSpree",1);
   // nameLists[e] describes game.playerArray[e], and its rows follow the order of activeEvents.
   nameLists = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();
    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Spree Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time in Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Spree Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    for(int i=0; i < game.playerArray[e].activeEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].activeEvents.elementAt(i);

     //only add events names that we want
     if(UnrealSpecs.multiKillIndex(activeEvent.name) >= 0) {
      // Only events named like a multi-kill become spree rows; buildPlayerPickupTables lists the
      // remaining activeEvents.
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // Start time is the event's baseline minus gameStartTime, so a baseline of 130.0 in a game
      // started at 100.0 shows 30.0. Time in Spree shows netScore.
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // For a suicide, the first weapon class with a count sets the name, then the first death
      // type with a count replaces it, so a death type wins when both are set.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       // For a kill, the weapon is the first killsBySource entry above zero, and the killer is the
       // first playerArray index whose teamKillCounts entry is positive.
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       // Other lastEvent values leave the reason cell empty, but the row is still added.
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     } //end multikill check
    } //end multikill loop
    nameLists[e] = newPlayerTable;
   } //end player table building loop

   Debug.print("O GameTables.mPlayerSpree",1);

  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerSpree: "+e.toString(),0);
  }

 }

 /**
  *  mPlayerSpreeB Build tables for player spree events
  */
 private void buildPlayerSpreeBTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   // Same as buildPlayerSpreeTables, but it reads each player's pendingEvents and stores the
   // result in detailMatrix.
   Debug.print("I GameTables.mPlayerSpreeB",1);
   detailMatrix = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();
    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Spree Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time in Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Spree", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Spree Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    for(int i=0; i < game.playerArray[e].pendingEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].pendingEvents.elementAt(i);

     //only add events names that we want
     if(UnrealSpecs.multiKillIndex(activeEvent.name) >= 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // Start time and duration use the same baseline and netScore arithmetic as the activeEvents
      // table.
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
    } //end multikill loop
    detailMatrix[e] = newPlayerTable;
   } //end player table building loop
   Debug.print("O GameTables.mPlayerSpreeB",1);

  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerSpreeB: "+e.toString(),0);
  }

 }

 /**
  * mPlayerPickup Build player pickup tables
  */
 private void buildPlayerPickupTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {

  Debug.print("I GameTables.mPlayerPickup",1);
  // captureRanks[e] lists the events of game.playerArray[e] whose names are not multi-kill names,
  // in activeEvents order.
  captureRanks = new Vector[game.playerArray.length];

  for(int e=0; e < game.playerArray.length; e++) {
   Vector newPlayerTable = new Vector();
   Vector header = new Vector();

   Vector newRow = new Vector();
   newRow.addElement(new TableCell("Item Type",2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Start Time", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Time Using Item", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Kills During Use", 2));
   header.addElement(newRow);

   newRow = new Vector();
   newRow.addElement(new TableCell("Reason Item Stopped", 2));
   header.addElement(newRow);

   newPlayerTable.addElement(header);

   for(int i=0; i < game.playerArray[e].activeEvents.size(); i++) {
    activeEvent = (PlayerStats)game.playerArray[e].activeEvents.elementAt(i);

                //only add events that are not multikills
     if(UnrealSpecs.multiKillIndex(activeEvent.name) < 0) {
      // This filter mirrors the one in buildPlayerSpreeTables, so each activeEvents entry lands in
      // exactly one of the two tables.
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      // The reason text follows the same rules as in the spree tables.
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
   } //end event loop
   captureRanks[e] = newPlayerTable;
  } //end player table building loop

  Debug.print("O GameTables.mPlayerPickup",1);

  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerPickup: "+e.toString(),0);
  }

 }

 /**
  * mPlayerPickupB Build player pickup tables
  */
 private void buildPlayerPickupBTables()
 {

  PlayerStats activeEvent;
  String weaponName = null, gunName = null;
  try {
   Debug.print("I GameTables.mPlayerPickupB",1);
   // Same as buildPlayerPickupTables, but over pendingEvents, stored in gotoMatrix.
   gotoMatrix = new Vector[game.playerArray.length];

   for(int e=0; e < game.playerArray.length; e++) {
    Vector newPlayerTable = new Vector();
    Vector header = new Vector();

    Vector newRow = new Vector();
    newRow.addElement(new TableCell("Item Type",2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Start Time", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Time Using Item", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Kills During Use", 2));
    header.addElement(newRow);

    newRow = new Vector();
    newRow.addElement(new TableCell("Reason Item Stopped", 2));
    header.addElement(newRow);

    newPlayerTable.addElement(header);

    for(int i=0; i < game.playerArray[e].pendingEvents.size(); i++) {
     activeEvent = (PlayerStats)game.playerArray[e].pendingEvents.elementAt(i);

     //only add events that are not multikills
     if(UnrealSpecs.multiKillIndex(activeEvent.name) < 0) {
      Vector newPlayerRow = new Vector();

      newRow = new Vector();
      newRow.addElement(new TableCell(activeEvent.name,3));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.baseline - game.gameStartTime),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(numberFormat.format(activeEvent.netScore),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      newRow.addElement(new TableCell(Integer.toString(activeEvent.hits),
                                      1));
      newPlayerRow.addElement(newRow);

      newRow = new Vector();
      if(activeEvent.lastEvent.equals("Suicide")) {
       for(int j=0; j < activeEvent.suicidesByClass.length; j++) {
        if(activeEvent.suicidesByClass[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k = 0; k < activeEvent.pickupCounts.length; k++) {
        if(activeEvent.pickupCounts[k] > 0) {
         weaponName = UnrealSpecs.deathTypeNames[k];
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Suicide by ")
                                .append(weaponName).toString(),1));

      } else if(activeEvent.lastEvent.equals("Killed")) {
       for(int j=0; j < activeEvent.killsBySource.length; j++) {
        if(activeEvent.killsBySource[j] > 0){
         weaponName = UnrealSpecs.weaponNamesEn[j];
         break;
        }
       }

       for(int k=0; k < activeEvent.teamKillCounts.size(); k++) {
        if(((Integer)activeEvent.teamKillCounts.elementAt(k)).intValue() > 0) {
         gunName = game.playerArray[k].playerName;
         break;
        }
       }
       newRow.addElement(new TableCell(new StringBuffer("Killed by ")
                                 .append(gunName).append(" with a ")
                                 .append(weaponName)
                                 .toString(),1));
      } else if(activeEvent.lastEvent.equals("GameEnd")) {
       newRow.addElement(new TableCell("Game Ended",1));
      } else if(activeEvent.lastEvent.equals("Disconnected")) {
       newRow.addElement(new TableCell("Disconnected",1));
      } else if(activeEvent.lastEvent.equals("Deactivated")) {
       newRow.addElement(new TableCell("Deactivated",1));
      }
      newPlayerRow.addElement(newRow);


      newPlayerTable.addElement(newPlayerRow);

     }
    } //end event loop
    gotoMatrix[e] = newPlayerTable;
   } //end player table building loop
   Debug.print("O GameTables.mPlayerPickupB",1);
  } catch (Exception e) {
   Debug.print("Error in GameTables.mPlayerPickupB: "+e.toString(),0);
  }

 }

	/**
	* Item pickup table of each player: a header row of three
	* (item type, count) column pairs, then the non-zero item counts
	* sorted by count and woven into three columns.
	**/
	
	private void buildPlayerItems() {
		try{Debug.print("I GameTables.mPlayerItem", 1);
			frags = new Vector[game.playerArray.length];
			int i;
			for (i=0;i<game.playerArray.length;i++) { 
				Vector table = new Vector();
				Vector row, cellSet, cell;
				// Column Headers
				cellSet = new Vector();
				cell = new Vector();
				cell.addElement(new TableCell("Item Type", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("No.", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Item Type", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("No.", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Item Type", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("No.", 2));
				cellSet.addElement(cell);
				table.addElement(cellSet);
				PlayerStats totes = game.playerArray[i].totalStats;
				// One pair per item type, built from the player's total stats: rank holds the
				// pickup count and score holds the item's index into UnrealSpecs.itemNamesEn.
				RankedPair[] rp = new RankedPair[UnrealSpecs.itemNamesEn.length];
				int j;
				for (j=0;j<UnrealSpecs.itemNamesEn.length;j++) //foreach item type,get quant
					rp[j] = new RankedPair(totes.pickupsByItem[j],j);
				// Sorting moves whole pairs, so rp[j].score still names the item after the
				// reorder.
				rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);
				Vector fragRows = new Vector();
				for (j=0;j<rp.length;j++) {
					// The break expects counts in descending order. When it fires, j is the number
					// of items listed, which the padding uses.
					if (rp[j].rank == 0) break;
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell(UnrealSpecs.itemNamesEn[rp[j].score], 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(rp[j].rank), 1));
					cellSet.addElement(cell);
					fragRows.addElement(cellSet);
				}
				// Mod 3 fixers
				if (j%3==1) {//up*2 to split in middle 
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 1));
					cellSet.addElement(cell);
					fragRows.addElement(cellSet);
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 1));
					cellSet.addElement(cell);
					fragRows.addElement(cellSet);
				} else if (j%3==2) {
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("&nbsp;", 1));
					cellSet.addElement(cell);
					fragRows.addElement(cellSet);
				}
				// For 4 items, two blanks make 6 entries and the factor is 2, so the rows join
				// entries 0, 2, 4 and 1, 3, 5.
				int weave_conversion_factor = ((fragRows.size()/3));
				for (int k=0;k<weave_conversion_factor;k++) {
					// Cells are appended into entry k itself, so fragRows changes in place.
					row = (Vector)fragRows.elementAt(k);
					Vector row1 = (Vector)fragRows.elementAt(k+(weave_conversion_factor));
					for (int l=0;l<row1.size();l++)
						row.addElement(row1.elementAt(l));
					row1 = (Vector)fragRows.elementAt(k+(weave_conversion_factor+weave_conversion_factor));
					for (int l=0;l<row1.size();l++)
						row.addElement(row1.elementAt(l));
					table.addElement(row);
				}
				//table can be used independant of other tables
				frags[i] = table;
			}
			Debug.print("O GameTables.mPlayerItem",1);
		} catch(Exception e){Debug.print("Error in GameTables.mPlayerItem: " +e.toString(),0);}
	}

	
	
	/**
	* Miscellaneous totals of each player: a header row of three
	* (category, value) column pairs, then rows of three pairs each.
	**/
	private void buildPlayerMisc() {
		try{Debug.print("I GameTables.mPlayerMisc", 1);
			// dropRanks is allocated before the loop, so an exception partway leaves the later
			// entries null.
			dropRanks = new Vector[game.playerArray.length];
			int i;
			for (i=0;i<game.playerArray.length;i++) { 
				PlayerStats totes = game.playerArray[i].totalStats;
				Vector table = new Vector();
				Vector cellSet, cell;
				// Column Headers
				cellSet = new Vector();
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				table.addElement(cellSet);
				
				// FB, HS, 2K
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("First Blood", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					// First Blood reads Yes when the player's roundCount is above zero, and No
					// otherwise.
					if (totes.roundCount > 0) 
						cell.addElement(new TableCell("Yes", 1));
					else 
						cell.addElement(new TableCell("No", 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Head Shots", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					// Head Shots come from buildingCount and the kill rows from shortBursts,
					// mediumBursts, longBursts and extendedBursts, as in buildMisc.
					String value = Integer.toString(totes.buildingCount);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Double Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.shortBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
				table.addElement(cellSet);
				// MK, UK, MoK
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("Multi Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.mediumBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Ultra Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.longBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Monster Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.extendedBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
				table.addElement(cellSet);
				// Translocator throws, translocations, failed translocations
				if (game.translocator.equals("enabled")) {
						// The translocator row appears only when game.translocator is exactly
						// enabled, matching buildMisc.
						cellSet = new Vector();
						cell = new Vector();
						cell.addElement(new TableCell("Translocator Throws", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.grenadeCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
						cell = new Vector();
						cell.addElement(new TableCell("Translocations", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.interactionCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
						cell = new Vector();
						cell.addElement(new TableCell("Failed Translocations", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.gibCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
					table.addElement(cellSet);
				}

				//table can be used independant of other tables
				dropRanks[i] = table;
			}
			Debug.print("O GameTables.mPlayerMisc",1);
		} catch(Exception e){Debug.print("Error in GameTables.mPlayerMisc: " +e.toString(),0);}
	}
	
	
	
	/**
	* Same as buildPlayerMisc, built from each player's team stats.
	**/
	private void buildPlayerMiscB() {
		try{Debug.print("I GameTables.mPlayerMiscB", 1);
			flagLists = new Vector[game.playerArray.length];
			int i;
			for (i=0;i<game.playerArray.length;i++) { 
				// Output goes to flagLists, and every cell below matches buildPlayerMisc apart
				// from the stats source.
				PlayerStats totes = game.playerArray[i].teamStats;
				Vector table = new Vector();
				Vector cellSet, cell;
				// Column Headers
				cellSet = new Vector();
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Category", 2));
				cellSet.addElement(cell);
				cell = new Vector();
				cell.addElement(new TableCell("Value", 2));
				cellSet.addElement(cell);
				table.addElement(cellSet);
				
				// FB, HS, 2K
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("First Blood", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					if (totes.roundCount > 0) 
						cell.addElement(new TableCell("Yes", 1));
					else 
						cell.addElement(new TableCell("No", 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Head Shots", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					String value = Integer.toString(totes.buildingCount);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Double Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.shortBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
				table.addElement(cellSet);
				// MK, UK, MoK
					cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("Multi Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.mediumBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Ultra Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.longBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Monster Kills", 3));
					cellSet.addElement(cell);
					cell = new Vector();
					value = Integer.toString(totes.extendedBursts);
					cell.addElement(new TableCell(value, 1));
					cellSet.addElement(cell);
				table.addElement(cellSet);
				// Translocator throws, translocations, failed translocations
				if (game.translocator.equals("enabled")) {
						cellSet = new Vector();
						cell = new Vector();
						cell.addElement(new TableCell("Translocator Throws", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.grenadeCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
						cell = new Vector();
						cell.addElement(new TableCell("Translocations", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.interactionCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
						cell = new Vector();
						cell.addElement(new TableCell("Failed Translocations", 3));
						cellSet.addElement(cell);
						cell = new Vector();
						value = Integer.toString(totes.gibCount);
						cell.addElement(new TableCell(value, 1));
						cellSet.addElement(cell);
					table.addElement(cellSet);
				}

				//table can be used independant of other tables
				flagLists[i] = table;
			}
			Debug.print("O GameTables.mPlayerMiscB",1);
		} catch(Exception e){Debug.print("Error in GameTables.mPlayerMiscB: " +e.toString(),0);}
	}
	
	
	private void buildTeam() {
		// winningTeamStats stays null when game.teams is empty. The message cases then throw, and
		// deathRanks keeps its value.
		String winningMessage = null;
		PlayerStats2 winningTeamStats = null;
		try{Debug.print("I GameTables.mTeam", 1);
			// stops at the winning team, otherwise ends on the last team
			for (int i=0;i<game.teams.size();i++) {
        winningTeamStats = (PlayerStats2) game.teams.elementAt(i);
        if (winningTeamStats.units == game.winningTeam) {
          break;
        }
      }
      
			// Assault chooses "assaulted" or "defended" by game.ended and adds elapsedEnd as
			// minutes:seconds. Domination reports the rating cast to int, Capture the Flag the
			// itemCount, and Tournament Team Game the balance. Other team types leave the message
			// null.
			if (game.gameType == UnrealSpecs.gameTypeIndex("Assault")) {
				if (game.ended) winningMessage = winningTeamStats.playerName + " Team Successfully Assaulted the Base in ";
				else winningMessage = winningTeamStats.playerName + " Team Successfully Defended the Base for ";
				// The int cast applies before the division, so an elapsedEnd of 125.7 gives 2
				// minutes and 5 seconds, shown as 2:05 through the zero padding below 10.
				int minutes = (int)game.elapsedEnd / 60;
				int seconds = (int)game.elapsedEnd % 60;
				if (seconds<10) winningMessage += Integer.toString(minutes) + ":0" + Integer.toString(seconds) + " minutes";
				else winningMessage += Integer.toString(minutes) + ":" + Integer.toString(seconds) + " minutes";
			} else if (game.gameType == UnrealSpecs.gameTypeIndex("Domination")) 
				winningMessage = winningTeamStats.playerName + " Team is Victorious with " + ((int)winningTeamStats.totalStats.rating) + " Points";
			else if (game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) 
				winningMessage = winningTeamStats.playerName + " Team is Victorious with " + winningTeamStats.totalStats.itemCount + " Points";
			else if (game.gameType == UnrealSpecs.gameTypeIndex("Tournament Team Game")) 
				winningMessage = winningTeamStats.playerName + " Team is Victorious with " + winningTeamStats.totalStats.balance + " Points";

			// Table can be used independant of others
			Vector table = new Vector();
			Vector row = new Vector();
				Vector cell = new Vector();
				// The message goes into a single cell styled 12, in a one-row table.
				cell.addElement(new TableCell(winningMessage, 12));
			row.addElement(cell);
			table.addElement(row);
			deathRanks = table;
			Debug.print("O GameTables.mTeam",1);
		} catch(Exception e){Debug.print("Error in GameTables.mTeam: " +e.toString(),0);}
	}
	
	
	private void buildDominationTeams() {
		try{Debug.print("I GameTables.mTeamD", 1);

			// Teams are ranked by rating cast to int, and rp[i].score keeps each team's position
			// in game.teams.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
        PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = (int)teamStat.totalStats.rating;
				rp[i] = new RankedPair(rating, i);
			}
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					// The title names the team at rp[0] of the sorted array and spans the three
					// columns below.
					PlayerStats2 winningPlayer = (PlayerStats2) game.teams.elementAt(rp[0].score);
					cell.addElement(new TableCell(winningPlayer.playerName + " is Victorious", 12, 1, 3));
				row.addElement(cell);
				table.addElement(row);
				// Column Headers
				row = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("Team", 2));
				row.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Control Point<br>Time (sec)", 2));
				row.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Final Score", 2));
				row.addElement(cell);
				table.addElement(row);
			for (int i=0;i<game.teams.size();i++) {
        PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(rp[i].score);
					Vector cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell(teamStat.playerName, 3));
					cellSet.addElement(cell);
					cell = new Vector();
					// Both numbers come from the same truncated rating: one read again from the
					// team, the other from rp[i].rank.
					int rating = (int)((PlayerStats2)game.teams.elementAt(rp[i].score)).totalStats.rating;
					cell.addElement(new TableCell(Integer.toString(rating), 1));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(rp[i].rank), 1));
					cellSet.addElement(cell);
				row = cellSet;
				table.addElement(row);
			}
			deathRanks = table;
			Debug.print("O GameTables.mTeamD",1);
		} catch(Exception e){Debug.print("Error in GameTables.mTeamD: " +e.toString(),0);}
	}
	
	
	private void buildCtfTeams() {
		try{Debug.print("I GameTables.mTeamCTF", 1);

			// Same layout with a Flag Captures column, ranking teams by totalStats.itemCount.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
        PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = teamStat.totalStats.itemCount;
				rp[i] = new RankedPair(rating, i);
			}
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					PlayerStats2 winningPlayer = (PlayerStats2) game.teams.elementAt(rp[0].score);
					cell.addElement(new TableCell(winningPlayer.playerName + " is Victorious", 12, 1, 3));
				row.addElement(cell);
				table.addElement(row);
				// Column Headers
				row = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("Team", 2));
				row.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Flag Captures", 2));
				row.addElement(cell);
				table.addElement(row);
			for (int i=0;i<game.teams.size();i++) {
				PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(rp[i].score);
					Vector cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell(teamStat.playerName, 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(rp[i].rank), 1));
					cellSet.addElement(cell);
				row = cellSet;
				table.addElement(row);
			}
			deathRanks = table;
			Debug.print("O GameTables.mTeamCTF",1);
		} catch(Exception e){Debug.print("Error in GameTables.mTeamCTF: " +e.toString(),0);}
	}
	
	
	private void buildTeamTournamentTeams() {
		try{Debug.print("I GameTables.mTeamTT", 1);

			// Same layout, ranking teams by totalStats.balance and showing it as the frag score.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
				PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = teamStat.totalStats.balance; 
				rp[i] = new RankedPair(rating, i);
			}
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					PlayerStats2 winningPlayer = (PlayerStats2) game.teams.elementAt(rp[0].score);
					cell.addElement(new TableCell(winningPlayer.playerName + " is Victorious", 12, 1, 3));
				row.addElement(cell);
				table.addElement(row);
				// Column Headers
				row = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell("Team", 2));
				row.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell("Final Score (Frags)", 2));
				row.addElement(cell);
				table.addElement(row);
			for (int i=0;i<game.teams.size();i++) {
				PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(rp[i].score);
					Vector cellSet = new Vector();
					cell = new Vector();
					cell.addElement(new TableCell(teamStat.playerName, 3));
					cellSet.addElement(cell);
					cell = new Vector();
					cell.addElement(new TableCell(Integer.toString(rp[i].rank), 1));
					cellSet.addElement(cell);
				row = cellSet;
				table.addElement(row);
			}
			deathRanks = table;
			Debug.print("O GameTables.mTeamTT",1);
		} catch(Exception e){Debug.print("Error in GameTables.mTeamTT: " +e.toString(),0);}
	}
	
	
	
	private void buildTemplate() {
		try{Debug.print("I GameTables.template", 1);
			Debug.print("O GameTables.template",1);
		} catch(Exception e){Debug.print("Error in GameTables.template: " +e.toString(),0);}
	}

}
