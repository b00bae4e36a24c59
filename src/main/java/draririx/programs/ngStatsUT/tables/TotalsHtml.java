/*
 * Turns the accumulated game totals into a set of static HTML pages. These are a main page, an
 * index of recent games, all-time high score and ranking pages, paged player lists, and one totals
 * page for each aggregate and for each loaded player. onMessage is the entry point: it reads the
 * output directory and recent-game limit from GameConfig, keeps the totals and a TotalsTables
 * built from them in fields, then calls each page writer in turn. Most pages are assembled in a
 * StringWriter between FrameHtml header, sidebar, top and footer pieces, then encoded as
 * ISO-8859-1 and written in one go. Each public method catches and logs its own exceptions, so one
 * failed page does not stop the next.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import draririx.debug.Debug;
import draririx.programs.stats.GameConfig;
import draririx.programs.stats.GameTotals;
import draririx.programs.stats.MessageListener;
import draririx.programs.ngStatsUT.HashEntry;
import draririx.programs.ngStatsUT.PlayerDB;
import draririx.programs.ngStatsUT.Totals;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * This class generates the HTML pages from the Totals
 * data.
 */

public class TotalsHtml implements MessageListener {
	/**
	 * Root directory for every page, reread from GameConfig on each onMessage. File paths are made
	 * by plain string concatenation, so this value must end with its own separator.
	 */
	private String outputDir;
	/**
	 * Subdirectory names under outputDir. The links in writeMainBody spell these names out
	 * literally, so renaming either field also means changing those links.
	 */
	private String individualDir = "Individual_Game_Stats";
	private String totalsDir = "Total_Game_Stats";
	/**
	 * Upper bound on games listed on the recent index. It stays zero until onMessage runs, so a
	 * direct call to writeRecent before that lists no games.
	 */
	private int maxRecent;
	
	/**
	 * Built from the totals in onMessage. writeRecordsBody and writeRankingsBody read their tables
	 * from this field rather than from their parameter, so they need it set first.
	 */
	private TotalsTables records;
	/**
	 * Renders each player totals page; created once in the constructor and reused for every
	 * player.
	 */
	private PlayerHtml formatter;
	
	private String fontFamily = "\"Arial, Helvetica, sans-serif\"";
	
	/**
	 * Totals from the latest onMessage, used by writePlayerTotals for the all-players, human and
	 * bot aggregates.
	 */
	private Totals stats;
	/**
	 * Constructor for TotalsHtml
	 */
	public TotalsHtml() {
		super();
		formatter = new PlayerHtml();
	}
	
	/* (non-Javadoc)
	 * @see draririx.programs.stats.MessageListener#onMessage(draririx.programs.stats.GameTotals)
	 */
	public void onMessage(GameTotals stats) {
		try {
			Debug.print("I TotalsHtml.writeTotals", 2);
			// Both settings are read on every message, so a changed configuration takes effect on
			// the next batch of pages.
			outputDir = GameConfig.getHtmlDir();
			maxRecent = GameConfig.getMaxRecent();
			
			// The cast assumes the sender passes a Totals. Any other GameTotals throws here; the
			// outer catch logs it and no page is written.
			Totals statsU = (Totals) stats;
			this.stats = statsU;
			// TotalsTables derives the high score and ranking tables from the totals, and the
			// records and rankings pages then only print them.
			records = new TotalsTables(statsU);
			
			// Order matters: writeRecords, writeRankings and writePlayerList create the totals
			// directory, and writePlayerTotals below opens files in it without creating it.
			writeMain(statsU);
			writeRecent(statsU);
			writeRecords(statsU);
			writeRankings(statsU);
			writePlayerList(statsU);
			
			// -3, -2 and -1 select the all-players, human and bot aggregate pages; see
			// writePlayerTotals.
			writePlayerTotals(null, -3);
			writePlayerTotals(null, -2);
			writePlayerTotals(null, -1);
			for (int i = 0; i < statsU.bySecondary.length; i++) {
				HashEntry e = statsU.bySecondary[i];
				// Only entries flagged as loaded get a page, and each one's level is passed on as
				// its player number.
				if(e.loaded){
					writePlayerTotals(e, e.level);
				}
			}
			
			Debug.print("O TotalsHtml.writeTotals", 2);
		} catch (Exception e) {
			Debug.print("Error in TotalsHtml.writeTotals: " + e.toString(), 
				0);
		}
	}	
	
