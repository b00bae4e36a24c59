/*
 * Builds the statistics of one game from a list of log events, given directly or parsed from raw
 * log text. init resets every setting and passes the filtered events to processEvents.
 * processEvents sends each event to a handler that updates per-player PlayerStats2 entries in
 * players and playersById, and records chart values once per time slice. Afterwards init ranks,
 * prunes, totals, sorts and scores the players, then picks and orders the teams. Handlers share
 * the players vector, whose positions are stored in each entry's lives field, so no entry may be
 * removed while events are still being read. Most stages log their own exceptions, and init
 * catches the rest, leaving unfilled fields at their defaults or null.
 */
package draririx.stats;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import draririx.debug.ArraySorter;
import draririx.debug.Debug;
import draririx.log.Event;
import draririx.log.LogParser;

//Stats for an entire game
public class Game implements Event, Serializable {

    /**
     * allPlayers sums every entry, and humanPlayers sums only entries whose active flag is false;
     * handleBot stores the bot flag in active. setupPlayers creates both afresh.
     */
    public PlayerStats2 allPlayers, humanPlayers;
    /**
     * Settings come from GameEvent records in handleGameSettings. On/off settings are stored as
     * words such as "yes"/"no" or "enabled"/"disabled", and the other settings as raw text. init
     * supplies "0" or "" for any setting the log lacks.
     */
    public String startDate, serverName, mapTitle, timeLimit, fragLimit, weaponsStay, gameSpeed, airControl,translocator, tournamentMode, netMode, goalTeamScore, friendlyFireScale, gameCode, gameName;

    public boolean megaSpeed;
    public boolean hardCore;
    public boolean scoreSet;
    public String jumpMatch, endReason;
    public long startMillis;
    public String port;
    /**
     * players holds one entry per player per team stint, and an entry's position here is both its
     * lives value and its column in every per-opponent count vector. teams holds one PlayerStats2
     * per team, with the team index in units and the team name in playerName. pickups holds
     * players who took or picked up a flag that has not yet been returned or captured.
     */
    public Vector players, teams, captureNames, pickups;
    /**
     * Maps the decimal text of a connected player id to that player's current entry. Disconnects
     * remove the key, so events for an id that has left resolve to -1 in getPlayerIndex.
     */
    public Hashtable playersById;
    /**
     * sortedPlayers is the order produced by sortPlayers. playerArray keeps the players order
     * after pruning and feeds the scoreboard.
     */
    public PlayerStats2[] sortedPlayers, playerArray;
    public HighScores scoreboard;
    /**
     * changed turns true once a kill, suicide, team kill, item get, control point capture or flag
     * capture is handled. checksumValid turns false on any code package checksum that UnrealSpecs
     * does not know.
     */
    public boolean changed, checksumValid;
    /**
     * Both are in the log's own time units: gameStartTime is the GameStartEvent time, and
     * elapsedEnd is the span from it to the end event or to the last event.
     */
    public double elapsedEnd, gameStartTime;
    public int gameType, gamecodeId;
    /**
     * Team index of the winner; it stays at the -10 set in init when getWinningTeam has no rule
     * for the game type.
     */
    public int winningTeam;

    /**
     * Set by validateMutators only after every event has been read.
     */
    public boolean validGameClass, validMutators, teamGame, isCurrentVersion;
    public String gameClass;
    public Vector mutators;

    /**
     * Length of one chart slice in log time, set by processEvents before the slices are recorded.
     */
    public double timeSlice;
    /**
     * True only when the end event gives a reason other than "timelimit"; in Assault this decides
     * whether attackers or defenders win.
     */
    public boolean ended;
    public String gameVersion;

    public int defenderTeam; //for Assault games
    /**
     * Position in players of the first killer, or -1 before any kill. deletePlayers shifts it down
     * when an earlier entry is removed.
     */
    public int firstBloodIndex;
    /**
     * Highest kills-plus-deaths value that rankPlayers finds in killsLog; it is written back into
     * fragLimit.
     */
    public int maxScore;
    /**
     * Filled only in Last Man Standing games, as flat pairs. The first item of a pair is a
     * player's position. The second is that player's kills plus deaths right after a death, or -1
     * when the player disconnects.
     */
    public Vector killsLog;
    /**
     * gameType index of Last Man Standing, looked up once so handlers can compare integers instead
     * of names.
     */
    public int lastManType;

    //Gives stats about a game
    public Game(Vector gameEvents) {

        init(gameEvents); //sets stuff up

    }

    //Gives stats about a game, parsed from a raw log
    public Game(String rawLog) {

        // LogParser.parse turns the raw text into the event vector that init expects, so both
        // constructors share one setup path.
        init(LogParser.parse(rawLog)); //sets stuff up

    }

    public long getTime() {

        return startMillis;

    }

    //if no players, not valid yet
    public boolean isValid() {

        // changed becomes true only on scoring events (see processEvents), so a log holding only
        // connects and settings reports the game as not valid.
        return this.changed;

    }

    public String getType() {

        return this.serverName;

    }

    public String print() {

        return mapTitle;

    }

    //sets up stats for controlling the game datasets, ie iterators etc
    private void init(Vector gameEvents) {

        // The whole setup sits in one try, so an exception from a stage without its own handler is
        // logged here. The object keeps whatever the earlier stages built.
        try {
            Debug.print("I Game", 1);
            teams = new Vector();
            captureNames = new Vector();
            gameType = 0;
            // Stays -10 unless getWinningTeam finds a rule for the game type; players are flagged
            // as winners or losers against this value.
            winningTeam = -10;
            teamGame = false;
            ended = false;
            megaSpeed = false;
            hardCore = false;
            gameSpeed = "unknown";

            // -1 means no kill has been seen yet. handleKill and handleTeamKill set it only while
            // it is -1, so the first kill in log order wins.
            firstBloodIndex = -1;
            pickups = new Vector();

            defenderTeam = 0;

            gamecodeId = 0;
            gameCode = "";
            gameName = "";

            elapsedEnd = 0.0D;
            gameStartTime = 0.0D;

            maxScore = 0; //used for most kills
            killsLog = new Vector(300);
            // Looked up before any event is handled, because handleKill, handleTeamKill,
            // handleSuicide and handleDisconnect compare gameType against it.
            lastManType = UnrealSpecs.gameTypeIndex("Last Man Standing");

            scoreSet = false;
            weaponsStay = "";
            jumpMatch = "";
            airControl = "";
            translocator = "";
            tournamentMode = "";
            netMode = "";
            // Limits default to the text "0"; rankPlayers later overwrites fragLimit for Last Man
            // Standing.
            goalTeamScore = "0";
            fragLimit = "0";
            timeLimit = "0";
            friendlyFireScale = "";
            gameClass = "";

            mutators = new Vector();

            changed = false;
            // Starts true; only an unknown package checksum in handleGameSettings clears it.
            checksumValid = true;

            // On a null result processEvents never runs, so players, playerArray, sortedPlayers
            // and scoreboard stay null, and the settings keep their defaults.
            Vector parsedEvents = EventList.parse(gameEvents); //weed out anything not what we want
            if (parsedEvents == null) {
                Debug.print("O Game", 1);
                return;   //nothing useful in there!
            }

            processEvents(parsedEvents); //process any game type specific stuff: player awards etc

            // killsLog stores positions in players from before pruning, so ranking must happen
            // before deletePlayers shifts those positions.
            if (gameType == lastManType) {
                rankPlayers();
            }

            // Pruning comes before setupPlayers, which copies players into playerArray and merges
            // the totals.
            deletePlayers(); //delete players without any stats

            setupPlayers();

            // sortPlayers overwrites each entry's units with its position and its score with a
            // 1-based place. Nothing after this point looks players up by id.
            sortPlayers(); //sort into score order

            // computeScores adds into humanPlayers, which exists only after setupPlayers.
            computeScores();

            //build scoreboard object
            scoreboard = new HighScores(playerArray);

            // getWinningTeam needs sortedPlayers and the merged team totals. It runs before
            // orderTeams, so among equal team scores the team that first appeared in the log wins.
            getWinningTeam();

            orderTeams();

            // validateMutators has no try of its own: a missing or non-numeric gameVersion makes
            // parseInt throw, and the catch below logs it.
            validateMutators(); //see if correct gamecodes, mutators used

            Debug.print("O Game", 1);
        } catch (Exception e) {
            Debug.print("Error in Game: " + e.toString(), 0);

        }
    }

