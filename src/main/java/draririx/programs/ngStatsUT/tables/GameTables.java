package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class GameTables {
  public Game game;

  public Vector playerRows;
  public Vector ctfTables;
  public Vector pickupTable;
  public Vector itemTable;
  public Vector ctfSummaryRows;
  public Vector flagTables;
  public Vector deathsHoldingWeapon;
  public Vector deathRanks;
  public Vector misc;
  public Vector bonusTables;
  public Vector totalsTable;
  public Vector captureTables;
  public Vector bestRows;
  public Vector gameInfoTable;
  public Vector lowsTable;
  public Vector assistRanks;
  public Vector firstBloodTable;
  public Vector deathsByWeapon;
  public Vector ctfTables2[];
  public Vector nameLists[];
  public Vector rankTables[];
  public Vector captureRanks[];
  public Vector flagLists[];
  public Vector frags[];
  public Vector dropRanks[];
  public Vector efficiency[];
  public Vector countLists[];
  public Vector playerMatrix[];
  public Vector deaths[];
  public Vector suicideTables[];
  public Vector killMatrix[];
  public Vector teamMatrix[];

  // Formatting objects for use in converting numbers to strings
  private NumberFormat numberFormat;
  private int detailLevel;
  private String gameCode;

  /**
   * Builds every table for one game up front. Any exception ends all later build steps and is only
   * logged, so fields those steps would set stay null.
   */
  public GameTables(Game currentGame, boolean testing, int currentDetailLevel) {
    try {
      Debug.print("I GameTables", 1);
      // Initialize our numberformat formatting object
      numberFormat = NumberFormat.getInstance();
      // One decimal place and at least one integer digit: 3 formats as "3.0" and .5 as "0.5".
      // Values with more than eight integer digits lose their leading digits.
      numberFormat.setMinimumFractionDigits(1);
      numberFormat.setMaximumFractionDigits(1);
      numberFormat.setMinimumIntegerDigits(1);
      numberFormat.setMaximumIntegerDigits(8);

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
        gameCode = "all";
      }

      detailLevel = currentDetailLevel;

      buildGameSummary(testing);
      // The extra summary is built only when testing.
      if (testing)
        buildSummary();

      // The CTF summary is built only for Capture the Flag games, so ctfSummaryRows stays unset
      // for other types.
      if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag"))
        buildCtfSummary();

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

      if (game.teamGame) {
        buildTeam();
      } else {
        // Non-team games get no death ranks; callers must handle null here.
        deathRanks = null;
      }

      buildPlayerSummary();
      buildPlayerWeapons();
      buildPlayerSuicides();
      buildPlayerPlayerTables();
      buildPlayerSpreeTables();
      buildPlayerPickupTables();
      buildPlayerItems();
      buildPlayerMisc();

      if (game.gameType == UnrealSpecs.gameTypeIndex("Domination")) {
        buildPlayerCpc();
      }
      if (UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")) {
        buildPlayerCtf();
      }
      Debug.print("O GameTables", 1);
    } catch (Exception e) {
      Debug.print("Error in GameTables: " + e.toString(), 0);
    }
  }

  // build the disjointed CTF summary table
  private void buildCtfSummary() {
    try {
      Debug.print("I GameTables.mCTFSummary", 1);
      PlayerStats2 teambase;
      PlayerStats2 player;
      Vector table = new Vector(); // html table, stored in ctfSummaryRows
      Vector rows;
      Vector cols;
      PlayerStats stats;

      int players = game.teams.size();

      for (int aba = 0; aba < players; aba++) {
        teambase = (PlayerStats2) game.teams.elementAt(aba);

        boolean noplayers = true;
        // A team counts as having players only if some sorted player's team equals its units
        // value. Empty teams produce no rows at all.
        for (int abb = 0; abb < game.sortedPlayers.length; abb++) {
          if (game.sortedPlayers[abb].team == teambase.units) {
            noplayers = false;
            break;
          }
        }

        if (!noplayers) {
          // this is where we actually create the table
          rows = new Vector();
          cols = new Vector();

          // team name row
          if (detailLevel == 2) {
            // Detail level 2 adds the ngUID column. That makes 11 columns instead of 10, so this
            // value is one larger.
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
          // Score covers two columns, split into the Team and Player sub-headings below.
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
            if (i < game.sortedPlayers.length) {
              player = game.sortedPlayers[i];

              // Members of other teams are skipped here. The full sorted list is still scanned for
              // every team.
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
              cols.addElement(new TableCell(Integer.toString(player.score), 3));
              rows.addElement(cols);

              if (detailLevel == 2) {
                // ngUID if detailed
                cols = new Vector();
                // A lives value of -1 gives an unlinked "N/A". Any other value is used as the uid
                // in the link.
                if (player.lives != -1) {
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
              if (detailLevel == 2) {
                cols = new Vector();
                // "Totals" spans Rank, ngUID and Player, which is 3 columns at detail level 2 and
                // 2 otherwise. This keeps the numeric columns aligned with the player rows.
                cols.addElement(new TableCell("Totals", 3, 1, 3));
                rows.addElement(cols);
              } else {
                cols = new Vector();
                cols.addElement(new TableCell("Totals", 3, 1, 2));
                rows.addElement(cols);
              }
            }

            if (attrs != 9) { // all non-totals rows
              cols = new Vector();
              cols.addElement(new TableCell("&nbsp;", attrs));
              rows.addElement(cols);

              cols = new Vector();
              String temp;
              // The rating is truncated, not rounded: 12.9 shows as 12.
              temp = Integer.toString((int) stats.rating);
              cols.addElement(new TableCell(temp, attrs));
              rows.addElement(cols);
            } else {
              // totals row
              cols = new Vector();
              // On the totals row, the team's itemCount fills the Team sub-column and the Player
              // sub-column stays blank.
              cols.addElement(new TableCell(Integer.toString(stats.itemCount), attrs));
              rows.addElement(cols);

              cols = new Vector();
              cols.addElement(new TableCell("&nbsp;", attrs));
              rows.addElement(cols);
            }

            cols = new Vector();
            String temp;
            // These six values must stay in the same order as the Flag headings: Captures, Kills,
            // Assists, Saves, Pickups, Drops.
            temp = Integer.toString(stats.itemCount);
            // A zero is blanked only on player rows. The totals row always prints the number,
            // including 0.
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
            // The Pickups column is the sum of two counters.
            temp = Integer.toString(stats.captureCount + stats.objectiveCount);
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

}
