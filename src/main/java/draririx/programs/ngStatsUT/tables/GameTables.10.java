package draririx.programs.ngStatsUT.tables;
import java.util.Vector;

import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;
import draririx.debug.ArraySorter;
import draririx.debug.Debug;

/**
*	Main container (struct) of UT Game reporting stats.
**/
public class GameTables {
	public Game game;

	// Collection of Tables
	public Vector ctfSummaryRows;
	public Vector ctfTable;
	public Vector deferredScores;
	public Vector deferredVictories;
	public Vector deathRanks;
	public Vector projects;
	public Vector captureTables;
	public Vector bonusTable;
	public Vector deferredAssists;
	public Vector firstBloodTable;
	public Vector weaponTable;
	public Vector efficiency;
	public Vector detailMatrix[];
	public Vector misc[];
	public Vector suicideTables[];
	public Vector frags[];
	public Vector dropRanks[];
	public Vector deathsByWeapon[];
	public Vector flagLists[];
	
	/**
	* Item pickup table of each player: a header row of three
	* (item type, count) column pairs, then the non-zero item counts
	* sorted by count and woven into three columns.
	**/
	
	private void buildPlayerItems() {
		try{Debug.log("I GameTables.mPlayerItem", 1);
			// Indexed like game.playerArray. Each entry is a complete table of its own.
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
				// An empty item name list makes rp[0] throw here. The catch at the end then logs
				// it and stops building, so this player and all later players keep null entries in
				// frags.
				rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);
				Vector fragRows = new Vector();
				for (j=0;j<rp.length;j++) {
					// Listing stops at the first zero count. Items after it in the sorted order
					// are never shown, even if their counts are not zero.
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
				// Example: 9 rows give a factor of 3. Row k gets rows k+3 and k+6 appended to it,
				// so the first column holds items 0-2, the second items 3-5, and the third item 6
				// followed by blanks.
				int weave_conversion_factor = ((fragRows.size()/3));
				for (int k=0;k<weave_conversion_factor;k++) {
					// The first-third row vectors are extended in place and added to the table.
					// Rows from the middle and last thirds are only copied into them and are never
					// added on their own.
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
			Debug.log("O GameTables.mPlayerItem",1);
		} catch(Exception e){Debug.log("Error in GameTables.mPlayerItem: " +e.toString(),0);}
	}

	
	
	/**
	* Miscellaneous totals of each player: a header row of three
	* (category, value) column pairs, then rows of three pairs each.
	**/
	private void buildPlayerMisc() {
		try{Debug.log("I GameTables.mPlayerMisc", 1);
			// Indexed like game.playerArray. Each entry is a complete table of its own.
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
					// Shows "Yes" for any roundCount above zero, not only for exactly one.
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
				dropRanks[i] = table;
			}
			Debug.log("O GameTables.mPlayerMisc",1);
		} catch(Exception e){Debug.log("Error in GameTables.mPlayerMisc: " +e.toString(),0);}
	}
	
	
	
