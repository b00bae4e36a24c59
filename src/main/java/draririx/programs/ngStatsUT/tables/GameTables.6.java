package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * Builds the nested Vector tables for one game's report pages. Each table is a Vector of blocks,
 * and the first block is the header. Each block is a Vector of columns, in this order: label,
 * ngUID (detail level 2 only), player names, and the stat.
 */
public class GameTables	{
	
	private NumberFormat numberFormat;
	public Vector captureTables;
	public Vector summaryRows;
	public Vector killsHoldingWeapon;
	public Vector bestRows;
	public Vector frags[];
	public Vector deaths[];
	public Vector efficiency[];
	public Vector ctfTables2[];
	public Vector flagLists[];
	public Vector dropRanks[];
	public Vector deathsByWeapon;
	public Vector deathsHoldingWeapon;
	public Vector firstBloodTable;
	public Game game;
	private int detailLevel;
	private String gameCode;
	
	
	/**
	 * Builds bestRows: the least frags, least kills, most deaths, most suicides and lowest
	 * efficiency categories. It is assigned only when every step succeeds.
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


	
			// The header block is always first, and every category block after it follows that
			// layout.
			newTable.addElement(categoryTable);
	
			int j;
			int playerID;


			int teamSize = game.scoreboard.lowFrags.size();
			// elementAt(0) throws on an empty list. The catch at the end logs the error and leaves
			// bestRows holding whatever it held before, and the later categories are not built.
			tempStats = game.playerArray[((Integer) game.scoreboard.lowFrags.elementAt(0)).intValue()];
			// The first player in the list decides whether the whole category is shown. If that
			// player's count is 0, the block is left out.
			if ( (tempStats.totalStats.frags) > 0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Least Frags", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize;j++)	{	
					playerID = ((Integer) game.scoreboard.lowFrags.elementAt(j)).intValue();
					tempStats = game.playerArray[playerID];
					if (detailLevel==2)	{
						// A lives value of -1 means no ngUID. A blank cell still goes in so the
						// ngUID column stays the same length as the name column.
						if (tempStats.lives != -1)	{
							// Links to the player's page for this game, with gameCode and the
							// ngUID as query values.
							String url = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=").append(gameCode).append("&uid=").append(tempStats.lives).append("&page=m&view=p").toString();
							nameCode.addElement(new TableCell(Integer.toString(tempStats.lives), 13, url));
						}
						else	{
							cell = (tempStats.active ? new TableCell(" ", 5, null) : new TableCell(" ", 4, null));
							nameCode.addElement(cell);
						}
					}
					// The active flag picks the cell style, and units goes along as the cell's
					// third value.
					cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, Integer.toString(tempStats.units)) : 
						new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
					nameRow.addElement(cell);
				}	
				// The code column goes before the name column, matching the header order.
				if (detailLevel==2)
					playerTable.addElement(nameCode);
				playerTable.addElement(nameRow);
				Vector stats = new Vector();
				// tempStats still points at the last player in the loop, so the single stat cell
				// shows that player's frags for the whole group.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.frags), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			int teamSize2 = game.scoreboard.lowKills.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.lowKills.elementAt(0)).intValue()];
			if ( (tempStats.totalStats.kills) > 0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Least Kills", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize2;j++)	{	
					playerID = ((Integer) game.scoreboard.lowKills.elementAt(j)).intValue();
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
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.kills), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
			
			// Most Deaths has no greater-than-zero check, so this block is always written, even
			// when its list is empty.
			int teamSize3 = game.scoreboard.mostDeaths.size();
			//write out player info
			playerTable = new Vector();
			nameRow = new Vector();
			nameRow.addElement(new TableCell("Most Deaths", 3));
			playerTable.addElement(nameRow);
			nameRow = new Vector();
			nameCode = new Vector();
			for (j=0;j<teamSize3;j++)	{	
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
				cell = (tempStats.active ? new TableCell(tempStats.playerName, 5, 
				Integer.toString(tempStats.units)) : new TableCell(tempStats.playerName, 4, Integer.toString(tempStats.units)));
				nameRow.addElement(cell);
			}	
			if (detailLevel==2)
				playerTable.addElement(nameCode);
			playerTable.addElement(nameRow);
			Vector deathStats = new Vector();
			// The value comes from the last player listed, like the other categories.
			deathStats.addElement(new TableCell(Integer.toString(tempStats.totalStats.deaths), 1));
			playerTable.addElement(deathStats);
			newTable.addElement(playerTable);
	
			int teamSize4 = game.scoreboard.mostSuicides.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.mostSuicides.elementAt(0)).intValue()];
			if ( (tempStats.totalStats.suicides)>0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Most Suicides", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize4;j++)	{	
					playerID = ((Integer) game.scoreboard.mostSuicides.elementAt(j)).intValue();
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
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.suicides), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			int teamSize5 = game.scoreboard.lowEfficiency.size();
			tempStats = game.playerArray[((Integer) game.scoreboard.lowEfficiency.elementAt(0)).intValue()];
			// kills > 0 keeps the denominator below above zero, because kills is one of its terms.
			// For example, 6 kills, 3 deaths, 1 suicide and 2 team kills give 100 * 6 / 12 = 50,
			// shown as "50%".
			if ( (tempStats.totalStats.kills)>0) 	{
				//write out player info
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell("Lowest Efficiency", 3));
				playerTable.addElement(nameRow);
				nameRow = new Vector();
				nameCode = new Vector();
				for (j=0;j<teamSize5;j++)	{	
					playerID = ((Integer) game.scoreboard.lowEfficiency.elementAt(j)).intValue();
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
				if (tempStats.totalStats.kills>0)
					eff = ((double)(100.0)*((double)(tempStats.totalStats.kills)) / ((double)(tempStats.totalStats.kills + tempStats.totalStats.deaths + tempStats.totalStats.suicides + tempStats.totalStats.teamKills)) );
				// numberFormat decides the decimals, and the percent sign is added after it.
				String efficiency = new StringBuffer(numberFormat.format(eff)).append("%").toString();
				stats.addElement(new TableCell(efficiency, 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}
	
			// Assigned only at the end, so a thrown exception leaves the earlier table in place.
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
			// The sort key is the count of the first-listed player for each weapon.
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				//if no guys hold it give it low score
				int arraySize = game.scoreboard.topKillsHoldingWeapon[j].size();
				// A weapon whose leader list is empty gets -100, below any real count. The output
				// loop still skips such weapons by checking the list size, whatever place the sort
				// gives them.
				if (arraySize==0)	
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.topKillsHoldingWeapon[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.killsHoldingWeapon[j], j);
				}
			}
			// The sort result decides the order of the weapon blocks only. Each block's contents
			// are still read by the weapon index.
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				// The score field of each sorted pair is used as the weapon index, so the
				// constructor's second argument (j) is what must come back out here. Changing
				// RankedPair's fields would scramble weapon names against their counts.
				int index = result[j].score;
				
				// Re-checks the leader list, not the sort key, so weapons with no leaders never
				// get a row.
				if (game.scoreboard.topKillsHoldingWeapon[index].size()==0)	
					continue;
	
				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.topKillsHoldingWeapon[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.topKillsHoldingWeapon[index].elementAt(k)).intValue();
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
				// The count is read from the last player the loop visited, and it is shown once
				// for the whole row, not per player.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.killsHoldingWeapon[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			// Set only after every weapon block is built, so on an exception the earlier value
			// remains.
			killsHoldingWeapon = newTable;
			Debug.print("O GameTables.mKillsHoldingWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mKillsHoldingWeapon: "+e.toString(),0);	}
	} //end makeKillsHoldingWeapon
	
	/**
	 * Same layout and ordering as buildKillsHoldingWeapon, but it counts deaths by the opponent's
	 * weapon. The header says "Opponent's Weapon" to mark the difference.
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
				int arraySize = game.scoreboard.topDeathsByWeapon[j].size();
				if (arraySize==0)	
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.topDeathsByWeapon[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.deathsByWeapon[j], j);
				}
			}
			// The result's score field is again the weapon index used below.
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				int index = result[j].score;
				if (game.scoreboard.topDeathsByWeapon[index].size()==0)	
					continue;

				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.topDeathsByWeapon[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.topDeathsByWeapon[index].elementAt(k)).intValue();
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
				// The count is shown from the last player listed for this weapon.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.deathsByWeapon[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			deathsByWeapon = newTable;
			Debug.print("O GameTables.mDeathsByWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mDeathsByWeapon: "+e.toString(),0);	}
	} //end make deaths by weapon
	
	/**
	 * Same layout and ordering as buildKillsHoldingWeapon, using deaths while the player held each
	 * weapon.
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
				int arraySize = game.scoreboard.topDeathsHoldingWeapon[j].size();
				if (arraySize==0)
					temp[j] = new RankedPair(-100, j);
				else	{
					playerCode = ((Integer) game.scoreboard.topDeathsHoldingWeapon[j].elementAt(0)).intValue(); //get top score and set as build cmp value
					tempStats = game.playerArray[playerCode];	
					temp[j]  = new RankedPair(tempStats.totalStats.deathsHoldingWeapon[j], j);
				}
			}
			// Weapons with no leaders carry -100 and are dropped by the size check below.
			RankedPair[] result = (RankedPair[]) ArraySorter.sort(temp, 0, temp.length-1, temp[0]);
			
			for (int j=0;j<UnrealSpecs.weaponNamesEn.length;j++) {
				int index = result[j].score;
				if (game.scoreboard.topDeathsHoldingWeapon[index].size()==0)	
					continue;

				playerTable = new Vector();
				nameRow = new Vector();
				nameRow.addElement(new TableCell(UnrealSpecs.weaponNamesEn[index], 3));
				playerTable.addElement(nameRow);
				//A players name and code
				int nameRowSize = game.scoreboard.topDeathsHoldingWeapon[index].size();
				nameRow = new Vector();
				nameCode = new Vector();
				for (int k=0;k<nameRowSize;k++)	{
					playerCode =((Integer) game.scoreboard.topDeathsHoldingWeapon[index].elementAt(k)).intValue();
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
				// The count comes from the last player listed for this weapon.
				stats.addElement(new TableCell(Integer.toString(tempStats.totalStats.deathsHoldingWeapon[index]), 1));
				playerTable.addElement(stats);
				newTable.addElement(playerTable);
			}	
			deathsHoldingWeapon = newTable;
			Debug.print("O GameTables.mDeathsHoldingWeapon", 1);
		}
		catch (Exception e)	{	Debug.print("Error in GameTables.mDeathsHoldingWeapon: "+e.toString(),0);	}
	} //end make deaths holding weapon
	
	
}
