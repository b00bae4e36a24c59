package draririx.programs.ngStatsUT;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.log.Event;
import draririx.stats.Game;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;
import draririx.programs.ngStatsUT.tables.RankedPair;
import draririx.programs.ngStatsUT.tables.TripleOrder;
import draririx.programs.ngStatsUT.tables.ValueOrder;
import draririx.programs.stats.GameConfig;
import draririx.programs.stats.GameTotals;

/**
 * Running totals over every game read, plus the files that hold them between runs: the recent-game
 * lists, the records, the player index and the player stats store.
 */
public class Totals implements GameTotals
{
// total for all players from all games

  public int gameCount;                 // Total number of games in database
  public int bestScore;                 // highest sum of player scores in a game
  public long bestScoreTime;            // gameId for the above
  public PlayerRecords records;         // best individual game records
  public int[] counts;                  // number of each type of game

  public PlayerStats2 allPlayers;        // total of all players
  public PlayerStats2 humans;            // total of all human players
  public PlayerStats2 bots;              // total of all non-human players


// game database
  
  public Vector gameTimes;              // game start time
  public Vector names;                  // game dates (recent ones only)
  public Vector descriptions;           // map titles (recent ones only)
  public Vector modes;                  // game types (recent ones only)


  public Hashtable players;             // database of players

// sorted pointer arrays

  public HashEntry[] byPrimary;
  public HashEntry[] bySecondary;
  public HashEntry[] byRank;

  public HashEntry[] byWins;
  public HashEntry[] byDeaths;
  public HashEntry[] byKills;
  public HashEntry[] byDefault;
  public HashEntry[] byRatio;
  public HashEntry[] byTime;

  public boolean updated;               // has the totals been updated?

// Constructor for class

  public Totals()
  {
    allPlayers = new PlayerStats2(0.0D);
    humans = new PlayerStats2(0.0D);
    bots = new PlayerStats2(0.0D);

    allPlayers.playerName = "All Players (Humans and Bots)";
    humans.playerName = "All Humans";
    bots.playerName = "All Bots";

    allPlayers.active = false;
    humans.active = false;
    // The active flag marks bots (see addGame), so the bot total carries it and the other two do
    // not.
    bots.active = true;

// fixed database slots for the totals

    allPlayers.units = -3;
    humans.units = -2;
    bots.units = -1;

    gameCount = 0;
    // Starts low enough that the first game's score replaces it even when that score is negative.
    bestScore = -5000;
    bestScoreTime = 0;

    gameTimes = new Vector(10,10);
    names = new Vector(10,10);
    descriptions = new Vector(10,10);
    modes = new Vector(10,10);
    players = new Hashtable();

    updated = false;

    records = new PlayerRecords();

    // One counter per game type name, indexed by Game.gameType.
    counts = new int[UnrealSpecs.gameTypeNamesEn.length];
    for (int i=0;i<UnrealSpecs.gameTypeNamesEn.length;i++) counts[i] = 0;
  }

// load serialized info on recent games

