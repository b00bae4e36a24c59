package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats;
import draririx.stats.UnrealSpecs;
import draririx.stats.data.StatTotals;

/**
 * Builds the nested Vector tables for a game's pages. Each table is a Vector of rows, each row a
 * Vector of cells, and each cell a Vector holding one TableCell. Every builder catches any
 * exception and logs it at level 0. A failure before a builder's output field is assigned leaves
 * that field at its previous value.
 */
public class GameTables
{

	public Game game;
	public Vector firstBloodTable; //game totals table
	public Vector charTable;
	public Vector captureTables;
	public Vector ctfTables; // for game summary
	public Vector[] groupTables;
	public Vector[] playerTables;
	public Vector[] statTables;
	public Vector[] detailTables;


	private NumberFormat numberFormat; //determines behavior of decimal points for Double values	
	private int detailLevel; //2 = site-absolute links and ngUID column
	private String gameCode;

	
	/**
	* Generates the game summary table
	*/
	private void mGameSummaryB()
	{
		// Needs game, game.sortedPlayers and numberFormat to be set. A null among them ends in the
		// catch, and ctfTables keeps its old value.
		try
		{
		
			//define local variables
			int offset, points, style, i, j;
			String pointsString, auxString;
			PlayerStats team, player;
			StatTotals totals;
			Vector tables, temp3, temp2;
		
			Debug.print("I GameTables.mGameSummaryB",1);
			

			/*************		Game Summary Table		*************/

			offset = 1;
			// offset is the number of groups listed: one per team in team games, or a single group
			// of all players otherwise. It is reused further down as the legend's column span.
			if(game.teamGame)
				offset = game.teams.size();
			
			tables = new Vector();
			
			for(i=0;i<offset;i++)
			{
				if(game.teamGame)
				{
					team = (PlayerStats)game.teams.elementAt(i);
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
					temp2 = new Vector(); //team header table
					temp3 = new Vector();
					// The team header spans every summary column: four, or five when the ngUID
					// column is shown.
					if(detailLevel == 2)
						temp3.addElement(new TableCell(new StringBuffer("Team: ").append(htmlText(team.playerName)).toString(),11,1,5)); //column span of 5
					else
						temp3.addElement(new TableCell(new StringBuffer("Team: ").append(htmlText(team.playerName)).toString(),11,1,4));
					
					temp2.addElement(temp3);
					
					tables.addElement(temp2);
				}
	
				/////////////////////////////////////// player's game summary header
				temp2 = new Vector();
				temp3 = new Vector();
			
				temp3.addElement(new TableCell("Rank",2));
				temp2.addElement(temp3);
			
				temp3 = new Vector();
			
				temp3.addElement(new TableCell("Player",2));
				temp2.addElement(temp3);
			
				if(detailLevel==2)
				{
					temp3 = new Vector();
			
					temp3.addElement(new TableCell("ngUID",2));
					temp2.addElement(temp3);
				}
			
				temp3 = new Vector();
			
				// Detail level 2 uses site-absolute paths. Otherwise the path assumes the page
				// sits two directories below the graphics directory.
				if(detailLevel==2)
					auxString = "<img src=\"/graphics/g_legend.gif\" border=0 width=16 height=16>";
				else
					auxString = "<img src=\"../../graphics/g_legend.gif\" border=0 width=16 height=16>";
				temp3.addElement(new TableCell(auxString,2));
				temp2.addElement(temp3);
	
				// The last column depends on game type: Score for Domination and Capture the Flag,
				// Frags for other types, and none for Last Man Standing. The player rows below
				// must make the same choice or their cells shift under the wrong headers.
				if(game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
				{
					temp3 = new Vector();
	
					temp3.addElement(new TableCell("Score",2));
					temp2.addElement(temp3);
				}
				else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
				{
					temp3 = new Vector();
					temp3.addElement(new TableCell("Score",2));
					temp2.addElement(temp3);
				}
				else if(game.gameType != UnrealSpecs.gameTypeIndex("Last Man Standing"))
				{
					temp3 = new Vector();
					temp3.addElement(new TableCell("Frags",2));
					temp2.addElement(temp3);
				}
				
				//put in tables
				tables.addElement(temp2);
				/////////////////////////////////////////	end header
	
				for(j=0;j<game.sortedPlayers.length && j < 32;j++) //loop through players, no more than 32
				{
	
					
					player = game.sortedPlayers[j];
					
					//check and see if player on correct team
					if(game.teamGame && player.team != team.units) 
					{
						continue;
					}
				
					totals = player.totalStats;
		
					////////////////////////////////////// player row
					temp2 = new Vector();
					temp3 = new Vector();
		
					style = 1;
		
					points = player.score;
					pointsString = Integer.toString(points);
					
					//game summary table rank
					temp3.addElement(new TableCell(pointsString,3));
					temp2.addElement(temp3);
		
					//game summary table player
					temp3 = new Vector();
					// Style 5 is the one the legend labels Bot and style 4 the one labelled Human
					// Player, so the two must stay in step.
					if(player.active)
						temp3.addElement(new TableCell(htmlText(player.playerName),5,Integer.toString(player.units)));
					else
					 	temp3.addElement(new TableCell(htmlText(player.playerName),4,Integer.toString(player.units)));
					temp2.addElement(temp3);
		
					//ngUID
					if(detailLevel == 2) {
						temp3 = new Vector();
						// A lives value of -1 marks a player with no ngUID. Any other value is
						// shown and linked to that player's page for this gameCode.
						if(player.lives != -1) //if ngUID valid
						{
							StringBuffer buffer = new StringBuffer("/fcgi-bin/Display?gt=UT&gm=");
							buffer.append(gameCode);
							buffer.append("&uid=");
							buffer.append(player.lives);
							buffer.append("&page=m&view=p");
							
							temp3.addElement(new TableCell(Integer.toString(player.lives),13,buffer.toString()));
						}
						else if(player.active)
							temp3.addElement(new TableCell("N/A",5,null));
						else
							temp3.addElement(new TableCell("N/A",4,null));
						temp2.addElement(temp3);
					}
		
					//game summary table legend
					temp3 = new Vector();
		
					// Maps the score onto image numbers 1 to 32. For example, 5 stays 5, 33
					// becomes 1 and 70 becomes 6.
					points = ((points-1)%32)+ 1; //legend colors repeat every 32 ranks
		
					if(detailLevel == 2)
						pointsString = new StringBuffer("<img src=\"/graphics/g").append(points).append(".gif\" border=0 width=16 height=16>").toString();
					else	
						pointsString = new StringBuffer("<img src=\"../../graphics/g").append(points).append(".gif\" border=0 width=16 height=16>").toString();
		
					temp3.addElement(new TableCell(pointsString,style));
					temp2.addElement(temp3);
		
					//game summary table ratings
					if(game.gameType != UnrealSpecs.gameTypeIndex("Last Man Standing"))
					{
						if(game.gameType == UnrealSpecs.gameTypeIndex("Domination")) //DOMINATION
						{
							temp3 = new Vector();
		
							temp3.addElement(new TableCell(numberFormat.format(totals.rating),style));
							temp2.addElement(temp3);
						}
						else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) //CTF
						{
							temp3 = new Vector();
		
							if(style != 9)
								temp3.addElement(new TableCell(Integer.toString((int)totals.rating),style));
							else
								temp3.addElement(new TableCell(Integer.toString(totals.itemCount),style));
	                                        	temp2.addElement(temp3);
						}
						else //frag based games
						{
							//frags
							temp3 = new Vector();
		
							temp3.addElement(new TableCell(Integer.toString(totals.balance),style));
		
							temp2.addElement(temp3);
						}
					}
					/////////////////////////	end row
		
					//put in tables
					tables.addElement(temp2);
				}
			}
			
			//legend spans all columns of the summary table
			if(game.gameType == UnrealSpecs.gameTypeIndex("Last Man Standing"))
				offset = 3;
			else 
				offset = 4;
			// The columns counted above are Rank, Player and the legend image, plus Score or Frags
			// outside Last Man Standing. ngUID adds one more.
			if(detailLevel == 2)
				offset++;
		
			temp2 = new Vector(); //legend table
			temp3 = new Vector();
						
			temp3.addElement(new TableCell("Player Color Legend",2,1,offset));
			temp2.addElement(temp3);
					
			tables.addElement(temp2);
					
			temp2 = new Vector(); //legend table
			temp3 = new Vector();
			
			temp3.addElement(new TableCell("Human Player",4, 1,offset));
			temp2.addElement(temp3);
					
			tables.addElement(temp2);
						
			temp2 = new Vector(); //legend table
			temp3 = new Vector();
			
			temp3.addElement(new TableCell("Bot",5,1,offset));
			temp2.addElement(temp3);
							
			tables.addElement(temp2);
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
	private void mGameTotals()
	{	
		// Reads game.allPlayers.totalStats. The first row holds column titles and the second the
		// matching totals, so both game-type branches must add cells in the same order as the
		// titles.
		try
		{	
		
			//define local variables
			StatTotals totals;
			Vector tables, temp2, temp3;
		
			Debug.print("I GameTables.mGameTotals",1);
		
			totals = game.allPlayers.totalStats;

			tables = new Vector();
		
			/////////////////FirstBlood table	table 1
			temp3 = new Vector();
			temp2 = new Vector();
	
			temp2.addElement(new TableCell("Frags",2));
			temp3.addElement(temp2);

			temp2 = new Vector();
	
			temp2.addElement(new TableCell("Kills",2));
			temp3.addElement(temp2);

			temp2 = new Vector();
	
			temp2.addElement(new TableCell("Deaths",2));
			temp3.addElement(temp2);
	
			temp2 = new Vector();
	
			temp2.addElement(new TableCell("Suicides",2));
			temp3.addElement(temp2);
	
			//domination or capture the flag
			if(game.gameType == UnrealSpecs.gameTypeIndex("Domination")) //DOMINATION
			{
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Control Point Captures",2));
				temp3.addElement(temp2);
			}
			else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag")) //CTF
			{
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Captures",2));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Kills",2));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Assists",2));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Saves",2));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Pickups",2));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell("Flag<br>Drops",2));
				temp3.addElement(temp2);	
			}
			tables.addElement(temp3);
									