    //compute team stat scores, gather total scores for human players
    private void computeScores() {

        try {
            int t, n, i;
            double d;
            PlayerStats2 p;

            // Reset before summing, so the human total reflects only this pass.
            humanPlayers.teamStats.rating = 0D;

            for (i = 0; i < playerArray.length; i++) {
                p = playerArray[i];

                // Only entries whose active flag is false (humans, see handleBot) get a team-stat
                // score.
                if (!p.active) {
                    // teamStats.killCounts holds one Integer per opponent position, and the loop
                    // adds them all.
                    t = p.teamStats.killCounts.size();
                    d = 0D;
                    for (n = 0; n < t; n++) {
                        d += ((Integer) p.teamStats.killCounts.elementAt(n)).doubleValue();
                    }
                    // Example: kill counts 3 and 2 with two deaths and one suicide give 5 - 2 - 1
                    // = 2.
                    d -= (double) p.teamStats.deaths + p.teamStats.suicides;

                    // Domination adds rating minus balance. Capture the Flag weights flagCount by
                    // 4 and itemCount by 7, so flagCount 1 and itemCount 2 add 18 to the example's
                    // 2, giving 20.
                    if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                        d += p.totalStats.rating - p.totalStats.balance;
                    } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
                        d += (double) p.totalStats.flagCount * 4D + (double) p.totalStats.itemCount * 7D;
                    }

                    p.teamStats.rating = d;

                    if (p.active) {
                        continue;
                    }
                    // Each human's team-stat score is added into the human total.
                    humanPlayers.teamStats.rating += d;
                }
            }

        } catch (Exception e) {
            Debug.print("Error in getWSScores: " + e.toString(), 0);
        }

    }

    /**
     * Removes position n from every per-opponent count vector of p: the kill and team-kill vectors
     * of totalStats, teamStats and charStats, and of each entry in activeEvents and pendingEvents.
     * Vectors too short to have position n are left alone, and entries above n move down by one.
     * deletePlayers calls this for every player so that all vectors keep matching the new player
     * positions.
     */
    private void removePlayerEntry(PlayerStats2 p, int n) {

        try {
            PlayerStats q;

            //remove registration of all kills by this guy

            if (p.totalStats.killCounts.size() > n) {
                p.totalStats.killCounts.removeElementAt(n);
            }

            if (p.totalStats.teamKillCounts.size() > n) {
                p.totalStats.teamKillCounts.removeElementAt(n);
            }

            if (p.teamStats.killCounts.size() > n) {
                p.teamStats.killCounts.removeElementAt(n);
            }

            if (p.teamStats.teamKillCounts.size() > n) {
                p.teamStats.teamKillCounts.removeElementAt(n);
            }

            if (p.charStats.killCounts.size() > n) {
                p.charStats.killCounts.removeElementAt(n);
            }

            if (p.charStats.teamKillCounts.size() > n) {
                p.charStats.teamKillCounts.removeElementAt(n);
            }

            // Events still held in activeEvents and pendingEvents carry their own per-opponent
            // vectors, which must shift in the same way.
            int t = p.activeEvents.size();
            int i;
            for (i = 0; i < t; i++) {
                q = (PlayerStats) p.activeEvents.elementAt(i);
                if (q.killCounts.size() > n) {
                    q.killCounts.removeElementAt(n);
                }
                if (q.teamKillCounts.size() > n) {
                    q.teamKillCounts.removeElementAt(n);
                }
            }

            t = p.pendingEvents.size();
            for (i = 0; i < t; i++) {
                q = (PlayerStats) p.pendingEvents.elementAt(i);
                if (q.killCounts.size() > n) {
                    q.killCounts.removeElementAt(n);
                }
                if (q.teamKillCounts.size() > n) {
                    q.teamKillCounts.removeElementAt(n);
                }
            }

        } catch (Exception e) {
            Debug.print("Error in Game.removePlayerEntry: " + e.toString(), 0);

        }
    }

    //prune any players who have no impact on game
    private void deletePlayers() {

        try {
            int i, j, n;
            PlayerStats2 p;

            n = players.size();

            // Walks from the end so that removing entry i does not move the entries still to be
            // checked.
            for (i = n - 1; i >= 0; i--) {
                p = (PlayerStats2) players.elementAt(i);
                // An entry with any hit, kill, death, suicide, team death, domination count or
                // item count is kept; only entries with all of these at zero are removed.
                if (p.totalStats.hits != 0 || p.totalStats.kills != 0 || p.totalStats.deaths != 0 || p.totalStats.suicides != 0 || p.totalStats.teamDeaths != 0 || p.totalStats.dominationCount != 0 || p.totalStats.itemCount != 0) {
                    continue;
                }

                // Position i is removed from every player, including the entries after i that are
                // about to shift down. Example: with four entries where entry 1 is empty, each
                // vector loses position 1, entry 3 becomes entry 2, and a firstBloodIndex of 3
                // becomes 2.
                for (j = 0; j < n; j++) {
                    removePlayerEntry((PlayerStats2) players.elementAt(j), i);
                }

                if (firstBloodIndex > i) {
                    firstBloodIndex--;
                }

                // lives values are not renumbered. Only the event handlers read them through
                // getPlayerIndex, and those have finished by now.
                players.removeElementAt(i);
                n--;

            }

        } catch (Exception e) {
            Debug.print("Error in Game.deletePlayers: " + e.toString(), 0);

        }
    }

    //flag whether the game class, mutators and version are the standard ones
    private void validateMutators() {

        String cl;
        int i, n;

        cl = gameClass;
        validMutators = true;
        isCurrentVersion = true;
        validGameClass = true;

        // Only one of these three checks applies. With no mutators the game class is not examined,
        // so validGameClass stays true.
        if (mutators.size() == 0) {

            //no mutators counts as invalid
            validMutators = false;

        } else if (cl == null) {

            //no game class counts as invalid
            validGameClass = false;

        } else if (!(cl.equals("DeathMatchPlus") || cl.equals("TeamGamePlus") || cl.equals("CTFGame") || cl.equals("Domination") || cl.equals("Assault") || cl.equals("LastManStanding"))) {

            // gameClass holds the text after the first dot (see handleGameSettings), so it is
            // compared with bare class names.
            validGameClass = false;

        }

        n = mutators.size();

        // Any mutator outside the accepted list clears validMutators; an empty list has already
        // cleared it above.
        for (i = 0; i < n; i++) {
            cl = (String) mutators.elementAt(i);
            if (!(cl.equals("ChainsawMelee") || cl.equals("DMMutator") || cl.equals("FatBoy") || cl.equals("FlakArena") || cl.equals("InstaGibDM") || cl.equals("InstantRockets") || cl.equals("JumpMatch") || cl.equals("LowGrav") || cl.equals("NoPowerups") || cl.equals("NoRedeemer") || cl.equals("PulseArena") || cl.equals("RocketArena") || cl.equals("ShockArena") || cl.equals("SniperArena") || cl.equals("Stealth"))) {
                validMutators = false;
            }
        }

        //current game version is 348
        if (Integer.parseInt(gameVersion) != 348) {
            isCurrentVersion = false;
        }

        // Logs when the class or mutators fail these checks while every package checksum was known
        // to handleGameSettings.
        if ((!validMutators || !validGameClass) && this.checksumValid) {
            Debug.print("Invalid Mutator/Class not caught by validLibs!", 0);
        }
    }

    //put the teams into blue, red, green, gold order
    private void orderTeams() {

        try {
            PlayerStats2 b, r, g, gold;
            PlayerStats2 q, w, e, t;
            int bi, ri, gi, goldi, qi, wi, ei, ti;
            // Colour indexes are looked up once and compared with UnrealSpecs.teamIndex of each
            // team's name, which is stored in playerName.
            bi = UnrealSpecs.teamIndex("Blue");
            ri = UnrealSpecs.teamIndex("Red");
            gi = UnrealSpecs.teamIndex("Green");
            goldi = UnrealSpecs.teamIndex("Gold");
            b = r = g = gold = null;

            // Non-team games keep their teams vector as it is.
            if (!teamGame) {
                return;
            }

            // With two teams, only a red-then-blue pair is swapped; any other pair keeps its
            // order.
            if (teams.size() == 2) {

                q = (PlayerStats2) teams.elementAt(0);
                w = (PlayerStats2) teams.elementAt(1);

                if (UnrealSpecs.teamIndex(q.playerName) == ri && UnrealSpecs.teamIndex(w.playerName) == bi) {

                    teams = new Vector();
                    teams.addElement(w);
                    teams.addElement(q);
                }

            } else if (teams.size() == 3) {

                q = (PlayerStats2) teams.elementAt(0);
                w = (PlayerStats2) teams.elementAt(1);
                e = (PlayerStats2) teams.elementAt(2);

                qi = UnrealSpecs.teamIndex(q.playerName);
                wi = UnrealSpecs.teamIndex(w.playerName);
                ei = UnrealSpecs.teamIndex(e.playerName);

                // For each colour the first matching team wins. Every colour must be found, or the
                // method returns and teams keeps its old order.
                if (qi == bi) {
                    b = q;
                } else if (wi == bi) {
                    b = w;
                } else if (ei == bi) {
                    b = e;
                }

                if (qi == ri) {
                    r = q;
                } else if (wi == ri) {
                    r = w;
                } else if (ei == ri) {
                    r = e;
                }

                if (qi == gi) {
                    g = q;
                } else if (wi == gi) {
                    g = w;
                } else if (ei == gi) {
                    g = e;
                }

                //make sure parsed right!
                if (b == null || r == null || g == null) {
                    return;
                }

                teams = new Vector();
                teams.addElement(b);
                teams.addElement(r);
                teams.addElement(g);

            } else if (teams.size() == 4) {
                // Four teams follow the same rule as three, with gold added as the last place.
                q = (PlayerStats2) teams.elementAt(0);
                w = (PlayerStats2) teams.elementAt(1);
                e = (PlayerStats2) teams.elementAt(2);
                t = (PlayerStats2) teams.elementAt(3);

                qi = UnrealSpecs.teamIndex(q.playerName);
                wi = UnrealSpecs.teamIndex(w.playerName);
                ei = UnrealSpecs.teamIndex(e.playerName);
                ti = UnrealSpecs.teamIndex(t.playerName);

                if (qi == bi) {
                    b = q;
                } else if (wi == bi) {
                    b = w;
                } else if (ei == bi) {
                    b = e;
                } else if (ti == bi) {
                    b = t;
                }

                if (qi == ri) {
                    r = q;
                } else if (wi == ri) {
                    r = w;
                } else if (ei == ri) {
                    r = e;
                } else if (ti == ri) {
                    r = t;
                }

                if (qi == gi) {
                    g = q;
                } else if (wi == gi) {
                    g = w;
                } else if (ei == gi) {
                    g = e;
                } else if (ti == gi) {
                    g = t;
                }

                if (qi == goldi) {
                    gold = q;
                } else if (wi == goldi) {
                    gold = w;
                } else if (ei == goldi) {
                    gold = e;
                } else if (ti == goldi) {
                    gold = t;
                }

                //make sure parsed right!
                if (b == null || r == null || g == null || gold == null) {
                    return;
                }

                teams = new Vector();
                teams.addElement(b);
                teams.addElement(r);
                teams.addElement(g);
                teams.addElement(gold);
            }
        } catch (Exception e) {
            Debug.print("Error in Game.orderTeams: " + e.toString(), 0);

        }
    }

    //find the winning team and flag players as winners or losers
    private void getWinningTeam() {

        try {
            Debug.print("I Game.getWinningTeam", 2);
            int i, j;
            // j and k start at -1 so that any team with a zero or positive count beats the start
            // value; d at -1.0 does the same for ratings.
            j = -1;

            double d;
            d = -1.0;

            int k;
            k = -1;

            PlayerStats2 p;

            // Domination compares team ratings and stores the team index held in units. Strict >
            // means the first of equal scores wins.
            if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {

                for (i = 0; i < teams.size(); i++) {

                    p = (PlayerStats2) teams.elementAt(i);
                    if (p.totalStats.rating > d) {
                        d = p.totalStats.rating;
                        winningTeam = p.units;
                    }
                }

            } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament Team Game")) {

                // With no teams, j stays -1 and elementAt throws. The catch logs it before any
                // player is flagged.
                for (i = 0; i < teams.size(); i++) {

                    p = (PlayerStats2) teams.elementAt(i);

                    if (p.totalStats.balance > k) {
                        k = p.totalStats.balance;
                        j = i;
                    }
                }

                winningTeam = ((PlayerStats2) teams.elementAt(j)).units;

            } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {

                // Capture the Flag compares team itemCount, with the same first-wins rule for
                // ties.
                for (i = 0; i < teams.size(); i++) {

                    p = (PlayerStats2) teams.elementAt(i);
                    if (p.totalStats.itemCount > k) {
                        k = p.totalStats.itemCount;
                        j = i;
                    }
                }
                winningTeam = ((PlayerStats2) teams.elementAt(j)).units;

            } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Assault")) {

                // If the log ended by time limit or had no end event, ended is false and the
                // defenders win. Any other end reason gives the win to the other of teams 0 and 1.
                if (!ended) {
                    winningTeam = defenderTeam;
                } else {
                    if (defenderTeam == 1) {
                        winningTeam = 0;
                    } else {
                        winningTeam = 1;
                    }
                }
            }

            //flag players as winners and losers
            for (i = 0; i < sortedPlayers.length; i++) {
                // chatCount set to 1 marks a winner and objectiveCount set to 1 marks a loser.
                // Where no rule set winningTeam, it stays -10, and every entry whose team differs
                // from -10 is marked a loser here.
                if (sortedPlayers[i].team == winningTeam) {
                    sortedPlayers[i].totalStats.chatCount = 1;
                } else {
                    sortedPlayers[i].totalStats.objectiveCount = 1;
                }
            }

            if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament DeathMatch") || UnrealSpecs.gameTypeNamesEn[gameType].equals("Last Man Standing")) {
                //only the top player wins
                sortedPlayers[0].totalStats.chatCount = 1;
                // For these two types only the top sorted entry is switched from loser to winner.
                // With no players, sortedPlayers[0] throws and the catch logs it.
                sortedPlayers[0].totalStats.objectiveCount = 0;
            }

            Debug.print("O Game.getWinningTeam", 2);
        } catch (Exception e) {
            Debug.print("Error in Game.getWinningTeam: " + e.toString(), 0);
        }
    }

    //create summary stats for all active and inactive players, plus only human players (not bots)
    private void setupPlayers() {

        PlayerStats2 p;

        // Both totals start empty on each call, and the loop below fills them from the current
        // players.
        this.allPlayers = new PlayerStats2(0.0);
        this.humanPlayers = new PlayerStats2(0.0);

        int i, n;
        n = players.size();
        // playerArray takes the players order after pruning, so its positions match the
        // count-vector columns.
        playerArray = new PlayerStats2[n];

        for (i = 0; i < n; i++) {
            playerArray[i] = (PlayerStats2) players.elementAt(i);

            playerArray[i].distributeEvents();

            if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
                playerArray[i].updateScore();
            }

            // Domination: subtracting the totalScore offset (set in handleConnect and handleTeam)
            // leaves the points earned by this entry, which are then raised to balance if balance
            // is larger. Example: rating 50, totalScore 20 and balance 35 give 30, raised to 35.
            if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                playerArray[i].totalStats.rating -= playerArray[i].totalStats.totalScore;
                if (playerArray[i].totalStats.balance > playerArray[i].totalStats.rating) {
                    playerArray[i].totalStats.rating = playerArray[i].totalStats.balance;
                }
            }

            allPlayers.merge(playerArray[i]);

            // Entries flagged as bots are left out of the human total.
            if (!playerArray[i].active) {
                humanPlayers.merge(playerArray[i]);
            }

            // Team totals are built only in team games.
            if (!teamGame) {
                continue;
            }

            // Entries are matched to teams by team index. An entry whose team has no team record
            // counts only in the overall totals.
            for (int j = 0; j < teams.size(); j++) {
                p = (PlayerStats2) teams.elementAt(j);
                if (p.units == playerArray[i].team) {
                    p.merge(playerArray[i]);
                    // For Domination, the merged player's rating is taken back out of the team
                    // rating after the merge.
                    if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                        p.totalStats.rating -= playerArray[i].totalStats.rating;
                    }
                    break;
                }
            }

        }
    }

    //record the score values of players and teams for a time slice
    private void recordStats(int slice) {

        int p;
        PlayerStats2 q;

        //clear team scores
        for (p = 0; p < teams.size(); p++) {
            // The team sums for Capture the Flag, Assault and Tournament Team Game are rebuilt
            // from the players below, so each slice starts from zero. Domination team ratings are
            // left alone because they hold the score reported through handleDScore.
            q = (PlayerStats2) teams.elementAt(p);
            if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
                q.totalStats.rating = 0D;
            } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Assault")) {
                q.totalStats.balance = 0;
            } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament Team Game")) {
                q.totalStats.balance = 0;
            }
        }

        //record individual performances
        if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {

            // Slices run from 1 to 39 (see processEvents).
            for (p = 0; p < players.size(); p++) {

                q = (PlayerStats2) players.elementAt(p);

                // A player's chart value is the current rating, never lower than -10.
                q.values[slice] = q.totalStats.rating;

                if (q.values[slice] < -10D) {
                    q.values[slice] = -10D;
                }

                // The team's rating grows by each member's itemCount. q is reused here, so the
                // player entry is fetched from players again.
                for (int m = 0; m < teams.size(); m++) {
                    q = (PlayerStats2) teams.elementAt(m);
                    if (q.units == ((PlayerStats2) players.elementAt(p)).team) {
                        q.totalStats.rating += ((PlayerStats2) players.elementAt(p)).totalStats.itemCount;
                        break;
                    }
                }

            }

            // Team values are the summed item counts, floored at -10 like the players.
            for (int i = 0; i < teams.size(); i++) {
                q = (PlayerStats2) teams.elementAt(i);
                q.values[slice] = q.totalStats.rating;
                if (q.values[slice] < -10D) {
                    q.values[slice] = -10D;
                }
            }

        } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {

            for (p = 0; p < players.size(); p++) {

                q = (PlayerStats2) players.elementAt(p);

                // A zero rating is charted as 0 instead of 0 minus the offset. Example: rating 0
                // with totalScore -30 charts 0, not 30.
                if (q.totalStats.rating == 0D) {
                    q.values[slice] = 0.0D;
                } else {
                    q.values[slice] = q.totalStats.rating - q.totalStats.totalScore;
                }

                if (q.values[slice] < -10D) {
                    q.values[slice] = -10D;
                }

            }

            // Team values are the team score last reported for the team.
            for (int i = 0; i < teams.size(); i++) {
                q = (PlayerStats2) teams.elementAt(i);
                q.values[slice] = q.totalStats.rating;
                if (q.values[slice] < -10D) {
                    q.values[slice] = -10D;
                }
            }

        } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Last Man Standing")) {
            for (p = 0; p < players.size(); p++) {

                q = (PlayerStats2) players.elementAt(p);

                // Connected players (ignoreCount 1) chart kills plus deaths; disconnected players
                // chart -1.
                if (q.ignoreCount == 1) {
                    q.values[slice] = (double) (q.totalStats.kills + q.totalStats.deaths);
                } else {
                    q.values[slice] = -1D;
                }

            }
        } else {

            // All other game types chart balance floored at -10. In team types, each team's
            // balance becomes the sum of its members' balances.
            for (p = 0; p < players.size(); p++) {
                q = (PlayerStats2) players.elementAt(p);
                q.values[slice] = q.totalStats.balance;

                if (q.values[slice] < -10D) {
                    q.values[slice] = -10D;
                }

                // Tournament DeathMatch has no teams to add to.
                if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament DeathMatch")) {
                    continue;
                }
                for (int m = 0; m < teams.size(); m++) {
                    q = (PlayerStats2) teams.elementAt(m);
                    if (q.units == ((PlayerStats2) players.elementAt(p)).team) {
                        q.totalStats.balance += ((PlayerStats2) players.elementAt(p)).totalStats.balance;
                        break;
                    }
                }

            }

            if (!UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament DeathMatch")) {
                for (int i = 0; i < teams.size(); i++) {
                    q = (PlayerStats2) teams.elementAt(i);
                    q.values[slice] = q.totalStats.balance;
                    if (q.values[slice] < -10D) {
                        q.values[slice] = -10D;
                    }
                }
            }

        }
    }

    //rank the players of a Last Man Standing game from the kills log
    private void rankPlayers() {

        // killsLog is read two items at a time; the second item is a kills-plus-deaths value, or
        // -1 for a disconnect.
        int l = killsLog.size();
        int temp;

        for (int i = 0; i < l; i += 2) {

            temp = ((Integer) killsLog.elementAt(i + 1)).intValue();
            if (temp > maxScore) {
                maxScore = temp;
            }
        }

        // The highest value in the log is reported as the game's frag limit.
        fragLimit = Integer.toString(maxScore);

        IntArrayComparator c = new IntArrayComparator();

        int i, n = players.size();
        // Each row is [last value, log position of that value, player position]. The player
        // position travels with the row through the sort, so results can be mapped back.
        int ar[][] = new int[n][3];
        for (i = 0; i < n; i++) {
            ar[i][0] = 0;
            ar[i][1] = 0;
            ar[i][2] = i;
        }

        int pIndex;
        // A value equal to maxScore is stored as -1, and a row at -1, whether from that or from a
        // disconnect, no longer changes. Example: pairs (2,5), (0,10), (2,10) with maxScore 10
        // leave player 0 at [-1,2] and player 2 at [-1,4].
        for (i = 0; i < l; i += 2) {

            pIndex = ((Integer) killsLog.elementAt(i)).intValue();
            temp = ((Integer) killsLog.elementAt(i + 1)).intValue();
            if (temp == maxScore) {
                temp = -1;
            }

            //once -1, the entry stays
            if (ar[pIndex][0] > -1) {
                ar[pIndex][0] = temp;
                ar[pIndex][1] = i;
            }

        }

        int res[][] = (int[][]) ArraySorter.sort(ar, 0, ar.length - 1, c);

        // Each player's place in the IntArrayComparator order is written into score. sortPlayers
        // runs later and replaces score with a 1-based place of its own.
        for (i = 0; i < res.length; i++) {
            ((PlayerStats2) players.elementAt(res[i][2])).score = i;
        }

    }

    //order the players by rank (how many they've killed) or score (how well they do)
    private void sortPlayers() {

        RankComparator rc = new RankComparator();
        PlayerStatsComparator psc = new PlayerStatsComparator();
        ScoreComparator2 sc = new ScoreComparator2();

        PlayerStats2[] res, ar;
        int i, l;
        l = players.size();
        ar = new PlayerStats2[l];

        // units is rewritten with the entry's pre-sort position, replacing the player id it held
        // while events were read.
        for (i = 0; i < l; i++) {
            ar[i] = (PlayerStats2) players.elementAt(i);
            ar[i].units = i;
        }

        // Capture the Flag and Domination use PlayerStatsComparator, Last Man Standing uses
        // ScoreComparator2, and all other types use RankComparator.
        if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
            res = (PlayerStats2[]) ArraySorter.sort(ar, 0, ar.length - 1, psc);
        } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
            res = (PlayerStats2[]) ArraySorter.sort(ar, 0, ar.length - 1, psc);
        } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Last Man Standing")) {
            res = (PlayerStats2[]) ArraySorter.sort(ar, 0, ar.length - 1, sc);
        } else {
            res = (PlayerStats2[]) ArraySorter.sort(ar, 0, ar.length - 1, rc);
        }

        // Places are 1-based: the first entry in res gets score 1.
        for (i = 0; i < l; i++) {
            res[i].score = i + 1;
        }

        sortedPlayers = res;
    }

    //Controls the game processing, stops at relevant events
    private void processEvents(Vector gameEvents) {

        double time, first, currentSlice;
        int p, size;
        boolean foundEnd;
        GameEvent2 e;
        e = null;
        foundEnd = false;

        try {
            Debug.print("I Game.processEvents", 1);

            size = gameEvents.size();

            // Capacity hints only; players grows as connect and team events add entries.
            players = new Vector(50);
            playersById = new Hashtable(100, (float) 0.5D);
            int slice;

            first = 0.0D;
            time = 0.0D;
            slice = 0;

            //find the start time and the last event up to the game end
            for (int i = 0; i < size; i++) {
                e = (GameEvent2) gameEvents.elementAt(i);
                if (e instanceof GameStartEvent) {
                    first = e.getTime();
                } else if (e instanceof GameEndEvent) {
                    break;
                }
            }

            // The span from the start to the end event, or to the last event when there is no end
            // event, is cut into slices of span / 38.9. Example: start 100 and end 489 give slices
            // of 10. With an empty list e is null, the call throws, and the catch logs it. Without
            // a GameStartEvent, first stays 0.
            time = (e.getTime() - first) / 38.9D; //length of one time slice
            timeSlice = time;
            gameStartTime = first;

            // The first boundary lies one slice after the start, and slice 0 is not recorded by
            // this loop.
            currentSlice = first + timeSlice;
            slice = 1;

            for (int i = 0; i < size; i++) {

                e = (GameEvent2) gameEvents.elementAt(i);

                // At most one slice is recorded per event, so an event past several boundaries
                // moves the chart on by one slice. Later events and the fill loop below record the
                // rest.
                if (e.getTime() >= currentSlice) {
                    recordStats(slice);
                    slice++;
                    currentSlice += timeSlice;
                }

                if (e instanceof ItemGetEvent) {
                    handleGet((GameEvent2)e);
                    changed = true;


                } else if (e instanceof KillEvent) {
                    changed = true;

                    //next event shows a flag drop
                    if (i + 1 < size) {
                        // The following event is passed so that handleKill can see a FlagDropEvent
                        // that comes straight after the kill; the last event in the list passes
                        // itself.
                        handleKill(e, (GameEvent2) gameEvents.elementAt(i + 1));
                    } else {
                        handleKill(e, e);
                    }

                } else if (e instanceof PlayerPingEvent) {

                    handlePing((GameEvent2)e);


                } else if (e instanceof SuicideEvent) {

                    handleSuicide((GameEvent2)e);
                    changed = true;

                } else if (e instanceof DomScoreUpdateEvent) {

                    handleDScore((GameEvent2)e);


                } else if (e instanceof DomPlayerScoreEvent) {

                    handleScore((GameEvent2)e);


                } else if (e instanceof ControlPointCaptureEvent) {

                    handleCPCapture((GameEvent2)e);
                    changed = true;

                } else if (e instanceof FlagPickedUpEvent) {

                    handleFPickedup((GameEvent2)e);


                } else if (e instanceof FlagDropEvent) {

                    handleFDropped((GameEvent2)e);


                } else if (e instanceof FlagReturnedEvent) {

                    handleFlagReturned((GameEvent2)e);


                } else if (e instanceof FlagCapturedEvent) {

                    handleFCaptured((GameEvent2)e);
                    changed = true;

                } else if (e instanceof FlagReturnedTimeoutEvent) {

                    handleFlagReturn((GameEvent2)e);


                } else if (e instanceof ItemActivateEvent) {

                    handleActivate((GameEvent2)e);

                } else if (e instanceof ItemDeactivateEvent) {

                    handleDeactivate((GameEvent2)e);


                } else if (e instanceof PlayerConnectEvent) {

                    handleConnect((GameEvent2)e);


                } else if (e instanceof PlayerDisconnectEvent) {

                    handleDisconnect((GameEvent2)e);


                } else if (e instanceof PlayerRenameEvent) {

                    handleRename((GameEvent2)e);


                } else if (e instanceof GameEndEvent) {

                    // handleGameEnd closes every connected entry. The loop stops here, so events
                    // after the end are not handled.
                    handleGameEnd((GameEvent2)e);
                    foundEnd = true;
                    break;

                } else if (e instanceof GameStartEvent) {

                    handleGameStart((GameEvent2)e);


                } else if (e instanceof GameEvent) { //misc data

                    handleGameSettings((GameEvent2)e);


                } else if (e instanceof InfoEvent) { //misc data

                    handleInfo((GameEvent2)e);


                } else if (e instanceof MapEvent) { //misc data

                    handleMap((GameEvent2)e);

                } else if (e instanceof PlayerIsABotEvent) {

                    handleBot((GameEvent2)e);


                } else if (e instanceof PlayerNoviceEvent) {

                    handleNovice((GameEvent2)e);


                } else if (e instanceof PlayerTeamEvent) {

                    handleTeam((GameEvent2)e);


                } else if (e instanceof PlayerTeamEvent2) {

                    handleNoop((GameEvent2)e);


                } else if (e instanceof PlayerTeamNameEvent) {

                    handleTeamName((GameEvent2)e);


                } else if (e instanceof TypingEvent) {

                    handleTyping((GameEvent2)e);


                } else if (e instanceof PlayerSkillEvent) {

                    handleSkill((GameEvent2)e);


                } else if (e instanceof TranslocateEvent) {

                    handleTrans((GameEvent2)e);


                } else if (e instanceof ThrowTransEvent) {

                    handleTransThrow((GameEvent2)e);


                } else if (e instanceof TransFailEvent) {

                    handleTransFail((GameEvent2)e);


                } else if (e instanceof TransGibEvent) {

                    handleTransGib((GameEvent2)e);


                } else if (e instanceof TeamKillEvent) {

                    handleTeamKill((GameEvent2)e);
                    changed = true;

                } else if (e instanceof FlagTakenEvent) {

                    handleFTaken((GameEvent2)e);


                } else if (e instanceof HeadShotEvent) {

                    handleHeadShot((GameEvent2)e);

                } else if (e instanceof AssaultTimelimitEvent) {

                    handleTimelimit((GameEvent2)e);


                } else if (e instanceof AssaultDefenderEvent) {

                    handleDefender((GameEvent2)e);


                } else if (e instanceof AssaultAttackerEvent) {

                    handleMisc((GameEvent2)e);


                } else if (e instanceof AssaultGamecodeEvent) {
                    handleGamecode((GameEvent2)e);
                }

            }

            // Without an end event, connected entries are closed at the last event's time and
            // endReason becomes "Incomplete".
            if (!foundEnd) {

                if (e != null) {
                    endGameAt(e.getTime());
                }
            }

            // Fills the remaining slices up to 39 with the final values, so every chart ends at
            // the same slice.
            for (; slice < 40; slice++) {
                recordStats(slice);
            }

            //zero team scores
            for (p = 0; p < teams.size(); p++) {
                PlayerStats2 q = (PlayerStats2) teams.elementAt(p);
                // These are the same three types that recordStats sums. Clearing them keeps the
                // last slice's sums out of setupPlayers. Domination team ratings keep the last
                // reported score for getWinningTeam.
                if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
                    q.totalStats.rating = 0D;
                } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Assault")) {
                    q.totalStats.balance = 0;
                } else if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Tournament Team Game")) {
                    q.totalStats.balance = 0;
                }
            }

            Debug.print("O Game.processEvents", 1);
        } catch (Exception ex) {
            Debug.print("Error in Game.processEvents " + ex.toString(), 0);
        }
    }

    //find a player's index by key
    private int getPlayerNumByKey(String name) {

        // Same lookup as getPlayerIndex, but it takes the map key directly and returns the entry's
        // lives value, or -1.
        PlayerStats2 p;

        try {
            p = (PlayerStats2) playersById.get(name);
            if (p != null) {
                return p.lives;
            }

        } catch (Exception e) {

            Debug.print("Error in Game.getPNumC " + e.toString(), 0);

        }
        return -1;
    }

    /**
     * Converts the id to its map key and returns the position stored in lives, or -1 when the id
     * is not connected. Handlers check for a negative result before indexing players.
     */
    private int getPlayerIndex(int id) {

        PlayerStats2 p;

        try {
            p = (PlayerStats2) playersById.get(Integer.toString(id));
            if (p != null) {
                return p.lives;
            }
        } catch (Exception e) {
            Debug.print("Error in Game.getPNum " + e.toString(), 0);

        }
        return -1;
    }

    //novice bot
    private void handleNovice(GameEvent2 e) {

        int k;
        PlayerStats2 p;

        try {
            Debug.print("I Game.hPNovice", 1);
            PlayerNoviceEvent ev = (PlayerNoviceEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }

            // The name must already end in the digit that handleSkill appended. Otherwise parseInt
            // throws, the catch logs it, and the name stays as it was.
            p = (PlayerStats2) players.elementAt(k);
            if (p.active) {

                //get level chars
                k = Integer.parseInt(p.playerName.substring(p.playerName.length() - 1));
                // Example: a name ending in 3 becomes " [3]" for a novice and " [7]" otherwise,
                // replacing the last character.
                if (!ev.isNovice) {
                    k += 4;  //expert bots are at 5-8,novice bots at 1-4
                }

                p.playerName = p.playerName.substring(0, p.playerName.length() - 1) + " [" + k + "]";
            }

            Debug.print("O Game.hPNovice", 1);

        } catch (Exception ex) {
            Debug.print("Error in Game.hPNovice " + ex.toString(), 0);

        }
    }

    //skill level for bot
    private void handleSkill(GameEvent2 e) {

        int k;
        PlayerStats2 p;

        try {
            Debug.print("I Game.hPSkill", 1);
            PlayerSkillEvent ev = (PlayerSkillEvent) e;

            // The player id is read from skillValue. The character appended is the first letter of
            // the event's playerName, which handleNovice later turns into a bracketed level.
            k = getPlayerIndex(ev.skillValue);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);
            if (p.active) {
                // Only entries flagged as bots are changed, and each skill event appends one more
                // character.
                p.playerName = p.playerName + ev.playerName.substring(0, 1);
            }

            Debug.print("O Game.hPSkill", 1);

        } catch (Exception ex) {
            Debug.print("Error in Game.hPSkill " + ex.toString(), 0);

        }
    }


    /**
     * Registers a connect. A disconnected entry (ignoreCount 0) with the same name and qualifier
     * is reused, so a returning player keeps one entry. Otherwise a new entry is appended at the
     * end of players.
     */
    private void handleConnect(GameEvent2 e) {

        int i, k;
        PlayerStats2 p, q;

        try {
            Debug.print("I Game.hPConnect", 1);
            PlayerConnectEvent ev = (PlayerConnectEvent) e;

            k = players.size();
            for (i = 0; i < k; i++) {
                p = (PlayerStats2) players.elementAt(i);
                if (p.ignoreCount == 0 && p.playerName.equals(ev.playerName) && p.state.equals(ev.qualifier)) {
                    // The reused entry takes the new id, and any mapping already held for that id
                    // is replaced.
                    p.units = ev.playerId;
                    playersById.remove(Integer.toString(p.units));
                    playersById.put(Integer.toString(p.units), p);
                    p.ignoreCount = 1;
                    if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                        // The score so far is folded into totalScore with a negative sign.
                        // setupPlayers subtracts the offset, so the earlier score is added back.
                        // Example: score 30 and offset 0 become offset -30 and score 0, and a
                        // later reported 12 ends as 12 - (-30) = 42.
                        p.totalStats.totalScore -= p.totalStats.rating;
                        p.totalStats.rating = 0D;
                    }
                    // Only joins after the start reset the entry's clock; joins before the start
                    // keep its state.
                    if (ev.time > gameStartTime) {
                        p.reset(ev.time);
                    }
                    return;
                }
            }

            //must be a new guy

            if (ev.time > gameStartTime) {
                // A new entry's clock starts no earlier than gameStartTime.
                q = new PlayerStats2(ev.time);
            } else {
                q = new PlayerStats2(gameStartTime);
            }

            q.playerName = ev.playerName;
            q.state = ev.qualifier;
            q.units = ev.playerId;
            q.ignoreCount = 1;
            // lives is the entry's position at the end of players. It stays valid only because
            // nothing is removed until processing ends.
            q.lives = players.size();
            players.addElement(q);
            playersById.put(Integer.toString(q.units), q);

            Debug.print("O Game.hPConnect", 2);

        } catch (Exception ex) {
            Debug.print("Error in Game.hPConnect " + ex.toString(), 0);

        }
    }

    private void handleDisconnect(GameEvent2 e) {

        int k;
        PlayerStats2 p;

        try {

            PlayerDisconnectEvent ev = (PlayerDisconnectEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }
            p = (PlayerStats2) players.elementAt(k);

            // ignoreCount 0 marks the entry as gone; handleConnect and handleTeam look for such
            // entries to reuse.
            p.ignoreCount = 0;
            // The id key is removed, so later events for this id are ignored until it connects
            // again.
            playersById.remove(Integer.toString(p.units));
            p.disconnect(ev.time);
            if (gameType == 1) {
                p.updateScore();
            }

            // A -1 pair freezes this player's rank in rankPlayers.
            if (gameType == lastManType) {
                killsLog.addElement(new Integer(k));
                killsLog.addElement(new Integer(-1));
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hPDisconnect " + ex.toString(), 0);

        }
    }

    private void handleRename(GameEvent2 e) {

        int k;
        PlayerStats2 p;

        try {
            PlayerRenameEvent ev = (PlayerRenameEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }
            p = (PlayerStats2) players.elementAt(k);

            p.playerName = ev.oldName;
        } catch (Exception ex) {
            Debug.print("Error in Game.hPRename " + ex.toString(), 0);

        }
    }

    //know how game ended
    private void handleGameEnd(GameEvent2 e) {

        int i, k;
        PlayerStats2 p;

        try {
            GameEndEvent ev = (GameEndEvent) e;
            // The event's winner text is kept as endReason.
            endReason = ev.winner;
            k = players.size();
            for (i = 0; i < k; i++) {

                p = (PlayerStats2) players.elementAt(i);

                // Only entries still connected are closed; disconnected ones were closed by their
                // disconnect.
                if (p.ignoreCount != 0) {
                    p.endGame(ev.time);
                    if (gameType == 1) {
                        p.updateScore();
                    }
                }

            }

            // Any reason other than "timelimit" marks the game as ended, which getWinningTeam uses
            // for Assault.
            if (!ev.winner.equals("timelimit")) {
                ended = true;
            }

            elapsedEnd = ev.time - gameStartTime;

        } catch (Exception ex) {
            Debug.print("Error in Game.hGEnd " + ex.toString(), 0);
        }
    }

    //for timed out game or incomplete one
    private void endGameAt(double time) {

        int i, k;
        PlayerStats2 p;

        try {
            // ended stays false here, so an incomplete Assault game counts the defenders as
            // winners.
            endReason = "Incomplete";
            k = players.size();
            for (i = 0; i < k; i++) {
                p = (PlayerStats2) players.elementAt(i);
                if (p.ignoreCount != 0) {  //game still in progess
                    p.endGame(time);
                    if (gameType == 1) {
                        p.updateScore();
                    }
                }
            }

            elapsedEnd = time - gameStartTime;

        } catch (Exception ex) {
            Debug.print("Error in Game.hGEndAlt " + ex.toString(), 0);

        }
    }


    private void handleGameStart(GameEvent2 ev) {

        try {
            // Later connects and team changes compare their time with this value to decide whether
            // to reset an entry.
            gameStartTime = ((GameStartEvent) ev).time;
        } catch (Exception e) {
            Debug.print("Error in Game.hGStart " + e.toString(), 0);
        }
    }


    private void handleActivate(GameEvent2 e) {

        int j;

        try {
            ItemActivateEvent ev = (ItemActivateEvent) e;

            // The player id comes from itemId. The item name is mapped through pickupIndex to the
            // English pickup name before it is passed to addEvent.
            j = getPlayerIndex(ev.itemId);
            if (j < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(j)).addEvent(UnrealSpecs.pickupNamesEn[UnrealSpecs.pickupIndex(ev.itemName)], ev.time);

        } catch (Exception ex) {
            Debug.print("Error in Game.hIActivate " + ex.toString(), 0);

        }
    }


    private void handleDeactivate(GameEvent2 e) {

        int j;

        try {
            ItemDeactivateEvent ev = (ItemDeactivateEvent) e;

            // deactivateEvent gets the same mapped name that handleActivate used, so the two calls
            // refer to the same pickup.
            j = getPlayerIndex(ev.playerId);
            if (j < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(j)).deactivateEvent(UnrealSpecs.pickupNamesEn[UnrealSpecs.pickupIndex(ev.itemName)], ev.time);


        } catch (Exception ex) {
            Debug.print("Error in Game.hIDeactivate " + ex.toString(), 0);

        }
    }

    private void handleGet(GameEvent2 e) {

        int j;

        try {
            ItemGetEvent ev = (ItemGetEvent) e;

            // The player id comes from itemId, and itemIndex turns the item name into the index
            // applied to the player.
            j = getPlayerIndex(ev.itemId);
            if (j < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(j)).applyIndexed(UnrealSpecs.itemIndex(ev.itemName));
        } catch (Exception ex) {
            Debug.print("Error in Game.hIGet " + ex.toString(), 0);

        }
    }

    private void handleTeamKill(GameEvent2 e) {

        PlayerStats2 p, q;
        int i, a, b, k;

        try {
            TeamKillEvent ev = (TeamKillEvent) e;

            a = getPlayerIndex(ev.killerId);
            b = getPlayerIndex(ev.victimId);
            if (b < 0 || a < 0) {
                Debug.print("Error: TeamKill", 0);
                return;   //huh??
            }

            // k is the weapon index taken from the killer name and weapon fields. i is the weapon
            // index looked up from the victimName field.
            k = UnrealSpecs.weaponIndexFromDeath(ev.killerName, ev.weapon);

            i = UnrealSpecs.weaponIndex(ev.victimName);
            p = (PlayerStats2) players.elementAt(b);
            q = (PlayerStats2) players.elementAt(a);

            //remove active weapons for the victim and insert them into stats
            if (teamGame) {
                // In team games the counts go through flushEvents and applyCounted. Otherwise the
                // path matches a normal kill, including first blood.
                p.flushEvents(k, i, a, ev.time, q.active);
                q.applyCounted(k, i, b, p.active);

            } else {
                p.flushDeactivated(k, i, a, ev.time, q.active);
                q.applySpreeLevel(k, i, b, p.active, ev.time);
                //first blood
                if (firstBloodIndex == -1) {
                    firstBloodIndex = a;
                    q.totalStats.roundCount = 1;
                }
            }

            if (gameType == 1) {
                q.updateScore();
            }
            // Records the victim's position and its kills plus deaths for rankPlayers.
            if (gameType == lastManType) {
                killsLog.addElement(new Integer(b));
                killsLog.addElement(new Integer(p.totalStats.kills + p.totalStats.deaths));
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hTKill " + ex.toString(), 0);

        }
    }

    //the next event tells whether the kill made a flag drop
    private void handleKill(GameEvent2 e,GameEvent2 eNext) {

        PlayerStats2 pK, pV;
        int a, b, k, w;

        try {

            KillEvent ev = (KillEvent) e;

            a = getPlayerIndex(ev.killerId);
            b = getPlayerIndex(ev.victimId);
            if (b < 0 || a < 0) {
                Debug.print("Error: Kill", 0);
                return;   //huh??
            }

            // Same weapon lookups as in handleTeamKill.
            k = UnrealSpecs.weaponIndexFromDeath(ev.killerName, ev.weapon);
            w = UnrealSpecs.weaponIndex(ev.victimName);

            pV = (PlayerStats2) players.elementAt(b);
            pK = (PlayerStats2) players.elementAt(a);

            //remove active weapons for the victim and insert them into stats
            pV.flushDeactivated(k, w, a, ev.time, pK.active);
            pK.applySpreeLevel(k, w, b, pV.active, ev.time);

            //first blood
            if (firstBloodIndex == -1) {
                firstBloodIndex = a;
                pK.totalStats.roundCount = 1;
            }

            //an enemy killed right before a flag drop was the flag carrier
            if (pV.team != pK.team && eNext instanceof FlagDropEvent) {
                // Counts a flag carrier kill for the killer when the next event in the log is a
                // flag drop.
                pK.totalStats.flagCount++;
            }

            if (gameType == 1) {
                pK.updateScore();
            }
            // Records the victim's position and its kills plus deaths after this death for
            // rankPlayers.
            if (gameType == lastManType) {
                killsLog.addElement(new Integer(b));
                killsLog.addElement(new Integer(pV.totalStats.kills + pV.totalStats.deaths));
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hKill " + ex.toString(), 0);

        }
    }

    private void handleBot(GameEvent2 e) {

        int j;

        try {
            PlayerIsABotEvent ev = (PlayerIsABotEvent) e;

            // active holds the bot flag, which later decides whether an entry counts in
            // humanPlayers and computeScores.
            j = getPlayerIndex(ev.playerId);
            if (j < 0) {
                return;   //huh??
            }
            ((PlayerStats2) players.elementAt(j)).active = ev.isBot;

        } catch (Exception ex) {
            Debug.print("Error in Game.hPBot " + ex.toString(), 0);

        }
    }

    private void handlePing(GameEvent2 e) {

        int j;

        try {
            PlayerPingEvent ev = (PlayerPingEvent) e;

            // The entry is looked up from the ping field, and incrementKillCount gets the playerId
            // field.
            j = getPlayerIndex(ev.ping);
            if (j < 0) {
                return;   //huh??
            }
            ((PlayerStats2) players.elementAt(j)).incrementKillCount(ev.playerId);

        } catch (Exception ex) {
            Debug.print("Error in Game.hPPing " + ex.toString(), 0);

        }
    }

    //track team changes; a player gets a separate entry for each team joined
    private void handleTeam(GameEvent2 e) {

        int i, k;
        PlayerStats2 p, q, r;

        try {

            // Team events are ignored in non-team games and before the TeamGame setting has been
            // read.
            if (!teamGame) {
                return;
            }
            PlayerTeamEvent ev = (PlayerTeamEvent) e;

            if (ev.teamIndex == 255) { //no team
                return;
            }

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }
            p = (PlayerStats2) players.elementAt(k);

            // A repeat of the current team changes nothing.
            if (p.team == ev.teamIndex) {
                return;
            }

            //does the team exist yet
            for (i = 0; i < teams.size(); i++) {
                q = (PlayerStats2) teams.elementAt(i);
                if (q.units == ev.teamIndex) {
                    if (p.team != -1) { //not first connection but an actual change

                        // Looks for a disconnected entry of the same player (same name, bot flag
                        // and qualifier) already on the target team. Switching back and forth
                        // therefore reuses one entry per team.
                        k = players.size();
                        for (int j = 0; j < k; j++) {
                            r = (PlayerStats2) players.elementAt(j);
                            if (r.ignoreCount == 0 && r.playerName.equals(p.playerName) && p.active == r.active && r.state.equals(p.state) && r.team == ev.teamIndex) {//an old entry of this player for that team

                                //reuse it
                                r.ignoreCount = 1;
                                r.units = p.units;

                                // Example: r had rating 10 and p has 25 at the switch, so the
                                // offset becomes -10 + 25 = 15. A later reported 40 leaves r with
                                // 40 - 15 = 25, its earlier 10 plus 15 earned since.
                                if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                                    r.totalStats.totalScore -= r.totalStats.rating;
                                    r.totalStats.rating = 0D;
                                    r.totalStats.totalScore += p.totalStats.rating;
                                }

                                // The player id now maps to the reused entry.
                                playersById.remove(Integer.toString(p.units));
                                playersById.put(Integer.toString(r.units), r);
                                if (ev.time > gameStartTime) {
                                    r.reset(ev.time);
                                }

                                //turn the old entry off
                                p.ignoreCount = 0;
                                // The leaving entry is closed as if it had disconnected.
                                p.disconnect(ev.time);
                                if (gameType == 1) {
                                    p.updateScore();
                                }

                                //transfer team name
                                if (q.playerName.equals("")) {
                                    q.playerName = r.teamName;
                                }

                                return;
                            }
                        }

                        //no old entry, so create one
                        if (ev.time > gameStartTime) {
                            r = new PlayerStats2(ev.time);
                        } else {
                            r = new PlayerStats2(gameStartTime);
                        }

                        r.playerName = p.playerName;
                        r.state = p.state;
                        r.units = p.units;
                        r.active = p.active;
                        r.team = q.units;
                        r.ignoreCount = 1;
                        // New entries are appended, so lives equals their position.
                        r.lives = players.size();
                        r.teamName = q.playerName;
                        if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Domination")) {
                            // Domination: the offset starts at the player's score so far, so only
                            // points scored on the new team count for this entry. Example: 25 at
                            // the switch and a later 40 give 15.
                            r.totalStats.totalScore = p.totalStats.rating;
                        }
                        players.addElement(r);
                        playersById.remove(Integer.toString(r.units));
                        playersById.put(Integer.toString(r.units), r);

                        //turn old guy off
                        p.ignoreCount = 0;
                        p.disconnect(ev.time);
                        // For this newly split entry, only Capture the Flag refreshes the closed
                        // entry's score.
                        if (UnrealSpecs.gameTypeNamesEn[gameType].equals("Capture the Flag")) {
                            p.updateScore();
                        }

                    } else {
                        // First team event for this entry: it simply joins the existing team.
                        p.team = q.units;
                        //transfer team name
                        if (q.playerName.equals("")) {
                            q.playerName = p.teamName;
                        } else {
                            p.teamName = q.playerName;
                        }
                    }

                    return;
                }
            }

            //team doesn't exist yet so add it
            q = new PlayerStats2(0.0D);
            // Unless the event is marked as changed, the new team takes the player's team name.
            if (!ev.changed) {
                q.playerName = p.teamName;
            }
            q.units = ev.teamIndex;
            // Joining a team that has no record yet moves the player's current entry straight to
            // it, without the split into a new entry used above.
            p.team = q.units;
            teams.addElement(q);

        } catch (Exception ex) {
            Debug.print("Error in Game.hPTeam " + ex.toString(), 0);

        }
    }

    private void handleTeamName(GameEvent2 e) {

        int k;
        PlayerStats2 p;

        try {

            if (!teamGame) {
                return;
            }
            PlayerTeamNameEvent ev = (PlayerTeamNameEvent) e;
            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }
            p = (PlayerStats2) players.elementAt(k);

            // The name is stored on the player; handleTeam copies it to the team while the team's
            // own name is still empty.
            p.teamName = ev.teamName;
        } catch (Exception ex) {
            Debug.print("Error in Game.hPTeamName " + ex.toString(), 0);

        }
    }

    private void handleNoop(GameEvent2 e) {
    }


    private void handleSuicide(GameEvent2 e) {

        int i, j, w;
        PlayerStats2 p;

        try {

            SuicideEvent ev = (SuicideEvent) e;

            j = getPlayerIndex(ev.playerId);
            if (j < 0) {
                return;   //huh??
            }
            p = (PlayerStats2) players.elementAt(j);

            // deathIndex takes the event's teamName and reason fields; 0 means no death type
            // matched.
            i = UnrealSpecs.deathIndex(ev.teamName, ev.reason);

            //no death type, so look for a weapon
            if (i == 0) {

                w = UnrealSpecs.weaponIndexFromDeath(ev.playerName, ev.teamName);

            } else {
                w = 0;
            }

            if (i == 0 && w > 0) {
                i = -1;   // ie no type but there is a weapon
            }

            // applyEvent gets one of three cases: a death type with weapon 0, -1 with a weapon
            // index, or 0 with 0.
            p.applyEvent(i, w, ev.time);

            if (gameType == 1) {
                p.updateScore();
            }

            // Suicides are logged for rankPlayers like deaths from kills.
            if (gameType == lastManType) {
                killsLog.addElement(new Integer(j));
                killsLog.addElement(new Integer(p.totalStats.kills + p.totalStats.deaths));
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hSuicide " + ex.toString(), 0);

        }
    }

    //read the game settings
    private void handleGameSettings(GameEvent2 e) {

        GameEvent ev;

        try {

            ev = (GameEvent) e;

            //see if this lib is kosher as well
            if (ev.gameName.equals("CodePackageChecksum") && ev.extra != null) {

                // The package name and its checksum are joined with a space and looked up; a
                // negative index marks the checksum as unknown.
                if (UnrealSpecs.packageHashIndex(ev.gameValue + " " + ev.extra) < 0) {
                    this.checksumValid = false;
                    Debug.print("Invalid Library Checksum: " + ev.gameValue + " = " + ev.extra, 0);
                }

            } else if (ev.gameName.equals("GameName")) {
                this.gameName = ev.gameValue;  // raw
                // gameName keeps the raw text, and gameType becomes its index, which the rest of
                // the class compares through gameTypeNamesEn.
                gameType = UnrealSpecs.gameTypeIndex(ev.gameValue);

            } else if (ev.gameName.equals("TeamGame")) {

                // Any value other than the four false words listed counts as true.
                teamGame = !(ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux"));

            } else if (ev.gameName.equals("TimeLimit")) {

                timeLimit = ev.gameValue;


            } else if (ev.gameName.equals("FragLimit")) {

                fragLimit = ev.gameValue;


            } else if (ev.gameName.equals("WeaponsStay")) {

                if (ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux")) {
                    this.weaponsStay = "no";
                } else {
                    this.weaponsStay = "yes";
                }

            } else if (ev.gameName.equals("MegaSpeed")) {

                if (ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux")) {
                    megaSpeed = false;
                } else {
                    megaSpeed = true;
                }

            } else if (ev.gameName.equals("HardCore")) {

                if (ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux")) {
                    hardCore = false;
                } else {
                    hardCore = true;
                }

            } else if (ev.gameName.equals("GameSpeed")) {

                gameSpeed = ev.gameValue;


            } else if (ev.gameName.equals("AirControl")) {

                airControl = ev.gameValue;


            } else if (ev.gameName.equals("JumpMatch")) {

                if (ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux")) {
                    jumpMatch = "no";
                } else {
                    jumpMatch = "yes";
                }

            } else if (ev.gameName.equals("UseTranslocator")) {

                if (ev.gameValue.equals("False") || ev.gameValue.equals("Falso") || ev.gameValue.equals("Nein") || ev.gameValue.equals("Faux")) {
                    translocator = "disabled";
                } else {
                    translocator = "enabled";
                }

            } else if (ev.gameName.equals("TournamentMode")) {

                tournamentMode = ev.gameValue;


            } else if (ev.gameName.equals("NetMode")) {

                netMode = ev.gameValue;


            } else if (ev.gameName.equals("GoalTeamScore")) {

                goalTeamScore = ev.gameValue;


            } else if (ev.gameName.equals("FriendlyFireScale")) {

                friendlyFireScale = ev.gameValue;


            } else if (ev.gameName.equals("GameMutator")) {

                // Keeps the text after the first dot. With no dot, indexOf gives -1 and index
                // becomes 0, so the whole string is kept; a trailing dot also keeps the whole
                // string. Example: "Pkg.LowGrav" becomes "LowGrav".
                int index = ev.gameValue.indexOf(".") + 1;
                if (index >= ev.gameValue.length()) {
                    mutators.addElement(ev.gameValue);
                } else {
                    mutators.addElement(ev.gameValue.substring(index));
                }

            } else if (ev.gameName.equals("GameClass")) {

                // Same stripping as for mutators; validateMutators compares the result with bare
                // class names.
                int index = ev.gameValue.indexOf(".") + 1;
                if (index >= ev.gameValue.length()) {
                    this.gameClass = ev.gameValue; //might have no .
                } else if (index < 0) {
                    this.gameClass = ev.gameValue;
                } else {
                    gameClass = ev.gameValue.substring(index);
                }

            } else if (ev.gameName.equals("GameVersion")) {
                // Kept as text; validateMutators parses it as an integer.
                this.gameVersion = ev.gameValue;
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hGame " + ex.toString(), 0);

        }
    }

    //ctf flag now in base, not available for others to pick up
    private void handleFlagReturn(GameEvent2 e) {

        try {
            int i;
            FlagReturnedTimeoutEvent ev = (FlagReturnedTimeoutEvent) e;
            // Walks from the end so removals do not skip entries. Entries whose team differs from
            // the event's teamId are dropped.
            for (i = pickups.size() - 1; i >= 0; i--) {
                if (((PlayerStats2) pickups.elementAt(i)).team != ev.teamId) {
                    pickups.removeElementAt(i);
                }
            }
        } catch (Exception ex) {
            Debug.print("Error in Game.hFReturnedt " + ex.toString(), 0);
        }

    }

    private void handleInfo(GameEvent2 e) {

        try {
            InfoEvent ev = (InfoEvent) e;
            // Each recognised record reads its first detail value. Absolute_Time also sets
            // startMillis through parseDate.
            if (ev.text.equals("Absolute_Time")) {
                startDate = parseDate((String) ev.details.elementAt(0));
            } else if (ev.text.equals("Server_ServerName")) {
                serverName = (String) ev.details.elementAt(0);
            } else if (ev.text.equals("Server_Port")) {
                port = (String) ev.details.elementAt(0);
            }
        } catch (Exception ex) {
            Debug.print("Error in Game.hInfo " + ex.toString(), 0);
        }
    }

    private void handleMap(GameEvent2 e) {

        try {
            MapEvent ev = (MapEvent) e;
            // Only the Title record is used.
            if (ev.mapName.equals("Title")) {
                mapTitle = ev.mapType;
            }
        } catch (Exception ex) {
            Debug.print("Error in Game.hMap " + ex.toString(), 0);
        }
    }

    private void handleGamecode(GameEvent2 e) {

        try {
            AssaultGamecodeEvent ev = (AssaultGamecodeEvent) e;
            gameCode = ev.label;
            gamecodeId = ev.value;
        } catch (Exception ex) {
            Debug.print("Error in Game.hAGamecode " + ex.toString(), 0);
        }
    }

    private void handleDefender(GameEvent2 e) {

        try {
            AssaultDefenderEvent ev = (AssaultDefenderEvent) e;
            // The defending team index is carried in the event's playerId field.
            defenderTeam = ev.playerId;
        } catch (Exception ex) {
            Debug.print("Error in Game.hADefender " + ex.toString(), 0);
        }
    }

    private void handleMisc(GameEvent2 e) {
    }

    private void handleTimelimit(GameEvent2 e) {

        try {
            AssaultTimelimitEvent ev = (AssaultTimelimitEvent) e;
        } catch (Exception ex) {
            Debug.print("Error in Game.hATimelimit " + ex.toString(), 0);
        }
    }

    private void handleTyping(GameEvent2 e) {

        try {
            TypingEvent ev = (TypingEvent) e;
        } catch (Exception ex) {
            Debug.print("Error in Game.hTyping " + ex.toString(), 0);
        }
    }

    private void handleFlagReturned(GameEvent2 e) {

        int k, i;
        PlayerStats2 p;

        try {
            FlagReturnedEvent ev = (FlagReturnedEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);
            p.countAssist();

            //flag now in base, not available for others to pick up
            for (i = pickups.size() - 1; i >= 0; i--) {
                // Same pruning of pickups as handleFlagReturn, done after the returner's count.
                if (((PlayerStats2) pickups.elementAt(i)).team != ev.teamId) {
                    pickups.removeElementAt(i);
                }
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hFReturned" + ex.toString(), 0);
        }
    }

    private void handleFCaptured(GameEvent2 ev) {

        int k, i;
        PlayerStats2 p, q;

        try {

            FlagCapturedEvent e = (FlagCapturedEvent) ev;

            k = getPlayerIndex(e.playerId);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);

            p.countItem();
            if (gameType == 1) {
                p.updateScore();
            }

            //flag now in base, not available for others to pick up
            p.totalStats.healCount--;
            // The capturer loses one healCount and each removed pickup entry gains one, so a
            // capturer that is itself removed nets zero.
            for (i = pickups.size() - 1; i >= 0; i--) {
                q = (PlayerStats2) pickups.elementAt(i);
                if (q.team != e.teamId) {
                    q.totalStats.healCount++;
                    pickups.removeElementAt(i);
                }
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hFCaptured" + ex.toString(), 0);
        }

    }

    private void handleFDropped(GameEvent2 ev) {

        int k;
        PlayerStats2 p;
        FlagDropEvent e;

        try {
            e = (FlagDropEvent) ev;
            k = getPlayerIndex(e.playerId);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);
            p.countExtra();

        } catch (Exception ex) {
            Debug.print("Error in Game.hFDropped" + ex.toString(), 0);
        }
    }

    private void handleFPickedup(GameEvent2 e) {

        int k, i;
        PlayerStats2 p;

        try {
            FlagPickedUpEvent ev = (FlagPickedUpEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);

            p.countObjective();

            // Keeps one pickups entry per player id (units), however often that player picks up
            // the flag.
            for (i = 0; i < pickups.size(); i++) {
                if (((PlayerStats2) pickups.elementAt(i)).units == p.units) {
                    return;
                }
            }
            pickups.addElement(p);

        } catch (Exception ex) {
            Debug.print("Error in Game.hFPickedup" + ex.toString(), 0);
        }
    }

    private void handleFTaken(GameEvent2 e) {

        int k, i;
        PlayerStats2 p;

        try {
            FlagTakenEvent ev = (FlagTakenEvent) e;

            k = getPlayerIndex(ev.playerId);
            if (k < 0) {
                return;   //huh??
            }

            p = (PlayerStats2) players.elementAt(k);

            p.countCapture();

            // Same single-entry rule as handleFPickedup.
            for (i = 0; i < pickups.size(); i++) {
                if (((PlayerStats2) pickups.elementAt(i)).units == p.units) {
                    return;
                }
            }
            pickups.addElement(p);

        } catch (Exception ex) {
            Debug.print("Error in Game.hFTaken" + ex.toString(), 0);
        }

    }

    private void handleHeadShot(GameEvent2 e) {

        int k, i;
        HeadShotEvent ev;

        try {
            ev = (HeadShotEvent) e;

            // The attacker's count is given the victim's bot flag.
            k = getPlayerIndex(ev.attackerId);
            i = getPlayerIndex(ev.victimId);

            if (k < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(k)).countFlagEvent(((PlayerStats2) players.elementAt(i)).active);
        } catch (Exception ex) {
            Debug.print("Error in Game.hHeadShot " + ex.toString(), 0);
        }
    }

    private void handleTrans(GameEvent2 e) {

        int k;

        try {
            // The counted player is the one whose id is in targetId.
            k = getPlayerIndex(((TranslocateEvent) e).targetId);

            if (k < 0) {
                return;   //huh??
            }
            ((PlayerStats2) players.elementAt(k)).countInteraction();

        } catch (Exception ex) {
            Debug.print("Error in Game.hTrans " + ex.toString(), 0);
        }
    }

    private void handleTransThrow(GameEvent2 e) {

        int k;

        try {

            // The player id is read from the event's value field.
            k = getPlayerIndex(((ThrowTransEvent) e).value);
            if (k < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(k)).countGrenade();

        } catch (Exception ex) {
            Debug.print("Error in Game.hTransThrow " + ex.toString(), 0);
        }
    }

    private void handleTransGib(GameEvent2 ev) {
        int i;
        TransGibEvent e;

        try {
            e = (TransGibEvent) ev;

            i = getPlayerIndex(e.teamId);
            if (i < 0) {
                return;   //huh??
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hTransGib " + ex.toString(), 0);
        }

    }

    private void handleTransFail(GameEvent2 e) {
        TransFailEvent ev;
        int k;

        try {
            ev = (TransFailEvent) e;

            k = getPlayerIndex(ev.value);
            if (k < 0) {
                return;   //huh??
            }

            ((PlayerStats2) players.elementAt(k)).countGib();

        } catch (Exception ex) {
            Debug.print("Error in Game.hTransFail " + ex.toString(), 0);
        }
    }

    //score earned for team
    private void handleDScore(GameEvent2 e) {

        int i;
        PlayerStats2 q;

        try {
            DomScoreUpdateEvent ev = (DomScoreUpdateEvent) e;

            //find team from teams list
            for (i = 0; i < teams.size(); i++) {
                q = (PlayerStats2) teams.elementAt(i);
                if (q.units == ev.playerId) {
                    // A team index with no team record is ignored. Each update overwrites the
                    // last, so recordStats charts the latest value.
                    q.totalStats.rating = ev.score;
                    break;
                }
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.hDScore" + ex.toString(), 0);
        }
    }

    //score earned for player
    private void handleScore(GameEvent2 e) {

        int i;
        PlayerStats2 q;

        try {
            DomPlayerScoreEvent ev = (DomPlayerScoreEvent) e;
            i = getPlayerIndex(ev.playerId);
            if (i < 0) {
                return;   //huh??
            }
            q = (PlayerStats2) players.elementAt(i);
            // The reported score is cumulative and replaces the previous one; the totalScore
            // offsets from handleConnect and handleTeam turn it into per-entry points.
            q.totalStats.rating = ev.score;

        } catch (Exception ex) {
            Debug.print("Error in Game.hDScore" + ex.toString(), 0);
        }
    }

    //count a capture of the given control point for the player
    private void handleCPCapture(GameEvent2 e) {

        int i;
        PlayerStats2 q;
        int k = -1;

        try {
            ControlPointCaptureEvent ev = (ControlPointCaptureEvent) e;

            // The player id is read from pointId.
            i = getPlayerIndex(ev.pointId);
            if (i < 0) {
                return;   //huh??
            }
            q = (PlayerStats2) players.elementAt(i);

            int n;

            // Control points get indexes in first-seen order. Example: captures of A, B, A give
            // indexes 0, 1, 0.
            for (n = 0; n < captureNames.size(); n++) {
                if (ev.pointName.equals((String) captureNames.elementAt(n))) {
                    k = n;
                    break;
                }
            }

            // After a break n is below the size, so only names not seen before are appended.
            if (n == captureNames.size()) {
                k = n;
                captureNames.addElement(ev.pointName);
            }

            q.incrementCount(k);

        } catch (Exception ex) {
            Debug.print("Error in Game.hCPCapture " + ex.toString(), 0);
        }
    }

    //put it into a more sane looking date string
    private String parseDate(String text) {

        String formatted;
        formatted = null;
        Date d;
        int i, j, n;
        double k;

        try {
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS");
            DateFormat df2 = new SimpleDateFormat("E, MMM dd  yyyy 'at' h:mm:ss aaa");

            // This expects local time as yyyy.MM.dd.HH.mm.ss.SSS followed by an hour offset
            // written .-N or .+N. The offset text after the dot is appended to the formatted date.
            i = text.indexOf(".-");
            j = text.indexOf(".+");

            if (i > 0) {
                d = df.parse(text.substring(0, i));
                formatted = df2.format(d) + " " + text.substring(i + 1);
            } else if (j > 0) {
                d = df.parse(text.substring(0, j));
                formatted = df2.format(d) + " " + text.substring(j + 1);
            } else {
                // Without an offset marker, the last four characters are cut before parsing, and
                // all but the first of them are appended as the suffix.
                n = text.length() - 4;
                d = df.parse(text.substring(0, n));
                formatted = df2.format(d) + " " + text.substring(n + 1);
            }


            // SimpleDateFormat reads the fields in the JVM's default time zone, and startMillis
            // starts from that instant.
            startMillis = d.getTime();

            // The offset moves startMillis against its sign: .-5 adds 18,000,000 ms and .+2
            // subtracts 7,200,000 ms. Without a marker, startMillis stays as parsed.
            if (i > 0) {
                k = (new Double(text.substring(i + 2))).doubleValue() * 3.6E+006D; //convert hours to millis
                startMillis += (long) k;
            } else if (j > 0) {
                k = (new Double(text.substring(j + 2))).doubleValue() * 3.6E+006D; //convert hours to millis
                startMillis -= (long) k;
            }

        } catch (Exception ex) {
            Debug.print("Error in Game.niceDate " + ex.toString(), 0);
            // On any parse failure the text becomes "Bad Date Format", and startMillis keeps its
            // earlier value.
            formatted = "Bad Date Format";
        }

        return formatted;
    }
}