  void loadGameDB()
  {
    try
    {
      int i;
      int b;
      int ng;
      int nl;
      int nt;
      File f = new File(GameConfig.getDataDir(),"ut_game.db");
      // With no file the empty lists from the constructor stay in place.
      if (!f.exists()) return;

      FileInputStream fi = new FileInputStream(f);
      byte[] ba = new byte[fi.available()];
      fi.read(ba);
      fi.close();

      ByteArrayInputStream bi = new ByteArrayInputStream(ba);
      DataInputStream di = new DataInputStream(bi);

      di.readInt();                   // database identifier
      nl = di.readInt();              // number of times
      ng = di.readInt();              // number of names/descriptions
      // The writer stores the longest single string here, so one buffer of this size holds any
      // string in the file.
      nt = di.readInt();             // length of string work buffer

      byte[] s = new byte[nt];         // temporary work buffer

      gameTimes = new Vector(nl+100,100);     // allow for 100 more entries
      for (i = 0; i < nl; i++)
      {
        gameTimes.addElement(new Long(di.readLong()));
      }

      names = new Vector(ng+100,10);        // allow for extra entries
      descriptions = new Vector(ng+100,10);
      modes = new Vector(ng+100,10);
      // Each recent game is three strings in a fixed order, name, description, mode, each after an
      // int length.
      for (i = 0; i < ng; i++)
      {
        b = di.readInt();
        di.read(s,0,b);
        names.addElement(new String(s,0,b,"ISO-8859-1"));
        b = di.readInt();
        di.read(s,0,b);
        descriptions.addElement(new String(s,0,b,"ISO-8859-1"));
        b = di.readInt();
        di.read(s,0,b);
        modes.addElement(new String(s,0,b,"ISO-8859-1"));
      }
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.readGameDB: "+e.toString(),0);
    }
  }

// write serialized info on recent games

  void saveGameDB()
  {
    try
    {
      int i;
      int ng;
      int nl;

      nl = gameTimes.size();
      // gameTimes runs newest first, so this cap drops only the oldest times.
      if (nl > 50000) nl = 50000;

      ng = names.size();
      if (ng > GameConfig.getMaxRecent()) ng = GameConfig.getMaxRecent();

      int tot = 0;
      int mxlen = 0;
      String s;

      for (i = 0; i < ng; i++)
      {
        s = (String) names.elementAt(i);
        tot += s.length();
        if (s.length() > mxlen) mxlen = s.length();

        s = (String) descriptions.elementAt(i);
        tot += s.length();
        if (s.length() > mxlen) mxlen = s.length();

        s = (String) modes.elementAt(i);
        tot += s.length();
        if (s.length() > mxlen) mxlen = s.length();
      }

      // Only the starting size; the stream grows as needed. Example: ng 2, nl 3, tot 30 gives 8 +
      // 24 + 24 + 30 = 86.
      ByteArrayOutputStream bo = new ByteArrayOutputStream(8 + 12 * ng + 8 * nl + tot);
      DataOutputStream da = new DataOutputStream(bo);

      da.writeInt(1);            // database identifier
      da.writeInt(nl);
      da.writeInt(ng);
      // Longest string, which loadGameDB uses to size its one work buffer.
      da.writeInt(mxlen);

      for (i = 0; i < nl; i++)
      {
        da.writeLong((Long) gameTimes.elementAt(i));
      }

      for (i = 0; i < ng; i++)
      {
        s = (String) names.elementAt(i);
        da.writeInt(s.length());
        // writeBytes writes one byte per char, so the length count is both chars and bytes.
        da.writeBytes(s);

        s = (String) descriptions.elementAt(i);
        da.writeInt(s.length());
        da.writeBytes(s);

        s = (String) modes.elementAt(i);
        da.writeInt(s.length());
        da.writeBytes(s);
      }

      File f = new File(GameConfig.getDataDir(),"ut_game.db");
      FileOutputStream fo = new FileOutputStream(f);
      bo.writeTo(fo);
      fo.flush();
      fo.close();
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.writeGameDB: "+e.toString(),0);
    }
  }

// load serialized info for record