	/**
	 * Generate the Main page.
	 * @param totals
	 */
	public void writeMain(Totals totals) {
		try {
			Debug.print("I TotalsHtml.writeMain", 2);
			// The whole page is built in memory first, so the file is opened only after every
			// piece has been printed.
			StringWriter s = new StringWriter();
			PrintWriter o = new PrintWriter(s);
			
			FrameHtml.writeHeader(o, "Main", 0);
			FrameHtml.writeSidebar(o, "Main", 0);
			FrameHtml.writeTop(o, "Main", 0);
			
			writeMainBody(o, totals);
			FrameHtml.writeFooter(o, "Main", 0);
			// Written at the root of outputDir, which is where the relative links in the body
			// expect it. FrameHtml gets 0 here, while the pages written into subdirectories pass
			// 1.
			File file = new File(outputDir + "ngStats_Main.html");
			FileOutputStream output = new FileOutputStream(file);
			// ISO-8859-1, the charset the page header declares.
			output.write(s.toString().getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writeMain", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeMain: "+e.toString(), 0);
		}
	}
	
	/**
	 * Write the Main page body.
	 * @param o
	 * @param totals
	 */
	public void writeMainBody(PrintWriter o, Totals totals) {
		try {
			Debug.print("I TotalsHtml.writeMainBody", 2);

		// The body opens a row and cell here, and the closing thanks line ends them with
		// </td></tr>.
		o.println("<tr><td valign=middle></td></tr>");
		o.print("<tr><td height=342><center>");

		// frag count
		o.println("<center><span class=i>Total Frags Logged to Date:<br><br></span>");
		o.println("<table border=0 cellpadding=0 cellspacing=0><tr>");
		// The total frags figure is the balance of the all-players aggregate.
		o.println("<td class=ab>"+totals.allPlayers.totalStats.balance
								 +"</td></tr><tr>");
		o.println("<td class=i>And Still Counting!</td></tr></table></center>");
									 
		o.println("<br>");
		// last game logged
		o.println("<table border=0 cellpadding=0 cellspacing=0><tr>");
		o.println("<td valign=middle align=center class=vv>Last Game Logged<br>");
		o.print("<a href=\"Individual_Game_Stats/Last_Game/index.html\" class=s>");
		// Server and map names go into the page without escaping.
		o.println(totals.records.serverName+"<br>"+totals.records.mapName+"</a>");
		o.println("</td></tr></table><br><br>");
		
		o.println("<center><table border=0 cellpadding=0><tr>");
		
		// Individual Game Stats label
		o.println("<td width=330 align=center class=v>Choose to view<br>Individual Game Stats<br>");
		o.println("by</td></tr><tr>");
		
		// Last game
		o.println("<td class=w align=center width=330>");
		o.println("<a href=\"Individual_Game_Stats/Last_Game/index.html\"");
		o.println(" class=w>Last Game Logged</a></td></tr>");
		
		// Most recent
		o.println("<tr><td class=w align=center width=330>");
		o.println("<a href=\"Individual_Game_Stats/Recent_Index.html\"");
		o.println(" class=w>Most Recent Games Logged</a></td></tr>");
							
		// Highest scoring game
		o.println("<tr> <td class=w align=center width=330>" +
					"<a href=\"Individual_Game_Stats/Highest_Score/index.html\" class=w>"+
					"The Single Highest Scoring Game of All Time"+
					"</a></td> </tr>");					
		// spacer row
		o.println("<tr> <td class=g><p align=center>&nbsp;</p></td> </tr>");
		
		// Total table label row
		o.println("<tr> <td width=330 align=center class=v>Choose to view<br>All-Time Game Stats<br>by</td></tr>");

		// These three pages are the ones writePlayerTotals writes for levels -3, -2 and -1.
		o.println("<tr> <td class=w align=center width=330><a href=\"Total_Game_Stats/All_Totals.html\" class=w>All Totals</a></td> </tr>");
		o.println("<tr> <td class=w align=center width=330><a href=\"Total_Game_Stats/Human_Totals.html\" class=w>Human Totals</a></td> </tr>");
		o.println("<tr> <td class=w align=center width=330><a href=\"Total_Game_Stats/Bot_Totals.html\" class=w>Bot Totals</a></td> </tr>");
		
		// rankings
		o.println("<tr> <td class=w align=center width=330><a href=\"Total_Game_Stats/Rankings.html\" class=w>Rankings</a></td> </tr>");
		
		o.println(" <tr> <td class=w  align=center width=330><a href=\"Total_Game_Stats/Total_Index.html\" class=w>High Scores</a></td> </tr>");
		o.println("<tr> <td class=w align=center width=330><a href=\"Total_Game_Stats/Player_Index.html\" class=w>Player List</a></td></tr></table>");
		
		// thanks
		o.println("<br><span class=i>Thanks for playing Unreal Tournament and using </span><span class=a>ng</span><span class=c>Stats</span><span class=i><br><br>Have Fun and Happy Fraggin!<br><br></td></tr>");
		Debug.print("O TotalsHtml.writeMainBody", 2);
	
		} catch (Exception e) {
			Debug.print("Error in TotalsHtml.writeMainBody: "+e.toString(), 0);
		}
	}

