package draririx.programs.ngStatsUT.tables;

import java.text.NumberFormat;
import java.util.Vector;

import draririx.programs.stats.GameConfig;
import draririx.programs.ngStatsUT.CareerRecord;
import draririx.programs.ngStatsUT.GameRecord;
import draririx.programs.ngStatsUT.HashEntry;
import draririx.programs.ngStatsUT.PlayerDB;
import draririx.programs.ngStatsUT.Totals;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;
import draririx.debug.ArraySorter;
import draririx.debug.Debug;

/**
A class for constructing the tables for the body of the ALL Games 
page.  Each table is constructed by a separate method and select tables 
are accessible to the invoking program.
*/

public class TotalsTables {
    private NumberFormat formatter;

    private draririx.programs.ngStatsUT.Totals totals;

    /**
     * Each table is a Vector of rows. Each row is a Vector of columns, and each column is a Vector
     * holding one TableCell. The first row is the header, or in the ranking and games-played
     * tables a title row followed by the header. A field stays null when its builder fails.
     */
    public Vector totalsLogged;
    public Vector totalsRanking;
    public Vector combinedHighs;
    public Vector killsByWeapon;
    public Vector deathsByWeapon;
    public Vector deathsByWeaponB;
    public Vector suicidesByCause;
    public Vector gameHighs;
    public Vector gameKills;
    public Vector gameDeaths;
    public Vector gameDeathsB;
    public Vector gameSuicides;
    public Vector gamesPlayed;

    /**
     * Indexed by gameTypeIndex and sized to gameTypeNamesEn. Only the game types with a builder in
     * the constructor loop get a table.
     */
    public Vector [] rankings;

