/*
 * Turns one finished game into a set of static HTML pages and score graphs, and writes each one
 * identically into every directory in the output list. onRecordPair hands over the two chart
 * objects. onRecordsReady then stores the per-game settings in fields, builds the GameTables (and,
 * in mode 2, a GameRating) that every body writer reads, and calls the page writers in a fixed
 * order. Each page writer renders a whole page into a StringWriter, wrapping a body method in
 * either FrameHtml (mode 1) or the ZaltaNorPage frame (mode 2), and then writes the same bytes to
 * each directory. Each method catches and logs its own exceptions, so one failed page does not
 * stop the pages written after it.
 */
package draririx.programs.ngStatsUT.tables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

/**
 * Every callback overwrites the per-game fields below, so one instance handles one game at a time
 * and must not be shared between games processed at once.
 */
public class GameHtml implements draririx.programs.stats.ReportListener
{
  /**
   * Directory paths as Strings. Every output file is written once into each of them, and the first
   * one is also passed to GameRating in mode 2.
   */
  private Vector outputDirs;
  /**
   * Tables built for the current game in onRecordsReady. Every body writer reads from this field,
   * so those writers must not run before it is set.
   */
  private GameTables stats;
  /**
   * Null unless mode is 2 and the GameRating reports itself valid. Body writers test it for null
   * before adding rating or opponent tables.
   */
  private GameRating ratingSummary;
  /**
   * Used only in mode 2. It is built once in the constructor with the UT game config and reused
   * for every page and every game.
   */
  private app.zaltanor.page.ZaltaNorPage pageFrame;
  /**
   * Selects the page frame: 1 uses FrameHtml and 2 uses pageFrame. For any other value the page
   * buffers stay empty, but the files are still created.
   */
  private int mode;
  /**
   * True unless the game is Tournament DeathMatch or Last Man Standing with 8 players or fewer. It
   * decides whether bigScoreVsTime.gif and gameGraphs.html are written and whether the index page
   * links to them.
   */
  private boolean hasBigGraph;
  private boolean writeGraphs;
  /**
   * Charts passed in through onRecordPair and reused for every game. Both are reset to their
   * background before lines are added.
   */
  private draririx.debug.LineGraph scoreChart,bigScoreChart;

  /**
   * FrameHtml.initConstants runs before any FrameHtml write call made by this class.
   */
  public GameHtml()
  {
    FrameHtml.initConstants();

    this.pageFrame = new app.zaltanor.page.ZaltaNorPage();
    this.pageFrame.loadGameConfig( "UT");
  }

  /**
   * Must be called before onRecordsReady whenever graphs are written. Otherwise the chart fields
   * are null, and each graph writer throws inside its own catch block, which only logs the error.
   */
  public void onRecordPair( draririx.debug.LineGraph scoreChart,
      draririx.debug.LineGraph bigScoreChart)
  {
    this.scoreChart = scoreChart;
    this.bigScoreChart = bigScoreChart;
  }