	/**
	 * Generate the index page of the most recent games.
	 * @param totals
	 */
	public void writeRecent(Totals totals) {
		try {
			Debug.print("I TotalsHtml.writeRecent", 2);
			StringWriter s = new StringWriter();
			PrintWriter o = new PrintWriter(s);
			FrameHtml.writeHeader(o, "Most Recent", 1);
			FrameHtml.writeSidebar(o, "Most Recent", 1);
			FrameHtml.writeTop(o, "Most Recent", 1);
			
			writeRecentBody(o, totals);
			FrameHtml.writeFooter(o, "Most Recent", 1);
			// mkdir creates only the last path element, so outputDir itself must already exist, or
			// the write below fails and is logged.
			File dir = new File(outputDir + individualDir);
			File file = new File(outputDir + individualDir + "/Recent_Index.html");
			
			if (!dir.exists()) dir.mkdir();
			
			FileOutputStream output = new FileOutputStream(file);
			output.write(s.toString().getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writeRecent", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRecent: "+e.toString(), 0);
		}
	}
	
	/**
	 * Write the body for the most recent game index.
	 * @param o
	 * @param totals
	 */
	public void writeRecentBody(PrintWriter o, Totals totals){
		try {
			Debug.print("I TotalsHtml.writeRecentBody", 2);
		// recent index table
		o.print("<tr><td class=aa>");
		o.print("Most Recent Games Logged<br>");
		o.println("</td></tr>");
				
		int playedGames;
		// Lists at most maxRecent games. For example, 12 logged names with maxRecent 10 gives 10
		// rows, while 4 names gives 4.
		if (totals.names.size() < maxRecent){
			playedGames = totals.names.size();
		} else {
			playedGames = maxRecent;
		}
		
		o.println("<tr><td><center>");
							
		// header
		o.println("<table border=\"0\" cellpadding=\"0\"> <tr> <td  align=\"right\" class=\"s\" colspan=3>"
					+playedGames
					+" Most Recent<br>"
					+"<span class=\"r\"> (Click below to view a game)</span></td> </tr>");
					
		// column labels
		o.println("<tr> <td class=\"r\">Date</td> ");
		o.println("<td class=\"r\">Game Type</td> ");
		o.println("<td class=\"r\">Map</td> ");
		o.println("</tr>");
	
		// Generates link for a game in most recent		                                   
		for (int i = 0; i < playedGames; i++){
			// The four vectors are read at the same index, so they must stay parallel and each
			// hold at least playedGames entries. The link goes to a folder named after the game
			// time, relative to the Individual_Game_Stats directory this page lives in. Name and
			// mode are printed unescaped; only the description is escaped.
			o.println("<tr> <td class=\"y\"><a class=\"y\" href=\""
					+((Long) totals.gameTimes.elementAt(i)).toString()
							+"/index.html\">&nbsp;"
							+(String) totals.names.elementAt(i)
							+"&nbsp;</a></td>");
			o.println("<td class=\"w\" >&nbsp;"
					+(String) totals.modes.elementAt(i)
					+"&nbsp;</td>");
			o.println("<td class=\"w\" >&nbsp;"
					+TableHtml.escape((String) totals.descriptions.elementAt(i))
					+"&nbsp;</td> </tr>");
		}					
		o.println("</table></center>");
				
		// link to the help page
		o.println("<center><p align=center>&nbsp;</p>"
		        +"<span class=\"h\">See <a href=\"../Help_Using_ngStats.html\" class=\"h\">Help Using ngStats</a> for details on how to increase the max number of games kept at one time.<br></span></center></td></tr>");
		Debug.print("O TotalsHtml.writeRecentBody", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRecentBody: "+e.toString(), 0);
		}
	}
	
	/**
	 * Write the All Players Combined records page.
	 * @param totals
	 */
	public void writeRecords(Totals totals){
		try {
			Debug.print("I TotalsHtml.writeRecords", 2);
			StringWriter s = new StringWriter();
			PrintWriter o = new PrintWriter(s);
			FrameHtml.writeHeader(o, "All Players Combined", 1);
			FrameHtml.writeSidebar(o, "All Players Combined", 1);
			FrameHtml.writeTop(o, "All Players Combined", 1);
			
			writeRecordsBody(o, totals);
			FrameHtml.writeFooter(o, "All Players Combined", 1);
			File dir = new File(outputDir + totalsDir);
			File file = new File(outputDir + totalsDir + "/Total_Index.html");
	
			if (!dir.exists()) dir.mkdir();
			FileOutputStream output = new FileOutputStream(file);
			output.write(s.toString().getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writeRecords", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRecords: "+e.toString(), 0);
		}
	}
	/**
	 * Write the Rankings page.
	 * @param totals
	 */
	public void writeRankings(Totals totals){
		try {
			Debug.print("I TotalsHtml.writeRankings", 2);
			StringWriter s = new StringWriter();
			PrintWriter o = new PrintWriter(s);
			FrameHtml.writeHeader(o, "Rankings", 1);
			FrameHtml.writeSidebar(o, "Rankings", 1);
			FrameHtml.writeTop(o, "Rankings", 1);
			
			writeRankingsBody(o, totals);
			FrameHtml.writeFooter(o, "Rankings", 1);
			
			File dir = new File(outputDir + totalsDir);
			File file = new File(outputDir + totalsDir + "/Rankings.html");
	
			if (!dir.exists()) dir.mkdir();
			FileOutputStream output = new FileOutputStream(file);
			output.write(s.toString().getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writeRankings", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRankings: "+e.toString(), 0);
		}
	}
	/**
	 * Write the All Players Combined records body.
	 * @param o
	 * @param t
	 */
	public void writeRecordsBody(PrintWriter o, Totals t){
		try {
			Debug.print("I TotalsHtml.writeRecordsBody", 2);
		// header
		o.print("<tr><td class=aa valign=middle>");
		o.print("All Time High Scores");
		o.println("</td></tr>");
		o.println("<tr><td>");
		
		o.println("<center>");
		o.println("<p align=center>&nbsp;</p>");
		// Each table comes from the records field built in onMessage, with an empty centered
		// paragraph before it as a spacer.
		TableHtml.createTable(o, records.totalsLogged, "Totals Logged", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gamesPlayed, null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.combinedHighs, "Career Highs", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.killsByWeapon, "Most Career Kills with a Weapon", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.deathsByWeapon, "Most Career Deaths by a Weapon", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.deathsByWeaponB, "Most Career Deaths While Holding a Weapon", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.suicidesByCause, "Most Career Suicides", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gameHighs, "Highs - From a Single Game", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gameKills, "Most Kills with a Weapon - From a Single Game", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gameDeaths, "Most Deaths by a Weapon - From a Single Game", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gameDeathsB, "Most Deaths While Holding a Weapon - From a Single Game", null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.gameSuicides, "Most Suicides - From a Single Game", null);
	
		o.println("</center>");
		o.println("<p align=center>&nbsp;</p>");
		o.println("</td></tr>");
		Debug.print("O TotalsHtml.writeRecordsBody", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRecordsBody: "+e.toString(), 0);
		}
	}
		
	/**
	 * Write the Rankings body.
	 * @param o
	 * @param t
	 */
	public void writeRankingsBody(PrintWriter o, Totals t){
		try {
			Debug.print("I TotalsHtml.writeRankingsBody", 2);
		// header
		o.print("<tr><td class=aa valign=middle>");
		o.print("Career Rankings");
		o.println("</td></tr>");
		o.println("<tr><td>");
		
		o.println("<center>");
		o.println("<p align=center>&nbsp;</p>");
		// The overall ranking table comes first, followed by one table per game type.
		TableHtml.createTable(o, records.totalsRanking, null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		// Each ranking table is picked by the index of its game type name, so these names
		// must match the ones UnrealSpecs knows.
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Capture the Flag")], null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Tournament DeathMatch")], null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Domination")], null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Assault")], null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Tournament Team Game")], null, null);
		o.println("</center><center>");
		o.println("<p align=center>&nbsp;</p>");
		TableHtml.createTable(o, records.rankings[UnrealSpecs.gameTypeIndex("Last Man Standing")], null, null);
		

		o.println("</center>");
		o.println("<p align=center>&nbsp;</p>");
		o.println("</td></tr>");
		Debug.print("O TotalsHtml.writeRecordsBody", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writeRecordsBody: "+e.toString(), 0);
		}
	}
	