			temp3 = new Vector();
	
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(Integer.toString(totals.balance),1));
			temp3.addElement(temp2);
					
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(Integer.toString(totals.hits),1));
			temp3.addElement(temp2);
	
			temp2 = new Vector();
		
			temp2.addElement(new TableCell(Integer.toString(totals.kills),1));
			temp3.addElement(temp2);
	
			temp2 = new Vector();
	
			temp2.addElement(new TableCell(Integer.toString(totals.deaths),1));
			temp3.addElement(temp2);
	
			tables.addElement(temp3);	
	
			// firstBloodTable is set here, before the Domination and Capture the Flag cells are
			// added. Those cells go into the row Vector temp3 that tables already holds, so they
			// still appear. An exception after this point leaves the table set with a shorter
			// second row.
			firstBloodTable = tables;
		
		
			if(game.gameType == UnrealSpecs.gameTypeIndex("Domination"))
			{
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.dominationCount),1));
				temp3.addElement(temp2);
			}
			else if(game.gameType == UnrealSpecs.gameTypeIndex("Capture the Flag"))
			{
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.itemCount),1));
				temp3.addElement(temp2);
				
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.flagCount),1));
				temp3.addElement(temp2);
							
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.healCount),1));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.assistCount),1));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
			        
				temp2.addElement(new TableCell(Integer.toString(totals.captureCount + totals.objectiveEvents),1));
				temp3.addElement(temp2);
	
				temp2 = new Vector();
	
				temp2.addElement(new TableCell(Integer.toString(totals.extraCount),1));
				temp3.addElement(temp2);
				
				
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
	private void mGameInfo()
	{
		// Builds charTable as rows of four cells: label, value, label, value. A gameType outside
		// gameTypeNamesEn ends in the catch and leaves charTable unchanged.
		try
		{
		
			//define local variables
			int i,j;
			Vector tables, temp2, temp3;
			String auxString;
		
			Debug.print("I GameTables.mGameInfo",1);
	
			tables = new Vector();
		
			/////////////////GameInfo table 1
			temp3 = new Vector();  //first in a row
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Match Date",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(game.startDate,1));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Match Name",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(htmlText(game.serverName),1));
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);
			temp3 = new Vector();
			
			
			
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Game",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Unreal Tournament",1));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Game Type",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(UnrealSpecs.gameTypeNamesEn[game.gameType],1));
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);
			temp3 = new Vector();
			
			j = game.mutators.size();
			
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Mutators",3));
			temp3.addElement(temp2);
				
			temp2 = new Vector();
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
			
			temp2.addElement(new TableCell(auxString,1));
			temp3.addElement(temp2);
				
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Map",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(htmlText(game.mapTitle),1));
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);		
				
			temp3 = new Vector();
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("No. Players",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(Integer.toString(game.players.size()),1));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			
			temp2.addElement(new TableCell("Mode",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			// Any value other than these four spellings counts as tournament mode on. A null
			// tournamentMode ends in the catch.
			if(game.tournamentMode.equals("False") || game.tournamentMode.equals("Falso") ||
				game.tournamentMode.equals("Nein") || game.tournamentMode.equals("Faux")) //tournament mode off, in any language
			{
				temp2.addElement(new TableCell(game.netMode,1));
			}
			else
			{
				temp2.addElement(new TableCell(htmlText(new StringBuffer(String.valueOf(game.netMode)).append(" (Tournament Mode)").toString()),1));
			}
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);	
	
	
			temp3 = new Vector();
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Game Style",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			// Turbo wins over HardCore when both flags are set.
			if(game.megaSpeed)
			{
				auxString = "Turbo";
				temp2.addElement(new TableCell(auxString,1));
			}
			else	
			{
				if(game.hardCore)
				{
					auxString = "HardCore";
					temp2.addElement(new TableCell(auxString,1));
				}
				else 
				{
					auxString = "Normal";
					temp2.addElement(new TableCell(auxString,1));
				}
			}
			
			temp3.addElement(temp2);
			temp2 = new Vector();
		
			temp2.addElement(new TableCell("Game Speed",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			auxString = new StringBuffer(String.valueOf(game.gameSpeed)).append("%").toString();
			temp2.addElement(new TableCell(auxString,1));
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);
		
			temp3 = new Vector();
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Weapons Stay",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(game.weaponsStay,1));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Jump Match",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(game.jumpMatch,1));
			temp3.addElement(temp2);
				
			//at last part of row
			tables.addElement(temp3);
	
			temp3 = new Vector();
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Translocator",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell(game.translocator,1));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			temp2.addElement(new TableCell("Air Control",3));
			temp3.addElement(temp2);
			temp2 = new Vector();
			
			auxString = new StringBuffer(numberFormat.format(new Double(game.airControl).doubleValue()*100)).append("%").toString();
			// The default tag depends on numberFormat printing exactly one decimal: an airControl
			// of 0.35 must come out as "35.0%".
			if(auxString.equals("35.0%"))
				auxString = auxString + "(default)";
			temp2.addElement(new TableCell(auxString,1));
			temp3.addElement(temp2);
			
			//at last part of row
			tables.addElement(temp3);
		
			// j is 1 while the current row holds one optional pair, and 0 when the row is empty or
			// has just been stored. Each optional setting below fills half a row, and the second
			// one completes the row and stores it.
			j=0; //used to balance out # of table columns
		
			if(UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Assault"))
			{
				if(j==0) temp3 = new Vector();
				temp2 = new Vector();
			
				temp2.addElement(new TableCell("Assault Info",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				auxString = htmlText(new StringBuffer("Game ").append(game.gamecodeId).append(" of 2 with code: ").append(game.gameCode).toString());
	
				temp2.addElement(new TableCell(auxString,1));
				temp3.addElement(temp2);
				
				if(j!=0)
				{
					tables.addElement(temp3);
					j=0;
				}
				else
					j = 1;
			}
		
			// A limit of exactly "0" means unset and is left out. This is a string comparison, so
			// another spelling of zero would still be shown.
			if(!(game.timeLimit).equals("0"))
			{
				if(j==0) temp3 = new Vector();
				temp2 = new Vector();
			
				temp2.addElement(new TableCell("Timelimit",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				temp2.addElement(new TableCell(game.timeLimit,1));
				temp3.addElement(temp2);
				
				if(j!=0)
				{
					tables.addElement(temp3);
					j=0;
				}
				else
					j = 1;
			}
			
			if(!(game.fragLimit).equals("0"))
			{
				if(j==0) temp3 = new Vector();
				temp2 = new Vector();
			
				temp2.addElement(new TableCell("Fraglimit",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				temp2.addElement(new TableCell(game.fragLimit,1));
				temp3.addElement(temp2);
				
				if(j!=0)
				{
					tables.addElement(temp3);
					j=0;
				}
				else
					j = 1;
			}
			
			if(!(game.goalTeamScore).equals("0"))
			{
				if(j==0) temp3 = new Vector();
				temp2 = new Vector();
			
				temp2.addElement(new TableCell("Team Score Limit",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				temp2.addElement(new TableCell(game.goalTeamScore,1));
				temp3.addElement(temp2);
				
				if(j!=0)
				{
					tables.addElement(temp3);
					j=0;
				}
				else
					j = 1;
			}
		
			if(game.teamGame)
			{
				if(j==0) temp3 = new Vector();
				temp2 = new Vector();
			
				temp2.addElement(new TableCell("Team Damage",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				auxString = new StringBuffer(numberFormat.format(new Double(game.friendlyFireScale).doubleValue()*100)).append("%").toString();
				temp2.addElement(new TableCell(auxString,1));
				temp3.addElement(temp2);
				
				if(j!=0)
				{
					tables.addElement(temp3);
					j=0;
				}
				else
					j = 1;
			}
			
			// An odd number of optional settings leaves a half row, which is padded with a blank
			// pair to keep four columns. For example, timelimit, fraglimit and team damage give
			// one full row and one padded row.
			if(j!=0)
			{
				temp2 = new Vector();
				
				temp2.addElement(new TableCell("&nbsp;",3));
				temp3.addElement(temp2);
				temp2 = new Vector();
				
				temp2.addElement(new TableCell("&nbsp;",1));
				temp3.addElement(temp2);
				
				tables.addElement(temp3);
			}

			charTable = tables;
		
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
		// Null passes through unchanged instead of throwing.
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
}