  public void onRecordsReady( draririx.log.Event event, String pageName,
      Vector outputDirs, int mode, boolean writeGraphs)
  {
    try
    {
      draririx.debug.Debug.print("I GameHtml.writeGame", 2);

      // The cast throws ClassCastException for any other event type. The catch below then logs it,
      // and no pages are written.
      Game game = (Game) event;

      // Stored in fields because the page writers take only the game and page name and read these
      // settings from the instance.
      this.outputDirs = outputDirs;
      this.mode = mode;
      this.writeGraphs = writeGraphs;
      // initialize stat crunching
      int i,size = game.players.size();
      // Reset on every call so that a rating left over from an earlier game handled by this
      // instance never appears on this one.
      this.ratingSummary = null;
      // mode 2: world stats server pages
      if( this.mode == 2)
      {
        // In mode 2 every player's lives field is set to -1 before GameRating and GameTables are
        // built from the game.
        for( i=0;i<size;i++)
        {
          game.playerArray[i].lives = -1;
        }
        // GameRating receives only the first output directory. If it reports itself invalid it is
        // dropped, and no rating or opponent tables appear on the pages.
        this.ratingSummary = new GameRating( game,
            (String)this.outputDirs.elementAt( 0));
        if( !this.ratingSummary.valid) this.ratingSummary = null;
      }
      // Built after the lives reset and the rating, and before any page writer runs, because every
      // body writer reads these tables.
      this.stats = new GameTables( game, this.writeGraphs, this.mode);

      // done with stat crunching
      this.hasBigGraph = ( !UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Tournament DeathMatch")&&
          !UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Last Man Standing"))||(size>8)?true:false;

      // The index is written first because writeGameIndex is the only writer that calls mkdir on
      // each output directory. The graphs and the other pages are then written into directories
      // that already exist. For the hasBigGraph test just computed: Tournament DeathMatch with 6
      // players gives false, with 10 players gives true, and Capture the Flag gives true at any
      // size.
      writeGameIndex( game, pageName);
      writeGameHighLow( game, pageName);
      // The small graph depends only on writeGraphs, not on hasBigGraph.
      if( this.writeGraphs) writeGameGraph( game);
      // gameGraphs.html displays bigScoreVsTime.gif, so the two are written only together.
      // writeGameBody uses the same test to decide whether to link to them.
      if( this.hasBigGraph&&this.writeGraphs)
      {
        writeBigGameGraph( game);
        writeGamePage( game, pageName);
      }
      // Player pages are named by their index in game.players, so a game with 4 players produces
      // 0.html through 3.html.
      for( i=0;i<size;i++) writePlayerPage( game, pageName, i);

      draririx.debug.Debug.print("O GameHtml.writeGame", 2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGame: "+e.toString(), 0);
    }
  }

  /**
   * Draws the small score-vs-time chart and writes it as scoreVsTime.gif to every output
   * directory. For Tournament DeathMatch and Last Man Standing it plots one line per player, taken
   * from the start of sortedPlayers and capped at eight. For every other type it plots one line
   * per entry in game.teams.
   */
  public void writeGameGraph( Game game)
  {
    try
    {
      // The GIF is rendered into memory once and the same bytes are copied to each directory.
      // 80000 is only the starting capacity, and the stream grows as needed.
      ByteArrayOutputStream outStream
        = new ByteArrayOutputStream( 80000);
      FileOutputStream fileStream;
      // Clears the lines of the previous game, because the chart object is reused.
      this.scoreChart.resetToBackground();
      double[] array;
      // slice converts game.timeSlice into minutes per sample. With a timeSlice of 30, slice is
      // 0.5 and the x values run 0, 0.5, 1.0 … up to 19.5.
      double minute,value,slice = game.timeSlice/60.;
      int i,j,size,temp;
      boolean lms = UnrealSpecs.gameTypeNamesEn[game.gameType]
        .equals("Last Man Standing")?true:false;

      if( UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Tournament DeathMatch")||
          UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Last Man Standing"))
      {
        // plot at most the top 8 players
        temp = 8;
        // temp becomes the smaller of 8 and the number of sorted players. With 5 players all 5 are
        // plotted; with 12 only the first 8 are.
        if( game.sortedPlayers.length<8) temp = game.sortedPlayers.length;
        if( UnrealSpecs.gameTypeNamesEn[game.gameType]
            .equals("Last Man Standing"))
        {
          this.scoreChart.setLabelStyle( 2);
        }
        else
        {
          this.scoreChart.setLabelStyle( 0);
        }
        for( j=0;j<temp;j++)
        {
          minute = 0;
          // 80 doubles hold 40 (minute, value) pairs, so each values array must have at least 40
          // entries. Otherwise the index throws, the catch logs it, and no GIF is written.
          array = new double[80];
          for( i=0;i<array.length;i+=2,minute+=slice)
          {
            array[i] = minute;
            if( !lms) array[i+1]
              = game.sortedPlayers[j].values[i/2];
            else
            {
              // lives left; -1 means no value
              value = game.sortedPlayers[j].values[i/2];
              // Example: with maxScore 5, a sample of 2 is plotted as 3, and a sample of -1 is
              // plotted as 0.
              if( value==-1) array[i+1] = 0;
              else array[i+1] = game.maxScore-value;
            }
          }
          this.scoreChart.addLine( array, 0, 0);
        }
      }
      else
      {
        // Assault and Tournament Team Game use label style 0, and every other team type uses 1.
        if( UnrealSpecs.gameTypeNamesEn[game.gameType]
            .equals("Assault"))
        {
          this.scoreChart.setLabelStyle( 0);
        }
        else if( UnrealSpecs.gameTypeNamesEn[game.gameType]
            .equals("Tournament Team Game"))
        {
          this.scoreChart.setLabelStyle( 0);
        }
        else this.scoreChart.setLabelStyle( 1);

        // Each element of game.teams is cast to PlayerStats2 and sampled the same way as a player,
        // without the Last Man Standing conversion.
        size = game.teams.size();
        for( j=0;j<size;j++)
        {
          minute = 0;
          array = new double[80];
          for( i=0;i<array.length;i+=2,minute+=slice)
          {
            array[i] = minute;
            array[i+1]
              = ((PlayerStats2)game.teams.elementAt(j)).values[i/2];
          }
          this.scoreChart.addLine( array, 0, 0);
        }
      }
      // All lines must be added before drawGraph, and the graph must be drawn before writeToGif
      // encodes it.
      this.scoreChart.drawGraph();
      this.scoreChart.writeToGif( outStream);

      // A failure on one directory leaves the later directories without the file, because the
      // exception leaves the loop for the outer catch.
      for( i=0;i<this.outputDirs.size();i++)
      {
        fileStream = new FileOutputStream((String)this.outputDirs.elementAt(i)
            +"/"+"scoreVsTime.gif");
        // finally closes each file even when write throws.
        try { fileStream.write(outStream.toByteArray()); }
        finally { fileStream.close(); }
      }
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGameGraph: "+e.toString(), 0);
    }
  }

  /**
   * Uses the same sampling as writeGameGraph. The differences are that every player in
   * sortedPlayers gets a line, there is no eight-player cap, teams are never plotted, and the
   * output is bigScoreVsTime.gif.
   */
  public void writeBigGameGraph( Game game)
  {
    try
    {
      this.bigScoreChart.resetToBackground();
      int i,size;
      boolean lms = false;
      // Label style 0 is used for Tournament DeathMatch, Assault and Tournament Team Game, 2 for
      // Last Man Standing, and 1 for all other types.
      if( UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Tournament DeathMatch")||
          UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Assault")||
          UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Tournament Team Game"))
      {
        this.bigScoreChart.setLabelStyle( 0);
      }
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType]
          .equals("Last Man Standing"))
      {
        this.bigScoreChart.setLabelStyle( 2);
        // lms switches every sample to maxScore minus the value, with -1 plotted as 0.
        lms = true;
      }
      else
      {
        this.bigScoreChart.setLabelStyle( 1);
      }
      ByteArrayOutputStream outStream
        = new ByteArrayOutputStream( 80000);
      double[] array;
      double minute,value,slice = game.timeSlice/60.;
      size = game.sortedPlayers.length;
      for( i=0;i<size;i++)
      {
        minute = 0;
        array = new double[80];
        for( int j=0;j<array.length;j+=2,minute+=slice)
        {
          array[j] = minute;
          if( !lms) array[j+1]
            = game.sortedPlayers[i].values[j/2];
          else
          {
            // lives left; -1 means no value
            value = game.sortedPlayers[i].values[j/2];
            if( value==-1) array[j+1] = 0;
            else array[j+1] = game.maxScore - value;
          }
        }
        this.bigScoreChart.addLine( array, 0, 0);
      }
      this.bigScoreChart.drawGraph();

      this.bigScoreChart.writeToGif( outStream);
      FileOutputStream fileStream;
      for( i=0;i<this.outputDirs.size();i++)
      {
        fileStream = new FileOutputStream((String)this.outputDirs.elementAt(i)
            +"/"+"bigScoreVsTime.gif");
        try { fileStream.write(outStream.toByteArray()); }
        finally { fileStream.close(); }
      }
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeBigGameGraph: "+e.toString(), 0);
    }
  }

  /**
   * Builds gameGraphs.html around writeGraphBody. It is called only when the big graph was
   * written, so the image it shows exists.
   */
  public void writeGamePage( Game game, String pageName)
  {
    try
    {
      draririx.debug.Debug.print("I GameHtml.writeBigGamePage",2);
      StringWriter tempString = new StringWriter();
      PrintWriter out = new PrintWriter(tempString);
      if( this.mode == 1)
      {
        FrameHtml.writeHeader( out, pageName, 2);
        FrameHtml.writeSidebar( out, pageName, 2);
        FrameHtml.writeTop( out, pageName, 2);
        this.writeGraphBody( out, pageName, game);
        FrameHtml.writeFooter( out, pageName, 2);
      }
      else if( this.mode == 2)
      {
        // The page id is the last six digits of startMillis times 100, plus 90 for this page. For
        // example, a startMillis ending in 123456 gives 12345690. For non-negative startMillis the
        // largest result is 99999999, which fits in an int.
        int id = (int)(game.startMillis%(1000*1000))*100+90;
        // In mode 2 every page passes the same "all", "p" and "g" arguments; pages differ only in
        // id and in the tab title.
        this.pageFrame.writeHeader( out, "all", false);
        this.pageFrame.writeSidebar( out, "all", "p", "g", id);
        this.pageFrame.writeTop( out, "all", "p", "g", id);
        this.pageFrame.writeModeTabs( out, "all", "p", "g", id,
            "Detailed Graph for "+TableHtml.escape(game.mapTitle)+" at "
            +TableHtml.escape(game.serverName));
        this.writeGraphBody( out, pageName, game);
        this.pageFrame.writeFooter( out, "all", "p", "g", id);
      }
      FileOutputStream fileStream;
      File file;
      for( int i=0;i<this.outputDirs.size();i++)
      {
        // There is no mkdir here. The directory was created by writeGameIndex, which
        // onRecordsReady runs first.
        file = new File((String) this.outputDirs.elementAt(i)+"/gameGraphs.html");
        fileStream = new FileOutputStream( file);
        // ISO-8859-1, the charset the page header declares.
        try { fileStream.write(tempString.toString().getBytes("ISO-8859-1")); fileStream.flush(); }
        finally { fileStream.close(); }
      }
      draririx.debug.Debug.print("O GameHtml.writeGamePage",2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGamePage: "+e.toString(), 0);
    }
  }

  /**
   * Builds index.html, the main page of the game, around writeGameBody.
   */
  public void writeGameIndex( Game game, String pageName)
  {
    try
    {
      draririx.debug.Debug.print("I GameHtml.writeGameIndex",2);
      StringWriter tempString = new StringWriter();
      PrintWriter out = new PrintWriter(tempString);
      if( this.mode==1)
      {
        FrameHtml.writeHeader( out, pageName, 2);
        FrameHtml.writeSidebar( out, pageName, 2);
        FrameHtml.writeTop( out, pageName, 2);
        this.writeGameBody( out, pageName, game);
        FrameHtml.writeFooter( out, pageName, 2);
      }
      else if( this.mode == 2)
      {
        // Uses the same id scheme as the graph page with suffix 91. The highs and lows page uses
        // 92, and player pages use the player index.
        int id = (int)(game.startMillis%(1000*1000))*100+91;
        this.pageFrame.writeHeader( out, "all", false);
        this.pageFrame.writeSidebar( out, "all", "p", "g", id);
        this.pageFrame.writeTop( out, "all", "p", "g", id);
        this.pageFrame.writeModeTabs( out, "all", "p", "g", id,
            TableHtml.escape(game.mapTitle)+" at "
            +TableHtml.escape(game.serverName));
        this.writeGameBody( out, pageName, game);
        this.pageFrame.writeFooter( out, "all", "p", "g", id);
      }
      File file,dir;
      FileOutputStream fileStream;
      for( int i=0;i<this.outputDirs.size();i++)
      {
        dir = new File( (String) this.outputDirs.elementAt(i));
        file = new File((String) this.outputDirs.elementAt(i)+"/index.html");
        // mkdir creates only the last level of the path and does nothing if it already exists. An
        // existing directory is reused, and a missing parent makes the FileOutputStream below
        // throw.
        dir.mkdir();
        fileStream = new FileOutputStream( file);
        // Encoded as ISO-8859-1, like every other page this class writes.
        try { fileStream.write(tempString.toString().getBytes("ISO-8859-1")); fileStream.flush(); }
        finally { fileStream.close(); }
      }
      draririx.debug.Debug.print("O GameHtml.writeGameIndex",2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGameIndex: "+e.toString(), 0);
    }
  }

  /**
   * Builds highLow.html around writeHighLowBody, with the same frame and write steps as
   * writeGameIndex.
   */
  public void writeGameHighLow( Game game, String pageName)
  {
    try
    {
      draririx.debug.Debug.print("I GameHtml.writeGameHighLow",2);
      StringWriter tempString = new StringWriter();
      PrintWriter out = new PrintWriter(tempString);
      if( this.mode==1)
      {
        FrameHtml.writeHeader( out, pageName, 2);
        FrameHtml.writeSidebar( out, pageName, 2);
        FrameHtml.writeTop( out, pageName, 2);
        this.writeHighLowBody( out, pageName, game);
        FrameHtml.writeFooter( out, pageName, 2);
      }
      else if( this.mode == 2)
      {
        // Suffix 92 marks the highs and lows page in the id.
        int id = (int)(game.startMillis%(1000*1000))*100+92;
        this.pageFrame.writeHeader( out, "all", false);
        this.pageFrame.writeSidebar( out, "all", "p", "g", id);
        this.pageFrame.writeTop( out, "all", "p", "g", id);
        this.pageFrame.writeModeTabs( out, "all", "p", "g", id,
            "High and Low Scores for "+ TableHtml.escape(game.mapTitle)+" at "
            +TableHtml.escape(game.serverName));
        this.writeHighLowBody( out, pageName, game);
        this.pageFrame.writeFooter( out, "all", "p", "g", id);
      }
      File file;
      FileOutputStream fileStream;
      for( int i=0;i<this.outputDirs.size();i++)
      {
        file = new File((String)this.outputDirs.elementAt(i)+"/highLow.html");
        fileStream = new FileOutputStream( file);
        try { fileStream.write(tempString.toString().getBytes("ISO-8859-1")); fileStream.flush(); }
        finally { fileStream.close(); }
      }
      draririx.debug.Debug.print("O GameHtml.writeGameHighLow",2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGameHighLow: "+e.toString(), 0);
    }
  }

  /**
   * Writes the body of gameGraphs.html: the big graph image next to a legend table, followed by a
   * link back to index.html.
   */
  public void writeGraphBody( PrintWriter out, String pageName, Game game)
  {
    String font = "\"Arial, Helvetica, sans-serif\"";

    try
    {
      draririx.debug.Debug.print("I GameHtml.writeGraphBody",2);

      // start of body
      if( this.mode == 1)
      {
        // Only the mode 1 frame gets this title row and opening cell. The closing row at the end
        // is printed under the same mode test, so the markup stays balanced.
        out.print("<tr><td class=aa>");
        out.println(pageName);
        out.println("</td></tr>");
        out.println("<tr><td valign=top align=center>");
      }
      out.println("<center><br>");

      // graph area with legend
      out.println("<table><tr><td>");
      out.print( "<img src=\"bigScoreVsTime.gif\" alt=\"Graph of Score vs Time\"");
      out.println(" border=0 width=500 height=500>");
      out.println("</td><td>");
      // Above 32 players only the legend title changes; the same ctfTables table is passed either
      // way.
      if (game.sortedPlayers.length>32)
      {
        TableHtml.createTable( out, this.stats.ctfTables,
          "Legend (Top 32 Players)", null);
      }
      else
      {
        TableHtml.createTable( out, this.stats.ctfTables, "Legend", null);
      }

      out.println("</td></tr></table></center><center>");
      out.println("<br><p align=center><a class=j href=\"./index.html\">"
          + "Click here to return to game index.</a></p>");
      out.println("</center><br>");
      if( this.mode == 1) out.println("</td></tr>");
      draririx.debug.Debug.print("O GameHtml.writeGraphBody",2);
    } // end of try
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGraphBody: "+e.toString(), 0);
    }
  }

  /**
   * Writes the index page body in this order: totals, match information, the Capture the Flag flag
   * summary, the small graph with its caption, the game summary with its rank rule, the rating
   * table when present, special events, the kill match up, and the weapon and item tables, with
   * links at the end.
   */
  public void writeGameBody( PrintWriter out, String pageName, Game game)
  {
    String font = "\"Arial, Helvetica, sans-serif\"";

    try
    {
      draririx.debug.Debug.print("I GameHtml.writeGameBody",2);

      // start of body
      if( this.mode == 1)
      {
        out.print("<tr><td class=aa>");
        out.println("Game Index for "+pageName);
        // Only the mode 1 title row carries the incomplete-log notice.
        if( game.endReason.equals("Incomplete"))
        {
          out.println("<br><span class=ak>");
          out.println("Note: This Game's Logfile Was Incomplete See ");
          out.println("<a href=\"../../Help_Using_ngStats.html#logfile\"");
          out.println(" class=ak>Help</a> for details.</span>");
        }
        out.println("</td></tr>");
        out.println("<tr><td valign=top align=center>");
      }

      out.println("<center><br>");

      // deathRanks is printed only for team games, and only when GameTables produced it.
      if( game.teamGame&&this.stats.deathRanks!=null)
      {
        TableHtml.createTable( out, this.stats.deathRanks, null, null);
        out.println("<br>");
      }

      TableHtml.createTable( out, this.stats.firstBloodTable,
          "Totals for This Game", null);

      // match information
      out.println("</center><center>");
      out.println("<br>");
      TableHtml.createTable( out, this.stats.matchInfoTable,
          "Match Information", null);
      out.println("</center><center><hr noshade width=75%>"+
          "<span class=i>You may click on a player's name anywhere below<br>"
          +"to view their individual stats</span>");
      if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag"))
      {
        TableHtml.createTable( out, this.stats.ctfSummaryRows,
            "Flag Event Summary", null);
        out.println("</center><center>");
        out.println("<br>");
      }
      // The caption follows the split used in writeGameGraph. Tournament DeathMatch and Last Man
      // Standing with more than 8 players say Top 8, because that graph plots at most eight lines.
      // Any type other than these two, Capture the Flag and Domination is captioned as frags for
      // all teams.
      if( writeGraphs)
      {
        if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")||
            UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Domination"))
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Score vs Time For All Teams</td></tr></table>");
        }
        else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing")&&
           game.players.size()>8)
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Lives vs Time For Top 8 Players</td></tr></table>");
        }
        else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing"))
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Lives vs Time For All Players</td></tr></table>");
        }
        else if( !UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Tournament DeathMatch"))
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Frags vs Time For All Teams</td></tr></table>");
        }
        else if( game.players.size()>8)
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Frags vs Time For Top 8 Players</td></tr></table>");
        }
        else
        {
          out.println("<table width=500><tr>"+
            "<td class=s>Frags vs Time For All Players</td></tr></table>");
        }
      }
      out.println("</center><center>");
      // The image is wrapped in a link only when gameGraphs.html was written, using the same
      // hasBigGraph and writeGraphs test as onRecordsReady.
      if( this.hasBigGraph&&writeGraphs) out.println( "<a href=\"gameGraphs.html\">");
      if( writeGraphs)
      {
        if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")||
            UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Domination"))
        {
          out.print( "<img src=\"scoreVsTime.gif\" alt=\"Graph of Score vs Time\"");
        }
        else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing"))
        {
          out.print( "<img src=\"scoreVsTime.gif\" alt=\"Graph of Lives vs Time\"");
        }
        else
        {
          out.print( "<img src=\"scoreVsTime.gif\" alt=\"Graph of Frags vs Time\"");
        }
      }
      // The img tag opened above is finished here under the same writeGraphs test, so when graphs
      // are off no part of the tag is printed.
      if( writeGraphs) out.print(" border=0 width=500 height=160>");
      if( this.hasBigGraph&&writeGraphs) out.println( "</a>");
      else out.println();
      if( this.hasBigGraph&&writeGraphs) out.println("<br><span class=i>"
      + "Click on the graph to display a plot of all players</span>");
      out.println("</center><center>");
      // game summary
      TableHtml.createTable( out, this.stats.playerRows,
        "Game Summary", null);
      out.println("</center><center>");
      // The rank rule text is chosen by game type: score for Capture the Flag and Domination,
      // elimination order for Last Man Standing, and frags for every other type.
      if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Capture the Flag")||
          UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Domination"))
      {
        out.println("<p align=center><span class=\"h\">"+
        "Rank is based on the highest score.<br> "+
        "Tie breakers are in order of<br>"+
        "Most Frags, Least Deaths, Least Suicides, then &quot;coin flip&quot;</span></p>");
      }
      else if( UnrealSpecs.gameTypeNamesEn[game.gameType].equals("Last Man Standing"))
      {
        out.println("<p align=center><span class=\"h\">"+
        "Rank is based on the order of when a player loses all of his/her lives<br>"+
        "if a game ends prematurely, then  whoever had the most lives left for the longest period of time wins</span></p>");
      }
      else
      {
        out.println("<p align=center><span class=\"h\">"+
        "Rank is based on the highest number of Frags.<br> "+
        "Tie breakers are in order of, Least Deaths, Least Suicides, then &quot;coin flip&quot;</span></p>");
      }
      out.println("</center><center>");
      out.println("<div align=center><table border=0 cellpadding=0><tr>"
        +"<td class=r align=right colspan=2><p align=center>Player Color Legend</span></td></tr>");
      out.println("<tr><td class=z align=center width=120>Human Player</td>");
      out.println("<td class=t align=center width=120>Bot</td>");
      out.println("</tr></table></div>");

      out.println("</center><center>");
      out.println("<br>");
      // rating summary
      if( this.ratingSummary!=null)
      {
        // This table appears only in mode 2 with a valid rating, which is the only case where
        // ratingSummary is not null.
        TableHtml.createTable( out, this.ratingSummary.ratingTable,
          "&nbsp;ngZaltaNor Rating/Ranking Summary&nbsp;", null);
        out.println("<span class=h>Ratings and Rankings are valid at the time "+
          "this game was processed</span><br><br>");
      }

      // special events
      out.println("<br>");
      out.println("</center><center>");
      TableHtml.createTable( out, this.stats.misc,
        "Special Events", null);
      out.println("<br>");
      out.println("</center><center>");

      // kills match up and weapon usage
      TableHtml.createTable( out, this.stats.killsMatchUpTable,
          "Kills Match Up", "100%");

      out.println("</center><center>");
      out.println("<br>");
      // A table with exactly one entry is treated as having nothing to show and is replaced by a
      // one-cell message. The same size test guards every optional table in this class.
      if( this.stats.bonusTables.size()!=1)
      {
        TableHtml.createTable( out, this.stats.bonusTables,
            "Weapon Specific Information", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Weapons Used</td></tr></table>");
      }

      out.println("</center><center>");
      out.println("<br>");
      if( this.stats.assistRanks.size()!=1)
      {
        TableHtml.createTable( out, this.stats.assistRanks,
            "Total Items Picked up by Type", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Items Picked Up</td></tr></table>");
      }
      out.println("</center><center>");
      out.println("<br>");

      // links; the graph page exists only under the same condition as above
      if( this.hasBigGraph&&writeGraphs) out.println( "<a href=\"gameGraphs.html\"></a>");
      out.println("<br><p align=center><a class=ac href=\"./highLow.html\">"
        +"View High and Low Scores.</a></p>");
      out.println("</center><br><br>");
      // Closes the row that was opened for the mode 1 frame at the start of the body.
      if( this.mode == 1) out.println("</td></tr>");

      // end of body
      draririx.debug.Debug.print("O GameHtml.writeGameBody",2);
    } // end of try
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGameBody: "+e.toString(), 0);
    }
  }