	/**
	 * Create the Player List pages.
	 * @param totals
	 */
	public void writePlayerList(Totals totals){
		try {
			Debug.print("I TotalsHtml.writePlayerList", 2);
			// Integer division of the last index by 100. 250 players gives 249/100 = 2, for pages
			// 0, 1 and 2; 100 players gives 0; an empty array gives -1/100 = 0, since Java
			// division truncates toward zero.
			int numPlayers = (totals.byPrimary.length - 1)/100;
			StringWriter s;
			PrintWriter o;
			FileOutputStream output;
			String filename, player_range;
			// When numPlayers is 0 the loop is skipped, and the single index page below lists the
			// names itself. Otherwise page i lists up to 100 players from i*100; for example, page
			// 2 of 250 players lists entries 200 to 249.
			for (int i = 0; i <= numPlayers && numPlayers != 0; i++) {
				player_range = Integer.toString(100+i);
				s = new StringWriter();
				o = new PrintWriter(s);
				FrameHtml.writeHeader(o, "By Player Name", 1);
				FrameHtml.writeSidebar(o, "By Player Name", 1);
				FrameHtml.writeTop(o, "By Player Name", 1);
				writePlayerListBody(o, totals, i*100, 100, true); 

				FrameHtml.writeFooter(o, "By Player Name", 1);
				filename = "/Player_Index_" + Integer.toString(i) + ".html";
				File dir = new File(outputDir + totalsDir);
				File file = new File(outputDir + totalsDir + filename);

				if (!dir.exists()) dir.mkdir();
				output = new FileOutputStream(file);
				output.write(s.toString().getBytes("ISO-8859-1"));
				output.flush();
				output.close();
			}

			s = new StringWriter();
			o = new PrintWriter(s);
			FrameHtml.writeHeader(o, "By Player Name", 1);
			FrameHtml.writeSidebar(o, "By Player Name", 1);
			FrameHtml.writeTop(o, "By Player Name", 1);
			// With numPlayers 0 this page lists the first 100 players by name; otherwise it lists
			// links to the numbered pages, one per block of 100.
			writePlayerListBody(o, totals, 0, 100, numPlayers == 0);

			FrameHtml.writeFooter(o, "By Player Name", 1);
			filename = "/Player_Index.html";
			File dir = new File(outputDir + totalsDir);
			File file = new File(outputDir + totalsDir + filename);

			if (!dir.exists()) dir.mkdir();
			output = new FileOutputStream(file);
			output.write(s.toString().getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writePlayerList", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writePlayerList: "+e.toString(), 0);
		}
	}
	
