/*
 * Holds the program's settings as static fields: it seeds them with defaults when the class loads,
 * and loadConfig can overwrite them from a text file of keyword-tab-value lines. loadConfig reads
 * basePath and osName, so they must be set before it is called. basePath is used to build the
 * default file name, and osName decides which character ends a line. After parsing, loadConfig
 * caps the count settings and puts a trailing slash on the directory settings. The directory
 * getters put basePath in front of those directories in "RELATIVE" mode, and isSpawnBrowser lets
 * setBrowserOverride take precedence over the configured spawnBrowser value.
 */
package draririx.programs.stats;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import draririx.debug.Debug;

/**
 * This class handles the different config files and gets values from them
 */
public class GameConfig {

  private static int maxRecent;
  private static String directoryMode;
  private static String dbDir;
  private static String htmlDir;
  private static String saveDir;
  private static String logFileHandling;
  private static boolean logTmpFiles;
  private static boolean spawnBrowser;
  private static String version;
  private static boolean createGraphs;

  public static String basePath;
  public static String osName;
  public static String configName;
  public static String debugType;
  public static String browserType;
  
  // TCS settings
  public static boolean tcsMode;
  public static String tcsDbHost;
  public static int tcsDbPort;
  public static String tcsDbPass;
  public static String tcsDbRecord;
  public static String tcsHtml;
  public static String tcsVerify;
  public static boolean tcsAbsPath;
  public static String tcsTDir;
  
  /**
   * A value of 2 means no override, so isSpawnBrowser uses spawnBrowser. setBrowserOverride
   * replaces it with 1 or 0, which forces the answer to true or false.
   */
  private static int browserOverride;

  private static int rankAllGames;
  private static int rankDeathMatch;
  private static int rankTeamGame;
  private static int rankCtf;
  private static int rankDomination;
  private static int rankAssault;
  private static int rankInstaGib;
  private static int rankLastManStanding;
  private static int rank1v1;

  static {

    maxRecent = 15;
    directoryMode = "RELATIVE";
    dbDir = "data/";
    htmlDir = "html/";
    saveDir = "processedLogs/";
    logFileHandling = "save";
    logTmpFiles = true;
    spawnBrowser = true;
    version = "0.0";
    createGraphs = true;

    basePath = "";
    osName = "";
    configName = "";
    debugType = "StdOut";
    browserType = "MSIE";

    // TCS settings
    tcsMode = false;
    tcsDbHost = "127.0.0.1";
    tcsDbPort = 10002;
    tcsDbPass = "pw";
    tcsDbRecord = "a";
    tcsHtml = "/usr/local/apache/htdocs/";
    tcsVerify = "/usr/local/tcs/logs/games.verify/";
    tcsAbsPath = false;
    tcsTDir = null;

    browserOverride = 2;

    rankAllGames = 20;
    rankDeathMatch = 20;
    rankTeamGame = 20;
    rankCtf = 20;
    rankDomination = 20;
    rankAssault = 20;
    rankInstaGib = 20;
    rankLastManStanding = 20;
    rank1v1 = 20;
  }

