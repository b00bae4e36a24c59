/*
 * Drives one stats run. It detects the platform, loads configuration and gathers incoming logs
 * into the data directory. It then picks one .log file there per round, splits it into games
 * through the EventFactory, adds each new valid game to the GameTotals and asks the ReportListener
 * to write that game's pages. A lock file named by the current time is recreated every round, so
 * another instance started meanwhile finds a recent lock in moveLogFiles and exits. Processed logs
 * are renamed to .del. After the loop the deferred highest-score and last-game pages, the totals
 * page and the saved totals are produced, and the .del files are deleted unless saving failed.
 */
package draririx.programs.stats;

import com.apple.mrj.MRJFileUtils;
import com.apple.mrj.MRJOSType;

import draririx.debug.Debug;
import draririx.debug.ElapsedTimer;
import draririx.debug.LineGraph;
import draririx.log.Event;
import draririx.log.EventFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class StatsGenerator
{
     /**
      * Large graph, 500 by 500. It is handed to the report writer together with smallGraph once
      * per run, before any log is processed.
      */
     LineGraph         bigGraph;
     LineGraph         smallGraph;
     /**
      * Report writer set at the start of generate; createGameHtml sends every page request to it,
      * so generate must have assigned it before createGameHtml runs.
      */
     ReportListener    htmlWriter;
     /**
      * Game whose Highest_Score page is deferred to the end of the run; set only in rounds where
      * numLogs exceeds one, and the latest qualifying game wins.
      */
     Event             highestGame;
     /**
      * Game whose Last_Game page is deferred to the end of the run; set under the same numLogs
      * condition as highestGame.
      */
     Event             lastGame;
     /**
      * Copied from GameConfig.tcsMode in generate. When true, createGameHtml writes tourney
      * folders named by event type instead of per-game time folders, and old game HTML is not
      * pruned.
      */
     boolean           tourneyMode;

     /**
      * Only calls ElapsedTimer.configureFormat so the format is in place before generate creates
      * its timers; all other state is set up in generate.
      */
     public StatsGenerator()
     {
          ElapsedTimer.configureFormat();
     }

     /**
      * Reads java.home, user.dir and os.name from the system properties and sets
      * GameConfig.basePath and GameConfig.osName from them. The keys and elements enumerations are
      * walked in step, pairing each key with the element at the same position. An os.name that is
      * neither Linux nor Mac OS makes the Java home the base path.
      */
     void detectPlatform()
     {
          String         userDir = null;
          String         javaHome = null;
          String         osName = null;

          Hashtable sysProps = System.getProperties();
          Enumeration keys = sysProps.keys();
          Enumeration elems = sysProps.elements();

          while (keys.hasMoreElements())
          {
               String key = (String)keys.nextElement();
               String elem = (String)elems.nextElement();

               if (key.equals("java.home"))
               {
                    javaHome = elem;
               }
               else if (key.equals("user.dir"))
               {
                    userDir = elem;
               }
               else if (key.equals("os.name"))
               {
                    osName = elem;
               }
          }

          // on Linux keep an already configured basePath
          if (osName.equals("Linux"))
          {
               if ((GameConfig.basePath == null) || GameConfig.basePath.equals(""))
               {
                    GameConfig.basePath = userDir;
               }
          }
          else if (osName.equals("Mac OS"))
          {
               // Mac OS always overwrites basePath with the working directory, even when one was
               // configured.
               GameConfig.basePath = userDir;
          }
          else
          {
               GameConfig.basePath = javaHome;
          }

          // Stored for generate, which branches on it for extra Mac log sources, the browser
          // launch and whether a progress window exists.
          GameConfig.osName = osName;
     }


     /**
      * Runs the whole pipeline once. logDirs may hold directories or single files; on Mac OS,
      * files from MacOpenFileHandler and a ../../Logs directory are appended to it. detectPlatform
      * must run before GameConfig.loadConfig and everything after it, because later paths and
      * branches read GameConfig. Any exception ends the run with a logged message; the current
      * lock file is then left behind, and a later moveLogFiles deletes it once it is over five
      * minutes old.
      */
     public void generate(String configName, Vector logDirs, String configFileName,
                 ReportListener htmlOut, GameTotals gameTotals,
                 MessageListener msgOut, EventFactory inputFactory)
     {
          File             myLastLock = null;
          Date             startDate = new Date();
          StatsFrame       frm = null;

          try
          {
               Debug.print("I core.go", 1);
               ElapsedTimer   procTimer, startTimer, totalTimer;
               Runtime        runtime;
               int            offset;
               String         fileList[];
               boolean        gotTotals = false;
               // Assigned before onRecordPair and before any createGameHtml call, both of which
               // use it.
               htmlWriter = htmlOut;

               startTimer = new ElapsedTimer();
               totalTimer = new ElapsedTimer();
               runtime = Runtime.getRuntime();

                // Load Platform Specific Stuff
               detectPlatform();

                // Load Global Configuration Info
               GameConfig.loadConfig(configName, configFileName);

               Debug.print(startDate.toString(), 0);

               // Read once here; createGameHtml and getGameStats use the field rather than
               // GameConfig.
               tourneyMode = GameConfig.tcsMode;

               if (GameConfig.osName.equals("Mac OS"))
               {
                    // The two-second pause comes before openedFiles is read, so entries added to
                    // it during the pause are included in logDirs.
                    MacOpenFileHandler opener = new MacOpenFileHandler();
                    Thread.sleep(2000);
                    for (int ii = 0; ii < opener.openedFiles.size(); ii++)
                    {
                         Debug.print(Integer.toString(ii), 0);
                         logDirs.addElement(opener.openedFiles.elementAt(ii));
                    }
                    // This relative Logs directory is always searched on Mac OS, after any opened
                    // files; moveLogFiles resolves it against the working directory.
                    logDirs.addElement(".." + File.separatorChar + ".." + File.separatorChar + "Logs");
               }

               // command[0] is the launcher and command[1] the page to open. The same array is
               // reused after processing, with command[1] switched to the main stats page.
               String command[] = new String[2];
               command[0] = GameConfig.basePath + File.separatorChar + "spawnBrowser.exe";
               command[1] = GameConfig.getHtmlDir() + "processing.html";
               // Browser launch failures are caught here, so failing to show the processing page
               // never stops the stats run.
               try
               {
                    if (GameConfig.isSpawnBrowser())
                    {
                         if (GameConfig.osName.equals("Mac OS") == false)
                         {
                              // On systems other than Mac OS the launcher is run and waited for
                              // before processing continues.
                              runtime.exec(command).waitFor();
                         }
                         else
                         {
                              if (GameConfig.osName.equals("Mac OS"))
                              {
                                   File appLoc = null;
                                   // MRJFileUtils locates the browser by the OS type built from
                                   // GameConfig.browserType; its path replaces the launcher in
                                   // command[0], with the page still in command[1].
                                   appLoc = MRJFileUtils.findApplication(new MRJOSType(GameConfig.browserType));
                                   if (appLoc != null)
                                   {
                                        command[0] = appLoc.toString();
                                        runtime.exec(command);
                                        // The Mac launch is not waited for; a two-second pause
                                        // follows it instead of waitFor.
                                        Thread.sleep(2000);
                                   }
                                   else
                                   {
                                        System.out.println("No App!");
                                        command[0] = null;
                                   }
                              }
                         }
                    }
               }
               catch(Exception e)
               {
                    Debug.print("Error Couldn't Launch Browser 1: " + e.toString(), 0);
               }

               // No progress window is made on Linux, and every later frm call is guarded by the
               // same os check.
               if (GameConfig.osName.equals("Linux") == false)
               {
                    frm = new StatsFrame();
                    frm.setVisible(true);
               }

               startTimer.logLocal("Init");
                // Move logfiles from the log directories to the data directory
               moveLogFiles(logDirs);

               startTimer.logLocal("moveLogFiles");

               procTimer = new ElapsedTimer();
               highestGame = null;
               lastGame    = null;
                // start build the graph
               bigGraph = new LineGraph(500,500);
               bigGraph.loadBackgroundImage(GameConfig.getHtmlDir() + "graphics/graph_back_ngStats_big.gif");

               smallGraph = new LineGraph(500,160);
               smallGraph.loadBackgroundImage(GameConfig.getHtmlDir() + "graphics/graph_back_ngStats.gif");
               // Both graphs go to the report writer once, before any game record is reported.
               htmlWriter.onRecordPair(smallGraph, bigGraph);

               // Process the logs one at a time, refreshing our lock file each round
               offset = 0;
               // Each round handles one .log file and renames it to .del, so the loop ends when no
               // .log remains in the data directory.
               while (true)
               {
                    long          bumpDate;
                    String        newLog = null;
                    Date          nowTime = new Date();

                    bumpDate = nowTime.getTime();

                    // The lock name is the current time in milliseconds, e.g. 1000000.lock, which
                    // moveLogFiles parses to judge its age. Creating the new lock before deleting
                    // the previous one keeps a recent lock present throughout a long run.
                    File lockFile = new File(GameConfig.getDataDir() + Long.toString(bumpDate) + ".lock");
                    FileOutputStream lockTmp = new FileOutputStream(lockFile);
                    lockTmp.close();
                    if (myLastLock != null)
                    {
                         myLastLock.delete();
                    }
                    myLastLock = lockFile;

                    int numLogs = 0;

                    newLog = null;
                    fileList = new File(GameConfig.getDataDir()).list();
                    // The list is scanned from the end and each match overwrites newLog, so the
                    // first .log in list order is processed; numLogs counts every .log still
                    // present.
                    for (int ii = fileList.length - 1; ii >= 0; ii--)
                    {
                         if (fileList[ii].endsWith(".log"))
                         {
                              newLog = fileList[ii];
                              numLogs++;
                         }
                    }
                    // Adding offset, the count already processed, turns the remaining count into a
                    // total for the progress text: with two logs done and three left, numLogs is
                    // 5, offset becomes 3 and the text reads log 3 of 5.
                    numLogs += offset;

                    if (newLog == null)
                    {
                         break;
                    }

                    offset++;
                    if (GameConfig.osName.equals("Linux") == false)
                    {
                         frm.setProgress("Now Processing log " + offset + " of " + numLogs + ": " + newLog);
                    }

                    Debug.print("Now Processing log " + offset + " of " + numLogs + ": " + newLog, 0);
                    // A log may hold several games; getGameStats returns only the Events the
                    // factory marked valid.
                    Vector oneFile = getGameStats(readLogFile(newLog), inputFactory);

                    procTimer.logLocal("Log " + offset + " processed");

                    for (int ii = 0; ii < oneFile.size(); ii++)
                    {
                         boolean specialAward;
                         boolean gameRecord;
                         Event thisGame = (Event) oneFile.elementAt(ii);
                         // Skipped games do not stop the round; the log is still renamed to .del
                         // below.
                         if (thisGame.isValid() == false)
                         {
                              Debug.print("Invalid Log file: log " + offset + " of " + numLogs + ": " + newLog, 0);
                              continue;
                         }

                         // Totals are loaded lazily on the first valid game. A run with no valid
                         // game therefore never loads or saves totals, while wroteTotals stays
                         // true and the .del files are still deleted at the end.
                         if (gotTotals == false)
                         {
                               // get aggregates
                              loadTotalsFromDb(gameTotals);
                              gotTotals = true;
                         }

                         // isNewGame is asked before addGame, so a game already in the totals is
                         // neither counted twice nor given pages again.
                         if (gameTotals.isNewGame(thisGame) == false)
                         {
                              long eventid = thisGame.getTime();
                              Debug.print(Long.toString(eventid) +
                                      " is a Repeat Game, removing...", 1);
                              continue;
                         }

// Do not add this game to totals until we know it is valid
                         gameTotals.addGame(thisGame);
                         procTimer.logLocal("Log " + offset + " totals updated");
                         // Asked after addGame, with the configured recent-list size; the answer
                         // decides whether the game gets its own page folder.
                         gameRecord = gameTotals.qualifiesForTopList(thisGame, GameConfig.getMaxRecent());
                         specialAward = gameTotals.isHighestScore(thisGame);
                         boolean isLastGame = gameTotals.isLastGame(thisGame);

                         // When numLogs exceeds one, the highest-score and last-game pages are
                         // deferred: the latest qualifying game is kept in the fields and written
                         // once after the loop, instead of being rewritten for each log. With a
                         // single log they are requested right away together with the game's own
                         // page.
                         if (numLogs > 1)
                         {
                              if (specialAward == true)
                              {
                                   highestGame = thisGame;
                              }
                              if (isLastGame == true)
                              {
                                   lastGame = thisGame;
                              }
                              createGameHtml(thisGame, gameRecord, false, false);
                         }
                         else
                         {
                              createGameHtml(thisGame, gameRecord, specialAward, isLastGame);
                         }
                    }
                    File currLog, oldLog;
                    currLog = new File(GameConfig.getDataDir() + newLog);
                    // Replaces the four-character .log suffix with .del, e.g. game1.log becomes
                    // game1.del in the same data directory.
                    oldLog = new File(GameConfig.getDataDir() + newLog.substring(0, newLog.length() - 4) + ".del");
                    // A same-named .del left by an earlier run would block the rename and bring
                    // this log back every round; it would be deleted with this run's .del files.
                    if (!currLog.renameTo(oldLog))
                    {
                         oldLog.delete();
                         currLog.renameTo(oldLog);
                    }
                    procTimer.logLocal("Log " + offset + " written");
                    startTimer.logLocal("Log " + offset + " total");
               }

               if (GameConfig.osName.equals("Linux") == false)
               {
                    frm.setProgress("Writing HTML...(this may take a few seconds)");
               }
               // Deferred pages are written with makeGameHtml false, so only the Highest_Score or
               // Last_Game folder is requested, not the game's own folder again.
               if (highestGame != null)
               {
                    createGameHtml(highestGame, false, true, false);
               }

               if (lastGame != null)
               {
                    createGameHtml(lastGame, false, false, true);
               }

               // Turns false only when saving the totals fails. The .del files are then kept, and
               // the next run's moveOldLogfiles moves them to the save directory instead of
               // deleting them.
               boolean wroteTotals = true;
               if (gotTotals == true)
               {
                    // recalculate runs only after something was added. It comes before
                    // createTotalsHtml and saveTotalsToDb, so both see recalculated totals.
                    if (gameTotals.hasChanges())
                    {
                         gameTotals.recalculate();
                    }
                    createTotalsHtml(gameTotals, msgOut);
                    wroteTotals = saveTotalsToDb(gameTotals);
                    if (wroteTotals == true)
                    {
                         // Old game folders are pruned only after the totals were saved, and never
                         // in tourney mode, whose folders are named by event type rather than game
                         // time.
                         if (tourneyMode == false)
                         {
                              deleteOldHtml(gameTotals);
                         }
                    }
               }

               // The lock is removed before the final browser launch and pause, so another
               // instance may start while this one finishes.
               if (myLastLock != null)
               {
                    myLastLock.delete();
               }

               if (wroteTotals == true)
               {
                    deleteOldLogfiles();
               }

               // The launcher in command[0] is reused; on Mac OS it is looked up again below.
               command[1] = GameConfig.getHtmlDir() + "ngStats_Main.html";
               try
               {
                    if (GameConfig.isSpawnBrowser())
                    {
                         if (GameConfig.osName.equals("Mac OS") == false)
                         {
                              runtime.exec(command);
                         }
                         else
                         {
                              if (GameConfig.osName.equals("Mac OS"))
                              {
                                   File appLoc = null;
                                   appLoc = MRJFileUtils.findApplication(new MRJOSType(GameConfig.browserType));
                                   if (appLoc != null)
                                   {
                                        command[0] = appLoc.toString();
                                        runtime.exec(command);
                                   }
                                   else
                                   {
                                        System.out.println("No App!");
                                        command[0] = null;
                                   }
                              }
                         }
                    }
               }
               catch(Exception e)
               {
                    Debug.print("Error Couldn't Launch Browser 2: " + e.toString(), 0);
               }

               totalTimer.logLocal("Entire Program");

               Thread.sleep(3000);

               if (GameConfig.osName.equals("Linux") == false)
               {
                    frm.setVisible(false);
               }
               Debug.print("O core.go", 1);
          }
          catch(Exception e)
          {
               // Any exception aborts the rest of the run, and only its message is logged.
               Debug.print("Error in ngsToplvl.go: " + e.toString(), 0);
          }
     }

     /**
      * Wraps loadTotals so that a failure is only logged; generate then carries on with whatever
      * state the totals object holds.
      */
     void loadTotalsFromDb(GameTotals gameTotals)
     {
          try
          {
               Debug.print("I core.getTotalsFromDB", 1);

               gameTotals.loadTotals();

               Debug.print("O ngsTopLvl.getDB", 1);
          }
          catch (Exception e)
          {
               Debug.print("Error in core.getTotalsFromDB: " + e.toString(), 0);
          }
     }

     /**
      * Returns true only if saveTotals returned without throwing; generate uses false to keep the
      * .del log files and to skip pruning old HTML.
      */
     boolean saveTotalsToDb(GameTotals gameTotals)
     {
          try
          {
               Debug.print("I core.putTotalsIntoDB", 1);

               gameTotals.saveTotals();

               Debug.print("O core.putTotalsIntoDB", 1);
               return true;
          }
          catch (Exception e)
          {
               Debug.print("Error in core.putTotalsIntoDB: " + e.toString(), 0);
          }

          return(false);
     }

     /**
      * Gathers logs into the data directory, then checks for a running instance. Each logDirs
      * entry may be a directory, whose files are all taken, or a single file. A file is copied in,
      * or renamed in when the log handling mode is delete; in move mode the source is afterwards
      * renamed into the save directory. Then any .lock younger than five minutes ends the JVM,
      * older ones are deleted, and .del files left in the data directory are moved to the save
      * directory.
      */
     void moveLogFiles(Vector logDirs)
     {
          File sourceFile = null;
          File fileList[] = null;
          File fileName = null;
          boolean        haveLock = false;

          try
          {
               Debug.print("I core.moveLogFiles", 1);
               FileInputStream  readFile;
               FileOutputStream writeFile;
               int              fileSize;
               String           logFiles[] = null;
               String           pathName;
               int              ii;

               // An entry that fails abandons the rest, but the lock check below still runs.
               try {
               for (int dirNum = 0; dirNum < logDirs.size(); dirNum++)
               {
                    String dirPath;
                    boolean isDir = false;

                    String thisDir = (String) logDirs.elementAt(dirNum);
                    fileName = new File(thisDir);

                    // The canonical path resolves relative entries such as ../../Logs against the
                    // working directory.
                    sourceFile = new File(fileName.getCanonicalPath());
                    if (sourceFile.isDirectory() == true)
                    {
                         isDir = true;
                         fileList = sourceFile.listFiles();
                         dirPath = sourceFile.getCanonicalPath();
                         if (fileList.length == 0)
                         {
                              continue;
                         }
                    }
                    else
                    {
                         fileList = new File[1];
                         fileList[0] = sourceFile;
                         dirPath = null;
                    }

                    for (ii = 0; ii < fileList.length; ii++)
                    {
                         // A single file keeps its canonical path; a directory's files are named
                         // from the directory's canonical path plus the entry name.
                         if (isDir == false)
                         {
                              pathName = fileList[ii].getCanonicalPath();
                         }
                         else
                         {
                              pathName = dirPath + File.separatorChar + fileList[ii].getName();
                         }

                         if (pathName.endsWith(".tmp"))
                         {
                              File tmpLog = new File(pathName);
                              // The age limit is 2 * 60 * 60 * 1000 = 7,200,000 ms, measured from
                              // the file's lastModified time.
                              Date check = new Date();
                              // if the temp file isn't 2 hours old - skip it
                              if ((check.getTime() - tmpLog.lastModified()) < (2 * (60 * (60 * 1000))))
                              {
                                   continue;
                              }
                              // The text up to the first .tmp gets .log, so a.tmp becomes a.log;
                              // the renamed file is then handled like any other log.
                              String tmpPath = pathName.substring(0, pathName.indexOf(".tmp"));
                              pathName = tmpPath + ".log";
                              tmpLog.renameTo(new File(pathName));
                              // With tmp logging off, an old .tmp file is still renamed to .log
                              // and then deleted, never imported.
                              if (GameConfig.isLogTmpFiles() == false)
                              {
                                   new File(pathName).delete();
                                   continue;
                              }
                         }

                         sourceFile = new File(pathName);
                         // Any handling mode other than delete copies the bytes and leaves the
                         // source in place for the move step below. Delete renames the file into
                         // the data directory, so no source copy remains.
                         if (!GameConfig.getLogFileHandling().equals("delete"))
                         {
                              readFile = new FileInputStream(pathName);
                              // available() serves as the file size, and a single read fills the
                              // buffer; the copy keeps the source file's name in the data
                              // directory.
                              fileSize = readFile.available();
                              byte buffer[] = new byte[fileSize];

                              try { readFile.read(buffer, 0, fileSize); }
                              finally { readFile.close(); }

                              writeFile = new FileOutputStream(GameConfig.getDataDir() + sourceFile.getName());
                              try { writeFile.write(buffer, 0, fileSize); }
                              finally { writeFile.close(); }
                         }
                         else
                         {
                              sourceFile.renameTo(new File(GameConfig.getDataDir() + sourceFile.getName()));
                         }

                         // In move mode the source, already copied, is then renamed into the save
                         // directory under the same name.
                         if (GameConfig.getLogFileHandling().equals("move"))
                         {
                              sourceFile.renameTo(new File(GameConfig.getSaveDir() + sourceFile.getName()));
                         }
                    }
               }
               } catch (Exception e) {
                    Debug.print("Error in core.moveLogFiles: " + e.toString(), 0);
               }

               logFiles = new File(GameConfig.getDataDir()).list();
               for (ii = 0; ii < logFiles.length; ii++)
               {
                    if (logFiles[ii].endsWith(".lock"))
                    {
                         // We need to see if a lock is over 5 minutes old
                         // if so ignore it
                         long checkTime = (new Date()).getTime();
                         // The name before .lock is parsed as milliseconds. A lock named
                         // 1000000.lock checked at 1200000 is 200000 ms old, under 300000, so it
                         // counts as held. Checked at 1400000 it is 400000 ms old and is deleted.
                         // A name that is not a number throws, and the outer catch skips the
                         // remaining check and moveOldLogfiles.
                         int  findEx = logFiles[ii].indexOf(".lock");
                         if (checkTime - Long.parseLong(logFiles[ii].substring(0, findEx)) < 300000)
                         {
                              haveLock = true;
                         }
                         else
                         {
                              new File(GameConfig.getDataDir() + logFiles[ii]).delete();
                         }
                    }
               }


               // System.exit ends the JVM here, so generate never reaches its loop; Debug is
               // closed first because nothing after exit runs.
               if (haveLock == true)
               {
                    Debug.print("Another ngStats is running, now exiting...", 0);
                    Debug.print("O core.moveLogFiles", 1);
                    Debug.close();
                    System.exit(0);
               }

               // Runs only when no recent lock exists: .del files left by an earlier run are moved
               // to the save directory before this run creates new ones.
               moveOldLogfiles();
               Debug.print("O core.moveLogFiles", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.moveLogFiles: " + e.toString(), 0);
          }
    }

    /**
     * Returns null if anything fails. The bytes are read as ISO-8859-1, of an ngStatsUT log only
     * the low byte of each UTF-16LE char.
     */
    String readLogFile(String inFile)
    {
          String retVal = null;
          try
          {
               Debug.print("I core.getLogfileData", 1);

               FileInputStream readFile;
               int fileSize;

               // The name comes from generate's listing of the data directory, so it carries no
               // path of its own.
               readFile = new FileInputStream(GameConfig.getDataDir() + inFile);
               fileSize = readFile.available();
               byte buffer[] = new byte[fileSize];

               try { readFile.read(buffer, 0, fileSize); }
               finally { readFile.close(); }

               // ngStatsUT logs: keep only every other byte; an odd last byte is half a char
               if (GameConfig.configName.equals("ngStatsUT"))
               {
                    // fileSize / 2 truncates. For 7 bytes the buffer holds 3 chars, taken from
                    // bytes 0, 2 and 4, and the condition inPos + 1 < fileSize stops at byte 6.
                    byte bufferTmp[] = new byte[fileSize / 2];
                    for (int inPos = 0, outPos = 0; inPos + 1 < fileSize; inPos += 2, outPos++)
                    {
                         bufferTmp[outPos] = buffer[inPos];
                    }
                    buffer = bufferTmp;
               }

               // ISO-8859-1 maps each byte to the char of the same value, so decoding cannot fail
               // on any byte sequence.
               retVal = new String(buffer, "ISO-8859-1");

               Debug.print("O core.getLogfileData", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.getLogfileData: " + e.toString(), 0);
          }

          return(retVal);
    }

     /**
      * Removes one game folder under Individual_Game_Stats by deleting each file listed in it and
      * then the folder itself. A missing folder returns at once. An unwritable folder or file is
      * only logged, and a folder still holding entries then fails its own delete, which is logged
      * too. Subfolders are not descended into.
      */
     void deleteGameHtml(String gameName)
     {
          try
          {
               Debug.print("I core.deleteGameHtml", 1);
               File gameDir;
               String fileList[];

               gameDir = new File(GameConfig.getHtmlDir() + "Individual_Game_Stats",
                                    gameName);

               if (gameDir.exists() == false)
               {
                     // Game folder wasn't created yet.
                    Debug.print("O core.deleteGameHtml", 1);
                    return;
               }

               if (gameDir.canWrite() == false)
               {
                    Debug.print("No permission to delete game '" + gameName + "'", 0);
                    Debug.print("O core.deleteGameHtml", 1);
                    return;
               }

               fileList = gameDir.list();
               for (int ii = 0; ii < fileList.length; ii++)
               {
                   // Built from the same html directory and game name as gameDir, so it names an
                   // entry inside that folder.
                   File delFile = new File(GameConfig.getHtmlDir() + "Individual_Game_Stats" +
                                           File.separatorChar + gameName + File.separatorChar + fileList[ii]);
                   if ((delFile.canWrite() == false) || (delFile.delete() == false))
                   {
                        Debug.print("No permission to delete file'" + fileList[ii] + "'" +
                                        "in Game '" + gameName + "'", 0);
                   }
               }
               if (gameDir.delete() == false)
               {
                    Debug.print("Could not delete game '" + gameName + "'", 0);
               }

               Debug.print("O core.deleteGameHtml", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.deleteGameHtml: " + e.toString(), 0);
          }
     }

     /**
      * Turns one game into page requests for the report writer. filesNeeded collects target folder
      * paths, and onRecordsReady receives the event, a title, those paths and
      * GameConfig.isCreateGraphs(). Outside tourney mode, makeGameHtml asks for the game's own
      * folder, makeHighestScore for Highest_Score and makeLastGame for Last_Game; with none set
      * nothing is sent.
      */
     void createGameHtml(Event logData, boolean makeGameHtml, boolean makeHighestScore, boolean makeLastGame)
     {
          try
          {

               Debug.print("I core.createGameHtml", 1);

               File gameDir;
               String htmlDir;
               String htmlRecDir;
               Vector filesNeeded = new Vector();
               String gameFolder;

               // Tourney mode ignores the highest-score and last-game flags. Only a game page is
               // wanted, and it goes to three areas, tourney, ffa and inet, with the event type as
               // both folder name and title.
               if (tourneyMode == true)
               {
                    if (makeGameHtml == false)
                    {
                         return;
                    }
                    gameFolder = logData.getType();
                    // tourney directory name, if one is configured
                    String                  tourDir = GameConfig.tcsTDir;

                    // With tcsTDir null the path is tcsHtml + tourney/Individual_Game_Stats; with
                    // a tcsTDir of X it becomes tourney/X/Individual_Game_Stats, and the same
                    // pattern is used for ffa and inet.
                    if (tourDir == null)
                    {
                         gameDir = new File(GameConfig.tcsHtml + "tourney/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "tourney/Individual_Game_Stats/";
                    }
                    else
                    {
                         gameDir = new File(GameConfig.tcsHtml + "tourney/" + tourDir + "/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "tourney/" + tourDir + "/Individual_Game_Stats/";
                    }

                    if (gameDir.exists() == false)
                    {
                          // mkdir creates only the last directory level, so the parent folders
                          // under tcsHtml must already exist.
                          gameDir.mkdir();
                    }

                    filesNeeded.addElement(htmlRecDir + gameFolder);

                    if (tourDir == null)
                    {
                         gameDir = new File(GameConfig.tcsHtml + "ffa/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "ffa/Individual_Game_Stats/";
                    }
                    else
                    {
                         gameDir = new File(GameConfig.tcsHtml + "ffa/" + tourDir + "/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "ffa/" + tourDir + "/Individual_Game_Stats/";
                    }

                    if (gameDir.exists() == false)
                    {
                         gameDir.mkdir();
                    }

                    filesNeeded.addElement(htmlRecDir + gameFolder);

                    if (tourDir == null)
                    {
                         gameDir = new File(GameConfig.tcsHtml + "inet/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "inet/Individual_Game_Stats/";
                    }
                    else
                    {
                         gameDir = new File(GameConfig.tcsHtml + "inet/" + tourDir + "/Individual_Game_Stats");
                         htmlRecDir = GameConfig.tcsHtml + "inet/" + tourDir + "/Individual_Game_Stats/";
                    }

                    if (gameDir.exists() == false)
                    {
                         gameDir.mkdir();
                    }

                    filesNeeded.addElement(htmlRecDir + gameFolder);
                    // now lets make a record in the game directory

                    htmlWriter.onRecordsReady(logData, gameFolder, filesNeeded, 1, GameConfig.isCreateGraphs());
                    return;
               }

               htmlDir = GameConfig.getHtmlDir() + "Individual_Game_Stats";
               gameDir = new File(htmlDir);

               if (gameDir.exists() == false)
               {
                     // Game folder wasn't created yet.
                     gameDir.mkdir();
               }

               // Create game specific files in $Individual_Game_Stats/gamedirname.
               htmlRecDir = GameConfig.getHtmlDir() + "Individual_Game_Stats" + File.separatorChar;
               // Outside tourney mode a game folder is named by the event time as decimal text,
               // e.g. a getTime() of 1000 gives folder 1000. deleteOldHtml keeps a folder only if
               // its name equals one of the getGameId strings.
               gameFolder = Long.toString(logData.getTime());
               if (makeGameHtml == true)
               {
                    filesNeeded.addElement(htmlRecDir + gameFolder);
               }

               if (makeHighestScore == true)
               {
                    filesNeeded.addElement(htmlRecDir + "Highest_Score");
               }

               if (makeLastGame == true)
               {
                    filesNeeded.addElement(htmlRecDir + "Last_Game");
               }

               if (filesNeeded.size() == 0)
               {
                    // each entry is a file so if we need to create no files
                    // get out now
                    return;
               }

               // The title is the event type, a space and the event's print() text.
               htmlWriter.onRecordsReady(logData, logData.getType() + " " + logData.print(), filesNeeded, 1, GameConfig.isCreateGraphs());

               Debug.print("O core.createGameHtml", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.createGameHtml: " + e.toString(), 0);
          }
     }

     /**
      * Hands the totals to the message listener only when hasChanges is true. generate calls it
      * after recalculate and before saveTotals, so the listener sees totals that are recalculated
      * but not yet saved.
      */
     void createTotalsHtml(GameTotals gameTotals, MessageListener msgOut)
     {
          try
          {
               Debug.print("I core.createTotalsHtml", 1);
               if (gameTotals.hasChanges() == false)
               {
                    Debug.print("O core.createTotalsHtml: Nothing to update", 1);
                    return;
               }
               msgOut.onMessage(gameTotals);
               Debug.print("O core.createTotalsHtml", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in createTotalsHtml: " + e.toString(), 0);
          }
     }

     /**
      * Deletes every .del file in the data directory. generate calls it only when the totals were
      * saved or never loaded. A null listing, as File.list gives for a missing directory, is
      * treated as empty.
      */
     void deleteOldLogfiles()
     {
          try
          {
               Debug.print("I core.deleteOldLogfiles", 1);
               String fileList[];
               File   oldFile;

               fileList = new File(GameConfig.getDataDir()).list();
               for (int ii = 0; fileList != null && ii < fileList.length; ii++)
               {
                    if (fileList[ii].endsWith(".del"))
                    {
                         oldFile = new File(GameConfig.getDataDir() + fileList[ii]);
                         oldFile.delete();
                    }
               }

               Debug.print("O core.deleteOldLogfiles", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.deleteOldLogfiles: " + e.toString(), 0);
          }
     }

     /**
      * Renames each .del file from the data directory into the save directory under the same name;
      * the renameTo result is ignored, so a failed move leaves the file in place.
      */
     void moveOldLogfiles()
     {
          try
          {
               Debug.print("I core.moveOldLogfiles", 1);
               String fileList[];
               File   oldFile, newFile;

               fileList = new File(GameConfig.getDataDir()).list();
               for (int ii = 0; fileList != null && ii < fileList.length; ii++)
               {
                    if (fileList[ii].endsWith(".del"))
                    {
                         oldFile = new File(GameConfig.getDataDir() + fileList[ii]);
                         newFile = new File(GameConfig.getSaveDir() + fileList[ii]);
                         oldFile.renameTo(newFile);
                    }
               }

               Debug.print("O core.moveOldLogfiles", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.moveOldLogfiles: " + e.toString(), 0);
          }
     }

     /**
      * Prunes game folders under Individual_Game_Stats that do not match one of the first listSize
      * game ids. listSize is the recent-list limit capped at the game count: a limit of 20 with 12
      * games checks ids 0 to 11, so getGameId is never asked past the count. Recent_Index.html,
      * Highest_Score and Last_Game are always kept.
      */
     void deleteOldHtml(GameTotals gameTotals)
     {
          try
          {
               Debug.print("I core.deleteOldHtml", 1);

               String fileList[];
               boolean inIndex = false;
               int listSize = GameConfig.getMaxRecent();
               if (listSize > gameTotals.getGameCount())
               {
                    listSize = gameTotals.getGameCount();
               }

               fileList = new File(GameConfig.getHtmlDir() + "Individual_Game_Stats").list();

               for (int ii = 0; fileList != null && ii < fileList.length; ii++)
               {
                    inIndex = false;
                    if (!fileList[ii].equals("Recent_Index.html") &&
                        !fileList[ii].equals("Highest_Score") &&
                        !fileList[ii].equals("Last_Game") == true)
                    {
                         inIndex = true;
                         // Linear search for the folder name among the kept ids; a match clears
                         // inIndex and keeps the folder.
                         for (int jj = 0; jj < listSize; jj++)
                         {
                              if (fileList[ii].equals(gameTotals.getGameId(jj).toString()))
                              {
                                   inIndex = false;
                                   break;
                              }
                         }
                    }

                    if (inIndex == true)
                    {
                         deleteGameHtml(fileList[ii]);
                    }
               }
               Debug.print("O core.deleteOldHtml", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.deleteOldHtml: " + e.toString(), 0);
          }
     }

     /**
      * Splits a log's text into games and builds an Event for each through the factory, keeping
      * only the valid ones. retVal is created before any parsing, so a failure part way returns
      * the games built so far.
      */
     Vector getGameStats(String fileData, EventFactory inputFactory)
     {
          Vector            retVal = null;
          int               lastElement, totalElements;
          int               ret;

          try
          {
               Debug.print("I core.getGameStats", 1);

               lastElement = 0;
               retVal = new Vector();
               Event newRecord;
               Vector         gameLogs = new Vector();

               // Only ngStatsQ2T text is split, at the marker that starts each game; other configs
               // treat the whole text as one game.
               if (GameConfig.configName.equals("ngStatsQ2T"))
               {
                    totalElements = fileData.length();
                    do
                    {
                         // The search starts one past the current start, so the marker at that
                         // start is not found again. With markers at 0 and 40 in 100 chars, the
                         // pieces are 0-40 and 40-100. Text before a first marker at 10 becomes
                         // its own piece 0-10, and empty text gives one empty piece.
                         ret = fileData.indexOf("0.0\tinfo\tLog_Standard\tngLog", lastElement + 1);
                         if (ret < 0)
                         {
                              ret = totalElements;
                         }

                         gameLogs.addElement(fileData.substring(lastElement, ret));
                         lastElement = ret;
                    }while (lastElement < totalElements);
               }
               else
               {
                    gameLogs.addElement(fileData);
               }

               int ctr = gameLogs.size();
               for (int counter = 0; counter < ctr; counter++)
               {
                    // tourneyMode is passed to the factory with each piece.
                    newRecord = inputFactory.createEvent((String)gameLogs.elementAt(counter), tourneyMode);
                    if (newRecord.isValid() == true)
                    {
                         retVal.addElement(newRecord);
                    }
               }

               Debug.print("O core.getGameStats", 1);
          }
          catch(Exception e)
          {
               Debug.print("Error in core.getGameStats: " + e.toString(), 0);
          }

          return(retVal);
     }

}
