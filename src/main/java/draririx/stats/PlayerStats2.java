/*
 * Keeps one player's running statistics and feeds each game event to several PlayerStats at once:
 * totalStats, teamStats or charStats (mostly chosen by isCombo), a running preSpree pair, and
 * named trackers that addEvent opens in currentEvents and currentEventsAlt. Kill, item and death
 * calls feed whatever is open; deaths, flushes, disconnect and endGame move open trackers into
 * activeEvents and pendingEvents and start fresh ones. distributeEvents then folds those lists
 * into per-name counters matched against the UnrealSpecs name tables, and merge sums another
 * player's totals and counters into this one.
 */
package draririx.stats;

import java.util.Vector;

/**
 * Per-player statistics built from game events
 */
public class PlayerStats2  {

    // Basic player info....
    public String playerName;     // player's name
    public String state;          // player's state
    public boolean active;
    /**
     * Starts at -1, like lives and team; no method here changes it.
     */
    public int units;
    /**
     * No method here writes it; ScoreComparator2 sorts on it, highest first, while updateScore
     * writes totalStats.rating instead.
     */
    public int score;             // used for sorting by score
    /**
     * Java leaves it false at construction; merge is the only method here that sets it.
     */
    public boolean updated;       // set once other stats have been merged in

    public int eventCount;

    // Collections of in-progress events
    public Vector activeEvents, pendingEvents, currentEvents, currentEventsAlt;
    /**
     * Each begins named "preSpree"; applySpreeLevel renames it after more than four hits, and the
     * closing methods pass it on to activeEvents (preSpreeAlt to pendingEvents) only if renamed,
     * then replace it with a fresh one.
     */
    public PlayerStats preSpree, preSpreeAlt; // up to current kill

    // Total player stats
    public PlayerStats totalStats, teamStats, charStats;

    // Arrays of plain old event counters
    public PlayerStats[] activeMultiKillStats, pendingMultiKillStats, activePickupStats, pendingPickupStats, gameTypeStats;

    /**
     * Starts at -1 and teamName at null; this class never assigns either.
     */
    public int team;
    public String teamName;

    /**
     * Integer counters indexed by the number passed to incrementCount, padded with zeros on
     * demand.
     */
    public Vector counts;
    /**
     * Fixed at 40 slots; the constructor zeroes them, which Java already does for a new array.
     */
    public double[] values = new double[40];

    /**
     * Starts at 0; only toString reads it here.
     */
    public int ignoreCount;

    // Generic player info...
    public int lives;             // number of lives remaining

    /**
     * currentTime becomes the baseline of the three totals and of both preSpree trackers; the
     * per-name counter arrays get no baseline, only one PlayerStats per name from the matching
     * UnrealSpecs table.
     */
    public PlayerStats2(double currentTime){

        // Basic player info...
        playerName = "";
        state = "";
        active = false;
        units = -1;
        eventCount = 0;
        ignoreCount = 0;

        // Generic player info...
        lives = -1;
        team = -1;
        teamName = null;
        for(int i=0;i<40;i++) values[i] = 0.0;

        // Collections of in-progress events
        activeEvents = new Vector();
        pendingEvents = new Vector();
        currentEvents = new Vector();
        currentEventsAlt = new Vector();

        totalStats = new PlayerStats("all");
        totalStats.setBaseline(currentTime);

        teamStats = new PlayerStats("all");
        teamStats.setBaseline(currentTime);

        charStats = new PlayerStats("all");
        charStats.setBaseline(currentTime);

        // Up to current event stats
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        preSpreeAlt = new PlayerStats("preSpree");
        preSpreeAlt.setBaseline(currentTime);

        // Event counts
        activeMultiKillStats = new PlayerStats[UnrealSpecs.multiKillNamesEn.length];
        pendingMultiKillStats = new PlayerStats[UnrealSpecs.multiKillNamesEn.length];
        activePickupStats = new PlayerStats[UnrealSpecs.pickupNamesEn.length];
        pendingPickupStats = new PlayerStats[UnrealSpecs.pickupNamesEn.length];
        gameTypeStats = new PlayerStats[UnrealSpecs.gameTypeNamesEn.length];

        for (int i=0;i<UnrealSpecs.multiKillNamesEn.length;i++) {
            activeMultiKillStats[i] = new PlayerStats(UnrealSpecs.multiKillNamesEn[i]);
            pendingMultiKillStats[i] = new PlayerStats(UnrealSpecs.multiKillNamesEn[i]);
        }
        for (int i=0;i<UnrealSpecs.pickupNamesEn.length;i++) {
            activePickupStats[i] = new PlayerStats(UnrealSpecs.pickupNamesEn[i]);
            pendingPickupStats[i] = new PlayerStats(UnrealSpecs.pickupNamesEn[i]);
        }
        for (int i=0;i<UnrealSpecs.gameTypeNamesEn.length;i++) {
            gameTypeStats[i] = new PlayerStats(UnrealSpecs.gameTypeNamesEn[i]);
        }

        counts = new Vector();
    }