  /**
   * configName is stored even when the file can't be read. A null pFileName becomes basePath,
   * separator, configName and ".cfg"; for example "/opt/stats" and "ngStatsUT" on Unix give
   * "/opt/stats/ngStatsUT.cfg". Only keywords found in the file change their fields, and unknown
   * keywords are passed over without a message.
   */
  public static void loadConfig(String pConfigName,String pFileName){

    try{
      configName = pConfigName;

      if(pFileName==null){
        pFileName = basePath + File.separatorChar + configName + ".cfg";
      }

      File fp = new File( pFileName );
      // An unreadable file switches debug output to "Both" and returns early. The defaults stay in
      // place, and the capping and slash steps are skipped.
      if(!fp.canRead()){
        Debug.setType( "Both", basePath );
        Debug.print("Warning: Bad Config file '" + pFileName + "'" + "\t" + "Using default values",
                    0);
        return;
      }

      // Reads the config file and assigns the settings to the variables
      String configText = null;
      InputStream stream = new FileInputStream( pFileName );
      int bytesLeft = stream.available();
      byte message[] = new byte[bytesLeft];
      stream.read(message, 0, bytesLeft);

      stream.close();
      // The bytes are decoded with the platform's default charset.
      configText = new String(message);

      int len = configText.length();
      
      int idx1 = 0;
      while ( idx1 < len ) {
        int idx2;
        // Lines end at '\r' only when osName is exactly "Mac OS". Otherwise they end at '\n', and
        // a '\r' just before the '\n' is cut off later when the value is extracted.
        if ( osName.equals( "Mac OS" ) )
          idx2 = configText.indexOf( '\r', idx1 );
        else
          idx2 = configText.indexOf( '\n', idx1 );
        
        // Pick up the last line, no end CR and LF
        if ( idx2 < 0 ) {
          idx2 = len;
        }
        
        // A line counts as blank when it begins with its own terminator or with '\r', so a CRLF
        // blank line is also skipped. Comments are only recognised when '#' is the very first
        // character.
        if((configText.charAt( idx1 ) == '\n' ) ||
           (configText.charAt( idx1 ) == '\r') ||
           (configText.charAt( idx1) == '#')){
          
          // Blank line or comment, skip it
          idx1 = idx2 + 1;
          if ( idx1 >= len ) {
            break;
          }
          
        }else{
          
          int idxStart = idx1;
          // indexOf searches the rest of the whole text, so a tab that belongs to a later line is
          // rejected by the idxMid <= idx2 test. Example: "Max_Most_Recent\t25\r\n" gives the
          // keyword "Max_Most_Recent".
          int idxMid = configText.indexOf( '\t', idxStart);
          if ( (idxMid >= 0) && (idxMid <= idx2) ) {
            String tmpKeyword = configText.substring( idxStart, idxMid );
            idx1 = idxMid + 1;
            // A tab with nothing after it on the line, CR aside, leaves the setting unchanged.
            if ( idx1 >= idx2 || configText.charAt( idx1 ) == '\r' ) {
              Debug.print( "bad line in config file, ignoring:", 0 );
              Debug.print( configText.substring( idxStart, idx2 ),
                           0 );
              Debug.print( "", 0 );
              idx1 = idx2 + 1;
            } else {
              idxStart = idx1;
              // The value runs up to the first '\r' on the line, or else to the line end. In the
              // example it is "25". Only the first tab separates keyword from value, so any
              // further tabs stay in the value.
              idx1 = configText.indexOf( '\r', idx1 );
              if ( (idx1 < 0) || (idx1 > idx2) ) {
                idx1 = idx2;
              }
              String tmpValue = configText.substring( idxStart, idx1 );
          
              try {
              // Keywords must match exactly, including case. Every boolean setting below becomes
              // true only for "true" in any case; any other value makes it false.
              if (tmpKeyword.equals("Directory")) {
                directoryMode = tmpValue;
              } else if (tmpKeyword.equals("DBDir")) {
                dbDir = tmpValue;
              } else if (tmpKeyword.equals("HTMLDirectory")) {
                htmlDir = tmpValue;
              } else if (tmpKeyword.equals("LogFileHandling")) {
                logFileHandling = tmpValue;
              } else if (tmpKeyword.equals("SaveDir")) {
                saveDir = tmpValue;
              } else if (tmpKeyword.equals("DebugType")) {
                debugType = tmpValue;
                // The new debug type takes effect at once, so messages about later bad lines go to
                // the configured output.
                Debug.setType( debugType, basePath );    // Switch to the configured debug type
              } else if (tmpKeyword.equals("Max_Most_Recent")) {
                // A non-numeric value here or in any integer setting makes a bad line, ignored.
                maxRecent = new Integer( tmpValue ).intValue();
              } else if (tmpKeyword.equals("LogTmpFiles")) {
                if ( tmpValue.equalsIgnoreCase( "true" ) ) {
                  logTmpFiles = true;
                } else {
                  logTmpFiles = false;
                }
              } else if (tmpKeyword.equals("SpawnBrowser")) {
                if ( tmpValue.equalsIgnoreCase( "true" ) ) {
                  spawnBrowser = true;
                } else {
                  spawnBrowser = false;
                }
              } else if (tmpKeyword.equals("BrowserType")) {
                // "Netscape" in any case maps to "MOSS". Every other value, including typos, maps
                // to "MSIE".
                if ( tmpValue.equalsIgnoreCase( "Netscape" ) ) {
                  browserType = "MOSS";
                } else {
                  browserType = "MSIE";
                }
              } else if (tmpKeyword.equals("CreateGraphs")) {
                if ( tmpValue.equalsIgnoreCase( "true" ) ) {
                  createGraphs = true;
                } else {
                  createGraphs = false;
                }
                
              } else if ( tmpKeyword.equals( "tcsMode" ) ) {
                if ( tmpValue.equalsIgnoreCase( "true" ) ) {
                  tcsMode = true;
                } else {
                  tcsMode = false;
                }

              } else if ( tmpKeyword.equals( "tcsDBhost" ) ) {
                tcsDbHost = tmpValue;
                
              } else if ( tmpKeyword.equals( "tcsDBport" ) ) {
                tcsDbPort = Integer.parseInt( tmpValue );
                
              } else if ( tmpKeyword.equals( "tcsDBpass" ) ) {
                tcsDbPass = tmpValue;
                
              } else if ( tmpKeyword.equals( "tcsDBrecord" ) ) {
                tcsDbRecord = tmpValue;
                
              } else if ( tmpKeyword.equals( "tcsHtml" ) ) {
                tcsHtml = tmpValue;
                
              } else if ( tmpKeyword.equals( "tcsVerify" ) ) {
                tcsVerify = tmpValue;

              } else if ( tmpKeyword.equals( "tcsAbsPath" ) ) {
                if (tmpValue.equalsIgnoreCase("true")) {
                  tcsAbsPath = true;
                } else {
                  tcsAbsPath = false;
                }
                
              } else if ( tmpKeyword.equals( "tcsTDir" ) ) {
                tcsTDir = tmpValue;
                
                
              } else if (tmpKeyword.equals("RankAllGames")) {
                rankAllGames = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankDeathMatch")) {
                rankDeathMatch = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankTeamGame")) {
                rankTeamGame = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankCTF")) {
                rankCtf = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankDomination")) {
                rankDomination = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankAssault")) {
                rankAssault = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankInstaGib")) {
                rankInstaGib = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("RankLastManStanding")) {
                rankLastManStanding = Integer.parseInt(tmpValue);
              } else if (tmpKeyword.equals("Rank1v1")) {
                rank1v1 = Integer.parseInt(tmpValue);
              }
              } catch ( NumberFormatException ex ) {
                Debug.print( "bad line in config file, ignoring:", 0 );
                Debug.print( tmpKeyword + "\t" + tmpValue, 0 );
                Debug.print( "", 0 );
              }




              // Skips past the line terminator so the next pass starts at the following line.
              idx1 = idx2 + 1;
            }
          } else {
            // A line with no tab before its end has no keyword/value split, so it is logged whole
            // and skipped.
            Debug.print( "bad line in config file, ignoring:", 0 );
            Debug.print( configText.substring( idxStart, idx2 ),
                         0 );
            Debug.print( "", 0 );
            idx1 = idx2+1;
          }
          
        }
        
      }
      // Check for sizes
      if ( maxRecent > 1000 ) {
        // Only upper bounds are applied; zero and negative values are left as read. Example:
        // "RankCTF\t100" leaves rankCtf at 64 after the checks below.
        maxRecent = 1000;
      }
      if ( rankAllGames > 64 ) {
        rankAllGames = 64;
      }
      if ( rankDeathMatch > 64 ) {
        rankDeathMatch = 64;
      }
      if ( rankTeamGame > 64 ) {
        rankTeamGame = 64;
      }
      if ( rankCtf > 64 ) {
        rankCtf = 64;
      }
      if ( rankDomination > 64 ) {
        rankDomination = 64;
      }
      if ( rankAssault > 64 ) {
        rankAssault = 64;
      }
      if ( rankInstaGib > 64 ) {
        rankInstaGib = 64;
      }
      if ( rankLastManStanding > 64 ) {
        rankLastManStanding = 64;
      }
      if ( rank1v1 > 64 ) {
        rank1v1 = 64;
      }

      // Add slashes to ends if needed
      if ( ! dbDir.endsWith( "/" ) ) {
        dbDir = dbDir + "/";
      }
      if ( ! htmlDir.endsWith( "/" ) ) {
        htmlDir = htmlDir + "/";
      }
      if ( ! saveDir.endsWith( "/" ) ) {
        saveDir = saveDir + "/";
      }
      if ( ! tcsHtml.endsWith( "/" ) ) {
        tcsHtml = tcsHtml + "/";
      }
      if ( ! tcsVerify.endsWith( "/" ) ) {
        tcsVerify = tcsVerify + "/";
      }
      // tcsTDir has no default, so null is kept as null rather than becoming a path.
      if ( tcsTDir != null  && ! tcsTDir.endsWith( "/" ) ) {
        tcsTDir = tcsTDir + "/";
      }

    } catch (Exception ex) {
      // This also catches read errors and any other runtime exception. Fields assigned before the
      // failure keep their new values, while the capping and slash steps are skipped.
      Debug.print( "Error in ngsConfig.set" + ex.toString(), 0 );
    }
  }
  