  /**
   * Writes a two-column table of paired tables: Highs beside Lows, sprees beside pickup kills,
   * weapon kills beside suicides, and deaths by weapon beside deaths while holding a weapon.
   */
  public void writeHighLowBody( PrintWriter out, String pageName, Game game)
  {
    String font = "\"Arial, Helvetica, sans-serif\"";

    try
    {
      draririx.debug.Debug.print("I GameHtml.writeHLBody",2);

      // start of body
      if( this.mode == 1)
      {
        out.print("<tr><td class=aa>");
        out.println("High and Low Scores for "+pageName);
        out.println("</td></tr>");
        out.println("<tr><td valign=top align=center>");
      }

      out.println("<br><center>");

      // Each row opens a left cell and closes after the right cell, so the tables must stay in
      // pairs or the columns shift.
      out.println("<table border=0 width=100% valign=top>"+
          "<tr><td valign=top><center>");
      TableHtml.createTable( out, this.stats.captureTables, "Highs", null);
      out.println("<br>&nbsp;</center></td><td valign=top><center>");
      TableHtml.createTable( out, this.stats.bestRows, "Lows", null);
      out.println("<br>&nbsp;</center></td></tr>");

      out.println("<tr><td valign=top><center>");
      // sprees
      if( this.stats.spreeRows.size()!=1)
      {
        TableHtml.createTable( out, this.stats.spreeRows,
            "Most Killing Sprees by Type", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 "
            +"class=\"s\">There Were No Sprees</td></tr></table>");
      }
      out.println("<br>&nbsp;</center></td><td valign=top><center>");
      // pickups
      if( this.stats.flagTables.size()!=1)
      {
        TableHtml.createTable( out, this.stats.flagTables,
            "Most Kills with a Pickup", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 "
            +"class=\"s\">There Were No Kills with a Pickup</td></tr></table>");
      }
      out.println("<br>&nbsp;</center></td></tr>");

      out.println("<tr><td valign=top><center>");
      // weapons highs
      if( this.stats.weaponKillRows.size()!=1)
      {
        TableHtml.createTable( out, this.stats.weaponKillRows,
            "Most Kills with a Weapon", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Kills with a Weapon</td></tr></table>");
      }
      out.println("<br>&nbsp;</center></td><td valign=top><center>");
      // suicides
      if( this.stats.suicideRows.size()!=1)
      {
        TableHtml.createTable( out, this.stats.suicideRows,
            "Most Suicides by Type", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 "
            + "class=\"s\">There Were No Suicides</td></tr></table>");
      }
      out.println("<br>&nbsp;</center></td></tr>");

      out.println("<tr><td valign=top><center>");
      // weapons lows
      if( this.stats.deathsByWeapon.size()!=1)
      {
        TableHtml.createTable( out, this.stats.deathsByWeapon,
          "Most Deaths by Weapon Type", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Deaths by a Weapon</td></tr></table>");
      }
      out.println("</center></td><td valign=top><center>");

      // weapons lows
      if( this.stats.deathsHoldingWeapon.size()!=1)
      {
        TableHtml.createTable( out, this.stats.deathsHoldingWeapon,
            "Most Deaths While Holding a Weapon", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Deaths While Holding a Weapon</td></tr>"
            +"</table>");
      }
      out.println("</center></td></tr></table>");

      // links
      out.println("<br>");
      out.println("</center><center>");
      out.println("<br><p align=center><a class=\"j\" href=\"./index.html\">"
          +"Click here to return to game index.</a></p>");
      out.println("<br>");
      out.println("</center>");
      if( this.mode == 1) out.println("</td></tr>");

      // end of body
      draririx.debug.Debug.print("O GameHtml.writeGameBody",2);
    } // end of try
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writeGameBody: "+e.toString(), 0);
    }
  }

  /**
   * Builds i.html for the player at index i in game.players. pStats is used only for the name in
   * the mode 2 tab title.
   */
  public void writePlayerPage( Game game, String pageName, int i)
  {
    try
    {
      draririx.debug.Debug.print("I GameHtml.writePlayer",2);

      PlayerStats2 pStats = (PlayerStats2)game.players.elementAt(i);
      StringWriter tempString = new StringWriter();
      PrintWriter out = new PrintWriter(tempString);
      if( this.mode == 1)
      {
        FrameHtml.writeHeader( out, pageName, 2);
        FrameHtml.writeSidebar( out, pageName, 2);
        FrameHtml.writeTop( out, pageName, 2);
        this.writePlayerBody( out, pageName, game, i);
        FrameHtml.writeFooter( out, pageName, 2);
      }
      else if( this.mode == 2)
      {
        // The id suffix is the player index itself. For example, player 3 with a startMillis
        // ending in 123456 gives 12345603.
        int id = (int)(game.startMillis%(1000*1000))*100+i;
        this.pageFrame.writeHeader( out, "all", false);
        this.pageFrame.writeSidebar( out, "all", "p", "g", id);
        this.pageFrame.writeTop( out, "all", "p", "g", id);
        this.pageFrame.writeModeTabs( out, "all", "p", "g", id,
            "for "+TableHtml.escape(pStats.playerName));
        this.writePlayerBody( out, pageName, game, i);
        this.pageFrame.writeFooter( out, "all", "p", "g", id);
      }
      FileOutputStream fileStream;
      File file;
      for( int j=0;j<this.outputDirs.size();j++)
      {
        // The file name uses the same index i that onRecordsReady loops over.
        file = new File((String)this.outputDirs.elementAt(j)+"/"+i+".html");
        fileStream = new FileOutputStream( file);
        try { fileStream.write(tempString.toString().getBytes("ISO-8859-1")); fileStream.flush(); }
        finally { fileStream.close(); }
      }
      draririx.debug.Debug.print("O GameHtml.writePlayer",2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writePlayer: "+e.toString(), 0);
    }
  }

  /**
   * Writes one player's body from the per-player arrays in GameTables and GameRating, each indexed
   * by ind. ind must be a valid index both into game.players and into those arrays.
   */
  public void writePlayerBody( PrintWriter out, String pageName, Game game, int ind)
  {
    String font = "\"Arial, Helvetica, sans-serif\"";
    PlayerStats2 player;

    try
    {
      draririx.debug.Debug.print("I GameHtml.writePlayerBody",2);
      player = (PlayerStats2)game.players.elementAt(ind);
      if( this.mode == 1)
      {
        out.print("<tr><td class=aa>");
        out.print("Individual Game Stats for "+TableHtml.escape(player.playerName));
        out.println("</td></tr>");
        out.println("<tr><td>");
      }
      // start of body
      out.println("<br><center>");

      TableHtml.createTable( out, this.stats.matchInfoTable,
          "Match Information", null);
      out.println("<br>");
      out.println("</center><center>");

      // Here the game type is tested by comparing game.gameType with UnrealSpecs.gameTypeIndex of
      // the name, instead of comparing names in gameTypeNamesEn as the other methods do.
      if( game.gameType==UnrealSpecs.gameTypeIndex("Capture the Flag"))
      {
        TableHtml.createTable( out, this.stats.ctfTables2[ind],
            "Flag Event Summary", null);
        out.println("<br>");
        out.println("</center><center>");
      }
      TableHtml.createTable( out, this.stats.efficiency[ind],
          "Game Summary", null);
      out.println("<br>");
      out.println("</center><center>");
      if( game.gameType==UnrealSpecs.gameTypeIndex("Domination"))
      {
        TableHtml.createTable( out, this.stats.countLists[ind],
            "Control Point Captures", null);
        out.println("<br>");
        out.println("</center><center>");
      }
      TableHtml.createTable( out, this.stats.dropRanks[ind],
        "Special Events", null);
      out.println("<br>");
      out.println("</center><center>");

      if( this.stats.teamMatrix[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.teamMatrix[ind],
            "Weapon Specific Information", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Weapons Used</td></tr></table>");
      }
      out.println("<br>");
      out.println("</center><center>");

      if( this.stats.suicideTables[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.suicideTables[ind],
            "Suicide Breakdown", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 class=\"s\">"+
            "There Were No Suicides</td></tr></table>");
      }

      // player color legend
      out.println("<br>");
      out.println("</center><center>");
      out.println("<div align=center><table border=0 cellpadding=0><tr>"
        +"<td class=r align=right colspan=2><p align=center>Player Color Legend</span></td></tr>");
      out.println("<tr><td class=z align=center width=120>Human Player</td>");
      out.println("<td class=t align=center width=120>Bot</td>");
      out.println("</tr></table></div>");
      out.println("<br></center><center>");
      // When a rating exists and has an opponent table for this player, that chart takes the place
      // of the player specific kills and deaths table. Otherwise the kills and deaths table is
      // shown, or its one-cell message if it is empty.
      if( this.ratingSummary!=null&&
          this.ratingSummary.opponentTables[ind]!=null)
      {
        TableHtml.createTable( out, this.ratingSummary.opponentTables[ind],
        "Opponent Comparison Chart", "100%");
        out.println("</center><center>");
      }
      else if( this.stats.deaths[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.deaths[ind],
            "Player Specific Kills and Deaths", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Player Specific Kills or Deaths</td></tr>"
            +"</table>");
      }
      out.println("</center><center>");
      out.println("<br>");
      if( this.stats.nameLists[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.nameLists[ind],
            "Killing Sprees by Type", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 "
            +"class=\"s\">There Were No Sprees</td></tr></table>");
      }
      out.println("<br>");
      out.println("</center><center>");
      if( this.stats.captureRanks[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.captureRanks[ind],
            "Pickups", null);
      }
      else
      {
        out.println("<table><tr><td valign=middle width=250 "+
            "class=\"s\">There Were No Pickups Used</td></tr></table>");
      }

      out.println("<br>");
      out.println("</center><center>");

      if( this.stats.frags[ind].size()!=1)
      {
        TableHtml.createTable( out, this.stats.frags[ind],
            "Total Items Picked Up By Type", null);
      }
      else
      {
        out.print("<table><tr><td valign=middle width=250 class=s>");
        out.println("There Were No Items Picked Up</td></tr></table>");
      }
      out.println("<br>");
      out.println("</center><center>");
      out.println("<br><p align=center><a class=\"j\" href=\"./index.html\">"
          +"Click here to return to game index.</a></p>");
      out.println("<br>");
      out.println("</center>");
      // Closes the mode 1 row opened at the start of the body, matching the title row printed
      // under the same test.
      if( this.mode == 1) out.println("</td></tr>");
      draririx.debug.Debug.print("O GameHtml.writePlayerBody",2);
    }
    catch( Exception e)
    {
      draririx.debug.Debug.print(
          "Error in GameHtml.writePlayerBody: "+e.toString(), 0);
    }
  }

}