  void loadRecords()
  {
    try
    {
      int ver;
      File f = new File(GameConfig.getDataDir(),"ut_records.db");
      if (!f.exists()) return;

      FileInputStream fi = new FileInputStream(f);
      byte[] ba = new byte[fi.available()];
      fi.read(ba);
      fi.close();

      ByteArrayInputStream bi = new ByteArrayInputStream(ba);
      DataInputStream di = new DataInputStream(bi);

      ver = di.readInt();                      // version
      gameCount = di.readInt();                // total number of games
      bestScore = di.readInt();                // best score
      bestScoreTime = di.readLong();           // gametime for this

      for (int i = 0;i<UnrealSpecs.gameTypeNamesEn.length;i++)
      {
        counts[i] = di.readInt();
      }
      // A version 1 file holds one more int after the type counts. Its slot at length-2 folds into
      // type 0, the last slot moves down one and the extra int fills the last.
      if (ver == 1)
      {
        counts[0] += counts[UnrealSpecs.gameTypeNamesEn.length-2];
        counts[UnrealSpecs.gameTypeNamesEn.length-2] = counts[UnrealSpecs.gameTypeNamesEn.length-1];
        counts[UnrealSpecs.gameTypeNamesEn.length-1] = di.readInt();
      }
      // The version is passed on so the records reader can match the older layout.
      records = new PlayerRecords(di,ver);        // records
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.readRecordsDB: "+e.toString(),0);
    }
  }

// write serialized info for records

  void saveRecords()
  {
    try
    {
      byte[] work = records.toBytes();     // variable data
      int wl = work.length;                // length

      ByteArrayOutputStream bo = new ByteArrayOutputStream(16 + 4 * UnrealSpecs.gameTypeNamesEn.length + wl);
      DataOutputStream da = new DataOutputStream(bo);

      // Version 2, the layout loadRecords reads without conversion.
      da.writeInt(2);                 // database identifier
      da.writeInt(gameCount);         // number of games
      da.writeInt(bestScore);         // best score
      da.writeLong(bestScoreTime);    // best game

      for (int i=0;i<UnrealSpecs.gameTypeNamesEn.length;i++)
      {
        da.writeInt(counts[i]);
      }
      da.write(work,0,wl);            // records

      File f = new File(GameConfig.getDataDir(),"ut_records.db");
      FileOutputStream fo = new FileOutputStream(f);
      bo.writeTo(fo);
      fo.flush();
      fo.close();
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.writeRecordsDB: "+e.toString(),0);
    }
  }

// load serialized info on players

  void loadPlayers()
  {
    try
    {
      int sl;           // size of array
      int i;            // counter
      int ver;          // version
      HashEntry p;

      File f = new File(GameConfig.getDataDir(),"ut_hash.db");
      if (!f.exists())
      {
        // Room to grow with no players stored yet.
        players = new Hashtable(1350);
        return;
      }

      FileInputStream fi = new FileInputStream(f);
      byte[] ba = new byte[fi.available()];
      fi.read(ba);
      fi.close();

      ByteArrayInputStream bi = new ByteArrayInputStream(ba);
      DataInputStream di = new DataInputStream(bi);

      ver = di.readInt();                  // version
      sl = di.readInt();                   // size
      // About 1000 entries of headroom at the default 0.75 load factor. Example: sl 2000 gives
      // 4000.
      players = new Hashtable(4 * (sl + 1000) / 3);   // preallocate space

// insert every stored entry into the table

      for (i = 0; i < sl; i++)
      {
        p = new HashEntry(di,ver);
        if (p.name == null) break;   // the rest of the file could not be read
        // Keys end in "t" for bot entries and "f" for the rest, matching the lookup in addGame, so
        // a bot and a human with the same name stay separate.
        if (p.retired)
        {
          players.put(p.name+"t",p);
        }
        else
        {
          players.put(p.name+"f",p);
        }
      }
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.readHashDB: "+e.toString(),0);
    }
  }

// write serialized info on players