	/**
	 * Write the player list
	 * @param o			PrintWriter to write to
	 * @param totals	data source.
	 * @param i			starting player number
	 * @param n			number of players to print
	 * @param names		true to print names, false for pointers to name lists.
	 */
	public void writePlayerListBody(PrintWriter o, Totals totals, int i, int n, boolean names){
		try {
			Debug.print("I TotalsHtml.writePlayerListBody", 2);
			// begin and end hold the CSS class for the cell and for its link, and every branch
			// below sets them equal.
			String begin = "am";
			String end = "am";
			String page = "";
			String label = "";
			String filename;

			o.print("<tr><td class=\"aa\">");
			o.print("All-Time Total Game Stats by Player Name");
			o.println("</td></tr>");
			o.println("<tr><td height=342 >");

			o.println("<p align=\"center\">&nbsp;</p>");

			o.println("<center><table border=\"0\" cellpadding=\"0\"> <tr> <td class=\"s\" colspan=\"2\">Detailed Player Statistics<br> <span class=\"r\">(Click below to view a player)</span></td> </tr>");

			if (names) {
				o.println("<tr> <td width=400 class=\"r\">Player Name</td> </tr>");
			} else {
				o.println("<tr> <td width=400 class=\"r\">Player Indexes (100 players each)</td> </tr>");
			}

			if (names) {
				// Clamps the end to the array size, so a short last page and an empty array both
				// work. The parameter i itself serves as the loop counter.
				int k = i + n;
				if(k > totals.byPrimary.length) k = totals.byPrimary.length;
				for(;i < k; i++) {
					// "al" is the bot colour, "am" the human one
					if (totals.byPrimary[i].retired)
						begin = "al";
					else
						begin = "am";
					end = begin;

					label = TableHtml.escape(totals.byPrimary[i].name);
					// Each name links to a page named after the player's level; for example, level
					// 37 links to 37.html in the same directory.
					page = Integer.toString(totals.byPrimary[i].level);

					o.println("<tr> <td class=" + begin + "><a class=" + end + " href=\"" 
								+ page + ".html\">" + label + "</a></td></tr>");
				}
				o.println("</table>");
				o.println("<p align=\"center\">&nbsp;</p>");
			} else {
				// Ceiling of the player count over n: 250 players with n 100 gives 1 + 249/100 = 3
				// blocks.
				int block = 1 + (totals.byPrimary.length - 1) / n;
				for(int j = 0; j < block; j++){
					// The block start uses a fixed 100 while the end uses n, so the ranges line up
					// with the Player_Index_j files only when n is 100, which is what
					// writePlayerList passes.
					int k = j * 100;
					int l = k + n - 1;
					if(l >= totals.byPrimary.length) {
						l = totals.byPrimary.length - 1;
					}

					begin = "am";
					end = begin;

					// The label names the first and last player in the block. For 250 players, the
					// third block runs from entry 200 to entry 249, its end clamped down from 299.
					label = TableHtml.escape(totals.byPrimary[k].name)
							+ "&nbsp;&nbsp;TO&nbsp;&nbsp;"
							+ TableHtml.escape(totals.byPrimary[l].name);

					// Matches the file names written by the loop in writePlayerList.
					filename = "Player_Index_" + Integer.toString(j);

					o.println("<tr> <td class=\"" + begin + "\" width=400>"
								+ "<a class=\"" + end + "\" href=\"" + filename
								+ ".html\">" + label + "</a></td></tr>");
				}

				o.println("</table>");
				o.println("<p align=\"center\">&nbsp;</p>");
			}

			// The colour legend goes only with name lists, since the range links all use the human
			// class.
			if (names) {
				// player colour legend
				o.println("<table border=0 cellpadding=0><tr><td class=\"r\" colspan=2>Player Color Legend</td></tr>");
				o.println("<tr><td class=\"am\" width=120>Human Player</td>");
				o.println("<td class=\"al\" width=120>Bot</td></tr></table></center>");

				o.println("<p align=\"center\">&nbsp;</p>");
			}

			o.println("</td></tr>");
				
			Debug.print("O TotalsHtml.writePlayerListBody", 2);
		} catch (Exception e){
			Debug.print("Error in TotalsHtml.writePlayerListBody: "+e.toString(), 0);
		}
			
	}
	
