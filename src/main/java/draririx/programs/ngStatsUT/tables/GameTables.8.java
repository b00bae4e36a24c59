package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * Builds per-player HTML table models. Each table is a Vector of rows, each row is a Vector of
 * columns, and each column is a Vector of TableCell objects, with the header row always first.
 */
public class GameTables
{
	public Vector playerRows;
	public Vector firstBloodTable;
	public Vector captureTables;
	/**
	 * Holds the weapon table for all players combined, filled by the extra last pass of
	 * mPlayerWeapons.
	 */
	public Vector bonusTables;
	public Vector deathsHoldingWeapon;
	public Vector flagTables;

	//the real tables now . . .
	public Vector[] efficiency;
	/**
	 * One weapon table per player, indexed like game.playerArray.
	 */
	public Vector[] teamMatrix;
	public Vector[] suicideTables;
	public Vector[] deaths;
	public Vector[] ctfTables2;
	/**
	 * One control-point table per player, indexed like game.playerArray.
	 */
	public Vector[] countLists;
	public Vector[] dropRanks;
	public Vector[] flagLists;

	/**
	 * Shared formatter for every decimal cell, including the percentages.
	 */
	private NumberFormat nf;

	/**
	 * the detail level determines how detailed the player rows will be in the player tables;
	 * level 2 adds the ngUID column
	 */
	private int detailLevel;
	/**
	 * Inserted into the ngUID link query string of each player row.
	 */
	private String gameCode;

	public Game game;