  /**
   * Gets the directoryMode attribute of the GameConfig class 
   */
  public static String getDirectoryMode() {
    return directoryMode;
  }

  /**
   * Gets the dataDir attribute of the GameConfig class 
   */
  public static String getDataDir() {
    // The mode test is exact and case-sensitive. In "RELATIVE" mode, basePath "/opt/stats" with
    // dbDir "data/" gives "/opt/stats/data/" on Unix; any other mode returns dbDir unchanged.
    if ( directoryMode.equals( "RELATIVE" ) ) {
      return ( basePath + File.separatorChar + dbDir );
    } else {
      return dbDir;
    }
  }

  /**
   * Gets the htmlDir attribute of the GameConfig class 
   */
  public static String getHtmlDir() {
    // Follows the same "RELATIVE" rule as getDataDir, applied to htmlDir.
    if ( directoryMode.equals( "RELATIVE" ) ) {
      return ( basePath + File.separatorChar + htmlDir );
    } else {
      return htmlDir;
    }
  }

  /**
   * Gets the saveDir attribute of the GameConfig class 
   */
  public static String getSaveDir() {
    // Follows the same "RELATIVE" rule as getDataDir, applied to saveDir.
    if ( directoryMode.equals( "RELATIVE" ) ) {
      return ( basePath + File.separatorChar + saveDir );
    } else {
      return saveDir;
    }
  }

