/*
 * Builds a timestamped flag-return event from a tokenized record, reading the time from element 0,
 * the player id from element 2 and the team id from element 3. With fewer than four items it is
 * flagged invalid and log prints nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class FlagReturnedEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected int teamId;
    protected int playerId;

    public FlagReturnedEvent(Vector items) {
        int size = items.size();

        if (size<4) {
            valid = false;
            Debug.print("Bad 'Flag Returned' Event", 0);
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        // The record gives the player before the team, the reverse of the order log prints them
        // in.
        playerId = Integer.parseInt((String) items.elementAt(2));
        teamId = Integer.parseInt((String) items.elementAt(3));
    }

    public boolean isValid() {
        return valid;
    }

    public double getTime() {
        return time;
    }

    public void log() {
        if (!valid) return;

        Debug.print( "("+time+")"
            +"Flag Returned: team=" + teamId + " player=" + playerId, 0);
    }
}