    /**
     * Builds every table once from t. Each builder catches and logs its own exceptions, so a
     * failing table leaves its field, or its rankings slot, null while the others are still built.
     * The outer catch covers only the rankings setup and the loop that follows.
     */
    public TotalsTables(Totals t) {
	
	try {

	    Debug.print("I TotalsTables", 1);

	    totals = t;      // Vital stats from the entire log

	    // One formatter is shared by every builder, so it is set up before any of them runs. It
	    // always shows exactly one decimal and at least one integer digit: 2 becomes 2.0, 0.5
	    // becomes 0.5, and 12.34 becomes 12.3. At most 8 integer digits are shown, so a value of
	    // 100,000,000 or more loses its leading digits. getInstance uses the default locale, so
	    // the grouping and decimal separators follow that locale.
	    formatter = NumberFormat.getInstance( );
	    formatter.setMinimumFractionDigits(1);
	    formatter.setMaximumFractionDigits(1);
	    formatter.setMinimumIntegerDigits(1);
	    formatter.setMaximumIntegerDigits(8);

	    // Build the tables common to all

	    mTotalsLogged();
	    mTotalsRanking();
	    mCHighs();
	    mCKills();
	    mCDeaths();
	    mCDeathsB();
	    mCSuicides();
	    mGHighs();
	    mGKills();
	    mGDeaths();
	    mGDeathsB();
	    mGSuicides();
	    mGamesPlayed();

	    // Allocated before the loop because each ranking builder stores its table into this array
	    // at gameTypeIndex of its own name. Slots for game types with no builder here stay null,
	    // and so does the slot of a builder that threw.
	    rankings = new Vector[UnrealSpecs.gameTypeNamesEn.length];

	    // Ranking tables : One for each gameTypeName

	    for (int i=0; i < UnrealSpecs.gameTypeNamesEn.length; i++) {

		// A builder runs only if its name appears in gameTypeNamesEn spelled exactly as here. Each
		// builder also looks up its slot with the same string through gameTypeIndex, so the names
		// must match in both places.
		if (UnrealSpecs.gameTypeNamesEn[i].equals("Domination")) {
		    mRankingDom();
		}

		if (UnrealSpecs.gameTypeNamesEn[i].equals("Tournament Team Game")) {
		    mRankingTT();
		}

		if (UnrealSpecs.gameTypeNamesEn[i].equals("Capture the Flag")) {
		    mRankingCTF();
		}

		if (UnrealSpecs.gameTypeNamesEn[i].equals("Tournament DeathMatch")) {
		    mRankingTD();
		}

		if (UnrealSpecs.gameTypeNamesEn[i].equals("Assault")) {
		    mRankingA();
		}

		if (UnrealSpecs.gameTypeNamesEn[i].equals("Last Man Standing")) {
		    mRankingLMS();
		}
	    }

	    Debug.print("O TotalsTables", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables: "+e.toString( ), 0);
	}
    }

    private void mTotalsLogged( ) {
	// Create a Vector for the Totals Logged table
	//
	// columns : Frags Kills Deaths Suicides Games PHours

	try {
	    Debug.print("I TotalsTables.mTotalsLogged", 1);

	    PlayerStats stats = totals.allPlayers.totalStats;

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    row = new Vector( );

	    column = new Vector( );
	    // Across these tables, style 2 is used for header cells, 1 for data cells, 3 for row
	    // labels and ranks, 4 or 5 for player cells that take a further argument, 9 for the
	    // games-played totals, and 12 for titles.
	    tc = new TableCell("Frags" ,2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Kills", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Suicides", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    // The data cells must stay in header order: Frags from balance, Kills from hits, Deaths
	    // from kills, Suicides from deaths, then the game count and the hours.
	    tc = new TableCell(Integer.toString(stats.balance), 1); // Data
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(stats.hits), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(stats.kills), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(stats.deaths), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // Games is the number of entries in totals.gameTimes, not totals.gameCount, which the
	    // games-played totals row uses.
	    tc = new TableCell(Integer.toString(totals.gameTimes.size( )), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // netScore is divided by 3600 for hours with one decimal: 5400 gives 1.5.
	    double d = stats.netScore / 3600.0;
	    tc = new TableCell(formatter.format(d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);
	    totalsLogged = table;
	    Debug.print("O TotalsTables.mTotalsLogged", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mTotalsLogged: "+e.toString( ), 0);
	}
    }

    private void mTotalsRanking( ) {
	// Create a Vector of rows for the all-time ranking over all game types
	//
	// columns : Rank Player F K D S TK TD Eff AvgFPH AvgTTL Ping Games Hours

	try{
	    Debug.print("I TotalsTables.mTotalsRanking", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 14, equals the number of header cells added next. Change both
	    // together if a column is added or removed.
	    tc = new TableCell("All Game Types Combined : All-Time Ranking", 12, 1, 14);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("F", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("K", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("D", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("S", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("TK", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("TD", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Eff", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Avg FPH", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Avg TTL", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Ping", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    // loop for each player in the ranking structure

	    PlayerStats player;
	    String s;

	    int rankAllGames = GameConfig.getRankAllGames ( );

	    // The rank count is capped at the array length so the loop never indexes past bySecondary.
	    // A configured value of 0 or less leaves only the title and header rows.
	    if (totals.bySecondary.length < rankAllGames)
		rankAllGames = totals.bySecondary.length;

	    for (int i=0; i < rankAllGames; i++) {

		// For each player get complete stats and name

		entry = totals.bySecondary[i];
		// The name and active flag are copied from the ranking entry onto p before use. The player
		// cell (style 5 when p.active, else 4) and the Ping column both read p.active.
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;
		// This table uses totalStats, the combined figures over all game types, while the per-type
		// rankings read gameTypeStats.
		player = p.totalStats;

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i+1), 3);  // Rank
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.balance), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.hits), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.kills), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.deaths), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.suicides), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.teamDeaths), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// The hits > 0 test also guarantees a nonzero divisor, so 0/0 never reaches the formatter.
		// Example: hits 30, kills 50, deaths 20 gives 30 * 100 / 100 = 30.0%.
		if (player.hits > 0) {
		    s = formatter.format(player.hits*100.0/
					 (player.hits+player.kills+player.deaths));
		    s = s + "%";
		}
		else {
		    s = formatter.format(0.0);
		    s = s + "%";
		}
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Frags per hour is 3600 * balance / netScore: a balance of 120 over 7200 gives 60.0.
		s = formatter.format(3600.0*player.balance/player.netScore);
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// The +1 keeps the divisor above zero for a player with no kills and no deaths. Example:
		// 3000 / (40 + 19 + 1) = 50.0.
		s = formatter.format(player.netScore/(player.kills+player.deaths+1));
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );

		// Ping shows N/A when p.active is set. Otherwise it is totalTime / timeSamples in
		// whole-number division, so 1235 over 10 samples shows 123 (0 without samples).
		if (p.active)
		    s = "N/A";
		else
		    s = Long.toString((player.timeSamples != 0 ? player.totalTime / player.timeSamples : 0));

		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// mergeCount fills the Games column here and in the other rankings that show it.
		tc = new TableCell(Integer.toString(player.mergeCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		s = formatter.format(player.netScore / 3600.0);
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }
	    totalsRanking = table;
	    Debug.print("O TotalsTables.mTotalsRanking", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mTotalsRanking: "+e.toString( ), 0);
	}
    }

    private void mRankingTD( ) {
	// Create a Vector of rows for the all-time ranking within
	// Tournament DeathMatch with the following columns:
	//
	// Rank : Relative ranking within Tournament DeathMatch
	// Player : Name of the player
	// Frags, Kills, Deaths, Suicides
	// Eff : Efficiency Rating (K / K+D+S)
	// Avg FPH : Frags per hour
	// Avg TTL : Average time to live
	// Ping : Average ping
	// Games : The number of games the player has played
	// Hours : The number of hours the player has played

	try{
	    Debug.print("I TotalsTables.mRankingTD", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 12, equals the number of header cells that follow.
	    tc = new TableCell("Tournament DeathMatch : All-Time Ranking", 12, 1, 12);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Frags", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Kills", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Suicides", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Eff", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Avg FPH", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Avg TTL", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Ping", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    // loop for each player in the ranking structure

	    PlayerStats player;
	    String s;

	    int rankDeathMatch = GameConfig.getRankDeathMatch ( );

	    // The rank count is capped at the length of byDefault so the index stays in bounds.
	    if (totals.byDefault.length < rankDeathMatch)
		rankDeathMatch = totals.byDefault.length;

	    for (int i=0; i < rankDeathMatch; i++) {

		entry = totals.byDefault[i];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;
		// All figures in this table come from the Tournament DeathMatch slot of gameTypeStats, so
		// they cover that game type only.
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Tournament DeathMatch")];

		// break, not continue: the first player in byDefault with no Tournament DeathMatch games
		// ends the table, and every later entry is dropped with him. The listing is complete only
		// if byDefault puts every player who has such games ahead of those who have none. Because
		// the loop stops here and never skips, i+1 is still the position of the row in the table.
		if (player.mergeCount == 0) // No more players that have played
		    break;

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i+1), 3);  // Rank
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.balance), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.hits), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.kills), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.deaths), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (player.hits > 0) {
		    // Same efficiency formula and zero guard as the combined ranking: hits 30, kills 50,
		    // deaths 20 gives 30.0%.
		    s = formatter.format(player.hits*100.0/
					 (player.hits+player.kills+player.deaths));
		    s = s + "%";
		}
		else {
		    s = formatter.format(0.0);
		    s = s +  "%";
		}
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		s = formatter.format(3600.0*player.balance/player.netScore);
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		s = formatter.format(player.netScore/(player.kills+player.deaths+1));
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Unlike the combined ranking, Ping here is always computed, with no N/A case for active
		// players.
		s = Long.toString((player.timeSamples != 0 ? player.totalTime / player.timeSamples : 0));
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.mergeCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		s = formatter.format(player.netScore/3600.0);
		tc = new TableCell(s, 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Tournament DeathMatch")] = table;
	    Debug.print("O TotalsTables.mRankingTD", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingTD: "+e.toString( ), 0);
	}
    }

    private void mCHighs( ) {

	// Create a vector for the Combined Highs all-time table in the 
	// ALL Games section.
	//
	// The table contains the top player career (all game) statistics 
	// in a number of categories.
	//
	// Category : Aggregate statistics which the player has achieved
	// Player : Name of the player and a link to the player's page
	// Score : Score achieved by the player in this catagory
	// Games Played : The number of games the player played
	// Hours Played : The number of hours the player has played

	try {
	    Debug.print("I TotalsTables.mCHighs", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    CareerRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Category", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Score", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    // Every CareerRecord row repeats one pattern: a label, a player cell, then wins, losses,
	    // and average divided by 3600.
	    c = totals.records.bestScore;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Frags", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // id == -1 marks a category with no holder. The player cell is then blank, but wins,
	    // losses and average are still printed from c.
	    if (c.id == -1)
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // Column mapping for every record row: Score from wins, Games Played from losses, Hours
	    // Played from average divided by 3600, so 9000 gives 2.5.
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestKills;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestFrags;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Deaths", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestDeaths;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Suicides", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestAssists;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Head Shots", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestSaves;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most First Blood", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestHits;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Double Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestDamage;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Multi Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestRevives;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Ultra Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestSupports;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Monster Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    HashEntry entry;
	    PlayerStats2 gp;
	    PlayerStats player;

	    // byRatio[0] must exist. With an empty byRatio this index throws, the catch at the end
	    // logs it, and combinedHighs stays null. The whole Combined Highs table is then lost, not
	    // just this row. Unlike the CareerRecord rows, this row is built from the player at the
	    // head of byRatio, using totalStats.
	    entry = totals.byRatio[0];  // Player with the highest FPH
	    gp = PlayerDB.getPlayer(entry.level);
	    gp.playerName = entry.name;
	    gp.active = entry.retired;
	    // gp.active is set from entry.retired before the player cell reads it, and picks style 5
	    // over 4 as in the rankings.
	    player = gp.totalStats;
	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Highest FPH", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (gp.active)
		tc = new TableCell(gp.playerName, 5, Integer.toString(gp.units));
	    else 
		tc = new TableCell(gp.playerName, 4, Integer.toString(gp.units));

	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    double d;
	    // This one derived value is guarded against a play time of zero, so a player with no time
	    // shows 0.0. Example: 3600 * 90 / 5400 gives 60.0.
	    if (player.netScore != 0)
		d = 3600.0*player.balance / player.netScore;
	    else
		d = 0.0;
	    tc = new TableCell(formatter.format(d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(player.mergeCount), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(player.netScore / 3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestCtfCaptures;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag Captures", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestCtfAssists;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestCtfFlagHolds;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag Assists", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    c = totals.records.bestCtfReturns;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag Saves", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);
		
	    c = totals.records.bestDominations;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Control<br>Point Captures", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);
		
	    c = totals.records.bestSpecial;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Wins", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (c.id == -1) 
		tc = new TableCell("", 3);
	    else {
		if (c.active)
		    tc = new TableCell(c.name, 5, Integer.toString(c.id));
		else
		    tc = new TableCell(c.name, 4, Integer.toString(c.id));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.wins), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(c.losses), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(formatter.format(c.average/3600.0), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    combinedHighs = table;
	    Debug.print("O TotalsTables.mCHighs", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mCHighs: "+e.toString( ), 0);
	}
    }

    private void mCKills( ) {
	// Create a vector for the Kills with a weapon all-time table in the ALL Games section.
	//
	// The table contains the top kills with each weapon type, sorted by count.
	//
	// Weapon : The type of weapon used
	// Player : The player to use this weapon
	// Kills : The number of kills the player made with this weapon
	// Games Played : The number of games the player played
	// Hours Played : The number of hours the player played
	try {
	    Debug.print("I TotalsTables.mCKills", 1);

	    // Sort the entries by count
	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (int i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.careerKills[i].wins, i);  // rank = kills, score = weapon index

	    // ArraySorter.sort gets the whole range, 0 to length-1, and ranked[0] as its last
	    // argument, so ranked must hold at least one entry. The loop below reads result from the
	    // front, so the table order is the order this call returns. score carries each weapon
	    // index through the sort.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    CareerRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Kills", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    int i = 0;
	    for ( ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		// result[i].score is the original weapon index. It picks both the record and the weapon
		// name, which keeps the two paired after sorting.
		c = totals.records.careerKills[result[i].score];
		// Weapons whose count is 0 get no row, so the table can hold fewer rows than there are
		// weapons, or only the header.
		if (c.wins != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.active)
			tc = new TableCell(c.name, 5, Integer.toString(c.id));
		    else
			tc = new TableCell(c.name, 4, Integer.toString(c.id));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.wins), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.losses), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    // Hours Played is average divided by 3600 with one decimal: 5400 gives 1.5.
		    tc = new TableCell(formatter.format(c.average/3600.0), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    killsByWeapon = table;

	Debug.print("O TotalsTables.mCKills", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mCKills: "+e.toString( ), 0);
	}
    }
    private void mCDeaths( ) {
	// Create a vector for the Deaths by weapon table in the ALL Games section
	//
	// The table contains the top deaths from each weapon
	//
	// Weapon : Name of the weapon which killed the player
	// Player : Name of the player who was killed by that weapon
	// Deaths : The number of deaths for this player and weapon combination
	// Games Played : The number of games the player played
	// Hours Played : The number of hours the player played
	int i;
	CareerRecord c;

	try {

	    Debug.print("I TotalsTables.mCDeaths", 1);

	    // Sort the entries by count
	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.careerOppDeaths[i].wins, i);  // rank = deaths, score = weapon index

	    // Same sort contract as the kills table: ranked must be non-empty, and score carries the
	    // weapon index.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (i=0 ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		c = totals.records.careerOppDeaths[result[i].score];
		// Weapons with no recorded deaths get no row.
		if (c.wins != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.active)
			tc = new TableCell(c.name, 5, Integer.toString(c.id));
		    else 
			tc = new TableCell(c.name, 4, Integer.toString(c.id));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.wins), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.losses), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(formatter.format(c.average/3600.0), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    deathsByWeapon = table;

	    Debug.print("O TotalsTables.mCDeaths", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mCDeaths: "+e.toString( ), 0);
	}
    }

    private void mCDeathsB( ) {
	// Create a vector for the second Deaths by weapon table in the ALL Games section
	//
	// Weapon : Name of the weapon
	// Player : Name of the player
	// Deaths : The number of deaths for this player and weapon combination
	// Games Played : The number of games the player played
	// Hours Played : The number of hours the player played

	try {

	    Debug.print("I TotalsTables.mCDeathsb", 1);

	    // Sort the entries by count
	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (int i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.careerDeaths[i].wins, i);  // rank = deaths, score = weapon index

	    // Same sort contract over careerDeaths: a non-empty array is needed, and score keeps the
	    // weapon index.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    CareerRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (int i=0 ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		c = totals.records.careerDeaths[result[i].score];
		// A record with a count of 0 gets no row.
		if (c.wins != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.active)
			tc = new TableCell(c.name, 5, Integer.toString(c.id));
		    else 
			tc = new TableCell(c.name, 4, Integer.toString(c.id));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.wins), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.losses), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(formatter.format(c.average/3600.0), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    deathsByWeaponB = table;

	    Debug.print("O TotalsTables.mCDeathsb", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mCDeathsb: "+e.toString( ), 0);
	}
    }

    private void mCSuicides( ) {
	// Create a vector for the Suicides by cause table in the ALL Games section
	//
	// The table contains the top suicides by weapon and by other death type
	//
	// Cause : The name of the suicide cause
	// Player : The player that performed this type of suicide
	// Suicides : The number of times the player performed this type of suicide
	// Games Played : The number of games the player played
	// Hours Played : The number of hours the player played

	try {

	    Debug.print("I TotalsTables.mCSuicides", 1);

	    // Sort the entries by count

	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length+UnrealSpecs.deathTypeNames.length];

	    int i;
	    for (i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.careerWeaponSuicides[i].wins, i);  // rank = suicides, score = weapon index

	    // i carries on from the first loop, which is why it is declared outside both loops. ranked
	    // uses one index space for the two arrays: 0 to W-1 for weapons (careerWeaponSuicides) and W
	    // upward for death types (careerSuicides), where W is weaponNamesEn.length. Say there are
	    // 10 weapon names: index 12 stands for careerSuicides[2] and is stored as score 12.
	    for (; i < ranked.length; i++)
		ranked[i] = new RankedPair(
				   totals.records.careerSuicides[i-UnrealSpecs.weaponNamesEn.length].wins, i);

	    // The sort covers weapons and death types together, so one ordering mixes both kinds of
	    // cause.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    CareerRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Cause", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Suicides", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours<br>Played", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (i=0 ; i < result.length ; i++) {
		// This undoes the combined index. A score at or past W reads careerSuicides shifted down
		// by W, and a lower score reads careerWeaponSuicides directly. The label test below must use the
		// same split, or causes and counts would be paired wrongly.
		if (result[i].score >= UnrealSpecs.weaponNamesEn.length)
		    c = totals.records.careerSuicides[result[i].score-UnrealSpecs.weaponNamesEn.length];
		else
		    c = totals.records.careerWeaponSuicides[result[i].score];

		if (c.wins != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    // The same split as the record lookup above: with 10 weapon names, score 12 is
		    // labelled deathTypeNames[2] and score 4 is labelled weaponNamesEn[4].
		    if (result[i].score >= UnrealSpecs.weaponNamesEn.length) {
			tc = new TableCell(UnrealSpecs.deathTypeNames[result[i].score-UnrealSpecs.weaponNamesEn.length], 3);
		    }
		    else
			tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);

		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.active)
			tc = new TableCell(c.name, 5, Integer.toString(c.id));
		    else
			tc = new TableCell(c.name, 4, Integer.toString(c.id));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.wins), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.losses), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(formatter.format(c.average/3600.0), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    suicidesByCause = table;

	    Debug.print("O TotalsTables.mCSuicides", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mCSuicides: "+e.toString( ), 0);
	}
    }
    private void mGKills( ) {
	// Create a vector for the Kills by weapon in a single game table in ALL Games
	//
	// Weapon : The type of weapon used
	// Player : The player to use this weapon
	// Kills : The number kills with this weapon in a game
	// Time (m) : The duration of the game in minutes
	// Map : The map on which this game was played
	// Date : The date that the game took place
	try{

	    Debug.print("I TotalsTables.mGKills", 1);

	    // Sort the entries by count

	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (int i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.killsRecords[i].rank, i);  // rank = kills, score = weapon index

	    // The sort key here is rank, the per-game count, and not score.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    GameRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Kills", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Time<br>(min)", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Map", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Date", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (int i=0 ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		c = totals.records.killsRecords[result[i].score];
		// rank == 0 marks an empty single-game record, and that weapon gets no row.
		if (c.rank != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    // In single-game rows, c.won picks style 5 over 4, and score is the player cell's
		    // extra argument, while rank fills the count column.
		    if (c.won)
			tc = new TableCell(c.playerName, 5, Integer.toString(c.score));
		    else
			tc = new TableCell(c.playerName, 4, Integer.toString(c.score));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.rank), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    /** time in minutes **/
		    column = new Vector( );
		    // ratio is divided by 60 for the minutes column, and the int cast drops the fraction:
		    // 1250 / 60.0 = 20.83 shows as 20.
		    double d = c.ratio/60.0;
		    tc = new TableCell(Integer.toString((int)d), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.mapName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.serverName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    gameKills = table;
	Debug.print("O TotalsTables.mGKills", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGKills: "+e.toString( ), 0);
	}
    }

    private void mGDeaths( ) {
	// Create a vector for the Deaths by weapon in a single game table in ALL Games
	// This table shows an individual game for each player and each weapon.
	//
	// Weapon : The weapon that killed the player
	// Player : The player that was killed with the specified weapon
	// Deaths : The number of deaths with this weapon in a game
	// Time (m) : The duration of the game in minutes
	// Map : The map on which the game was played
	// Date : The date that the game took place

	int i;
	GameRecord c;

	try{

	    Debug.print("I TotalsTables.mGDeaths", 1);

	    // Sort the entries by count

	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.oppDeathRecords[i].rank, i);  // rank = deaths, score = weapon index

	    // The sort key is rank, and score keeps the weapon index for the lookup below.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Time<br>(min)", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Map", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Date", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (i=0 ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		c = totals.records.oppDeathRecords[result[i].score];
		// Weapons whose single-game record has a rank of 0 get no row.
		if (c.rank != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.won)
			tc = new TableCell(c.playerName, 5, Integer.toString(c.score));
		    else 
			tc = new TableCell(c.playerName, 4, Integer.toString(c.score));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.rank), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    /** time in minutes **/
		    column = new Vector( );
		    double d = c.ratio/60.0;
		    tc = new TableCell(Integer.toString((int)d), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.mapName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.serverName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    gameDeaths = table;

	Debug.print("O TotalsTables.mGDeaths", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGDeaths: "+e.toString( ), 0);
	}
    }

    private void mGDeathsB( ) {
	// Create a vector for the second Deaths by weapon in a single game table in ALL Games
	// This table shows an individual game for each player and each weapon.
	//
	// Weapon : The weapon
	// Player : The player
	// Deaths : The number of deaths with this weapon in a game
	// Time (m) : The duration of the game in minutes
	// Map : The map on which the game was played
	// Date : The date that the game took place

	try{

	    Debug.print("I TotalsTables.mGDeathsb", 1);

	    // Sort the entries by count

	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length];

	    for (int i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.deathRecords[i].rank, i);  // rank = deaths, score = weapon index

	    // Same contract as the other single-game sorts, over deathRecords.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    GameRecord c;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Deaths", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Time<br>(min)", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Map", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Date", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (int i=0 ; i < UnrealSpecs.weaponNamesEn.length ; i++) {
		c = totals.records.deathRecords[result[i].score];
		// An empty record (rank 0) gets no row.
		if (c.rank != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.won)
			tc = new TableCell(c.playerName, 5, Integer.toString(c.score));
		    else 
			tc = new TableCell(c.playerName, 4, Integer.toString(c.score));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.rank), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    /** time in minutes **/
		    column = new Vector( );
		    double d = c.ratio/60.0;
		    tc = new TableCell(Integer.toString((int)d), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.mapName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.serverName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    gameDeathsB = table;

	Debug.print("O TotalsTables.mGDeathsb", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGDeathsb: "+e.toString( ), 0);
	}
    }

    private void mGSuicides( ) {
	// Create a vector for the Suicides by weapon or cause in a single game table in ALL Games
	// This table shows an individual game for each player and each weapon or cause.
	//
	// Weapon : The weapon or cause that contributed to the players death
	// Player : The player that committed the cause on himself :-)
	// Suicides : The number of suicides by this method in a game
	// Time (m) : The duration of the game in minutes
	// Map : The map on which the game was played
	// Date : The date that the game took place

	int i;
	GameRecord c;

	try{

	    Debug.print("I TotalsTables.mGSuicides", 1);

	    // Sort the entries by count
	    RankedPair [] ranked = new RankedPair[UnrealSpecs.weaponNamesEn.length+UnrealSpecs.deathTypeNames.length];

	    for (i=0; i < UnrealSpecs.weaponNamesEn.length; i++)
		ranked[i] = new RankedPair(totals.records.weaponSuicideRecords[i].rank, i);  // rank = suicides, score = weapon index

	    // Same combined index as the career suicides table. 0 to W-1 address weaponSuicideRecords, and W
	    // upward address suicideRecords shifted down by W. i continues from the loop above.
	    for (; i < ranked.length; i++)
		ranked[i] = new RankedPair(
				   totals.records.suicideRecords[i-UnrealSpecs.weaponNamesEn.length].rank, i);

	    // ranked must be non-empty because ranked[0] is passed to the sort.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length -1, ranked[0]);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Weapon", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Suicides", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Time<br>(min)", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Map", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Date", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (i=0 ; i < result.length ; i++) {
		// Undo the combined index the same way for both the record and the label at the next test.
		// The two tests must stay identical.
		if (result[i].score >= UnrealSpecs.weaponNamesEn.length)
		    c = totals.records.suicideRecords[result[i].score-UnrealSpecs.weaponNamesEn.length];
		else
		    c = totals.records.weaponSuicideRecords[result[i].score];

		// An empty record (rank 0) in either array gets no row.
		if (c.rank != 0) { // Not empty record

		    row = new Vector( );

		    column = new Vector( );

		    if (result[i].score >= UnrealSpecs.weaponNamesEn.length) {
			tc = new TableCell(UnrealSpecs.deathTypeNames[result[i].score-UnrealSpecs.weaponNamesEn.length], 3);
		    }
		    else
			tc = new TableCell(UnrealSpecs.weaponNamesEn[result[i].score], 3);

		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    if (c.won)
			tc = new TableCell(c.playerName, 5, Integer.toString(c.score));
		    else 
			tc = new TableCell(c.playerName, 4, Integer.toString(c.score));
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(c.rank), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    /** time in minutes **/
		    column = new Vector( );
		    double d = c.ratio/60.0;
		    tc = new TableCell(Integer.toString((int)d), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.mapName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(c.serverName, 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    gameSuicides = table;

	Debug.print("O TotalsTables.mGSuicides", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGSuicides: "+e.toString( ), 0);
	}
    }

    private void mGHighs( ) {
	// Create a vector for the Single Game highest ever score for each of a variety
	// of categories in the ALL Games section.
	//
	// This table is similar to Combined High shown above, however instead of showing
	// career stats it shows the highest ever for one game.
	//
	// Category : The category in which the player achieved his great score
	// Player : The player who managed to grab the spoils
	// Score : The score in that category
	// Time (m) : The duration of the game in minutes
	// Map : The map on which the great game took place
	// Date : The date that the greatest of all games was played

	try{

	    Debug.print("I TotalsTables.mGHighs", 1);
	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;

	    GameRecord g;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Category", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Score", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Time<br>(min)", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Map", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Date", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    // Every single-game row repeats one pattern: a label, a player cell, rank, minutes from
	    // ratio, mapName, then serverName.
	    g = totals.records.bestScoreGame;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Frags", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // score == -1 marks a category with no record. The player cell is blank, but the count,
	    // time, map and last columns are still filled from g.
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
	    if (g.won)
		tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
	    else
		tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // rank feeds the Score column in every single-game row, while score is only the player
	    // cell's extra argument.
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    // Minutes are truncated: a ratio of 1799 gives 29.98 and shows 29.
	    double d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestKillsGame;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Kills", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestFragsGame;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Deaths", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    double dd= g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)dd), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestDeathsGame;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Suicides", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestCaptures;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag<br>Captures", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestFlagCaptures;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Flag<br>Returns", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    g = totals.records.bestMisc;

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Most Control<br>Point Captures", 3);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    if (g.score == -1)
		tc = new TableCell("", 3);
	    else {
		if (g.won)
		    tc = new TableCell(g.playerName, 5, Integer.toString(g.score));
		else
		    tc = new TableCell(g.playerName, 4, Integer.toString(g.score));
	    }
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(Integer.toString(g.rank), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    /** time in minutes **/
	    column = new Vector( );
	    d = g.ratio/60.0;
	    tc = new TableCell(Integer.toString((int)d), 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.mapName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell(g.serverName, 1);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    gameHighs = table;

	Debug.print("O TotalsTables.mGHighs", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGHighs: "+e.toString( ), 0);
	}
    }

    private void mGamesPlayed( ) { 

	// Create vector for the total number of games played for each mode table in ALL Games
	//
	// This table shows all of the game types played in descending order of number of games
	// of each type.
	//
	// Game : The game mode that is being listed
	// Number : The number of games played of that type
	// Player Hours : The total time from all players of that game in hours
	try{

	    Debug.print("I TotalsTables.mGamesPlayed", 1);

	    // First step is to create a sort mechanism from which we can
	    // retrieve the ranking in sorted order

	    RankedPair [] ranked = new RankedPair[totals.counts.length];  // Array of RankedPair

	    // counts is indexed by game type. The index survives the sort in score, so it can name the
	    // row through gameTypeNamesEn and fetch its hours through gameTypeStats. Every index of
	    // counts must therefore be valid in both arrays.
	    for (int i=0; i < totals.counts.length; i++)
		ranked[i] = new RankedPair(totals.counts[i], i);  // rank = count (games played), score = gameTypeIndex

	    // ranked[0] is passed to the sort, so counts must not be empty. Otherwise the index
	    // throws, and gamesPlayed stays null.
	    RankedPair [] result = (RankedPair [])ArraySorter.sort(ranked, 0, ranked.length-1, ranked[0]);

	    // Create Vector to hold the strings

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    double dblD;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 3, equals the three header cells that follow.
	    tc = new TableCell("Total Games Played by Type", 12, 1, 3);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Game", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Number", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    for (int i=0; i < totals.counts.length; i++) {
		// SinglePlayer gets no row. The Totals row below uses totals.gameCount and the all-player
		// total time, which are not summed from the rows shown, so the totals need not equal the
		// sum of the listed rows.
		if (!UnrealSpecs.gameTypeNamesEn[result[i].score].equals("SinglePlayer")) {

		    row = new Vector( );

		    column = new Vector( );
		    tc = new TableCell(UnrealSpecs.gameTypeNamesEn[result[i].score], 3); // Game Type
		    column.addElement(tc);
		    row.addElement(column);

		    column = new Vector( );
		    tc = new TableCell(Integer.toString(result[i].rank), 1); // Number of games
		    column.addElement(tc);
		    row.addElement(column);

		    // Total hours of all players in the game type

		    column = new Vector( );
		    // gameTypeStats[type].netScore is divided by 3600 for hours with one decimal: 9000 gives
		    // 2.5.
		    dblD = totals.allPlayers.gameTypeStats[result[i].score].netScore / 3600.0;
		    tc = new TableCell(formatter.format(dblD), 1);
		    column.addElement(tc);
		    row.addElement(column);

		    table.addElement(row);
		}
	    }

	    // Calculate the totals and create the final row of the table

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Totals", 3); // Game Type
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    // Style 9 appears only in the two Totals figures.
	    tc = new TableCell(Integer.toString(totals.gameCount), 9); // Number of games
	    column.addElement(tc);
	    row.addElement(column);

	    // Player hours

	    dblD = totals.allPlayers.totalStats.netScore / 3600.0;

	    column = new Vector( );
	    tc = new TableCell(formatter.format(dblD), 9);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    gamesPlayed = table;

	Debug.print("O TotalsTables.mGamesPlayed", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mGamesPlayed: "+e.toString( ), 0);
	}
    }

    private void mRankingDom( ) {
	// Create a Vector of rows for the all-time ranking within Domination
	//
	// Rank : Relative position in relation to other players
	// Player : The name of the player
	// Score : The rating for this game type
	// Games : The number of games the player played
	// Wins : The number of games won
	// Losses : The number of games lost
	// Hours : The total number of hours the player has played

	try{

	    Debug.print("I TotalsTables.mRankingDom", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 7, equals the seven header cells that follow.
	    tc = new TableCell("Domination : All-Time Ranking", 12, 1, 7);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Score", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Wins", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Losses", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    PlayerStats player;

	    // Based on gameType == Domination

	    int rankDomination = GameConfig.getRankDomination ( );

	    // The rank count is capped at the length of byRank so the index stays in bounds.
	    if (totals.byRank.length < rankDomination)
		rankDomination = totals.byRank.length;

	    for (int i=0; i < rankDomination; i++) {

		entry = totals.byRank[i];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;
		// Figures come from the Domination slot of gameTypeStats, so all columns cover that game type
		// only.
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Domination")];

		// break, not continue: the first unrated player in byRank ends the Domination table, and
		// all later entries are dropped too. The table is complete only if byRank puts every rated
		// player before every unrated one. Because nothing is skipped, i+1 still matches the row's
		// position.
		if (player.rating == 0.0)
		    break;  // Not rated

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i+1), 3);  // Rank
		
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// The rating is shown with one decimal here, while Capture the Flag truncates it to a
		// whole number.
		tc = new TableCell(formatter.format(player.rating), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Games is chatCount plus objectiveCount, which are the next two columns, Wins and Losses:
		// 7 + 3 gives 10.
		int games = player.chatCount+player.objectiveCount;
		tc = new TableCell(Integer.toString(games), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.chatCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.objectiveCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(formatter.format(player.netScore/3600.0), 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Domination")] = table;

	    Debug.print("O TotalsTables.mRankingDom", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingDom: "+e.toString( ), 0);
	}
    }

    private void mRankingCTF( ) {
	// Create a Vector of rows for the all-time ranking within Capture the Flag
	//
	// Rank : Relative position in relation to other players
	// Player : The name of the player
	// Score : The rating for this game type
	// Flag Captures : Number of times this player captured the flag
	// Flag Kills : Number of kills of flag carriers
	// Flag Assists : Number of flag assists
	// Frags : The number of frags the player inflicted in total
	// Games : The total number of games this player has played
	// Wins : The number of games won
	// Losses : The number of games lost
	// Hours : The total number of hours the player has played Capture the Flag
	try{

	    Debug.print("I TotalsTables.mRankingCTF", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 11, equals the eleven header cells that follow.
	    tc = new TableCell("Capture the Flag : All-Time Ranking", 12, 1, 11);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Score", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Flag<br>Captures", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Flag<br>Kills", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Flag<br>Assists", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Frags", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Wins", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Losses", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    PlayerStats player;
	    int score;

	    int rankCtf = GameConfig.getRankCtf ( );

	    // The rank count is capped at the length of byWins so the index stays in bounds.
	    if (totals.byWins.length < rankCtf)
		rankCtf = totals.byWins.length;

	    for (int i=0; i < rankCtf; i++) {

		entry = totals.byWins[i];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Capture the Flag")];

		// Same rule as Domination: the first entry in byWins with a rating of 0.0 ends the table,
		// so all rated Capture the Flag players must come before the unrated ones in byWins. i+1
		// stays equal to the row position because the loop never skips an entry.
		if (player.rating == 0.0)
		    break;  // Not rated

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i+1), 3);  // Rank
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// The int cast drops the fraction of the rating, so 87.9 shows as 87.
		score = (int)player.rating;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Column order follows the header: Flag Captures from itemCount, Flag Kills from
		// flagCount, Flag Assists from healCount, then Frags from balance.
		score = player.itemCount;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		score = player.flagCount;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		score = player.healCount;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		score = player.balance;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Games is chatCount plus objectiveCount, shown next as Wins and Losses: 12 + 8 gives 20.
		score = player.chatCount+player.objectiveCount;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.chatCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.objectiveCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(formatter.format(player.netScore/3600.0), 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Capture the Flag")] = table;

	    Debug.print("O TotalsTables.mRankingCTF", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingCTF: "+e.toString( ), 0);
	}
    }

    private void mRankingLMS( ) {
	// Create a Vector of rows for the all-time ranking within Last Man Standing
	//
	// Players who have not played this game type are skipped.
	//
	// Rank : Relative position in relation to other players
	// Player : The name of the player
	// Wins : The number of games won
	// Losses : The number of games lost
	// Games : The number of games the player has played
	// Hours : The total number of hours the player has played LMS	  
	try{

	    Debug.print("I TotalsTables.mRankingLMS", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );

	    // The last argument, 6, equals the six header cells that follow. The same holds for the
	    // Team Game and Assault titles.
	    tc = new TableCell("Last Man Standing : All-Time Ranking", 12, 1, 6);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Wins", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Losses", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    PlayerStats player;
	    int score;

	    int rankLms = GameConfig.getRankLastManStanding ( );

	    // Two counters. j walks byTime and i counts the rows listed. The loop ends when rankLms
	    // rows are listed or byTime runs out, whichever comes first, so rankLms needs no clipping
	    // against the array length, and a configured value of 0 or less leaves only the title and
	    // header.
	    for (int i=0, j=0; i<rankLms && j<totals.byTime.length; j++) {

		entry = totals.byTime[j];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;
		// Figures come from the Last Man Standing slot of gameTypeStats. Wins is chatCount and Losses
		// is objectiveCount.
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Last Man Standing")];

		// A player with no wins and no losses in Last Man Standing is skipped with continue, not
		// break, so the scan goes on down byTime. i is bumped only for listed players, so ranks
		// stay consecutive (1, 2, 3, ...) with no gaps where skipped players were. The rank cell
		// reads i after the bump, which is why it starts at 1 and needs no +1.
		if ((player.objectiveCount+player.chatCount) == 0)
		    continue;
		else
		    i++;

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i), 3);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.chatCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.objectiveCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Games is the sum of the two previous columns: 5 wins and 9 losses give 14.
		score = player.chatCount+player.objectiveCount;
		tc = new TableCell(Integer.toString(score), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(formatter.format(player.netScore/3600.0), 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Last Man Standing")] = table;

	    Debug.print("O TotalsTables.mRankingLMS", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingLMS: "+e.toString( ), 0);
	}
    }

    private void mRankingTT( ) {
	// Create a Vector of rows for the all-time ranking within Tournament Team Game
	//
	// Players who have not played this game type are skipped.
	//
	// Rank : Relative position in relation to other players
	// Player : The name of the player
	// Wins : The number of games in which this player was on the winning team
	// Losses : The number of games in which this player was on the losing team
	// Games : The total number of games this player has played
	// Hours : The total number of hours the player has played Team Game

	try{

	    Debug.print("I TotalsTables.mRankingTT", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 6, equals the six header cells that follow.
	    tc = new TableCell("Tournament Team Game : All-Time Ranking", 12, 1, 6);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Wins", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Losses", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    PlayerStats player;

	    int rankTeamGame = GameConfig.getRankTeamGame ( );

	    // Same two-counter walk as Last Man Standing, but the order comes from byDeaths. j moves
	    // through the array, and i counts only the listed players, up to rankTeamGame.
	    for (int i=0, j=0; i<rankTeamGame && j<totals.byDeaths.length; j++) {

		entry = totals.byDeaths[j];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;

		// Wins and Losses come from chatCount and objectiveCount in the Tournament Team Game slot
		// of gameTypeStats.
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Tournament Team Game")];

		// Players with no Tournament Team Game wins or losses are skipped, and the scan goes on.
		// Ranks come from i after the bump, so they run 1, 2, 3 with no gaps.
		if ((player.objectiveCount+player.chatCount) == 0)
		    continue;
		else
		    i++;

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i), 3);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.chatCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.objectiveCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Games is Wins plus Losses: 4 + 6 gives 10.
		int games = player.chatCount+player.objectiveCount;
		tc = new TableCell(Integer.toString(games), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(formatter.format(player.netScore/3600.0), 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Tournament Team Game")] = table;

	    Debug.print("O TotalsTables.mRankingTT", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingTT: "+e.toString( ), 0);
	}
    }

    private void mRankingA( ) {
	// Create a Vector of rows for the all-time ranking within Assault
	//
	// Players who have not played this game type are skipped.
	//
	// Rank : Relative position in relation to other players
	// Player : The name of the player
	// Wins : The number of games won
	// Losses : The number of games lost
	// Games : The total number of games this player has played
	// Hours : The total number of hours the player has played Assault

	try{

	    Debug.print("I TotalsTables.mRankingA", 1);

	    Vector table = new Vector( );
	    Vector row, column;
	    TableCell tc;
	    HashEntry entry;
	    PlayerStats2 p;

	    row = new Vector( );

	    column = new Vector( );
	    // The last argument, 6, equals the six header cells that follow.
	    tc = new TableCell("Assault : All-Time Ranking", 12, 1, 6);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    row = new Vector( );

	    column = new Vector( );
	    tc = new TableCell("Rank", 2);  // Header
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Player", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Wins", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Losses", 2);
	    column.addElement(tc);
	    row.addElement(column);
	    
	    column = new Vector( );
	    tc = new TableCell("Games", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    column = new Vector( );
	    tc = new TableCell("Hours", 2);
	    column.addElement(tc);
	    row.addElement(column);

	    table.addElement(row);

	    PlayerStats player;

	    int rankAssault = GameConfig.getRankAssault ( );

	    // Same two-counter walk, with the order taken from byKills. The loop stops after
	    // rankAssault listed players or at the end of byKills.
	    for (int i=0, j=0; i<rankAssault && j<totals.byKills.length; j++) {

		entry = totals.byKills[j];
		p = PlayerDB.getPlayer(entry.level);
		p.playerName = entry.name;
		p.active = entry.retired;

		// Wins and Losses come from chatCount and objectiveCount in the Assault slot of
		// gameTypeStats.
		player = p.gameTypeStats[UnrealSpecs.gameTypeIndex("Assault")];

		// Players with no Assault wins or losses are skipped rather than ending the scan. Ranks
		// stay consecutive because only listed rows bump i.
		if ((player.objectiveCount+player.chatCount) == 0)
		    continue;
		else
		    i++;

		row = new Vector( );
		column = new Vector( );
		tc = new TableCell(Integer.toString(i), 3);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		if (p.active)
		    tc = new TableCell(p.playerName, 5, Integer.toString(p.units));
		else
		    tc = new TableCell(p.playerName, 4, Integer.toString(p.units));

		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.chatCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		tc = new TableCell(Integer.toString(player.objectiveCount), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Games is Wins plus Losses: 3 + 2 gives 5.
		int games = player.chatCount+player.objectiveCount;
		tc = new TableCell(Integer.toString(games), 1);
		column.addElement(tc);
		row.addElement(column);

		column = new Vector( );
		// Hours is netScore for this game type divided by 3600: 1800 gives 0.5.
		tc = new TableCell(formatter.format(player.netScore/3600.0), 1);
		column.addElement(tc);
		row.addElement(column);

		table.addElement(row);
	    }

	    rankings[UnrealSpecs.gameTypeIndex("Assault")] = table;

	    Debug.print("O TotalsTables.mRankingA", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.mRankingA: "+e.toString( ), 0);
	}
    }

    private void buildTemplate( ) {

	// Skeleton for a new table builder

	try {
	    Debug.print("I TotalsTables.template", 1);
	Debug.print("O TotalsTables.template", 1);
	}
	catch(Exception e) {
	    Debug.print("Error in TotalsTables.template: "+e.toString( ), 0);
	}
    }
}