    /**
     * Keeps the three total objects and sets a new baseline on them, but replaces both preSpree
     * trackers outright; open, active and pending trackers and the per-name arrays are left as
     * they are.
     */
    public void reset(double currentTime) {

        totalStats.setBaseline(currentTime);
        teamStats.setBaseline(currentTime);
        charStats.setBaseline(currentTime);

        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        preSpreeAlt = new PlayerStats("preSpree");
        preSpreeAlt.setBaseline(currentTime);
    }


    /**
     *  Merge finished events into the matching per-type counters
     */
    public void distributeEvents() {
        // Folds activeEvents into the active counter arrays and pendingEvents into the pending
        // ones by exact name; the lists are not emptied, so a second call merges the same entries
        // again.
        PlayerStats sn;
        boolean assigned;

        // distribute activated events
        for (int i=0;i<activeEvents.size();i++) {
            sn = (PlayerStats) activeEvents.elementAt(i);
            // A name found in the multi-kill table skips the pickup table, so a name in both
            // counts only as a multi-kill, and a name in neither is merged nowhere. Example: a
            // tracker named multiKillNamesEn[2] merges into activeMultiKillStats[2].
            assigned = false;
            for (int j=0;j<UnrealSpecs.multiKillNamesEn.length;j++) {
                if (UnrealSpecs.multiKillNamesEn[j].equals(sn.name)) {
                    activeMultiKillStats[j].merge(sn);
                    assigned = true;
                    break;
                }
            }
            if (!assigned) {
                for (int j=0;j<UnrealSpecs.pickupNamesEn.length;j++) {
                    if (UnrealSpecs.pickupNamesEn[j].equals(sn.name)) {
                        activePickupStats[j].merge(sn);
                        break;
                    }
                }
            }
        }
        // distribute pending events
        for (int i=0;i<pendingEvents.size();i++) {
            sn = (PlayerStats) pendingEvents.elementAt(i);
            // Same matching as the active loop, into the pending arrays.
            assigned = false;

            for (int j=0;j<UnrealSpecs.multiKillNamesEn.length;j++) {
                if (UnrealSpecs.multiKillNamesEn[j].equals(sn.name)) {
                    pendingMultiKillStats[j].merge(sn);
                    assigned = true;
                    break;
                }
            }
            if (!assigned) {
                for (int j=0;j<UnrealSpecs.pickupNamesEn.length;j++) {
                    if (UnrealSpecs.pickupNamesEn[j].equals(sn.name)) {
                        pendingPickupStats[j].merge(sn);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens a tracker with this name in each of the two open lists, both baselined at currentTime.
     * Calling twice with one name opens two of each, and deactivateEvent then closes only the
     * first.
     */
    public void addEvent(String name, double currentTime) {
        PlayerStats sn;

        sn = new PlayerStats(name);
        sn.setBaseline(currentTime);
        currentEvents.addElement(sn);

        sn = new PlayerStats(name);
        sn.setBaseline(currentTime);
        currentEventsAlt.addElement(sn);
    }

    // This flushes the deactivated event to the 'active' and 'pending' lists
    // It also sets the status to deactivated and prevents more incrementing
    public void deactivateEvent(String name, double currentTime) {
        // The search leaves i equal to the list size when no name matches, and sn then holds the
        // last element or null, so the test below goes by i, not by sn. Example: with
        // currentEvents [A, B] and name B, i stops at 1 and B moves to activeEvents, leaving [A].
        int i;
        PlayerStats sn;

        // Find it
        sn = null;
        for (i=0;i<currentEvents.size();i++) {
            sn = (PlayerStats) currentEvents.elementAt(i);
            if (sn.name.equals(name)) break;
        }

        // Add it to the list of active events
        if (i!=currentEvents.size()) {
            // The tracker is stamped Deactivated before it moves, and removed by index only after
            // it has been added, so it is never in neither list.
            sn.updateScore("Deactivated",currentTime);
            activeEvents.addElement(sn);
            currentEvents.removeElementAt(i);
        }

        // Find Alt
        sn = null;
        // The Alt search runs on its own, so a name open in only one list is closed only there.
        for (i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            if (sn.name.equals(name)) break;
        }

        // Add it to the list of pending events
        if (i!=currentEventsAlt.size()) {
            sn.updateScore("Deactivated",currentTime);
            pendingEvents.addElement(sn);
            currentEventsAlt.removeElementAt(i);
        }
    }

    // Compiles and totals events, starts new ones
    public void flushEvents(int context, int ign1, int ign2,
                            double currentTime, boolean isCombo) {

        // Ends the current run: the totals take recordTeamDeath, preSpree and the open trackers
        // take recordKilled, every open tracker moves to activeEvents or pendingEvents, and
        // preSpree restarts.
        PlayerStats sn;

        // Totals
        totalStats.recordTeamDeath(context, ign1, ign2, currentTime);
        // totalStats always takes the event; isCombo picks charStats over teamStats. The same
        // choice recurs in flushDeactivated, applySpreeLevel, applyCounted and countFlagEvent.
        if (isCombo) {
            charStats.recordTeamDeath(context, ign1, ign2, currentTime);
        } else {
            teamStats.recordTeamDeath(context, ign1, ign2, currentTime);
        }

        // Increment last event...
        preSpree.recordKilled(context,ign1,ign2,currentTime);
        // Under combo preSpreeAlt is left untouched here and below, so it keeps running into the
        // next round.
        if (!isCombo) preSpreeAlt.recordKilled(context,ign1,ign2,currentTime);

        // Increment non-ending events
        for (int i=0;i<currentEvents.size();i++) {
            // Each open tracker is fed and moved to activeEvents; the list itself is replaced at
            // the end, so nothing is added twice.
            sn = (PlayerStats) currentEvents.elementAt(i);
            sn.recordKilled(context,ign1,ign2,currentTime);
            activeEvents.addElement(sn);
        }

        // Create pending events
        for (int i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            // Under combo an Alt tracker is closed with Deactivated instead of being fed the
            // event, yet it still moves to pendingEvents.
            if (isCombo) {
                sn.updateScore("Deactivated",currentTime);
            } else {
                sn.recordKilled(context,ign1,ign2,currentTime);
            }
            pendingEvents.addElement(sn);
        }

        // Add old kill event to active
        if (!preSpree.name.equals("preSpree")) {
            // preSpree is kept only if applySpreeLevel renamed it, which takes more than four
            // hits; a preSpree still under its starting name is dropped with whatever it held.
            activeEvents.addElement(preSpree);
        }
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        // Add old kill event to pending
        if (!isCombo) {
            // Under combo this block is skipped, so preSpreeAlt and its hits carry over.
            if (!preSpreeAlt.name.equals("preSpree")) {
                pendingEvents.addElement(preSpreeAlt);
            }
            preSpreeAlt = new PlayerStats("preSpree");
            preSpreeAlt.setBaseline(currentTime);
        }

        // Finish up
        currentEvents = new Vector();
        // The old vectors' elements now live in activeEvents and pendingEvents; the new empty
        // vectors start the next round.
        currentEventsAlt = new Vector();
    }

    // Compiles and totals events, starts new ones
    public void flushDeactivated(int context, int ign1, int ign2,
                            double currentTime, boolean isCombo) {

        // Same steps as flushEvents, except that the totals take recordKilled rather than
        // recordTeamDeath; preSpree, the trackers and the combo handling match flushEvents line
        // for line, so an edit to one needs the same edit in the other.
        PlayerStats sn;

        // Totals
        totalStats.recordKilled(context, ign1, ign2, currentTime);
        if (isCombo) {
            charStats.recordKilled(context, ign1, ign2, currentTime);
        } else {
            teamStats.recordKilled(context, ign1, ign2, currentTime);
        }

        // Increment last event...
        preSpree.recordKilled(context,ign1,ign2,currentTime);
        if (!isCombo) preSpreeAlt.recordKilled(context,ign1,ign2,currentTime);

        // Increment non-ending events
        for (int i=0;i<currentEvents.size();i++) {
            sn = (PlayerStats) currentEvents.elementAt(i);
            sn.recordKilled(context,ign1,ign2,currentTime);
            activeEvents.addElement(sn);
        }

        // Create pending events
        for (int i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            if (isCombo) {
                sn.updateScore("Deactivated",currentTime);
            } else {
                sn.recordKilled(context,ign1,ign2,currentTime);
            }
            pendingEvents.addElement(sn);
        }

        // Add old kill event to active
        if (!preSpree.name.equals("preSpree")) {
            activeEvents.addElement(preSpree);
        }
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        // Add old kill event to pending
        if (!isCombo) {
            if (!preSpreeAlt.name.equals("preSpree")) {
                pendingEvents.addElement(preSpreeAlt);
            }
            preSpreeAlt = new PlayerStats("preSpree");
            preSpreeAlt.setBaseline(currentTime);
        }

        // Finish up
        currentEvents = new Vector();
        currentEventsAlt = new Vector();
    }


    /**
     * Adds one to counts[number], first padding counts with zeros through index number, and bumps
     * totalStats.dominationCount on every call. Example: empty counts and number 2 give [0, 0, 1];
     * a second call with 0 gives [1, 0, 1]. A negative number skips the padding and fails in
     * elementAt.
     */
    public void incrementCount(int number) {
        int es = counts.size();

        totalStats.dominationCount++;

        if (number >= es) {
            for(int i=es;i<=number;i++) counts.addElement(new Integer(0));
        }
        // Increment count
        int c = (Integer) counts.elementAt(number);
        counts.setElementAt(new Integer(c+1),number);
    }


    // Compiles and totals events, starts new ones
    public void applyEvent(int context,int ign1,double currentTime) {
        // Ends the round on a death with no combo split: all three totals, both preSpree trackers
        // and every open tracker take recordDeath, then the trackers move on and both preSpree
        // trackers restart.
        PlayerStats sn;

        // Totals
        totalStats.recordDeath(context,ign1,currentTime);

        teamStats.recordDeath(context,ign1,currentTime);

        charStats.recordDeath(context,ign1,currentTime);

        // Increment last event...
        preSpree.recordDeath(context,ign1,currentTime);
        preSpreeAlt.recordDeath(context,ign1,currentTime);

        // Increment non-ending events
        for (int i=0;i<currentEvents.size();i++) {
            sn = (PlayerStats) currentEvents.elementAt(i);
            sn.recordDeath(context,ign1,currentTime);
            // Moved without an updateScore stamp, unlike in deactivateEvent, disconnect and
            // endGame.
            activeEvents.addElement(sn);

        }

        // Create pending events
        for (int i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            sn.recordDeath(context,ign1,currentTime);
            pendingEvents.addElement(sn);
        }

        // Add old kill event to active
        if (!preSpree.name.equals("preSpree")) {
            // Kept only if renamed by applySpreeLevel; preSpreeAlt is handled the same way below,
            // although combo kills never feed it.
            activeEvents.addElement(preSpree);
        }
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        // Add old kill event to pending
        if (!preSpreeAlt.name.equals("preSpree")) {
            pendingEvents.addElement(preSpreeAlt);
        }
        preSpreeAlt = new PlayerStats("preSpree");
        preSpreeAlt.setBaseline(currentTime);

        // Finish up
        currentEvents = new Vector();
        currentEventsAlt = new Vector();
    }


    /**
     * Records a kill in the totals, in preSpree and in every open tracker through recordKill, and
     * closes nothing. After each kill preSpree is renamed from its hit count, which needs at least
     * five entries in multiKillNamesEn.
     */
    public void applySpreeLevel(int context, int adj, int index, boolean isCombo, double currentTime) {

        // Totals
        totalStats.recordKill(context,adj,index,currentTime);
        if (isCombo) {
            charStats.recordKill(context,adj,index,currentTime);
        } else {
            teamStats.recordKill(context, adj, index, currentTime);
        }

        // Increment last event and name it by its hit count
        preSpree.recordKill(context,adj,index,currentTime);
        // Thresholds: more than 4 hits gives index 0, more than 9 index 1, 14 index 2, 19 index 3
        // and 24 index 4. Example: 12 hits passes the >9 test and takes multiKillNamesEn[1]. At 4
        // hits or fewer the name is left as it was, so the closing methods later drop the tracker.
        if (preSpree.hits > 24) {
            preSpree.name = UnrealSpecs.multiKillNamesEn[4];
        } else if (preSpree.hits > 19) {
            preSpree.name = UnrealSpecs.multiKillNamesEn[3];
        } else if (preSpree.hits > 14) {
            preSpree.name = UnrealSpecs.multiKillNamesEn[2];
        } else if (preSpree.hits> 9) {
            preSpree.name = UnrealSpecs.multiKillNamesEn[1];
        } else if (preSpree.hits > 4) {
            preSpree.name = UnrealSpecs.multiKillNamesEn[0];
        }

        // Combo kills skip preSpreeAlt and the Alt trackers entirely.
        if (!isCombo) {

            preSpreeAlt.recordKill(context,adj,index,currentTime);
            if (preSpreeAlt.hits > 24) {
                preSpreeAlt.name = UnrealSpecs.multiKillNamesEn[4];
            } else if (preSpreeAlt.hits > 19) {
                preSpreeAlt.name = UnrealSpecs.multiKillNamesEn[3];
            } else if (preSpreeAlt.hits > 14) {
                preSpreeAlt.name = UnrealSpecs.multiKillNamesEn[2];
            } else if (preSpreeAlt.hits> 9) {
                preSpreeAlt.name = UnrealSpecs.multiKillNamesEn[1];
            } else if (preSpreeAlt.hits > 4) {
                preSpreeAlt.name = UnrealSpecs.multiKillNamesEn[0];
            }
        }


        // Open trackers are fed but stay open until a deactivate, flush, death, disconnect or
        // endGame call moves them.
        for (int i=0;i<currentEvents.size();i++) {
            ((PlayerStats) currentEvents.elementAt(i))
                  .recordKill(context,adj,index,currentTime);
        }
        
        if (!isCombo) {
            for (int i=0;i<currentEventsAlt.size();i++) {
                ((PlayerStats) currentEventsAlt.elementAt(i))
                      .recordKill(context,adj,index,currentTime);
            }
        }
    }


    /**
     * Passes the three ints to recordSuicide on totalStats and on charStats or teamStats by
     * isCombo; preSpree and the open trackers are not touched.
     */
    public void applyCounted(int killer, int victim, int weapon, boolean isCombo) {

        totalStats.recordSuicide(killer, victim, weapon);

        if (isCombo) {
            charStats.recordSuicide(killer, victim, weapon);
        } else {
            teamStats.recordSuicide(killer, victim, weapon);
        }
    }

    /**
     * Feeds one item index to every live accumulator: all three totals whatever the combo state,
     * both preSpree trackers and every open tracker in both lists; nothing is moved or closed.
     */
    public void applyIndexed(int mapIndex) {
        totalStats.recordItem(mapIndex);

        teamStats.recordItem(mapIndex);

        charStats.recordItem(mapIndex);

        preSpree.recordItem(mapIndex);
        preSpreeAlt.recordItem(mapIndex);

        for (int i=0;i<currentEvents.size();i++) {
            ((PlayerStats) currentEvents.elementAt(i))
                  .recordItem(mapIndex);
        }
        for (int i=0;i<currentEventsAlt.size();i++) {
            ((PlayerStats) currentEventsAlt.elementAt(i))
                  .recordItem(mapIndex);
        }
    }

    /**
     * Unlike the other apply methods, only totalStats receives this number; no tracker or team
     * total is touched.
     */
    public void incrementKillCount(int number) {
        totalStats.addTime(number);
    }

    /**
     * Closes everything with the Disconnected label: the totals and the preSpree pair are stamped,
     * open trackers are stamped and moved, renamed preSpree trackers are kept, and both restart at
     * currentTime. Unlike the flush methods, preSpreeAlt is always restarted.
     */
    public void disconnect(double currentTime) {
        PlayerStats sn;

        // Totals
        totalStats.updateScore("Disconnected",currentTime);
        teamStats.updateScore("Disconnected",currentTime);
        charStats.updateScore("Disconnected",currentTime);

        // Increment last event...
        preSpree.updateScore("Disconnected",currentTime);
        preSpreeAlt.updateScore("Disconnected",currentTime);

        // Process current events
        for (int i=0;i<currentEvents.size();i++) {
            sn = (PlayerStats) currentEvents.elementAt(i);
            sn.updateScore("Disconnected",currentTime);
            activeEvents.addElement(sn);
        }
        for (int i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            sn.updateScore("Disconnected",currentTime);
            pendingEvents.addElement(sn);
        }

        // Add old kill event to active
        if (!preSpree.name.equals("preSpree")) {
            activeEvents.addElement(preSpree);
        }
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        // Add old kill event to pending
        if (!preSpreeAlt.name.equals("preSpree")) {
            pendingEvents.addElement(preSpreeAlt);
        }
        preSpreeAlt = new PlayerStats("preSpree");
        preSpreeAlt.setBaseline(currentTime);

        // Finish up
        currentEvents = new Vector();
        currentEventsAlt = new Vector();
    }

    /**
     * Rating is the balance plus four per flag and seven per item. Example: balance 10, flagCount
     * 2 and itemCount 1 give 10 + 8 + 7 = 25. PlayerStatsComparator orders players by this rating
     * first; the score field is not changed.
     */
    public void updateScore() {
        totalStats.rating =
            totalStats.balance
                    + totalStats.flagCount*4
                    + totalStats.itemCount*7;
    }

    /**
     * Same closing steps as disconnect, labelled GameEnd; trackers still open are not in
     * activeEvents or pendingEvents, so this must run before distributeEvents for them to be
     * counted.
     */
    public void endGame(double currentTime) {
        PlayerStats sn;

        // Totals
        totalStats.updateScore("GameEnd",currentTime);
        teamStats.updateScore("GameEnd",currentTime);
        charStats.updateScore("GameEnd",currentTime);

        // Increment last event...
        preSpree.updateScore("GameEnd",currentTime);
        preSpreeAlt.updateScore("GameEnd",currentTime);

        // Process current events
        for (int i=0;i<currentEvents.size();i++) {
            sn = (PlayerStats) currentEvents.elementAt(i);
            sn.updateScore("GameEnd",currentTime);
            activeEvents.addElement(sn);
        }
        for (int i=0;i<currentEventsAlt.size();i++) {
            sn = (PlayerStats) currentEventsAlt.elementAt(i);
            sn.updateScore("GameEnd",currentTime);
            pendingEvents.addElement(sn);
        }

        // Add old kill event to active
        if (!preSpree.name.equals("preSpree")) {
            activeEvents.addElement(preSpree);
        }
        preSpree = new PlayerStats("preSpree");
        preSpree.setBaseline(currentTime);

        // Add old kill event to pending
        if (!preSpreeAlt.name.equals("preSpree")) {
            pendingEvents.addElement(preSpreeAlt);
        }
        preSpreeAlt = new PlayerStats("preSpree");
        preSpreeAlt.setBaseline(currentTime);

        // Finish up
        currentEvents = new Vector();
        currentEventsAlt = new Vector();
    }

    /**
     * Adds src into this player: the three totals through PlayerStats.merge and each per-name
     * counter pairwise by index, which relies on both instances sizing their arrays from the same
     * UnrealSpecs tables. gameTypeStats, counts, the tracker lists and the identity fields are not
     * merged.
     */
    public void merge(PlayerStats2 src) {

        totalStats.merge(src.totalStats);

        teamStats.merge(src.teamStats);

        charStats.merge(src.charStats);

        // the merge count is summed separately and restored after merging
        for(int i=0; i<activeMultiKillStats.length; i++) {
            // Example: a mergeCount of 3 here and 2 in src leaves 5, whatever merge itself did to
            // the field.
            int temp = activeMultiKillStats[i].mergeCount+src.activeMultiKillStats[i].mergeCount;
            activeMultiKillStats[i].merge(src.activeMultiKillStats[i]);
            activeMultiKillStats[i].mergeCount = temp;
        }
        for(int i=0; i<pendingMultiKillStats.length; i++) {
            int temp = pendingMultiKillStats[i].mergeCount+src.pendingMultiKillStats[i].mergeCount;
            pendingMultiKillStats[i].merge(src.pendingMultiKillStats[i]);
            pendingMultiKillStats[i].mergeCount = temp;
        }

        for(int i=0; i<activePickupStats.length; i++) {
            int temp = activePickupStats[i].mergeCount+src.activePickupStats[i].mergeCount;
            activePickupStats[i].merge(src.activePickupStats[i]);
            activePickupStats[i].mergeCount = temp;
        }
        for(int i=0; i<pendingPickupStats.length; i++) {
            int temp = pendingPickupStats[i].mergeCount+src.pendingPickupStats[i].mergeCount;
            pendingPickupStats[i].merge(src.pendingPickupStats[i]);
            pendingPickupStats[i].mergeCount = temp;
        }

        updated = true;
    }

    /**
     * These counters touch totalStats only; the team and character totals never see them.
     */
    public void countObjective() {totalStats.objectiveEvents++;}
    public void countCapture() {totalStats.captureCount++;}
    public void countAssist() {totalStats.assistCount++;}
    public void countExtra() {totalStats.extraCount++;}
    public void countItem() {totalStats.itemCount++;}
    public void countInteraction() {totalStats.interactionCount++;}
    public void countGrenade() {totalStats.grenadeCount++;}
    public void countGib() {totalStats.gibCount++;}

    /**
     * Counts into buildingCount on totalStats and, by isCombo, on charStats or teamStats.
     */
    public void countFlagEvent(boolean isCombo) {
        totalStats.buildingCount++;

        if (isCombo) {
            charStats.buildingCount++;
        } else {
            teamStats.buildingCount++;
        }
    }

    /**
     * Prints identity and state fields under short keys; no statistics are included.
     */
    public String toString(){
        return
           "n="+playerName
           +" s="+state
           +" b="+active
           +" l="+lives
           +" u="+units
           +" tn="+teamName
           +" t="+team
           +" ig="+ignoreCount;
    }
}