  public static void setVersion( String pVersion ) {
    // A null argument is ignored, so version keeps its earlier value ("0.0" by default).
    if ( pVersion != null ) {
      version = pVersion;
    }
  }
  
  /**
   * Sets the browser Override attribute of the GameConfig class 
   */
  public static void setBrowserOverride( boolean pValue ) {
    if ( pValue ) {
      browserOverride = 1;
    } else {
      browserOverride = 0;
    }
  }
  
  /**
   * Gets the logFileHandling attribute of the GameConfig class 
   */
  public static String getLogFileHandling() {
    return logFileHandling;
  }

  /**
   * Gets the maxRecent attribute of the GameConfig class 
   */
  public static int getMaxRecent() {
    return maxRecent;
  }

  /**
   * Gets the version attribute of the GameConfig class 
   */
  public static String getVersion() {
    return version;
  }

  /**
   * Gets the logTmpFiles attribute of the GameConfig class 
   */
  public static boolean isLogTmpFiles() {
    return logTmpFiles;
  }

  public static boolean isCreateGraphs() {
    return createGraphs;
  }

  /**
   * Gets the spawnBrowser attribute of the GameConfig class 
   */
  public static boolean isSpawnBrowser() {
    // The explicit override wins over the configuration file; only the default value 2 falls
    // through to spawnBrowser.
    if ( browserOverride == 0 ) {
      return false;
    } else if ( browserOverride == 1 ) {
      return true;
    } else {
      return spawnBrowser;
    }
  }

  /**
   * Each rank getter returns 20 unless the file set it, capped at 64 when loadConfig ran through
   * to the end.
   */
  public static int getRankAllGames() {
    return rankAllGames;
  }
  public static int getRankDeathMatch() {
    return rankDeathMatch;
  }
  public static int getRankTeamGame() {
    return rankTeamGame;
  }
  public static int getRankCtf() {
    return rankCtf;
  }
  public static int getRankDomination() {
    return rankDomination;
  }
  public static int getRankAssault() {
    return rankAssault;
  }
  public static int getRankInstaGib() {
    return rankInstaGib;
  }
  public static int getRankLastManStanding() {
    return rankLastManStanding;
  }
  public static int getRank1v1() {
    return rank1v1;
  }


}
