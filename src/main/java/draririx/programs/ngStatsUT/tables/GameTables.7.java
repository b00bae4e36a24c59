package draririx.programs.ngStatsUT.tables;

import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Constants;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;

/**
 * Builds the per-game stat tables as nested Vectors: a table is a Vector of rows, a row is a
 * Vector of cells, and a cell is a Vector of TableCells. Each build method assigns its own field
 * only once that table is complete.
 */
public class GameTables {
	public Game game;
	
	public Vector killTable, deathTable, weaponTable, suicideTable, spreeTable, pickupTable, itemTable, misc;
	
	public Vector[] deaths, nameLists, countLists, dropRanks, matrixRows, flagLists;
	
	private int detailLevel;
	private String gameCode;
	
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Private methods
	// +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	private void buildSuicides() {
		try {
			Debug.print("I GameTables.mSuicides",1);
			
			PlayerStats2 p = null;
			
			Vector table = new Vector();
			
			Vector row = new Vector();
			Vector cell = new Vector(); 
			cell.addElement(new TableCell("Type",2));
			row.addElement(cell);
			// The ngUID header is added only at detail level 2. Each data row adds its uids cell
			// under the same test, so the columns stay aligned.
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
			
			int ranksNeeded = Constants.weaponNamesEn.length + Constants.deathTypeNames.length;
			RankedPair[] suicideRanks = new RankedPair[ranksNeeded];
			int i = 0;
			
			for (i=0; i < Constants.weaponNamesEn.length; i++)
				if (game.scoreboard.weaponSuicidePlayers[i].size() == 0)
					suicideRanks[i] = new RankedPair(-100,i);
				else {
					// The rank for a weapon uses the count of the first player listed for it, so
					// the list order in the scoreboard decides which count the category sorts by.
					p = game.playerArray[((Integer) game.scoreboard.weaponSuicidePlayers[i].elementAt(0)).intValue()];
					suicideRanks[i] = new RankedPair(p.totalStats.weaponSuicides[i],i);
				}

			for (i=Constants.weaponNamesEn.length; i < ranksNeeded; i++) {
				int n = i - Constants.weaponNamesEn.length;
				if (game.scoreboard.otherSuicidePlayers[n].size() == 0)
					suicideRanks[i] = new RankedPair(-100,i);
				else {
					// Death-type categories sit after the weapons in suicideRanks, shifted by
					// weaponNamesEn.length. With 10 weapons, rank index 12 stands for
					// deathTypeNames[2].
					p = game.playerArray[((Integer) game.scoreboard.otherSuicidePlayers[n].elementAt(0)).intValue()];
					suicideRanks[i] = new RankedPair(p.totalStats.otherSuicides[n],i);
				}
			}
			// suicideRanks[0] is passed to the sorter, so at least one weapon or death type must
			// exist. Otherwise the index exception is caught below and suicideTable is left unset.
			suicideRanks = (RankedPair[])ArraySorter.sort(suicideRanks, 0, suicideRanks.length-1, suicideRanks[0]);
			
			for (i=0; i < ranksNeeded; i++) {
				// Indices below weaponNamesEn.length are weapons. The others are mapped back into
				// deathTypeNames by subtracting that length.
				int w = suicideRanks[i].index;
				if (w < Constants.weaponNamesEn.length) { // Suicide by weapon
					if (game.scoreboard.weaponSuicidePlayers[w].size() == 0) continue;
					row = new Vector();
					cell = new Vector(); 
					cell.addElement(new TableCell(Constants.weaponNamesEn[w],3));
					row.addElement(cell);
					
					// uids and controls are single cells that hold one TableCell per player, so
					// all players sharing a category appear stacked in one row.
					Vector uids     = new Vector();
					Vector controls = new Vector();
					for (int j=0; j <  game.scoreboard.weaponSuicidePlayers[w].size(); j++) {
						int n = ((Integer) game.scoreboard.weaponSuicidePlayers[w].elementAt(j)).intValue();
						p = game.playerArray[n];
						if (detailLevel == 2) {
							// A uid of -1 gets a blank entry instead of a link. This keeps one
							// ngUID line for each player name in the stacked cell beside it. The
							// blank uses the same code as that player's name cell.
							if (p.uid != -1) {
								// The link carries gameCode and the player's uid so it leads to
								// that player's page for this game.
								StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
								sb.append(gameCode).append("&uid=").append(p.uid).append("&page=m&view=p");
								
								uids.addElement(new TableCell(Integer.toString(p.uid),13,sb.toString()));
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
					// p is the last player in the loop above, so the count shown is that player's.
					// The size check above makes sure p is set here.
					cell.addElement(new TableCell(Integer.toString(p.totalStats.weaponSuicides[w]),1));
					row.addElement(cell);
					table.addElement(row);
				} else { // Other death type
					w = w - Constants.weaponNamesEn.length;
					if (game.scoreboard.otherSuicidePlayers[w].size() == 0) continue;
					row = new Vector();
					cell = new Vector(); 
					cell.addElement(new TableCell(Constants.deathTypeNames[w],3));
					row.addElement(cell);
					
					Vector uids     = new Vector();
					Vector controls = new Vector();
					for (int j=0; j <  game.scoreboard.otherSuicidePlayers[w].size(); j++) {
						int n = ((Integer) game.scoreboard.otherSuicidePlayers[w].elementAt(j)).intValue();
						p = game.playerArray[n];
						if (detailLevel == 2) {
							if (p.uid != -1) {
								StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
								sb.append(gameCode).append("&uid=").append(p.uid).append("&page=m&view=p");
								
								uids.addElement(new TableCell(Integer.toString(p.uid),13,sb.toString()));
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
					// As with weapons, the count comes from the last listed player for this death
					// type.
					cell.addElement(new TableCell(Integer.toString(p.totalStats.otherSuicides[w]),1));
					row.addElement(cell);
					table.addElement(row);
				}
			}
			
			// The table is stored only after it is fully built. An exception therefore never
			// leaves a partial suicideTable; the field keeps whatever it held before.
			suicideTable = table;
			Debug.print("O GameTables.mSuicides",1);
		} catch (Exception ex) {
			// Errors are logged but not rethrown, so one failed table does not stop the others
			// from being built.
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
			
			for (int i = 0; i < Constants.spreeNames.length; i++) {
				if (game.scoreboard.spreePlayers[i].size() == 0) continue;
				row = new Vector();
				cell = new Vector();
				cell.addElement(new TableCell(Constants.spreeNames[i],3));
				row.addElement(cell);
			
				Vector uids     = new Vector();
				Vector controls = new Vector();
				for (int j=0; j < game.scoreboard.spreePlayers[i].size(); j++) {
					int n = ((Integer) game.scoreboard.spreePlayers[i].elementAt(j)).intValue();
	
					p = game.playerArray[n];
					if (detailLevel == 2) {
						if (p.uid != -1) {
							StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							sb.append(gameCode).append("&uid=").append(p.uid).append("&page=m&view=p");
							
							uids.addElement(new TableCell(Integer.toString(p.uid),13,sb.toString()));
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
				// The count shown is the last listed player's spreeCounts entry. The size check
				// above makes sure p is set.
				cell.addElement(new TableCell(Integer.toString(p.spreeCounts[i].count),1));
				row.addElement(cell);
				table.addElement(row);
			}
			spreeTable = table;	
			Debug.print("O GameTables.mSprees",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mSprees: "+ex.toString(),0);
		}
	}
	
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
			
			for (int i=0; i< Constants.pickupNames.length; i++) {
				if (game.scoreboard.pickupPlayers[i].size() == 0) continue;
				row = new Vector();
				cell = new Vector(); 
				cell.addElement(new TableCell(Constants.pickupNames[i],3));
				row.addElement(cell);
				
				Vector uids     = new Vector();
				Vector controls = new Vector();
				for (int j=0; j < game.scoreboard.pickupPlayers[i].size(); j++) {
					int n = ((Integer) game.scoreboard.pickupPlayers[i].elementAt(j)).intValue();
	
					p = game.playerArray[n];
					if (detailLevel == 2) {
						if (p.uid != -1) {
							StringBuffer sb = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							sb.append(gameCode).append("&uid=").append(p.uid).append("&page=m&view=p");
							
							uids.addElement(new TableCell(Integer.toString(p.uid),13,sb.toString()));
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
				// The kills shown are the last listed player's pickupCounts entry for this pickup.
				cell.addElement(new TableCell(Integer.toString(p.pickupCounts[i].kills),1));
				row.addElement(cell);
				table.addElement(row);
			}
			pickupTable = table;	
			Debug.print("O GameTables.mPickups",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mPickups: "+ex.toString(),0);
		}
	}
	
	/**
	 * Items are listed three pairs to a row, ranked by count, and filled top to bottom within each
	 * column.
	 */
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
			RankedPair[] rankedItems = new RankedPair[Constants.itemNamesEn.length];
			int i = 0;
			for (i=0; i < Constants.itemNamesEn.length; i++)
				rankedItems[i] = new RankedPair(game.scoreboard.itemCounts[i],i);
			// As with suicides, rankedItems[0] is handed to the sorter, so itemNamesEn must not be
			// empty.
			rankedItems = (RankedPair[])ArraySorter.sort(rankedItems, 0, rankedItems.length-1, rankedItems[0]);
	
			Vector assistCells = new Vector();
			for (i=0; i < Constants.itemNamesEn.length; i++) {
				int indexKey = rankedItems[i].index;
				// Stopping here relies on the sort putting every item with a zero count after all
				// the others. Afterwards i is the number of items listed.
				if (game.scoreboard.itemCounts[indexKey] == 0) break;
				Vector c       = new Vector();
				Vector cellRow = new Vector();
				cellRow.addElement(new TableCell(Constants.itemNamesEn[indexKey],3));
				c.addElement(cellRow);
				cellRow = new Vector();
				cellRow.addElement(new TableCell(Integer.toString(game.scoreboard.itemCounts[indexKey]),1));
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
			for (int k=0; k < srcRow; k++) {
				Vector sR = (Vector) assistCells.elementAt(k);
				Vector sR1 = (Vector) assistCells.elementAt(k+srcRow);
				for (int m=0; m < sR1.size(); m++)
					sR.addElement(sR1.elementAt(m));
				sR1 = (Vector) assistCells.elementAt(k+srcRow+srcRow);
				for (int m=0; m < sR1.size(); m++)
					sR.addElement(sR1.elementAt(m));
				table.addElement(sR);
			}
						
			itemTable = table;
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
			
			Vector c     = new Vector();
			Vector inRow = new Vector();
			inRow.addElement(new TableCell("First Blood",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			// A negative firstBloodIndex means nobody scored a kill, and "No Kills" is shown
			// instead of a player.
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
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.headShots),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Double Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.doubleKills),1));
			c.addElement(inRow);
			// Each row here is three label/value pairs, which matches the six header cells.
			table.addElement(c);
			
			c     = new Vector();
			inRow = new Vector();
			inRow.addElement(new TableCell("Multi Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.multiKills),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Ultra Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.ultraKills),1));
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell("Monster Kills",3)); 
			c.addElement(inRow);
			inRow = new Vector();
			inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.monsterKills),1));
			c.addElement(inRow);
			table.addElement(c);
			
			// game.translocator must not be null. A null would throw, the catch below would run,
			// and misc would not be set.
			if (game.translocator.equals("enabled")) {
				c     = new Vector();
				inRow = new Vector();
				inRow.addElement(new TableCell("Translocator Throws",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.translocatorThrows),1));
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell("Translocations",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.translocations),1));
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell("Failed Translocations",3)); 
				c.addElement(inRow);
				inRow = new Vector();
				inRow.addElement(new TableCell(Integer.toString(game.allPlayers.totalStats.failedTranslocations),1));
				c.addElement(inRow);
				table.addElement(c);
			}
	
			misc = table;	
			Debug.print("O GameTables.mMisc",1);
		} catch (Exception ex) {
			Debug.print("Error in GameTables.mMisc: "+ex.toString(),0);
		}
	}
}