	/**
	* Same as buildPlayerMisc, built from each player's team stats.
	**/
	private void buildPlayerMiscB() {
		try{Debug.log("I GameTables.mPlayerMiscB", 1);
			// Indexed like game.playerArray. The layout matches buildPlayerMisc row for row, but
			// values come from teamStats instead of totalStats.
			flagLists = new Vector[game.playerArray.length];
			int i;
			for (i=0;i<game.playerArray.length;i++) { 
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
			Debug.log("O GameTables.mPlayerMiscB",1);
		} catch(Exception e){Debug.log("Error in GameTables.mPlayerMiscB: " +e.toString(),0);}
	}
	
	
	private void buildTeam() {
		String winningMessage = null;
		PlayerStats2 winningTeamStats = null;
		try{Debug.log("I GameTables.mTeam", 1);
			// stops at the winning team, otherwise ends on the last team
			for (int i=0;i<game.teams.size();i++) {
        winningTeamStats = (PlayerStats2) game.teams.elementAt(i);
        if (winningTeamStats.units == game.winningTeam) {
          break;
        }
      }
      
			// Game types other than the four checked here leave winningMessage null, and the table
			// then gets a cell built from null.
			if (game.gameType == UnrealSpecs.gameTypeIndex("Assault")) {
				// A game marked ended counts as a successful assault. Otherwise the message
				// reports a defence lasting the elapsed time.
				if (game.ended) winningMessage = winningTeamStats.playerName + " Team Successfully Assaulted the Base in ";
				else winningMessage = winningTeamStats.playerName + " Team Successfully Defended the Base for ";
				// The cast applies before the division, so fractional seconds are dropped first.
				// Example: an elapsedEnd of 125.7 gives 2 minutes and 5 seconds.
				int minutes = (int)game.elapsedEnd / 60;
				int seconds = (int)game.elapsedEnd % 60;
				// Pads seconds to two digits. Example: 2 minutes and 5 seconds print as "2:05".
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
				cell.addElement(new TableCell(winningMessage, 12));
			row.addElement(cell);
			table.addElement(row);
			// buildTeam and the three team table builders below all assign deathRanks, so
			// whichever runs last decides its contents.
			deathRanks = table;
			Debug.log("O GameTables.mTeam",1);
		} catch(Exception e){Debug.log("Error in GameTables.mTeam: " +e.toString(),0);}
	}
	
	
	private void buildDominationTeams() {
		try{Debug.log("I GameTables.mTeamD", 1);

			// rank holds the team's rating cut to an int, and score holds its index in game.teams.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
        PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = (int)teamStat.totalStats.rating;
				rp[i] = new RankedPair(rating, i);
			}
			// An empty team list makes rp[0] throw here. The catch logs it and deathRanks keeps
			// its previous value.
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					// The title names the team at rp[0] after sorting, so the sort order decides
					// which team is called victorious.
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
					// Both the time column and the score column show the same truncated
					// totalStats.rating value: this cell reads it again, and the next uses the
					// sorted rank.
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
			Debug.log("O GameTables.mTeamD",1);
		} catch(Exception e){Debug.log("Error in GameTables.mTeamD: " +e.toString(),0);}
	}
	
	
	private void buildCtfTeams() {
		try{Debug.log("I GameTables.mTeamCTF", 1);

			// rank holds the team's totalStats.itemCount, and score holds its index in game.teams.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
        PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = teamStat.totalStats.itemCount;
				rp[i] = new RankedPair(rating, i);
			}
			// An empty team list makes rp[0] throw here. The catch logs it and deathRanks keeps
			// its previous value.
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					// The title names the team at rp[0] after sorting as the winner.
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
				// Rows follow the sorted order, reaching each team through its stored index.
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
			Debug.log("O GameTables.mTeamCTF",1);
		} catch(Exception e){Debug.log("Error in GameTables.mTeamCTF: " +e.toString(),0);}
	}
	
	
	private void buildTeamTournamentTeams() {
		try{Debug.log("I GameTables.mTeamTT", 1);

			// rank holds the team's totalStats.balance, and score holds its index in game.teams.
			RankedPair rp[] = new RankedPair[game.teams.size()];
			for (int i=0;i<game.teams.size();i++) {
				PlayerStats2 teamStat = (PlayerStats2) game.teams.elementAt(i);
        int rating = teamStat.totalStats.balance; 
				rp[i] = new RankedPair(rating, i);
			}
			// An empty team list makes rp[0] throw here. The catch logs it and deathRanks keeps
			// its previous value.
			rp = (RankedPair[]) ArraySorter.sort(rp, 0, rp.length-1, rp[0]);

			Vector table = new Vector();
				// Table Title Row
				Vector row = new Vector();
					Vector cell = new Vector();
					// The title names the team at rp[0] after sorting as the winner.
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
			Debug.log("O GameTables.mTeamTT",1);
		} catch(Exception e){Debug.log("Error in GameTables.mTeamTT: " +e.toString(),0);}
	}
	
	
	
	/**
	 * Only logs entry and exit. It builds no table and sets no field.
	 */
	private void buildTemplate() {
		try{Debug.log("I GameTables.template", 1);
			Debug.log("O GameTables.template",1);
		} catch(Exception e){Debug.log("Error in GameTables.template: " +e.toString(),0);}
	}

}