	/**
	 * Builds a header row plus one data row per player into efficiency[w]. An exception ends the
	 * whole loop, so entries for later players stay null.
	 */
	private void mPlayerSummary()
	{
		try
		{
			Debug.print("I GameTables.mPlayerSummary",1);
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
				// Team games add a team-colour cell after the name in the data row, so the Player
				// header is built differently to stay aligned with it.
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
				
				// This check must match the one on the data row, or the Score header and value
				// columns shift out of line.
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
					// The style is derived from the team index, so team 0 uses style 20 and team 1
					// uses style 21.
					cell = new TableCell("&nbsp;",ps.team+20,1,1,10,0);
					col.addElement(cell);
					row.addElement(col);
				}

				
				if (detailLevel == 2)
				{
					col=new Vector();
					
					// A value of -1 means there is no ngUID, so no link is built and the cell
					// shows N/A in the same active or inactive style as the name.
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
					cell = new TableCell(nf.format(ts.rating),1);
					col.addElement(cell);
					row.addElement(col);
				}

				//now the frags
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.balance),1);
				col.addElement(cell);
				row.addElement(col);

				//now the kills
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.kills),1);
				col.addElement(cell);
				row.addElement(col);

				//now the deaths
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.deaths),1);
				col.addElement(cell);
				row.addElement(col);

				//now the suicides
				col=new Vector();
				cell = new TableCell(Integer.toString(ts.suicides),1);
				col.addElement(cell);
				row.addElement(col);

				if (game.teamGame)
				{
					//now the team kills
					col=new Vector();
					cell = new TableCell(Integer.toString(ts.teamKills),1);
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
				// The guard avoids 0/0, which gives NaN for doubles. Example: 30 kills, 10 deaths,
				// 5 suicides and 5 team kills give 30/50 = 60%.
				if (ts.kills > 0)
				{
					tS = nf.format(100.0 * ts.kills / (ts.kills + ts.deaths + ts.suicides + ts.teamKills)) + "%";
				}
				else
				{
					tS = nf.format(0.0) + "%";
				}
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the avg FPH (frags per hour played)
				col=new Vector();
				// netScore is used as seconds played, since the Time column divides it by 60.
				// Example: a balance of 20 over 1800 s gives 3600*20/1800 = 40 FPH.
				if (ts.netScore != 0.0)
				{
					tS=nf.format(3600.0 * ts.balance / ts.netScore);
				}
				else
				{
					tS=nf.format(0.0);
				}
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the avgTTL
				col=new Vector();
				// Adding 1 avoids division by zero and counts the life still running at the end.
				// Example: 1800 s with 5 deaths gives 1800/6 = 300.
				int deaths = ts.deaths + ts.suicides + ts.teamDeaths;
				tS= nf.format( ( ts.netScore / (double) ( (deaths + 1) ) ) );
				cell = new TableCell(tS,1);
				col.addElement(cell);
				row.addElement(col);

				//now the ping
				col=new Vector();
				// Only inactive players with samples get a value. The sample check is needed
				// because long division by zero throws. Integer division truncates, so 250 over 3
				// samples shows 83.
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
				tS= nf.format( ( ts.netScore/(double) ( 60 ) ) );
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
	 * The stats fields are reused under CTF meanings: itemCount is captures, flagCount is kills,
	 * healCount is assists, assistCount is saves and extraCount is drops.
	 */
	private void mPlayerCTF()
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
				// The cast truncates the rating toward zero.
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
				// Pickups are the sum of two counters.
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
	 * Builds one row per name in game.captureNames for each player.
	 */
	private void mPlayerCPC()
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
					row=new Vector();
					col=new Vector();

					cell = new TableCell((String) game.captureNames.elementAt(h),3);
					col.addElement(cell);
					row.addElement(col);

					col=new Vector();
					int t;
					// A player's countLists may be shorter than captureNames, and missing entries
					// show as 0. Elements must be Integer, or the cast throws and the whole method
					// stops.
					if (game.playerArray[w].countLists.size()<=h)
					{
						t=0;
					}
					else
					{
						t= ( (Integer) game.playerArray[w].countLists.elementAt(h)).intValue();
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

	private void mPlayerWeapons()
	{
		try
		{
			Debug.print("I GameTables.mPlayerWeapons",1);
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
				if (t<game.playerArray.length)
				{
					ts = game.playerArray[t].totalStats;
				}
				else
				{
					ts = game.allPlayers.totalStats;
				}

				PlayerStanding[] rp=new PlayerStanding[UnrealSpecs.weaponNamesEn.length];

				for (int w=0;w<UnrealSpecs.weaponNamesEn.length;w++)
				{
					rp[w] = new PlayerStanding(ts,w);
				}
				// rp[0] is passed to the sorter, so weaponNamesEn must not be empty.
				PlayerStanding dummy = rp[0];
				rp = (PlayerStanding[]) ArraySorter.sort(rp,0,rp.length-1,dummy);
				for (int w=0;w<rp.length;w++)
				{
					// Weapons with no frags, hits or misses are left out. Values fill the header
					// columns in this order: margin, hits, misses, pending and hitPercent.
					if ( (rp[w].margin !=0) || (rp[w].hits !=0) || (rp[w].misses != 0))
					{
						row=new Vector();
						col=new Vector();
						// Use index, not w, because sorting has moved the entries away from their
						// weapon positions.
						cell = new TableCell(UnrealSpecs.weaponNamesEn[rp[w].index],3);
						col.addElement(cell);
						row.addElement(col);

						//frags
						col=new Vector();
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
						cell = new TableCell(nf.format(rp[w].hitPercent)+ "%",1);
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
	 * Merges weapon suicides and death-type suicides into one sorted list. Each RankedPair holds
	 * the count in rank and a combined index in score.
	 */
	private void mPlayerSuicides()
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
				// Weapon entries take indices 0..weapons-1 and death types follow them.
				RankedPair[] suicideSort=new RankedPair[UnrealSpecs.weaponNamesEn.length+UnrealSpecs.deathTypeNames.length];

				t=0;
				for (int k=0;k<UnrealSpecs.weaponNamesEn.length;k++)
				{
					suicideSort[t] = new RankedPair(ts.suicidesByClass[k],k);
					t++;
				}
				t=UnrealSpecs.weaponNamesEn.length;
				for (int o=0;o<UnrealSpecs.deathTypeNames.length;o++)
				{
					// score stores the offset index t, while pickupCounts is read at t - weapons,
					// which is o. Example: with 10 weapons, death type 2 reads pickupCounts[2] and
					// stores score 12.
					suicideSort[t] = new RankedPair(ts.pickupCounts[t-UnrealSpecs.weaponNamesEn.length],t);
					t++;
				}
				RankedPair dummy = suicideSort[0];
				suicideSort = (RankedPair[]) ArraySorter.sort(suicideSort,0,suicideSort.length-1,dummy);
				for (int w1=0;w1<suicideSort.length;w1++)
				{
					// Zero counts get no row.
					if (suicideSort[w1].rank !=0)
					{
						row=new Vector();
						col=new Vector();
						// Scores at or above the weapon count map back to deathTypeNames by
						// subtracting that count.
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
}