	/**
	 * Create the Player Totals pages
	 * @param he		player names
	 * @param level		player number, or -3, -2, -1 for all players, humans and bots.
	 */
	 public void writePlayerTotals(HashEntry he, int level){
	 	try{
			Debug.print("I TotalsHtml.writePlayerTotals: " + level, 2);
			PlayerStats2 p;
			// Negative levels pick one of the aggregates held in the stats field, which onMessage
			// must have set first.
			if (level == -3){
				p = stats.allPlayers;
			} else if (level == -2){
				p = stats.humans;
			} else if (level == -1){
				p = stats.bots;
			} else {
				// A real player is fetched from PlayerDB and given the name and retired flag from
				// the hash entry before formatting.
				p = PlayerDB.getPlayer(level);
				p.playerName = he.name;
				p.active = he.retired;
			}
			String html;
			// Individual players are passed 1 and the aggregates 2, and both get the count of
			// known game type names.
			if (level >= 0) {
				html = formatter.getHtml(p, 1, UnrealSpecs.gameTypeNamesEn.length);
			} else {
				html = formatter.getHtml(p, 2, UnrealSpecs.gameTypeNamesEn.length);
			}
			String filename;
			if (level == -3){
				filename = "/All_Totals.html";
			} else if (level == -2){
				filename = "/Human_Totals.html";
			} else if (level == -1){
				filename = "/Bot_Totals.html";
			} else {
				// Player pages are named from p.units, while the player list links to level plus
				// ".html", so a list link reaches this page only when the two values match.
				filename = "/" + p.units + ".html";
			}
			// The totals directory is not created here; it exists only if an earlier writer made
			// it.
			File file = new File(outputDir + totalsDir + filename);
			
			FileOutputStream output = new FileOutputStream(file);
			// The formatter's output is written as it is, with no FrameHtml pieces added around
			// it.
			output.write(html.getBytes("ISO-8859-1"));
			output.flush();
			output.close();
			Debug.print("O TotalsHtml.writePlayerTotals", 2);
	 	} catch (Exception e) {
	 		Debug.print("Error in TotalsHtml.writePlayerTotals: "+e.toString(), 0);
			// The level is logged on a second line so the failing page can be identified.
			Debug.print("         " + level, 0);
	 	}
	 }
}