  void savePlayers()
  {
    try
    {
      int sl = players.size();       // array to write
      // Written in table order; order does not matter, since loadPlayers rebuilds the keys.
      byte[][] work = new byte[sl][]; // variable data

      int tot = 0;
      int i = 0;
      HashEntry e;
      for (Enumeration e1 = players.elements() ; e1.hasMoreElements() ;)
      {
        e = (HashEntry) e1.nextElement();
        work[i] = e.toBytes();
        tot += work[i].length;
        i++;
      }

      ByteArrayOutputStream bo = new ByteArrayOutputStream(tot + 4);
      DataOutputStream da = new DataOutputStream(bo);

      // Version 2; loadPlayers hands this number to each HashEntry reader.
      da.writeInt(2);                     // database identifier
      da.writeInt(sl);                    // number of players

      for (i = 0; i < sl; i++)
      {
        da.write(work[i],0,work[i].length);
      }

      File f = new File(GameConfig.getDataDir(),"ut_hash.db");
      FileOutputStream fo = new FileOutputStream(f);
      bo.writeTo(fo);
      fo.flush();
      fo.close();
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.writeHashDB: "+e.toString(),0);
    }
  }

// open the player database and load the totals from it

  void openPlayerDB()
  {
    try
    {
      boolean bad;

      if (!GameConfig.osName.equals("Linux") && !GameConfig.osName.equals("Mac OS"))
      {
        bad = true;
      }
      else
      {
        bad = false;
      }
      // Sized from the player table, so loadPlayers must run before this.
      PlayerDB.open(new File(GameConfig.getDataDir(),"ut_player.db"),(!(GameConfig.osName.equals("Mac OS"))),players.size(),bad);

      PlayerStats2 ps;

      // Slots -3 to -1 hold the totals; where a slot is empty the fresh objects from the
      // constructor are kept.
      ps = PlayerDB.getPlayer(-3);
      if (ps != null) allPlayers = ps;
      ps = PlayerDB.getPlayer(-2);
      if (ps != null) humans = ps;
      ps = PlayerDB.getPlayer(-1);
      if (ps != null) bots = ps;

      // Stored copies replace the constructor's objects, so names and flags are set again here.
      allPlayers.playerName = "All Players (Humans and Bots)";
      humans.playerName = "All Humans";
      bots.playerName = "All Bots";

      allPlayers.active = false;
      humans.active = false;
      bots.active = true;
    }
    catch(Exception e)
    {
      Debug.print("Error in Totals.openPlayerDB: "+e.toString(),0);
    }
  }

// store the totals and close the player database

  void closePlayerDB()
  {
    // Player entries are written as each game is added; only the three totals are left to store
    // before closing.
    PlayerDB.putPlayer(allPlayers);
    PlayerDB.putPlayer(humans);
    PlayerDB.putPlayer(bots);
    PlayerDB.close();
  }


// load all totals

  public void loadTotals()
  {
    // Order matters: openPlayerDB sizes the store from the table loadPlayers fills.
    loadGameDB();
    loadRecords();
    loadPlayers();
    openPlayerDB();
  }

// save totals

  public void saveTotals()
  {
    saveGameDB();
    saveRecords();
    savePlayers();
    // Last, so the store stays open while the other files are written.
    closePlayerDB();
  }

// Routine to total up all the stats for all players

