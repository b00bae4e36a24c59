/*
 * Loads stored rating data for a game's players and turns it into table models for TableHtml: one
 * ratings table for the whole game and one opponent table per rated player. The constructor picks
 * a game type code, then runs loadData, buildRatingTable and buildOpponentTables in that order,
 * because the later steps read the ratings, indexByPlayer and rankIndex arrays that loadData
 * fills. Each step catches its own exceptions and returns false, which stops the chain and leaves
 * valid false. Building the opponent tables also writes each rated player's rank into that
 * player's lives field.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class GameRating {
  
  /**
   * One entry per record in the data file, left in the order ArraySorter returns after loading.
   */
  private RankEntry ratings[];
  /**
   * For each player slot, the position of its entry in file order, or -1 when the file has no
   * entry for that slot.
   */
  private int indexByPlayer[];
  /**
   * For each player slot, the position of its entry in the sorted ratings array, or -1 when there
   * is none.
   */
  private int rankIndex[];
  /**
   * Short game type code placed in the gm parameter of the rank links.
   */
  private String gameTypeCode;
  private NumberFormat formatter;
  
  /**
   * Indexed by player slot; a slot without a rating entry keeps a null table.
   */
  public Vector opponentTables[];
  /**
   * Rows of columns of TableCells: two header rows, then one row per rating entry.
   */
  public Vector ratingTable;
  /**
   * True only when all three build steps succeeded; ratingTable or part of opponentTables can
   * already be set while this is false, so readers should check it first.
   */
  public boolean valid;
  
  public GameRating(Game game, String dataPath) {
    
    try {
      valid = false;
      ratingTable = null;
      opponentTables = null;
      
      // Always two fraction digits in the default locale, e.g. 3.14159 gives "3.14" and 0.5 gives
      // "0.50"; a number needing more than eight integer digits keeps only its lowest eight.
      formatter = NumberFormat.getInstance();
      formatter.setMinimumFractionDigits(2);
      formatter.setMaximumFractionDigits(2);
      formatter.setMinimumIntegerDigits(1);
      formatter.setMaximumIntegerDigits(8);
      
      // Matched on the English type name; any type not listed gets "all".
      if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Tournament DeathMatch") )
        gameTypeCode = "dm";
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag") )
        gameTypeCode = "ctf";
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Domination") )
        gameTypeCode = "dom";
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Assault") )
        gameTypeCode = "ass";
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Tournament Team Game") )
        gameTypeCode = "team";
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing") )
        gameTypeCode = "lms";
      else
        gameTypeCode = "all";
      
      // Order matters: both build steps index into the arrays loadData creates.
      if( !loadData(dataPath, game.playerArray.length, game.teamGame) ) return;
      if( !buildRatingTable(game) ) return;
      if( !buildOpponentTables(game) ) return;
      
      valid = true;
    }
    catch( Exception e ) {
      Debug.print("Error in GameRating.new: " + e.toString(),0);
    }
  }
  
  private boolean loadData(String dataPath, int players, boolean matchups) {
    
    try {
      // The file name is fixed under dataPath; a missing file returns false without logging.
      File data = new File(dataPath+"/"+"game"+".dat");
      if( !data.exists() ) return false;
      InputStream is = new FileInputStream(data);
      byte[] temp = new byte[is.available()];
      is.read(temp,0,temp.length);
      is.close();
      // The whole file is read into one byte array sized by available() and split on whitespace
      // into tokens.
      StringTokenizer tokens = new StringTokenizer(new String(temp)," \n\r\t\f");
      // Layout: a count N, then N records of seven fields (slot, rank, ratio, sortKey, weight,
      // teamIndex, groupIndex), then an N by N matrix; with N=2 that is 1+14+4 tokens, plus 4 more
      // when matchups is set.
      int totalRatings = Integer.parseInt(tokens.nextToken());
      ratings = new RankEntry[totalRatings];
      
      indexByPlayer = new int[players];
      rankIndex = new int[players];
      // Both maps are sized by the game's player count and start at -1 for "no entry".
      for( int i=0; i<players; i++ ) {
        indexByPlayer[i] = -1;
        rankIndex[i] = -1;
      }
      
      for( int i=0; i<totalRatings; i++ ) {
        ratings[i] = new RankEntry(totalRatings);
        ratings[i].slot = Integer.parseInt(tokens.nextToken());
        ratings[i].rank = Integer.parseInt(tokens.nextToken());
        ratings[i].ratio = Double.valueOf(tokens.nextToken()).doubleValue();
        ratings[i].sortKey = Double.valueOf(tokens.nextToken()).doubleValue();
        ratings[i].weight = Double.valueOf(tokens.nextToken()).doubleValue();
        ratings[i].teamIndex = Integer.parseInt(tokens.nextToken());
        ratings[i].groupIndex = Integer.parseInt(tokens.nextToken());
        
        // The slot read from the file must be a valid player index; otherwise the exception ends
        // loading with false.
        indexByPlayer[ratings[i].slot] = i;
      } for( int i=0; i<totalRatings; i++ )
        for( int j=0; j<totalRatings; j++ ) {
          ratings[i].primaryValues[j] = Double.valueOf(tokens.nextToken()).doubleValue();
          ratings[i].secondaryValues[j] = 0;
        }
      
      // Only games with matchups (callers pass the team game flag) carry a second N by N matrix.
      if( matchups ) for( int i=0; i<totalRatings; i++ )
        for( int j=0; j<totalRatings; j++ )
          ratings[i].secondaryValues[j] = Double.valueOf(tokens.nextToken()).doubleValue();
      
      // rankIndex is filled after sorting, so it gives sorted positions, while indexByPlayer still
      // refers to file order.
      ratings = (RankEntry[])ArraySorter.sort(ratings,0,ratings.length-1,ratings[0]);
      for( int i=0; i<totalRatings; i++ )
        rankIndex[ratings[i].slot] = i;
    }
    catch( Exception eff ) {
      Debug.print("Error in GameRating.eff: " + eff.toString(),0);
      return false;
    }
    
    return true;
  }
  
  private boolean buildRatingTable(Game game) {
    
    try {
      Vector table = new Vector();
      
      Vector row = new Vector();
      Vector column = new Vector();
      // In team games a swatch column follows the name, so the Player header spans two columns;
      // its rowspan of 2 covers the subheader row.
      if( game.teamGame )
        column.addElement(new TableCell("Player",2,2,2));
      else
        column.addElement(new TableCell("Player",2,2,1));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("ngUID",2,2,1));
      row.addElement(column);
      
      column = new Vector();
      // Rating spans Old, Change and New, and Rank spans Old and New, so a team table is 2+1+3+2 =
      // 8 columns wide.
      column.addElement(new TableCell("Rating",2,1,3));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("Rank",2,1,2));
      row.addElement(column);
      
      table.addElement(row);
      
      row = new Vector();
      column = new Vector();
      column.addElement(new TableCell("Old",2));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("Change",2));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("New",2));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("Old",2));
      row.addElement(column);
      
      column = new Vector();
      column.addElement(new TableCell("New",2));
      row.addElement(column);
      
      table.addElement(row);
      
      // Rows follow the sorted order; each entry's slot picks the player's stats.
      for( int i=0; i<ratings.length; i++ ) {
        PlayerStats2 stats = game.playerArray[ratings[i].slot];
        
        row = new Vector();
        
        column = new Vector();
        // The player's units value is the link; TableHtml appends ".html" for type 4 cells.
        String link = Integer.toString(stats.units);
        column.addElement(new TableCell(stats.playerName,4,link));
        row.addElement(column);
        
        if( game.teamGame ) {
          column = new Vector();
          // Type team+20 makes teams 0 to 3 render with the classes t1 to t4; any other team value
          // falls to TableHtml's default class.
          column.addElement(new TableCell("&nbsp;",stats.team+20,1,1,10,1));
          row.addElement(column);
        }
        
        column = new Vector();
        // The entry's rank field is both the text shown under ngUID and the uid link parameter;
        // type 13 uses the link unchanged.
        link = "/fcgi-bin/Display?gt=UT&gm="+gameTypeCode+"&uid="+ratings[i].rank+"&page=m&view=p";
        column.addElement(new TableCell(Integer.toString(ratings[i].rank),13,link));
        row.addElement(column);
        
        column = new Vector();
        // ratio, sortKey and weight fill the Old, Change and New columns under Rating.
        column.addElement(new TableCell(formatter.format(ratings[i].ratio),1));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell(formatter.format(ratings[i].sortKey),1));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell(formatter.format(ratings[i].weight),1));
        row.addElement(column);
        
        column = new Vector();
        // teamIndex and groupIndex fill Old and New under Rank; zero or negative values show as
        // "-".
        if( ratings[i].teamIndex > 0 )
          column.addElement(new TableCell(Integer.toString(ratings[i].teamIndex),1));
        else
          column.addElement(new TableCell("-",1));
        row.addElement(column);
        
        column = new Vector();
        if( ratings[i].groupIndex > 0 )
          column.addElement(new TableCell(Integer.toString(ratings[i].groupIndex),1));
        else
          column.addElement(new TableCell("-",1));
        row.addElement(column);
        
        table.addElement(row);
      }
      this.ratingTable = table;
    }
    catch( Exception cs ) {
      Debug.print("Error in GameRating.cs: " + cs.toString(),0);
      return false;
    }
    
    return true;
  }
  
  private boolean buildOpponentTables(Game game) {
    
    try {
      // Assigned before the loop, so on failure some tables are already filled.
      opponentTables = new Vector[game.playerArray.length];
      
      for( int i=0; i<game.playerArray.length; i++ ) {
        opponentTables[i] = null;
        PlayerStats2 target = game.playerArray[i];
        
        // Players without a rating entry get no table.
        if( indexByPlayer[i] == -1 ) continue;
        // Overwrites the shared stats object's lives field with the rank, so later readers of
        // lives see the rank.
        target.lives = ratings[rankIndex[i]].rank;
        
        Vector table = new Vector();
        
        Vector row = new Vector();
        Vector column = new Vector();
        // Team headers span 5 and 4 columns (Opponent covers name and swatch), non-team 4 and 3,
        // giving totals of 9 and 7.
        if( game.teamGame )
          column.addElement(new TableCell("Opponent Info",2,1,5));
        else
          column.addElement(new TableCell("Opponent Info",2,1,4));
        row.addElement(column);
        
        column = new Vector();
        if( game.teamGame )
          column.addElement(new TableCell("Head To Head",2,1,4));
        else
          column.addElement(new TableCell("Head To Head",2,1,3));
        row.addElement(column);
        
        table.addElement(row);
        
        row = new Vector();
        
        column = new Vector();
        if( game.teamGame )
          column.addElement(new TableCell("Opponent",2,1,2));
        else
          column.addElement(new TableCell("Opponent",2));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell("ngUID",2));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell("Rating",2));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell("Rank",2));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell("Kills",2));
        row.addElement(column);
        
        column = new Vector();
        column.addElement(new TableCell("Deaths",2));
        row.addElement(column);
        
        if( game.teamGame ) {
          column = new Vector();
          column.addElement(new TableCell("Opp. Score",2));
          row.addElement(column);
        }
        
        column = new Vector();
        column.addElement(new TableCell("My Rating Change",2));
        row.addElement(column);
        
        table.addElement(row);
        
        // One standing for every player, the target included, built from the target's totals and
        // both rating entries; an opponent without an entry passes null.
        PlayerStanding2 standing[] = new PlayerStanding2[game.playerArray.length];
        for( int j=0; j<standing.length; j++ ) {
          int index2 = indexByPlayer[j];
          if( rankIndex[j] != -1 )
            standing[j] = new PlayerStanding2(target.totalStats,j,index2,ratings[rankIndex[j]],ratings[rankIndex[i]]);
          else
            standing[j] = new PlayerStanding2(target.totalStats,j,index2,null,ratings[rankIndex[i]]);
        }
        
        standing = (PlayerStanding2[])ArraySorter.sort(standing,0,standing.length-1,standing[0]);
        
        for( int j=0; j<standing.length; j++ ) {
          // Opponents with zero kills, zero deaths and a zero secondary value get no row.
          if( standing[j].primaryScore==0 && standing[j].secondaryScore==0 && standing[j].secondaryValue==0 )
            continue;
          
          row = new Vector();
          PlayerStats2 opponent = game.playerArray[standing[j].index];
          
          column = new Vector();
          String link = Integer.toString(opponent.units);
          // Active opponents use type 5 and inactive ones type 4; with a link present TableHtml
          // styles the anchor instead of the cell.
          if( opponent.active )
            column.addElement(new TableCell(opponent.playerName,5,link));
          else
            column.addElement(new TableCell(opponent.playerName,4,link));
          row.addElement(column);
          
          if( game.teamGame ) {
            column = new Vector();
            column.addElement(new TableCell("&nbsp;",opponent.team+20,1,1,10,1));
            row.addElement(column);
          }
          
          column = new Vector();
          // A position of -1 means the opponent has no rating entry, so ngUID, Rating, Rank and My
          // Rating Change show N/A while kills and deaths still appear.
          if( standing[j].position != -1 ) {
            link = "/fcgi-bin/Display?gt=UT&gm="+gameTypeCode+"&uid="+standing[j].position+"&page=m&view=p";
            String uid = Integer.toString(standing[j].position);
            column.addElement(new TableCell(uid,13,link));
          }
          else {
            if( opponent.active )
              column.addElement(new TableCell("N/A",5,null));
            else
              column.addElement(new TableCell("N/A",4,null));
          }
          row.addElement(column);
          
          if( standing[j].position != -1 ) {
            column = new Vector();
            // For rated opponents, Rating shows the standing's ratio and Rank its teamIndex.
            column.addElement(new TableCell(formatter.format(standing[j].ratio),3));
            row.addElement(column);
            
            column = new Vector();
            if( standing[j].teamIndex > 0 )
              column.addElement(new TableCell(Integer.toString(standing[j].teamIndex),3));
            else
              column.addElement(new TableCell("-",3));
            row.addElement(column);
            
            column = new Vector();
            column.addElement(new TableCell(Integer.toString(standing[j].primaryScore),1));
            row.addElement(column);
            
            column = new Vector();
            column.addElement(new TableCell(Integer.toString(standing[j].secondaryScore),1));
            row.addElement(column);
            
            if( game.teamGame ) {
              column = new Vector();
              // Opp. Score comes from the opponent's own totals and appears in team games whether
              // or not the opponent is rated.
              column.addElement(new TableCell(formatter.format(opponent.totalStats.rating),1));
              row.addElement(column);
            }
            
            column = new Vector();
            column.addElement(new TableCell(formatter.format(standing[j].totalValue),1));
            row.addElement(column);
          }
          else {
            column = new Vector();
            column.addElement(new TableCell("N/A",3));
            row.addElement(column);
            
            column = new Vector();
            column.addElement(new TableCell("N/A",3));
            row.addElement(column);
            
            column = new Vector();
            column.addElement(new TableCell(Integer.toString(standing[j].primaryScore),1));
            row.addElement(column);
            
            column = new Vector();
            column.addElement(new TableCell(Integer.toString(standing[j].secondaryScore),1));
            row.addElement(column);
            
            if( game.teamGame ) {
              column = new Vector();
              column.addElement(new TableCell(formatter.format(opponent.totalStats.rating),1));
              row.addElement(column);
            }
            
            column = new Vector();
            column.addElement(new TableCell("N/A",1));
            row.addElement(column);
          }
          
          table.addElement(row);
        }
        
        row = new Vector();
        column = new Vector();
        // The note spans 8 or 6 columns and the sortKey cell adds one, matching the 9 or 7 header
        // columns.
        TableCell cell = new TableCell("Ratings and Rankings are valid at the time this game was processed",14);
        if( game.teamGame )
          cell.colspan = 8;
        else
          cell.colspan = 6;
        column.addElement(cell);
        row.addElement(column);
        
        column = new Vector();
        // The target's own sortKey, from its sorted rating entry.
        String sort = formatter.format(ratings[rankIndex[i]].sortKey);
        column.addElement(new TableCell(sort,9));
        row.addElement(column);
        
        table.addElement(row);
        opponentTables[i] = table;
      }
    }
    catch( Exception cpt ) {
      Debug.print("Error in GameRating.cpt: " + cpt.toString(),0);
      return false;
    }
    
    return true;
  }
}
