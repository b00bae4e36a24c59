/*
 * Wraps a tokenized record for a flag returned with no player: only the time (element 0) and the
 * team id (element 2) are read. Under three items the event is invalid; a field that does not
 * parse surfaces as NumberFormatException.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class FlagReturnedTimeoutEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected int teamId;

    public FlagReturnedTimeoutEvent(Vector items) {
        int size = items.size();

        if (size<3) {
            valid = false;
            Debug.print("Bad 'Flag Returned Timeout' Event", 0);
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        teamId = Integer.parseInt((String) items.elementAt(2));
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
            +"Flag Returned Timeout: team=" + teamId, 0);
    }
}