  public void addGame(Event e)
  {
    try
    {

      HashEntry pr;                  // database index entry
      PlayerStats2 ps;               // career stats holder
      PlayerStats2 player;           // current player being worked on

      Debug.print("I Totals.update",1);


// indexes of the game types kept in each index entry

      int gtTournDeathmatch = UnrealSpecs.gameTypeIndex("Tournament DeathMatch");
      int gtTournTeamGame = UnrealSpecs.gameTypeIndex("Tournament Team Game");
      int gtAssault = UnrealSpecs.gameTypeIndex("Assault");
      int gtDomination = UnrealSpecs.gameTypeIndex("Domination");
      int gtCTF = UnrealSpecs.gameTypeIndex("Capture the Flag");
      int gtLMS = UnrealSpecs.gameTypeIndex("Last Man Standing");

// assume e is a game and update totals

      Game g = (Game)e;     // cast as a game

      // gameTimes runs newest first. The loop stops at the first older time and inserts there, so
      // i ends as the new game's position. Example: [300,200,100] with 250 inserts at 1. An equal
      // time moves past the entry.
      int eventCount = gameTimes.size();  // number of events
      int i = 0;

// see if event is newer than any previous one and insert it there

      while (i < eventCount)
      {
        if (g.startMillis > ((Long) gameTimes.elementAt(i)).longValue())
        {
          gameTimes.insertElementAt(new Long(g.startMillis),i);
          break;
        }
        i++;
      }

      // Position 0 means no stored game is newer.
      if (i == 0) records.addRecentGame(g);       // add most recent games

// add event to lists if new

      if (i == eventCount) gameTimes.addElement(new Long(g.startMillis)); // add at end

      // The recent lists run parallel to the first entries of gameTimes, so they take the same
      // position. If i is past their end nothing is added.
      if (i < GameConfig.getMaxRecent())
      {
        if (i < names.size())            // insert into middle
        {
            names.insertElementAt(new String(g.startDate),i);  // add it to the lists
            descriptions.insertElementAt(new String(g.mapTitle),i);
            modes.insertElementAt(UnrealSpecs.gameTypeNamesEn[g.gameType],i);
        }
        else if (i == names.size())    // add to end
        {
            names.addElement(new String(g.startDate));  // add it to the lists
            descriptions.addElement(new String(g.mapTitle));
            modes.addElement(UnrealSpecs.gameTypeNamesEn[g.gameType]);
        }
      }

// make sure lists are not too long

      i = GameConfig.getMaxRecent();

      // Trimmed together so the three lists keep the same length.
      if (names.size() > i)
      {
          names.setSize(i);
          descriptions.setSize(i);
          modes.setSize(i);
      }

// increment game counters

      gameCount ++ ;

      counts[g.gameType] ++ ;
      // A single-player game counts both under its own type and under the SinglePlayer slot.
      if (g.netMode.equals("SinglePlayer")) counts[UnrealSpecs.gameTypeIndex("SinglePlayer")] ++ ;

// update highest scores
      
      if (g.allPlayers.totalStats.balance > bestScore)
      {
        bestScore = g.allPlayers.totalStats.balance;
        bestScoreTime = g.startMillis;
      }

      int totalPlayerCount = g.players.size();      // number of players in this game
           
      // Next level for a new player; it rises by one per player added.
      // Slots in use may outnumber the keys when the index lost entries; new players go after both.
      int keyCount = Math.max(players.size(), PlayerDB.pCount);

// global updates

      for (i=0; i<totalPlayerCount ;i++)      // for each player in event
      {
        player = (PlayerStats2) g.players.elementAt(i); // get player

        allPlayers.merge(player);                        // update totals

        allPlayers.gameTypeStats[g.gameType].merge( player.totalStats );           // per game type totals

        if(g.netMode.equals("SinglePlayer")) allPlayers.gameTypeStats[UnrealSpecs.gameTypeIndex("SinglePlayer")].merge( player.totalStats );          // per game type totals

        if(player.active)          // a bot
        {
          // The merge above added the bot's ping samples; this takes them back out of the
          // all-players figure.
          allPlayers.totalStats.timeSamples -= player.totalStats.timeSamples; // adjust scores for bot

          bots.merge(player);

          bots.gameTypeStats[g.gameType].merge( player.totalStats );                // per game type totals
          if(g.netMode.equals("SinglePlayer")) bots.gameTypeStats[UnrealSpecs.gameTypeIndex("SinglePlayer")].merge( player.totalStats );                // per game type totals

        }
        else
        {
          humans.merge(player);           // only human players, not bots

          humans.gameTypeStats[g.gameType].merge( player.totalStats );              // per game type totals
          if(g.netMode.equals("SinglePlayer")) humans.gameTypeStats[UnrealSpecs.gameTypeIndex("SinglePlayer")].merge ( player.totalStats );              // per game type totals

        }

// find which list to search

        if(player.active)          // a bot
        {
          // Same key suffixes as loadPlayers: "t" for bots, "f" for humans.
          pr = (HashEntry) players.get(player.playerName+"t");
        }
        else
        {
          pr = (HashEntry) players.get(player.playerName+"f");
        }

// add to list

        if (pr == null)
        {
          ps = new PlayerStats2(0.0D);         // new player
          pr = new HashEntry(player.playerName,player.active,keyCount++);         // add database entry
          // The new entry's level is this player's slot in the store, used by putPlayer below.
          ps.units = pr.level;                   // set specific player

          if (pr.retired)
          {
            players.put(player.playerName+"t",pr);        // add new player to database
          }
          else
          {
            players.put(player.playerName+"f",pr);        // add new player to database
          }
        }
        else        // existing player
        {
          // Existing players are read back from their slot and the game is added on top.
          ps = PlayerDB.getPlayer(pr.level);              // get player
        }

        ps.playerName = new String(pr.name);   // add the name
        // Taken from the index entry so the flag always agrees with the key suffix.
        ps.active = pr.retired;          // fix flags used for header in list
        ps.merge(player);                    // add stats to total
        ps.gameTypeStats[g.gameType].merge( player.totalStats );               // per game type totals
        if(g.netMode.equals("SinglePlayer")) ps.gameTypeStats[UnrealSpecs.gameTypeIndex("SinglePlayer")].merge( player.totalStats );               // per game type totals

        // The index entry mirrors these counters so recalculate can sort without reading the
        // store.
        pr.setAll(ps.totalStats.netScore,
          ps.totalStats.balance,ps.totalStats.kills,ps.totalStats.deaths,
          ps.gameTypeStats[gtTournDeathmatch].balance,
          ps.gameTypeStats[gtTournDeathmatch].kills,ps.gameTypeStats[gtTournDeathmatch].deaths,
          ps.gameTypeStats[gtTournTeamGame].chatCount,ps.gameTypeStats[gtTournTeamGame].objectiveCount,
          ps.gameTypeStats[gtAssault].chatCount,ps.gameTypeStats[gtAssault].objectiveCount,
          ps.gameTypeStats[gtLMS].chatCount,ps.gameTypeStats[gtLMS].objectiveCount,
          (int)ps.gameTypeStats[gtDomination].rating,(int)ps.gameTypeStats[gtCTF].rating);        // copy to database

        PlayerDB.putPlayer(ps);
        records.updateCareerRecords(ps);     // game records
      }

      // After the loop, so every player in the game has already been updated.
      records.updateGameRecords(g,players);      // test game records

// update game counts for all player totals

      allPlayers.totalStats.mergeCount = gameCount;
      bots.totalStats.mergeCount = gameCount;
      humans.totalStats.mergeCount = gameCount;

      for (i=0;i<UnrealSpecs.gameTypeNamesEn.length;i++)
      {
        allPlayers.gameTypeStats[i].mergeCount = counts[i];
        bots.gameTypeStats[i].mergeCount = counts[i];
        humans.gameTypeStats[i].mergeCount = counts[i];
      }

      // Reached only when no exception was thrown; a failure partway leaves the totals partly
      // updated and updated unchanged.
      updated = true;

      Debug.print("Players in DB:"+players.size(),0);

      Debug.print("O Totals.update",1);
    }
    catch(Exception e1)
    {
      Debug.print("Error in Totals.update: "+e1.toString(),0);
    }
  }

// recalculate totals from database once new info has been added

