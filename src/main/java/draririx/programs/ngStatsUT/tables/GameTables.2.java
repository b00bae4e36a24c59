package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.stats.UnrealSpecs;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.Game;
import draririx.debug.Debug;

public class GameTables
{
	public Game game;
	public Vector playerRows;
	public Vector firstBloodTable;
	public Vector captureTables;
	public Vector deathRanks;
	public Vector[] efficiency;
	public Vector[] deaths;
	public Vector[] dropRanks;
	private NumberFormat numberFormat;
	private int detailLevel;
	private String gameCode;

	/**
	 * Function- encode text for display inside HTML
	 */
	private static String escapeHtml(String text)
	{
		// Null comes back as null, so "Team: " + escapeHtml(null) yields "Team: null". Each
		// character is handled once, so an ampersand produced by an earlier replacement is never
		// escaped again.
		if (text == null)
			return null;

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
		// Any exception is logged at level 0 and swallowed. playerRows is assigned only after
		// every team is built, so a failure leaves its previous value.
		try
		{
			Debug.print("I GameTables.mGameSummary", 1);

			// Get number of teams
			int teamNum = 1;

			// A non-team game makes a single pass with allPlayers as the totals source.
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

					// A team with no player whose team equals its units value is skipped entirely:
					// no name row, headers or totals.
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

				if (legend)
					offset = 1;

				if (detailLevel == 2)
					offset = offset + 1;

				// If team game then add team name
				if (game.teamGame)
				{
					Vector teamRow = new Vector();
					Vector teamNameCell = new Vector();

					// The span equals the header's column count, so the team name covers the
					// table. Domination has 21: Rank, Player, Score over 2, captures, F, K, D, S,
					// TK, TD, Eff, FPH, TTL, Ping, Time, and Sprees over 5. Capture the Flag has
					// 20 (no captures column); the others have 18. The offset adds one each for
					// the legend and ngUID.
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

					// Detail level 2 uses absolute image paths; other levels use paths two
					// directories up.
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

				// TK and TD appear only in team games. The row code uses the same condition, so
				// header and row widths stay equal.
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
				cell.addElement(new TableCell("Sprees", 2, 1, 5));
				row.addElement(cell);

				// Add rows to table data
				tableRows.addElement(row);

				// Add table sub-headers
				row = new Vector();

				// This second header row fills the cells under the spanning headers. Team and
				// Player go under Score (Domination and Capture the Flag only), then K R D U G
				// under Sprees, matching sprees indexes 0 to 4.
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
					PlayerStats2 player;

					if (j < game.sortedPlayers.length)
					{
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
						// The Rank column shows player.score, and the legend color is also derived
						// from it.
						cell.addElement(new TableCell(Integer.toString(player.score), 3));
						row.addElement(cell);

						// Add player name
						cell = new Vector();

						// Active players get cell type 5 and others type 4; the N/A ngUID cell
						// follows the same pairing.
						if (player.active)
							cell.addElement(new TableCell(escapeHtml(player.playerName), 5, Integer.toString(player.units)));

						else
							cell.addElement(new TableCell(escapeHtml(player.playerName), 4, Integer.toString(player.units)));
						row.addElement(cell);

						// Add ngUID
						if (detailLevel == 2)
						{
							cell = new Vector();

							// A lives value of -1 means no ngUID; that cell shows N/A without a
							// link. Any other value links to that player's page for gameCode.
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

						// The Totals label spans Rank and Player, plus the ngUID column at detail
						// level 2.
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

						// Only the first eight sorted players of a non-team game get a colored
						// icon. Color is (score - 1) % 32 + 1, so score 3 uses g3 and score 33
						// wraps to g1. A team totals row uses g(i + 1) by its position in
						// game.teams, including skipped teams. Team-game player rows and non-team
						// totals get a blank.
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

						cell.addElement(new TableCell(image, playerType));
						row.addElement(cell);
					}

					// Add domination stats
					if (game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
					{
						// In the Score pair, player rows leave the team cell blank and fill the
						// player cell; the totals row does the reverse.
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
						if (playerType != 9)
						{
							// Add empty team score
							cell = new Vector();
							cell.addElement(new TableCell("&nbsp;", playerType));
							row.addElement(cell);

							// Add player score
							cell = new Vector();
							// A player's Capture the Flag score is rating truncated to an int,
							// while the totals row shows itemCount instead.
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
					// Header labels and field names differ here: Frags shows balance, Kills shows
					// hits, Deaths shows kills, Suicides shows deaths, TK shows suicides and TD
					// shows teamDeaths. Keep this mapping if columns are reordered or the header
					// changes.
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

					// Efficiency is 100 * hits / (hits + kills + deaths + suicides). For example,
					// 30, 10, 5, 5 gives 60%. The hits > 0 guard keeps a 0/0 division out of the
					// output.
					if (stats.hits > 0)
						efficiency = numberFormat.format(100.0 * stats.hits / (stats.hits + stats.kills + stats.deaths + stats.suicides)) + "%";
					else
						efficiency = numberFormat.format(0.0) + "%";

					cell.addElement(new TableCell(efficiency, playerType));
					row.addElement(cell);

					// Add FPH
					String fph;

					cell = new Vector();

					// netScore is in seconds (Time divides it by 60), so this is balance per hour.
					// For example, balance 20 over 1800 seconds gives 40.
					if (stats.netScore != 0.0)
						fph = numberFormat.format(3600.0 * stats.balance / stats.netScore);
					else
						fph = numberFormat.format(0.0);

					cell.addElement(new TableCell(fph, playerType));
					row.addElement(cell);

					// Add TTL
					String ttl;
					cell = new Vector();
					// The +1 keeps the divisor above zero when nothing died. For example, 600
					// seconds with 4, 1, 0 gives 600 / 6 = 100.
					ttl = numberFormat.format(stats.netScore / (stats.kills + stats.deaths + stats.teamDeaths + 1));
					cell.addElement(new TableCell(ttl, playerType));
					row.addElement(cell);

					// Add Ping
					cell = new Vector();

					// Integer average of totalTime over timeSamples. It is shown only when active
					// is false and there is at least one sample; otherwise the cell shows N/A.
					if (!player.active && stats.timeSamples != 0)
						cell.addElement(new TableCell(Long.toString(stats.totalTime/stats.timeSamples), playerType));
					else
						cell.addElement(new TableCell("N/A", playerType));
					
					row.addElement(cell);

					// Add Time
					String time;
					cell = new Vector();
					time = numberFormat.format(stats.netScore / 60.0);
					cell.addElement(new TableCell(time, playerType));
					row.addElement(cell);

					// Add sprees
					String highSprees;

					// Add K sprees
					cell = new Vector();
					highSprees = Integer.toString(player.sprees[0].count);
					
					// Zero spree counts are blanked on player rows only; the totals row still
					// shows 0.
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add R sprees
					cell = new Vector();
					highSprees = Integer.toString(player.sprees[1].count);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add D sprees
					cell = new Vector();
					highSprees = Integer.toString(player.sprees[2].count);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add U sprees
					cell = new Vector();
					highSprees = Integer.toString(player.sprees[3].count);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add G sprees
					cell = new Vector();
					highSprees = Integer.toString(player.sprees[4].count);
					
					if (playerType != 9 && highSprees.equals("0"))
						highSprees = "&nbsp";

					cell.addElement(new TableCell(highSprees, playerType));
					row.addElement(cell);

					// Add row to data
					tableRows.addElement(row);
				}
			}

			playerRows = tableRows;

			Debug.print("O GameTables.mGameSummary", 1);
		}
		catch (Exception e)
		{
			Debug.print("Error in GameTables.mGameSummary: " + e.toString(), 0);
		}
	}
}