  public void recalculate()
  {
    RecordComparator recordComparator = new RecordComparator();
    PlayerComparator playerComparator = new PlayerComparator();
    HashEntryComparator entryComparator = new HashEntryComparator();

    try
    {
      int i;
      RankedPair[] rp;             // for single value orderings
      TripleOrder[] ttvo;          // for two value orderings

      Debug.print("I Totals.sortPlayers",1);

// place players in a pointer array in table order

      HashEntry[] entries = new HashEntry[players.size()];
      i = 0;

      for (Enumeration e = players.elements() ; e.hasMoreElements() ;)
      {
        entries[i++] = (HashEntry) e.nextElement();
      }

      byPrimary = new HashEntry[entries.length];
      for (i=0;i<entries.length;i++)
      {
        byPrimary[i] = entries[i];         // copy contents for first sort
      }
      byPrimary = (HashEntry[]) ArraySorter.sort(byPrimary,0,byPrimary.length - 1,entryComparator);

      bySecondary = new HashEntry[entries.length];
      for (i=0;i<entries.length;i++)
      {
        bySecondary[i] = entries[i];         // copy contents for secondary sort
      }
      bySecondary = (HashEntry[]) ArraySorter.sort(bySecondary,0,bySecondary.length - 1,recordComparator);    // Secondary sort

// order players by 3600 * wins / rating

      byRatio = new HashEntry[entries.length];
      ValueOrder[] vo = new ValueOrder[entries.length];

      for (i = 0; i < entries.length; i++)
      {
        double ratio;
        if (entries[i].rating != 0.0)
        {
          // A zero rating gives 0 rather than a division by zero. Example: wins 10, rating 7200
          // gives 3600 * 10 / 7200 = 5.0.
          ratio = 3600.0 * entries[i].wins / entries[i].rating;
        }
        else ratio = 0.0;

        vo[i] = new ValueOrder(ratio,i);
      }
      // An empty table throws here, since vo[0] does not exist; the catch logs it and the
      // orderings after this keep their previous contents.
      ValueOrder[] ratioOrder = (ValueOrder[]) ArraySorter.sort(vo, 0,vo.length-1,vo[0]);

      for (i = 0; i < entries.length; i++)
      {
        byRatio[i] = entries[ratioOrder[i].index];
      }

// order players by cards

      byRank = new HashEntry[entries.length];
      rp = new RankedPair[entries.length];
      for (i = 0; i < entries.length; i++)
      {
        rp[i] = new RankedPair(entries[i].cards, i);
      }
      RankedPair[] rp2 = (RankedPair[]) ArraySorter.sort(rp, 0,rp.length - 1,rp[0]);
      for (i = 0; i < entries.length; i++)
      {
        // The field read back indexes entries, so it carries the position given when the pair was
        // built.
        byRank[i] = entries[rp2[i].score];
      }

      byDeaths = new HashEntry[entries.length];
      ttvo = new TripleOrder[entries.length];
      for (i = 0; i < entries.length; i++)
      {
        ttvo[i] = new TripleOrder(entries[i].minutes, entries[i].fouls, i);
      }
      ttvo = (TripleOrder[]) ArraySorter.sort(ttvo, 0,ttvo.length - 1,ttvo[0]);
      for (i = 0; i < entries.length; i++)
      {
        // Sorted on two values; the third value, the position in entries, picks the entry back out.
        byDeaths[i] = entries[ttvo[i].tertiary];
      }

      byKills = new HashEntry[entries.length];
      ttvo = new TripleOrder[entries.length];
      for (i = 0; i < entries.length; i++)
      {
        ttvo[i] = new TripleOrder(entries[i].shots, entries[i].passes, i);
      }
      ttvo = (TripleOrder[]) ArraySorter.sort(ttvo, 0,ttvo.length - 1,ttvo[0]);
      for (i = 0; i < entries.length; i++)
      {
        byKills[i] = entries[ttvo[i].tertiary];
      }

      byTime = new HashEntry[entries.length];
      ttvo = new TripleOrder[entries.length];
      for (i = 0; i < entries.length; i++)
      {
        ttvo[i] = new TripleOrder(entries[i].saves, entries[i].tackles, i);
      }
      ttvo = (TripleOrder[]) ArraySorter.sort(ttvo, 0,ttvo.length - 1,ttvo[0]);
      for (i = 0; i < entries.length; i++)
      {
        byTime[i] = entries[ttvo[i].tertiary];
      }

      byWins = new HashEntry[entries.length];
      rp = new RankedPair[entries.length];
      UnrealSpecs.gameTypeIndex("Capture the Flag");
      for (i = 0; i < entries.length; i++)
      {
        rp[i] = new RankedPair(entries[i].bonus, i);
      }
      rp2 = (RankedPair[]) ArraySorter.sort(rp, 0,rp.length - 1,rp[0]);
      for (i = 0; i < entries.length; i++)
      {
        byWins[i] = entries[rp2[i].score];
      }

      byDefault = new HashEntry[entries.length];
      for (i=0;i < entries.length;i++)
      {
        byDefault[i] = entries[i];         // copy contents for default sort
      }
      byDefault = (HashEntry[]) ArraySorter.sort(byDefault,0,bySecondary.length - 1,playerComparator);

      Debug.print("O Totals.sortPlayers", 1);
    }
    catch (Exception q)
    {
      Debug.print("Error in Totals.sortPlayers: " + q.toString(), 0);
    }
  }

// see if game provided falls in the global list of games and isn't a duplicate

  public boolean isNewGame(Event e)
  {
    try
    {
      Debug.print("I Totals.isNewGame",1);

      int i;               // loop counter
      Game g;              // game to test
      Long gt;             // game start time
      long gl;             // length of list
      long nt;             // temporary work value

// cast as a game

      g = (Game)e;         

      i = 0;                               // set initial value
      gl = gameTimes.size();

      while (i < gl)
      {
        gt = (Long) gameTimes.elementAt(i);

        nt = g.startMillis - gt.longValue();

        // The list runs newest first, so once g is newer than an entry no later entry can match
        // it.
        if (nt > 0)      // it is not in list and is newer, so accept
        {
          Debug.print("O Totals.isNewGame",1);
          return true;
        }

        // Equal start time is taken as the same game.
        if (nt == 0)     // we already have this game
        {
          Debug.print("O Totals.isNewGame",1);
          return false;
        }
        i++;
      }

// it is not in list and is older than all, still accept

      Debug.print("O Totals.isNewGame",1);
      return true;
    }
    catch(Exception e2)
    {
      Debug.print("Error in Totals.isNewGame: "+e2.toString(),0);
      // Any error rejects the game.
      return false;
    }
  }

// see if game provided is the one with highest score ever

  public boolean isHighestScore(Event e)
  {
    Game g;                   // cast as a game

    g = (Game)e;              // cast as a game

    // Games are matched by start time only.
    if (g.startMillis == bestScoreTime) return true;

    return false;
  }

// see if game provided is the most recent

  public boolean isLastGame(Event e)
  {
    Game g;                   // cast as a game

    g = (Game)e;              // cast as a game

    // Position 0 holds the newest game.
    if (g.startMillis == ((Long) gameTimes.elementAt(0)).longValue()) return true;

    return false;
  }

// see if game is among the newest rl games

  public boolean qualifiesForTopList(Event e,int rl)
  {
    Game g;                   // cast as a game

    g = (Game)e;              // cast as a game

    // Every game qualifies while the list holds no more than rl.
    if (gameTimes.size() <= rl) return true;

// see if game is newer than rl value

    if (g.startMillis - ((Long) gameTimes.elementAt(rl-1)).longValue() < 0 ) return false;

    return true;
  }

// see if this has changes since last read

  public boolean hasChanges()
  {
    return updated ;
  }


// determine number of games recorded

  public int getGameCount()
  {
    if (gameTimes == null) return 0;

    return gameTimes.size();
  }

// get game id for nth game

  public Long getGameId(int tg)
  {
    if (gameTimes == null) return null;

    if (tg >= gameTimes.size()) return null;

    return (Long) gameTimes.elementAt(tg);
  }

}
